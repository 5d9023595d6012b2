/*
 * Implements HttpDataSource as one shared object that holds an ApiService and delegates every call
 * to it. getInstance creates the object lazily with double-checked locking on the class.
 * destroyInstance clears it so the next getInstance builds a fresh one. Most methods forward their
 * arguments unchanged and in order. Twelve add fixed values: eleven prepend an action string, and
 * getCommpanyList fixes a leading string and two numbers. Apart from the ApiService reference the
 * object keeps no state, so each returned Observable is whatever ApiService returns.
 */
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
 * Has no public constructor, so code gets an instance only through getInstance.
 */
public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * volatile lets a thread that reads INSTANCE outside the lock see a fully built object once
     * the field is non-null. Without it, the unsynchronized first check could see the reference
     * before the constructor's write to apiService is visible.
     */
    private static volatile HttpDataSourceImpl INSTANCE;


    /**
     * Set once in the constructor and never reassigned. Every delegating method reads it.
     */
    private ApiService apiService;

    /**
     * The argument is used only when no instance exists yet. Example: getInstance(a) followed by
     * getInstance(b) returns the object built with a both times, and b is ignored until
     * destroyInstance runs.
     */
    public static HttpDataSourceImpl getInstance(ApiService apiService) {
        // This first check skips the lock on the common path, where the instance already exists.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each building an instance. The thread that enters second finds the first
                // thread's object and returns it.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Objects handed out earlier keep working with their own ApiService. Only the next getInstance
     * builds a new object, using whatever ApiService it receives.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Private, so getInstance is the only path to construction and the only place apiService is
     * set.
     */
    private HttpDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseResponse> getLoginCode(String zip, String phone) {
        // zip precedes phone, the same order getLogin uses.
        return apiService.getLoginCode(zip, phone);
    }

    @Override
    public Observable<BaseResponse<User>> getLogin(String zip, String phone, String code) {
        return apiService.getLogin(zip, phone, code);
    }

    @Override
    public Observable<BaseResponse<User>> getUserInfo() {
        return apiService.getUserInfo();
    }

    @Override
    public Observable<BaseResponse<User>> postRegister(String phone, String name, String zip, String company) {
        // Forwarded in the order received.
        return apiService.postRegister(phone, name, zip, company);
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> getBanner(String number, String position) {
        return apiService.getBanner(number, position);
    }

    /**
     * The values pass through by position.
     */
    @Override
    public Observable<BaseResponse<List<HomeListBean>>> getHomeList(String action, String stuId, String classId) {
        return apiService.getHomeList(action, stuId, classId);
    }

    @Override
    public Observable<BaseResponse> updataAverag(String avatar) {
        return apiService.updataAverag(avatar);
    }

    @Override
    public Observable<BaseResponse<List<SmallClassBean>>> getSmallList(String action, String sclassId) {
        return apiService.getSmallList(action, sclassId);
    }

    @Override
    public Observable<BaseResponse> getBuKeSubmit(String originSclassId, String newSclassId, String reason, String classId) {
        return apiService.getBuKeSubmit(originSclassId, newSclassId, reason, classId);
    }

    @Override
    public Observable<BaseResponse<List<HomeListItemBean>>> getHomeItemInfo(String sclassId) {
        return apiService.getHomeItemInfo(sclassId);
    }

    @Override
    public Observable<BaseResponse<ExamInfo>> getExamInfo(String examId) {
        return apiService.getExamInfo(examId);
    }

    @Override
    public Observable<BaseResponse<ExamPaperBean>> getExamPaper(String examId) {
        return apiService.getExamPaper(examId);
    }

    @Override
    public Observable<BaseResponse> submitAnswer(String examId, String startTime, String endTime, String answer) {
        return apiService.submitAnswer(examId, startTime, endTime, answer);
    }

    @Override
    public Observable<BaseResponse> postSignUp(String stuId, String partnerId, String sclassId) {
        // Callers pass three ids, and the fixed action string goes in front of them. So
        // ApiService.postSignUp takes four arguments where the interface method takes three.
        return apiService.postSignUp("update_signup_confirm_attend", stuId, partnerId, sclassId);
    }


    @Override
    public Observable<BaseResponse<List<BukeBean>>> getBuKeList(int page, int size) {
        // page and size have no bounds check, so a zero or negative value reaches ApiService as
        // given.
        return apiService.getBuKeList(page, size);
    }

    @Override
    public Observable<BaseResponse<List<LeaveBean>>> getLeaveList(int page, int size) {
        return apiService.getLeaveList(page, size);
    }

    @Override
    public Observable<BaseResponse> postBuKeUpdata(String applyBukeId, String newSclassId, String reason) {
        return apiService.postBuKeUpdata(applyBukeId, newSclassId, reason);
    }

    @Override
    public Observable<BaseResponse> postBuKeCancel(String applyBukeId) {
        return apiService.postBuKeCancel(applyBukeId);
    }

    @Override
    public Observable<BaseResponse<BukeBean>> getBuKeInfo(String originSclassId) {
        return apiService.getBuKeInfo(originSclassId);
    }

    @Override
    public Observable<BaseResponse> postLeaveSubmit(String sclassId, String reason, String classId) {
        return apiService.postLeaveSubmit(sclassId, reason, classId);
    }

    @Override
    public Observable<BaseResponse> postLeaveUpdata(String applyLeaveId, String reason) {
        return apiService.postLeaveUpdata(applyLeaveId, reason);
    }

    @Override
    public Observable<BaseResponse> postLeaveCancel(String applyLeaveId) {
        return apiService.postLeaveCancel(applyLeaveId);
    }

    @Override
    public Observable<BaseResponse<LeaveBean>> getLeaveInfo(String sclassId) {
        return apiService.getLeaveInfo(sclassId);
    }

    @Override
    public Observable<BaseResponse<List<PhotooBean>>> getAlbumList(String classId, int page, int size) {
        // classId comes before the paging values. Both paging values are ints, so swapping page
        // and size compiles silently.
        return apiService.getAlbumList(classId, page, size);
    }

    @Override
    public Observable<BaseResponse<OssParamBean>> getOssParma() {
        return apiService.getOssParma();
    }

    @Override
    public Observable<BaseResponse<List<MyComListBean>>> getMyExam(String type, String classId, int page, int size) {
        // type and classId are both Strings, so a swapped call compiles and sends each value in
        // the other's position.
        return apiService.getMyExam(type, classId, page, size);
    }

    @Override
    public Observable<BaseResponse<List<MessageBean>>> getMessageLeave(int page, int size) {
        return apiService.getMessageLeave(page, size);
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
        // The three credit calls differ in action string and id: getRankInfo sends
        // "get_stu_credit_info" with a student id, getRankBeanList sends "get_stu_credit_rank"
        // with a class id, and getCreditBeanList sends "get_stu_credit_detail_info" with a
        // headmaster id.
        return apiService.getRankInfo("get_stu_credit_info", stuId);
    }

    @Override
    public Observable<BaseResponse<List<RankBean>>> getRankBeanList(String classId) {
        return apiService.getRankBeanList("get_stu_credit_rank", classId);
    }

    @Override
    public Observable<BaseResponse<List<CreditBean>>> getCreditBeanList(String headmasterId) {
        return apiService.getCreditBeanList("get_stu_credit_detail_info", headmasterId);
    }

    @Override
    public Observable<BaseResponse<ClassInfo>> getClassInfo(String sclassId) {
        return apiService.getClassInfo(sclassId);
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
    public Observable<BaseResponse> sendRemind(String type, String sclassId, String classId, String courseName) {
        // sendRemind and sendRemindOne forward identical argument shapes to separate ApiService
        // methods.
        return apiService.sendRemind(type, sclassId, classId, courseName);
    }

    @Override
    public Observable<BaseResponse> sendRemindOne(String type, String headmasterId, String userId, String courseName) {
        return apiService.sendRemindOne(type, headmasterId, userId, courseName);
    }

    @Override
    public Observable<BaseResponse<List<ClassInfo>>> teacherClassList() {
        return apiService.teacherClassList();
    }

    @Override
    public Observable<BaseResponse<TBukeBean>> getTeacherBuKeList(int page, int size, String status, String classId) {
        // Paging values come before status and classId, the same order getTeacherLeaveList uses
        // below.
        return apiService.getTeacherBuKeList(page, size, status, classId);
    }

    @Override
    public Observable<BaseResponse<TLeavenBean>> getTeacherLeaveList(int page, int size, String status, String classId) {
        return apiService.getTeacherLeaveList(page, size, status, classId);
    }

    @Override
    public Observable<BaseResponse<ContactBean>> getContactList(String classId) {
        return apiService.getContactList(classId);
    }

    @Override
    public Observable<BaseResponse> postTeacherLeaveCheck(String applyLeaveId, String status, String reason) {
        return apiService.postTeacherLeaveCheck(applyLeaveId, status, reason);
    }

    @Override
    public Observable<BaseResponse> postTeacherBukeCheck(String applyBukeId, String status, String reason) {
        return apiService.postTeacherBukeCheck(applyBukeId, status, reason);
    }

    @Override
    public Observable<BaseResponse<List<String>>> getMonthList(String teacherId) {
        // The action string is fixed, so calls differ only in teacherId.
        return apiService.getMonthList("get_teacher_sclass_schedule", teacherId);
    }

    @Override
    public Observable<BaseResponse<List<ThomeList>>> getTHomeList(String teacherId, String month) {
        // The fixed string comes first.
        return apiService.getTHomeList("get_sclass_by_month", teacherId, month);
    }

    @Override
    public Observable<BaseResponse<List<ThomeList>>> getTsamllClass(String sclassId) {
        // getTHomeList and this method both return List<ThomeList>. Only their fixed action
        // strings and arguments differ.
        return apiService.getTsamllClass("get_teacher_sclass_info", sclassId);
    }

    @Override
    public Observable<BaseResponse<List<TClassTypeBean>>> getTClassType(String sclassId) {
        // getTClassType, getTClassNum and getResult take sclassId without any fixed action string,
        // so the caller's values are all that is sent.
        return apiService.getTClassType(sclassId);
    }

    @Override
    public Observable<BaseResponse<TClassNum>> getTClassNum(String sclassId, String type) {
        return apiService.getTClassNum(sclassId, type);
    }

    @Override
    public Observable<BaseResponse<StudentDTO>> getResult(String sclassId, String type) {
        return apiService.getResult(sclassId, type);
    }

    @Override
    public Observable<BaseResponse<List<SmallClassBean>>> getTeacherList(String action, String classId) {
        return apiService.getTeacherList(action, classId);
    }

    @Override
    public Observable<BaseResponse<List<TeacherClassInfo>>> getTClassList(String sclassId) {
        // The two sign-group calls share the "get_stu_sclass_sign_group" prefix. The detail
        // variant below adds groupId after sclassId.
        return apiService.getTClassList("get_stu_sclass_sign_group", sclassId);
    }

    @Override
    public Observable<BaseResponse<List<TClassListItem>>> getTClassItem(String sclassId, String groupId) {
        return apiService.getTClassItem("get_stu_sclass_sign_group_detail", sclassId, groupId);
    }

    @Override
    public Observable<BaseResponse<List<StatisfyBean>>> getStatisfyPercert(String sclassId) {
        return apiService.getStatisfyPercert(sclassId);
    }

    @Override
    public Observable<BaseResponse<UpdateBean>> getUpdateInfo() {
        return apiService.getUpdateInfo();
    }

    @Override
    public Observable<BaseResponse<List<LeaveBean>>> getThomeLeaveList(String sclassId, int page, int size) {
        // The id comes before the paging values here, unlike getTeacherLeaveList, where paging
        // comes first.
        return apiService.getThomeLeaveList(sclassId, page, size);
    }

    @Override
    public Observable<BaseResponse<List<BukeBean>>> getThomeBukeList(String sclassId, int page, int size) {
        return apiService.getThomeBukeList(sclassId, page, size);
    }

    @Override
    public Observable<BaseResponse<List<XzGroupInfoBean>>> getThomeCommonList(String sclassId, String state) {
        // state goes last, after the fixed action string and sclassId.
        return apiService.getThomeCommonList("get_stu_sclass_sign_group_state", sclassId, state);
    }

    @Override
    public Observable<BaseResponse<List<TeacherClassInfo>>> getMClassRankList(String classId) {
        // classId follows the fixed "get_stu_class_group_credit" string, the same shape as
        // getRankBeanList.
        return apiService.getMClassRankList("get_stu_class_group_credit", classId);
    }

    @Override
    public Observable<BaseResponse<List<TStuActionNum>>> getLeaveBukeNum(String sclassIds) {
        // The single String is forwarded as given, with no splitting or validation.
        return apiService.getLeaveBukeNum(sclassIds);
    }

    @Override
    public Observable<BaseResponse2<CommanyInfo>> getCommpanyList(String word) {
        // Only word comes from the caller. The leading string and the numbers 20 and 1 are fixed, so
        // every call sends the same values for them.
        return apiService.getCommpanyList("YOUR_SPACE_ID", word, 20, 1);
    }

}
