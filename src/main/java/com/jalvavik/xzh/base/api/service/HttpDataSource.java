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
 * by name. The implementing class often names parameters differently, so the order declared here
 * is the one callers must follow.
 */
public interface HttpDataSource {

    Observable<BaseResponse> getLoginCode(String type, String phone);

    Observable<BaseResponse<User>> getLogin(String type, String phone, String code);

    Observable<BaseResponse<User>> getUserInfo();

    /**
     * Declared as type, phone, code, name. The implementation forwards the second, third and
     * fourth arguments in the same positions, whatever names it gives them.
     */
    Observable<BaseResponse<User>> postRegister(String type, String phone, String code, String name);

    Observable<BaseResponse<List<BannerBean>>> getBanner(String code, String type);

    /**
     * The implementation calls these classId, type and signupId but forwards them unchanged in
     * this order.
     */
    Observable<BaseResponse<List<HomeListBean>>> getHomeList(String type, String date, String keyword);

    Observable<BaseResponse<List<SmallClassBean>>> getSmallList(String type, String status);

    Observable<BaseResponse> getBuKeSubmit(String type, String sclassId, String date, String classId);

    Observable<BaseResponse<List<HomeListItemBean>>> getHomeItemInfo(String classId);

    Observable<BaseResponse<ExamInfo>> getExamInfo(String paperId);

    Observable<BaseResponse<ExamPaperBean>> getExamPaper(String paperId);

    Observable<BaseResponse> submitAnswer(String paperId, String stuAnswer, String examId, String id);

    /**
     * Callers pass three values. The implementation puts a fixed string before them, so ApiService
     * receives four.
     */
    Observable<BaseResponse> postSignUp(String sclassId, String date, String classId);

    /**
     * Forwarded as given, with no range check. The implementation names these start and size.
     */
    Observable<BaseResponse<List<BukeBean>>> getBuKeList(int pageNum, int pageSize);

    Observable<BaseResponse<List<LeaveBean>>> getLeaveList(int pageNum, int pageSize);

    Observable<BaseResponse> postBuKeUpdata(String sclassId, String date, String classId);

    Observable<BaseResponse> postBuKeCancel(String applyBackupLessonId);

    Observable<BaseResponse<BukeBean>> getBuKeInfo(String applyBackupLessonId);

    Observable<BaseResponse> postLeaveSubmit(String sclassId, String date, String classId);

    Observable<BaseResponse> postLeaveUpdata(String applyLeaveId, String classId);

    Observable<BaseResponse> postLeaveCancel(String applyId);

    Observable<BaseResponse<LeaveBean>> getLeaveInfo(String applyLeaveId);

    Observable<BaseResponse<List<PhotooBean>>> getAlbumList(String stuId,int start,int limit);

    Observable<BaseResponse<OssParamBean>> getOssParma();

    /**
     * The implementation names these type, status, start and size. Only the order carries over.
     */
    Observable<BaseResponse<List<MyComListBean>>> getMyExam(String status,String keyword, int page,int size);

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

    Observable<BaseResponse<List<RankBean>>> getRankBeanList(String classId);

    Observable<BaseResponse<List<CreditBean>>> getCreditBeanList(String campusId);

    Observable<BaseResponse<ClassInfo>> getClassInfo(String smallClassId);

    Observable<BaseResponse> getMyArchive();

    Observable<BaseResponse<CommonLink>> getCommonLink();

    /**
     * The third and fourth values are forwarded in position. The implementation labels them stuId
     * and reservedTime.
     */
    Observable<BaseResponse> sendRemind(String type, String smallClassId, String content, String date);

    Observable<BaseResponse> sendRemindOne(String type, String smallClassId, String content, String applyId);

    Observable<BaseResponse<List<ClassInfo>>> teacherClassList();

    Observable<BaseResponse<TBukeBean>> getTeacherBuKeList(int pageNum, int pageSize, String type, String smallClassId);

    Observable<BaseResponse<TLeavenBean>> getTeacherLeaveList(int pageNum, int pageSize, String type, String smallClassId);

    Observable<BaseResponse<ContactBean>> getContactList(String sclassId);

    /**
     * isAgree travels as a String, exactly as passed. Nothing here converts or checks it.
     */
    Observable<BaseResponse> postTeacherLeaveCheck(String bpplyLeaveId, String isAgree, String refuseReason);

    Observable<BaseResponse> postTeacherBukeCheck( String applyBackupLessonId,String isAgree, String refuseReason);

    Observable<BaseResponse<List<String>>> getMonthList(String smallClassId);

    Observable<BaseResponse<List<ThomeList>>> getTHomeList(String month, String smallClassId);

    Observable<BaseResponse<List<ThomeList>>> getTsamllClass(String smallClassId);

    Observable<BaseResponse<List<TClassTypeBean>>> getTClassType(String attendState);

    Observable<BaseResponse<TClassNum>> getTClassNum(String attendState, String smallClassId);

    /**
     * The implementation names these info and paperId and passes them in this order.
     */
    Observable<BaseResponse<StudentDTO>> getResult(String paperId, String id);

    Observable<BaseResponse<List<SmallClassBean>>> getTeacherList(String attendState, String smallClassId);

    Observable<BaseResponse<List<TeacherClassInfo>>> getTClassList(String sclassid);

    Observable<BaseResponse<List<TClassListItem>>> getTClassItem(String signatureId, String classId);

    Observable<BaseResponse<List<StatisfyBean>>> getStatisfyPercert(String signatureId);

    Observable<BaseResponse<UpdateBean>> getUpdateInfo();

    Observable<BaseResponse<List<LeaveBean>>> getThomeLeaveList(String classId, int pageNum, int pageSize);

    Observable<BaseResponse<List<BukeBean>>> getThomeBukeList(String classId, int pageNum, int pageSize);

    Observable<BaseResponse<List<XzGroupInfoBean>>> getThomeCommonList(String sclassId, String classId);

    Observable<BaseResponse<List<TeacherClassInfo>>> getMClassRankList(String id);

    Observable<BaseResponse<List<TStuActionNum>>> getLeaveBukeNum(String classId);

    Observable<BaseResponse> updataAverag(String updataAverag);

    /**
     * The only call that yields BaseResponse2. Only the search word comes from the caller.
     */
    Observable<BaseResponse2<CommanyInfo>> getCommpanyList(String schoolName);
}
