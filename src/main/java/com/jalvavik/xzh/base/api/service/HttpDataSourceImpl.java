package com.jalvavik.xzh.base.api.service;

import com.jalvavik.xzh.base.api.ApiService;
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
 * Singleton that forwards each HttpDataSource call to the ApiService given when it was created. It
 * keeps no other state and adds no caching, retrying or thread switching. Each method returns
 * whatever ApiService returns.
 */
public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * volatile lets a thread that reads a non-null INSTANCE outside the lock also see a fully
     * constructed object with apiService set. Without it, double-checked locking could hand out a
     * partly built instance.
     */
    private static volatile HttpDataSourceImpl INSTANCE;


    private ApiService apiService;

    /**
     * apiService is used only when no instance exists yet. Later calls return the existing
     * instance and ignore the argument, even if it is a different service. If null is passed on
     * the first call, null is stored, and every method then throws NullPointerException.
     */
    public static HttpDataSourceImpl getInstance(ApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // Checked again under the lock because two threads can both see null at the first
                // check. Without this second check each would build its own instance, and one
                // caller would keep an object the field no longer points to.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the singleton so the next getInstance builds a new one around the service passed at
     * that point. This takes no lock. Instances already handed out keep their old service.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private HttpDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseResponse> getLoginCode(String type, String phone) {
        return apiService.getLoginCode(type, phone);
    }

    @Override
    public Observable<BaseResponse<User>> getLogin(String type, String phone, String code) {
        return apiService.getLogin(type, phone, code);
    }

    @Override
    public Observable<BaseResponse<User>> getUserInfo() {
        return apiService.getUserInfo();
    }

    @Override
    public Observable<BaseResponse<User>> postRegister(String type, String name, String phone, String code) {
        // Forwarded in the order received. The interface declares type, phone, code, name, and the
        // local names here do not change what each position holds.
        return apiService.postRegister(type, name, phone, code);
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> getBanner(String code, String type) {
        return apiService.getBanner(code, type);
    }

    /**
     * These names differ from the interface's type, date, keyword. The values pass through by
     * position.
     */
    @Override
    public Observable<BaseResponse<List<HomeListBean>>> getHomeList(String classId, String type, String signupId) {
        return apiService.getHomeList(classId, type, signupId);
    }

    @Override
    public Observable<BaseResponse> updataAverag(String averag) {
        return apiService.updataAverag(averag);
    }

    @Override
    public Observable<BaseResponse<List<SmallClassBean>>> getSmallList(String type, String class_type) {
        return apiService.getSmallList(type, class_type);
    }

    @Override
    public Observable<BaseResponse> getBuKeSubmit(String type, String stuBackUpApply, String applyBackupLesson, String stuLeaveApplyId) {
        return apiService.getBuKeSubmit(type, stuBackUpApply, applyBackupLesson, stuLeaveApplyId);
    }

    @Override
    public Observable<BaseResponse<List<HomeListItemBean>>> getHomeItemInfo(String paperId) {
        return apiService.getHomeItemInfo(paperId);
    }

    @Override
    public Observable<BaseResponse<ExamInfo>> getExamInfo(String paperId) {
        return apiService.getExamInfo(paperId);
    }

    @Override
    public Observable<BaseResponse<ExamPaperBean>> getExamPaper(String paperId) {
        return apiService.getExamPaper(paperId);
    }

    @Override
    public Observable<BaseResponse> submitAnswer(String paperId, String stuAnswer, String examId, String id) {
        return apiService.submitAnswer(paperId, stuAnswer, examId, id);
    }

    /**
     * The fixed string is placed first, ahead of the caller's three values, so
     * ApiService.postSignUp takes four arguments.
     */
    @Override
    public Observable<BaseResponse> postSignUp(String signuoState, String score, String groupState) {
        return apiService.postSignUp("update_signup_confirm_attend", signuoState, score, groupState);
    }


    @Override
    public Observable<BaseResponse<List<BukeBean>>> getBuKeList(int start, int size) {
        return apiService.getBuKeList(start, size);
    }

    @Override
    public Observable<BaseResponse<List<LeaveBean>>> getLeaveList(int start, int size) {
        return apiService.getLeaveList(start, size);
    }

    @Override
    public Observable<BaseResponse> postBuKeUpdata(String stuBackUpApply, String applyBackupLesson, String stuLeaveApplyId) {
        return apiService.postBuKeUpdata(stuBackUpApply, applyBackupLesson, stuLeaveApplyId);
    }

    @Override
    public Observable<BaseResponse> postBuKeCancel(String applyId) {
        return apiService.postBuKeCancel(applyId);
    }

    @Override
    public Observable<BaseResponse<BukeBean>> getBuKeInfo(String applyId) {
        return apiService.getBuKeInfo(applyId);
    }

    @Override
    public Observable<BaseResponse> postLeaveSubmit(String stuBackUpApply, String applyBackupLesson, String stuLeaveApplyId) {
        return apiService.postLeaveSubmit(stuBackUpApply, applyBackupLesson, stuLeaveApplyId);
    }

    @Override
    public Observable<BaseResponse> postLeaveUpdata(String stuLeaveApplyId, String reason) {
        return apiService.postLeaveUpdata(stuLeaveApplyId, reason);
    }

    @Override
    public Observable<BaseResponse> postLeaveCancel(String applyId) {
        return apiService.postLeaveCancel(applyId);
    }

    @Override
    public Observable<BaseResponse<LeaveBean>> getLeaveInfo(String applyId) {
        return apiService.getLeaveInfo(applyId);
    }

    @Override
    public Observable<BaseResponse<List<PhotooBean>>> getAlbumList(String stuId, int start, int size) {
        return apiService.getAlbumList(stuId, start, size);
    }

    @Override
    public Observable<BaseResponse<OssParamBean>> getOssParma() {
        return apiService.getOssParma();
    }

    @Override
    public Observable<BaseResponse<List<MyComListBean>>> getMyExam(String type, String status, int start, int size) {
        return apiService.getMyExam(type, status, start, size);
    }

    @Override
    public Observable<BaseResponse<List<MessageBean>>> getMessageLeave(int start, int size) {
        return apiService.getMessageLeave(start, size);
    }

    @Override
    public Observable<BaseResponse<StringBean>> getMessageNum() {
        return apiService.getMessageNum();
    }

    @Override
    public Observable<BaseResponse<StringBean>> getApplyMessageNum() {
        return apiService.getApplyMessageNum();
    }

    @Override
    public Observable<BaseResponse> setMessageReaded(String id) {
        return apiService.setMessageReaded(id);
    }

    @Override
    public Observable<BaseResponse<List<RankBean>>> getRankInfo(String stuId) {
        // A fixed string is prepended before the caller's id. The same pattern, each method with
        // its own literal, appears in getRankBeanList, getCreditBeanList, getMonthList,
        // getTHomeList, getTsamllClass, getTClassList, getTClassItem, getThomeCommonList and
        // getMClassRankList. Callers cannot choose that first value.
        return apiService.getRankInfo("get_stu_credit_info", stuId);
    }

    @Override
    public Observable<BaseResponse<List<RankBean>>> getRankBeanList(String id) {
        return apiService.getRankBeanList("get_stu_credit_rank", id);
    }

    @Override
    public Observable<BaseResponse<List<CreditBean>>> getCreditBeanList(String id) {
        return apiService.getCreditBeanList("get_stu_credit_detail_info", id);
    }

    @Override
    public Observable<BaseResponse<ClassInfo>> getClassInfo(String classId) {
        return apiService.getClassInfo(classId);
    }

    @Override
    public Observable<BaseResponse> getMyArchive() {
        return apiService.getMyArchive();
    }

    @Override
    public Observable<BaseResponse<CommonLink>> getCommonLink() {
        return apiService.getCommonLink();
    }

    @Override
    public Observable<BaseResponse> sendRemind(String type, String sclassId, String stuId, String reservedTime) {
        // sendRemind and sendRemindOne forward identical argument shapes to separate ApiService
        // methods. The interface names the last value date in one and applyId in the other.
        return apiService.sendRemind(type, sclassId, stuId, reservedTime);
    }

    @Override
    public Observable<BaseResponse> sendRemindOne(String type, String sclassId, String stuId, String reservedTime) {
        return apiService.sendRemindOne(type, sclassId, stuId, reservedTime);
    }

    @Override
    public Observable<BaseResponse<List<ClassInfo>>> teacherClassList() {
        return apiService.teacherClassList();
    }

    @Override
    public Observable<BaseResponse<TBukeBean>> getTeacherBuKeList(int start, int size, String type, String classId) {
        return apiService.getTeacherBuKeList(start, size, type, classId);
    }

    @Override
    public Observable<BaseResponse<TLeavenBean>> getTeacherLeaveList(int start, int size, String type, String classId) {
        return apiService.getTeacherLeaveList(start, size, type, classId);
    }

    @Override
    public Observable<BaseResponse<ContactBean>> getContactList(String type) {
        return apiService.getContactList(type);
    }

    @Override
    public Observable<BaseResponse> postTeacherLeaveCheck(String applyId, String status, String reason) {
        return apiService.postTeacherLeaveCheck(applyId, status, reason);
    }

    @Override
    public Observable<BaseResponse> postTeacherBukeCheck(String applyId, String status, String reason) {
        return apiService.postTeacherBukeCheck(applyId, status, reason);
    }

    @Override
    public Observable<BaseResponse<List<String>>> getMonthList(String smallClassId) {
        return apiService.getMonthList("get_teacher_sclass_schedule", smallClassId);
    }

    @Override
    public Observable<BaseResponse<List<ThomeList>>> getTHomeList(String type, String smallClassId) {
        // The fixed string comes first. The interface's month arrives here as type and sits
        // second.
        return apiService.getTHomeList("get_sclass_by_month", type, smallClassId);
    }

    @Override
    public Observable<BaseResponse<List<ThomeList>>> getTsamllClass(String smallClassId) {
        return apiService.getTsamllClass("get_teacher_sclass_info", smallClassId);
    }

    @Override
    public Observable<BaseResponse<List<TClassTypeBean>>> getTClassType(String attendState) {
        return apiService.getTClassType(attendState);
    }

    @Override
    public Observable<BaseResponse<TClassNum>> getTClassNum(String attendState, String smallClassId) {
        return apiService.getTClassNum(attendState, smallClassId);
    }

    @Override
    public Observable<BaseResponse<StudentDTO>> getResult(String info, String paperId) {
        return apiService.getResult(info, paperId);
    }

    @Override
    public Observable<BaseResponse<List<SmallClassBean>>> getTeacherList(String attendState, String smallClassId) {
        return apiService.getTeacherList(attendState, smallClassId);
    }

    @Override
    public Observable<BaseResponse<List<TeacherClassInfo>>> getTClassList(String sclassid) {
        return apiService.getTClassList("get_stu_sclass_sign_group", sclassid);
    }

    @Override
    public Observable<BaseResponse<List<TClassListItem>>> getTClassItem(String signatureId, String classId) {
        return apiService.getTClassItem("get_stu_sclass_sign_group_detail", signatureId, classId);
    }

    @Override
    public Observable<BaseResponse<List<StatisfyBean>>> getStatisfyPercert(String signatureId) {
        return apiService.getStatisfyPercert(signatureId);
    }

    @Override
    public Observable<BaseResponse<UpdateBean>> getUpdateInfo() {
        return apiService.getUpdateInfo();
    }

    @Override
    public Observable<BaseResponse<List<LeaveBean>>> getThomeLeaveList(String classId, int pageNum, int pageSize) {
        return apiService.getThomeLeaveList(classId, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<BukeBean>>> getThomeBukeList(String classId, int pageNum, int pageSize) {
        return apiService.getThomeBukeList(classId, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<XzGroupInfoBean>>> getThomeCommonList(String sclassId, String classId) {
        return apiService.getThomeCommonList("get_stu_sclass_sign_group_state", sclassId, classId);
    }

    @Override
    public Observable<BaseResponse<List<TeacherClassInfo>>> getMClassRankList(String id) {
        return apiService.getMClassRankList("get_stu_class_group_credit", id);
    }

    @Override
    public Observable<BaseResponse<List<TStuActionNum>>> getLeaveBukeNum(String classId) {
        return apiService.getLeaveBukeNum(classId);
    }

    @Override
    public Observable<BaseResponse2<CommanyInfo>> getCommpanyList(String wd) {
        // Only wd comes from the caller. The leading string and the numbers 20 and 1 are fixed, so
        // every call sends the same values for them.
        return apiService.getCommpanyList("YOUR_SPACE_ID", wd, 20, 1);
    }

}
