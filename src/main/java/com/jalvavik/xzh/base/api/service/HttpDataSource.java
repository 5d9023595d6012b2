/*
 * Declares the app's remote calls: login, class and home lists, make-up and leave requests, exams,
 * albums, messages, credit rankings, teacher reviews and the company search. Each call returns an
 * Observable whose BaseResponse type argument names the payload type. HttpDataSourceImpl
 * implements it by handing every call to an ApiService. For twelve of these methods it adds fixed
 * values the caller never sees, most often an action string placed before the caller's arguments.
 */
package com.jalvavik.xzh.base.api.service;

import com.jalvavik.xzh.base.api.http.BaseResponse;
import com.jalvavik.xzh.base.api.http.BaseResponse2;
import com.jalvavik.xzh.base.bean.BannerBean;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.ClassInfo;
import com.jalvavik.xzh.base.bean.CommanyInfo;
import com.jalvavik.xzh.base.bean.CommonLink;
import com.jalvavik.xzh.base.bean.ContactBean;
import com.jalvavik.xzh.base.bean.CreditBean;
import com.jalvavik.xzh.base.bean.ExamInfo;
import com.jalvavik.xzh.base.bean.ExamPaperBean;
import com.jalvavik.xzh.base.bean.HomeListBean;
import com.jalvavik.xzh.base.bean.HomeListItemBean;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.bean.MessageBean;
import com.jalvavik.xzh.base.bean.MyComListBean;
import com.jalvavik.xzh.base.bean.OssParamBean;
import com.jalvavik.xzh.base.bean.PhotooBean;
import com.jalvavik.xzh.base.bean.RankBean;
import com.jalvavik.xzh.base.bean.SmallClassBean;
import com.jalvavik.xzh.base.bean.StatisfyBean;
import com.jalvavik.xzh.base.bean.StringBean;
import com.jalvavik.xzh.base.bean.StudentDTO;
import com.jalvavik.xzh.base.bean.TBukeBean;
import com.jalvavik.xzh.base.bean.TClassListItem;
import com.jalvavik.xzh.base.bean.TClassNum;
import com.jalvavik.xzh.base.bean.TClassTypeBean;
import com.jalvavik.xzh.base.bean.TLeavenBean;
import com.jalvavik.xzh.base.bean.TStuActionNum;
import com.jalvavik.xzh.base.bean.TeacherClassInfo;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.base.bean.UpdateBean;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for all remote calls. Every method returns an RxJava Observable of BaseResponse, except
 * getCommpanyList, which uses BaseResponse2. Arguments reach the implementation by position, not
 * by name, so the order declared here is the one callers must follow.
 */
public interface HttpDataSource {

    /**
     * Raw BaseResponse with no type argument leaves the payload type unspecified, as for every
     * other method here declared the same way.
     */
    Observable<BaseResponse> getLoginCode(String zip, String phone);

    /**
     * zip and phone come in the same order as in getLoginCode, with code added as the third value.
     */
    Observable<BaseResponse<User>> getLogin(String zip, String phone, String code);

    /**
     * Takes no arguments, so nothing in this signature says which user is fetched.
     */
    Observable<BaseResponse<User>> getUserInfo();

    /**
     * Declared as phone, name, zip, company. The implementation forwards all four in the same
     * positions.
     */
    Observable<BaseResponse<User>> postRegister(String phone, String name, String zip, String company);

    /**
     * number and position are both Strings and pass through unchanged, so any numeric format is up
     * to the caller.
     */
    Observable<BaseResponse<List<BannerBean>>> getBanner(String number, String position);

    /**
     * The implementation forwards these unchanged in this order.
     */
    Observable<BaseResponse<List<HomeListBean>>> getHomeList(String action, String stuId, String classId);

    /**
     * action is taken from the caller here. By contrast, the implementation fixes the action
     * string for methods such as getRankInfo and getMonthList.
     */
    Observable<BaseResponse<List<SmallClassBean>>> getSmallList(String action, String sclassId);

    Observable<BaseResponse> getBuKeSubmit(String originSclassId, String newSclassId, String reason, String classId);

    Observable<BaseResponse<List<HomeListItemBean>>> getHomeItemInfo(String sclassId);

    Observable<BaseResponse<ExamInfo>> getExamInfo(String examId);

    Observable<BaseResponse<ExamPaperBean>> getExamPaper(String examId);

    Observable<BaseResponse> submitAnswer(String examId, String startTime, String endTime, String answer);

    /**
     * The implementation puts a fixed "update_signup_confirm_attend" string before these three
     * ids, so callers supply only the ids.
     */
    Observable<BaseResponse> postSignUp(String stuId, String partnerId, String sclassId);

    /**
     * Forwarded as given, with no range check.
     */
    Observable<BaseResponse<List<BukeBean>>> getBuKeList(int page, int size);

    /**
     * Same page and size shape as getBuKeList, and equally unchecked.
     */
    Observable<BaseResponse<List<LeaveBean>>> getLeaveList(int page, int size);

    Observable<BaseResponse> postBuKeUpdata(String applyBukeId, String newSclassId, String reason);

    Observable<BaseResponse> postBuKeCancel(String applyBukeId);

    Observable<BaseResponse<BukeBean>> getBuKeInfo(String originSclassId);

    Observable<BaseResponse> postLeaveSubmit(String sclassId, String reason, String classId);

    Observable<BaseResponse> postLeaveUpdata(String applyLeaveId, String reason);

    Observable<BaseResponse> postLeaveCancel(String applyLeaveId);

    Observable<BaseResponse<LeaveBean>> getLeaveInfo(String sclassId);

    /**
     * The id comes before the paging values here, as in getThomeLeaveList and getThomeBukeList.
     */
    Observable<BaseResponse<List<PhotooBean>>> getAlbumList(String classId,int page,int size);

    Observable<BaseResponse<OssParamBean>> getOssParma();

    /**
     * Only the order carries over.
     */
    Observable<BaseResponse<List<MyComListBean>>> getMyExam(String type,String classId, int page,int size);

    Observable<BaseResponse<List<MessageBean>>> getMessageLeave(int page,int size);

    Observable<BaseResponse<StringBean>> getMessageNum();

    Observable<BaseResponse<StringBean>> getApplyMessageNum();

    Observable<BaseResponse> setMessageReaded(String id);

    /**
     * 学生信息
     *
     * @param stuId 学生的ID
     */
    Observable<BaseResponse<List<RankBean>>> getRankInfo(String stuId);

    /**
     * The implementation prepends "get_stu_credit_rank". getRankInfo above gets
     * "get_stu_credit_info" in the same way.
     */
    Observable<BaseResponse<List<RankBean>>> getRankBeanList(String classId);

    /**
     * The implementation prepends "get_stu_credit_detail_info" before headmasterId.
     */
    Observable<BaseResponse<List<CreditBean>>> getCreditBeanList(String headmasterId);

    Observable<BaseResponse<ClassInfo>> getClassInfo(String sclassId);

    Observable<BaseResponse> getMyArchive();

    Observable<BaseResponse<CommonLink>> getCommonLink();

    /**
     * The third and fourth values are forwarded in position.
     */
    Observable<BaseResponse> sendRemind(String type, String sclassId, String classId, String courseName);

    Observable<BaseResponse> sendRemindOne(String type, String headmasterId, String userId, String courseName);

    Observable<BaseResponse<List<ClassInfo>>> teacherClassList();

    /**
     * Paging comes first here. Swapping page with status will not compile, but swapping status
     * with classId compiles and sends each value in the other's slot.
     */
    Observable<BaseResponse<TBukeBean>> getTeacherBuKeList(int page, int size, String status, String classId);

    Observable<BaseResponse<TLeavenBean>> getTeacherLeaveList(int page, int size, String status, String classId);

    Observable<BaseResponse<ContactBean>> getContactList(String classId);

    /**
     * status travels as a String, exactly as passed. Nothing here converts or checks it.
     */
    Observable<BaseResponse> postTeacherLeaveCheck(String applyLeaveId, String status, String reason);

    Observable<BaseResponse> postTeacherBukeCheck( String applyBukeId,String status, String reason);

    /**
     * The implementation prepends "get_teacher_sclass_schedule", so only teacherId varies between
     * calls.
     */
    Observable<BaseResponse<List<String>>> getMonthList(String teacherId);

    /**
     * The implementation prepends "get_sclass_by_month" before teacherId and month.
     */
    Observable<BaseResponse<List<ThomeList>>> getTHomeList(String teacherId, String month);

    /**
     * Returns the same List<ThomeList> type as getTHomeList. The implementation tells the two
     * apart by the fixed action strings "get_teacher_sclass_info" and "get_sclass_by_month".
     */
    Observable<BaseResponse<List<ThomeList>>> getTsamllClass(String sclassId);

    Observable<BaseResponse<List<TClassTypeBean>>> getTClassType(String sclassId);

    /**
     * sclassId and type are both Strings, so a swapped call still compiles.
     */
    Observable<BaseResponse<TClassNum>> getTClassNum(String sclassId, String type);

    /**
     * The implementation passes these in this order.
     */
    Observable<BaseResponse<StudentDTO>> getResult(String sclassId, String type);

    Observable<BaseResponse<List<SmallClassBean>>> getTeacherList(String action, String classId);

    /**
     * The implementation prepends "get_stu_sclass_sign_group".
     */
    Observable<BaseResponse<List<TeacherClassInfo>>> getTClassList(String sclassId);

    /**
     * The implementation prepends "get_stu_sclass_sign_group_detail", and groupId follows
     * sclassId.
     */
    Observable<BaseResponse<List<TClassListItem>>> getTClassItem(String sclassId, String groupId);

    Observable<BaseResponse<List<StatisfyBean>>> getStatisfyPercert(String sclassId);

    Observable<BaseResponse<UpdateBean>> getUpdateInfo();

    Observable<BaseResponse<List<LeaveBean>>> getThomeLeaveList(String sclassId, int page, int size);

    Observable<BaseResponse<List<BukeBean>>> getThomeBukeList(String sclassId, int page, int size);

    /**
     * The implementation prepends "get_stu_sclass_sign_group_state", and state goes last.
     */
    Observable<BaseResponse<List<XzGroupInfoBean>>> getThomeCommonList(String sclassId, String state);

    /**
     * The implementation prepends "get_stu_class_group_credit" before classId.
     */
    Observable<BaseResponse<List<TeacherClassInfo>>> getMClassRankList(String classId);

    /**
     * Takes a single String despite the plural name. Nothing here joins or splits ids, so the
     * caller builds the value.
     */
    Observable<BaseResponse<List<TStuActionNum>>> getLeaveBukeNum(String sclassIds);

    Observable<BaseResponse> updataAverag(String avatar);

    /**
     * This signature has no slot for the values the implementation fixes, so a caller needing
     * other values has to use ApiService directly.
     */
    Observable<BaseResponse2<CommanyInfo>> getCommpanyList(String word);
}
