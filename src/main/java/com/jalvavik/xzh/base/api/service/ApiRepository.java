/*
 * Process-wide entry point for network data: a lazily created singleton that implements
 * HttpDataSource by forwarding every call to a wrapped HttpDataSource and returning that source's
 * Observable unchanged. It adds no caching, mapping, validation or threading of its own, so
 * callers get whatever the wrapped source emits. The wrapped source is fixed when the instance is
 * first built; destroyInstance clears it so the next getInstance call can wrap a different source.
 * Results use BaseResponse, typed with a payload where the endpoint returns data, except the
 * company search, which uses BaseResponse2.
 */
package com.jalvavik.xzh.base.api.service;

import com.jalvavik.xzh.base.BaseModel;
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

public class ApiRepository extends BaseModel implements HttpDataSource {

    /**
     * Set once in the constructor and never reassigned; every override dereferences it, so a null
     * source given to the first getInstance call shows up as a NullPointerException on the first
     * data call, not at construction.
     */
    private final HttpDataSource mHttpDataSource;
    /**
     * volatile so that a thread reading it outside the synchronized block in getInstance sees a
     * fully constructed repository, which the double-checked locking depends on.
     */
    private volatile static ApiRepository INSTANCE = null;

    /**
     * Private so instances come only from getInstance.
     */
    private ApiRepository(HttpDataSource httpDataSource) {

        this.mHttpDataSource = httpDataSource;
    }

    /**
     * 获取数据仓库唯一实例
     *
     * @param httpDataSource 网络数据的操作实体
     * @return ApiRepository
     */
    public static ApiRepository getInstance(HttpDataSource httpDataSource) {
        // Fast path: once an instance exists it is returned without locking and the httpDataSource
        // argument is ignored, so a later call with a different source still gets the first one.
        if (INSTANCE == null) {
            // Only callers that find INSTANCE null take the class lock.
            synchronized (ApiRepository.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock; without it two
                // repositories could be built and one overwritten.
                if (INSTANCE == null) {
                    INSTANCE = new ApiRepository(httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 销毁实例
     */
    public static void destroyInstance() {
        // Only drops the static reference; repositories already handed out keep working with their
        // original source, and the next getInstance call builds a new one from the source it is
        // given.
        INSTANCE = null;
    }

    /**
     * The untyped BaseResponse declares no payload type, so callers see only the response
     * envelope; zip and phone go through in the order received.
     */
    @Override
    public Observable<BaseResponse> getLoginCode(String zip,String phone) {
        return mHttpDataSource.getLoginCode(zip,phone);
    }


    /**
     * Argument order is zip, phone, code, matching getLoginCode with the code appended; the result
     * carries a User payload.
     */
    @Override
    public Observable<BaseResponse<User>> getLogin(String zip, String phone,String code) {
        return mHttpDataSource.getLogin(zip, phone,code);
    }

    /**
     * Takes no arguments, so nothing identifying the user is supplied at this layer.
     */
    @Override
    public Observable<BaseResponse<User>> getUserInfo() {
        return mHttpDataSource.getUserInfo();
    }

    /**
     * All four arguments are Strings passed positionally, so swapping two of them would still
     * compile and pass through here unnoticed.
     */
    @Override
    public Observable<BaseResponse<User>> postRegister(String phone, String name, String zip,String company) {
        return mHttpDataSource.postRegister(phone, name,zip,company);
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> getBanner(String number, String position) {
        return mHttpDataSource.getBanner(number, position);
    }

    /**
     * action, stuId and classId are forwarded without checks for null or empty values.
     */
    @Override
    public Observable<BaseResponse<List<HomeListBean>>> getHomeList(String action, String stuId, String classId) {
        return mHttpDataSource.getHomeList(action, stuId, classId);
    }

    /**
     * avatar is forwarded as a String; this layer performs only the call, no upload or conversion.
     */
    @Override
    public Observable<BaseResponse> updataAverag(String avatar) {
        return mHttpDataSource.updataAverag(avatar);
    }


    @Override
    public Observable<BaseResponse<List<SmallClassBean>>> getSmallList(String action, String sclassId) {
        return mHttpDataSource.getSmallList(action, sclassId);
    }

    @Override
    public Observable<BaseResponse> getBuKeSubmit(String originSclassId, String newSclassId, String reason, String classId) {
        return mHttpDataSource.getBuKeSubmit(originSclassId, newSclassId, reason, classId);
    }

    @Override
    public Observable<BaseResponse<List<HomeListItemBean>>> getHomeItemInfo(String sclassId) {
        return mHttpDataSource.getHomeItemInfo(sclassId);
    }

    /**
     * Shares the examId key with getExamPaper and submitAnswer; this call yields ExamInfo while
     * getExamPaper yields ExamPaperBean.
     */
    @Override
    public Observable<BaseResponse<ExamInfo>> getExamInfo(String examId) {
        return mHttpDataSource.getExamInfo(examId);
    }

    @Override
    public Observable<BaseResponse<ExamPaperBean>> getExamPaper(String examId) {
        return mHttpDataSource.getExamPaper(examId);
    }

    /**
     * The answer is passed in by the caller, not taken from any stored state, and goes to the
     * source unchanged.
     */
    @Override
    public Observable<BaseResponse> submitAnswer(String examId, String startTime,String endTime,String answer) {
        // startTime and endTime are Strings, so their format is whatever the caller builds;
        // nothing here parses them.
        return mHttpDataSource.submitAnswer(examId,startTime,endTime,answer);
    }

    @Override
    public Observable<BaseResponse> postSignUp(String stuId, String partnerId, String sclassId) {
        return mHttpDataSource.postSignUp(stuId, partnerId, sclassId);
    }

    /**
     * Page numbers and sizes are ints here, unlike the String ids used by most calls. They are
     * passed through without checks on range or zero.
     */
    @Override
    public Observable<BaseResponse<List<BukeBean>>> getBuKeList(int page, int size) {
        return mHttpDataSource.getBuKeList(page, size);
    }

    /**
     * Same int page and size pair as getBuKeList, forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<List<LeaveBean>>> getLeaveList(int page, int size) {
        return mHttpDataSource.getLeaveList(page, size);
    }

    @Override
    public Observable<BaseResponse> postBuKeUpdata(String applyBukeId, String newSclassId, String reason) {
        return mHttpDataSource.postBuKeUpdata(applyBukeId, newSclassId, reason);
    }

    @Override
    public Observable<BaseResponse> postBuKeCancel(String applyBukeId) {
        return mHttpDataSource.postBuKeCancel(applyBukeId);
    }

    /**
     * Keyed by originSclassId, whereas postBuKeUpdata and postBuKeCancel take applyBukeId.
     */
    @Override
    public Observable<BaseResponse<BukeBean>> getBuKeInfo(String originSclassId) {
        return mHttpDataSource.getBuKeInfo(originSclassId);
    }

    @Override
    public Observable<BaseResponse> postLeaveSubmit(String sclassId, String reason, String classId) {
        return mHttpDataSource.postLeaveSubmit(sclassId, reason, classId);
    }

    @Override
    public Observable<BaseResponse> postLeaveUpdata(String applyLeaveId, String reason) {
        return mHttpDataSource.postLeaveUpdata(applyLeaveId, reason);
    }

    @Override
    public Observable<BaseResponse> postLeaveCancel(String applyLeaveId) {
        return mHttpDataSource.postLeaveCancel(applyLeaveId);
    }

    /**
     * Keyed by sclassId, whereas postLeaveUpdata and postLeaveCancel take applyLeaveId.
     */
    @Override
    public Observable<BaseResponse<LeaveBean>> getLeaveInfo(String sclassId) {
        return mHttpDataSource.getLeaveInfo(sclassId);
    }

    /**
     * classId is a String while page and size are ints; all three are forwarded in this order.
     */
    @Override
    public Observable<BaseResponse<List<PhotooBean>>> getAlbumList(String classId, int page, int size) {
        return mHttpDataSource.getAlbumList(classId, page, size);
    }

    @Override
    public Observable<BaseResponse<OssParamBean>> getOssParma() {
        return mHttpDataSource.getOssParma();
    }

    /**
     * Paging values page and size are forwarded as given; this layer applies no defaults or
     * bounds.
     */
    @Override
    public Observable<BaseResponse<List<MyComListBean>>> getMyExam(String type, String classId, int page, int size) {
        return mHttpDataSource.getMyExam(type, classId, page, size);
    }

    @Override
    public Observable<BaseResponse<List<MessageBean>>> getMessageLeave(int page, int size) {
        return mHttpDataSource.getMessageLeave(page, size);
    }

    /**
     * The count comes back wrapped in a StringBean rather than a numeric type; getApplyMessageNum
     * uses the same shape.
     */
    @Override
    public Observable<BaseResponse<StringBean>> getMessageNum() {
        return mHttpDataSource.getMessageNum();
    }

    @Override
    public Observable<BaseResponse<StringBean>> getApplyMessageNum() {
        return mHttpDataSource.getApplyMessageNum();
    }

    @Override
    public Observable<BaseResponse> setMessageReaded(String id) {
        return mHttpDataSource.setMessageReaded(id);
    }

    /**
     * Returns the same List of RankBean as getRankBeanList but is keyed by stuId instead of
     * classId.
     */
    @Override
    public Observable<BaseResponse<List<RankBean>>> getRankInfo(String stuId) {
        return mHttpDataSource.getRankInfo(stuId);
    }

    @Override
    public Observable<BaseResponse<List<RankBean>>> getRankBeanList(String classId) {
        return mHttpDataSource.getRankBeanList(classId);
    }

    @Override
    public Observable<BaseResponse<List<CreditBean>>> getCreditBeanList(String headmasterId) {
        return mHttpDataSource.getCreditBeanList(headmasterId);
    }

    @Override
    public Observable<BaseResponse<ClassInfo>> getClassInfo(String sclassId) {
        return mHttpDataSource.getClassInfo(sclassId);
    }

    /**
     * Unlike most lookups here it returns an untyped BaseResponse, so any payload is not typed at
     * this layer.
     */
    @Override
    public Observable<BaseResponse> getMyArchive() {
        return mHttpDataSource.getMyArchive();
    }

    @Override
    public Observable<BaseResponse<CommonLink>> getCommonLink() {
        return mHttpDataSource.getCommonLink();
    }

    /**
     * sendRemind targets by sclassId and classId, sendRemindOne by headmasterId and userId; both
     * take type first and courseName last.
     */
    @Override
    public Observable<BaseResponse> sendRemind(String type, String sclassId, String classId, String courseName) {
        return mHttpDataSource.sendRemind(type, sclassId, classId, courseName);
    }

    @Override
    public Observable<BaseResponse> sendRemindOne(String type, String headmasterId, String userId, String courseName) {
        return mHttpDataSource.sendRemindOne(type, headmasterId, userId, courseName);
    }

    @Override
    public Observable<BaseResponse<List<ClassInfo>>> teacherClassList() {
        return mHttpDataSource.teacherClassList();
    }

    /**
     * Takes page before size, the reverse of the sclassId-first order used by
     * getThomeLeaveList and getThomeBukeList.
     */
    @Override
    public Observable<BaseResponse<TBukeBean>> getTeacherBuKeList(int page, int size, String status, String classId) {
        return mHttpDataSource.getTeacherBuKeList(page, size, status, classId);
    }

    /**
     * Same parameter order as getTeacherBuKeList; the result is a single TLeavenBean, not a list.
     */
    @Override
    public Observable<BaseResponse<TLeavenBean>> getTeacherLeaveList(int page, int size, String status, String classId) {
        return mHttpDataSource.getTeacherLeaveList(page, size, status, classId);
    }

    @Override
    public Observable<BaseResponse<ContactBean>> getContactList(String classId) {
        return mHttpDataSource.getContactList(classId);
    }

    /**
     * status and reason are free Strings forwarded unchanged; postTeacherBukeCheck takes the same
     * three arguments keyed by applyBukeId.
     */
    @Override
    public Observable<BaseResponse> postTeacherLeaveCheck(String applyLeaveId, String status, String reason) {
        return mHttpDataSource.postTeacherLeaveCheck(applyLeaveId, status, reason);
    }

    @Override
    public Observable<BaseResponse> postTeacherBukeCheck(String applyBukeId,String status,String reason) {
        return mHttpDataSource.postTeacherBukeCheck(applyBukeId,status,reason);
    }

    @Override
    public Observable<BaseResponse<List<String>>> getMonthList(String teacherId) {
        return mHttpDataSource.getMonthList(teacherId);
    }

    /**
     * teacherId comes before month; both are Strings forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<List<ThomeList>>> getTHomeList(String teacherId, String month) {
        return mHttpDataSource.getTHomeList(teacherId, month);
    }

    /**
     * Returns the same List of ThomeList as getTHomeList but is keyed by a single sclassId.
     */
    @Override
    public Observable<BaseResponse<List<ThomeList>>> getTsamllClass(String sclassId) {
        return mHttpDataSource.getTsamllClass(sclassId);
    }

    @Override
    public Observable<BaseResponse<List<TClassTypeBean>>> getTClassType(String sclassId) {
        return mHttpDataSource.getTClassType(sclassId);
    }

    /**
     * getTClassNum and getResult take the same sclassId and type pair but yield TClassNum and
     * StudentDTO respectively.
     */
    @Override
    public Observable<BaseResponse<TClassNum>> getTClassNum(String sclassId, String type) {
        return mHttpDataSource.getTClassNum(sclassId, type);
    }

    @Override
    public Observable<BaseResponse<StudentDTO>> getResult(String sclassId, String type) {
        return mHttpDataSource.getResult(sclassId, type);
    }

    @Override
    public Observable<BaseResponse<List<SmallClassBean>>> getTeacherList(String action, String classId) {
        return mHttpDataSource.getTeacherList(action, classId);
    }

    @Override
    public Observable<BaseResponse<List<TeacherClassInfo>>> getTClassList(String sclassId) {
        return mHttpDataSource.getTClassList(sclassId);
    }

    /**
     * sclassId is forwarded before groupId, in that order.
     */
    @Override
    public Observable<BaseResponse<List<TClassListItem>>> getTClassItem(String sclassId,String groupId) {
        return mHttpDataSource.getTClassItem(sclassId,groupId);
    }

    @Override
    public Observable<BaseResponse<List<StatisfyBean>>> getStatisfyPercert(String sclassId) {
        return mHttpDataSource.getStatisfyPercert(sclassId);
    }

    @Override
    public Observable<BaseResponse<UpdateBean>> getUpdateInfo() {
        return mHttpDataSource.getUpdateInfo();
    }

    /**
     * Unlike getLeaveList, this takes an sclassId ahead of the int paging pair; getThomeBukeList
     * follows the same order.
     */
    @Override
    public Observable<BaseResponse<List<LeaveBean>>> getThomeLeaveList(String sclassId, int page, int size) {
        return mHttpDataSource.getThomeLeaveList(sclassId, page, size);
    }

    @Override
    public Observable<BaseResponse<List<BukeBean>>> getThomeBukeList(String sclassId, int page, int size) {
        return mHttpDataSource.getThomeBukeList(sclassId, page, size);
    }

    /**
     * state is a String forwarded unchanged; each element of the result is an XzGroupInfoBean.
     */
    @Override
    public Observable<BaseResponse<List<XzGroupInfoBean>>> getThomeCommonList(String sclassId, String state) {
        return mHttpDataSource.getThomeCommonList(sclassId, state);
    }

    @Override
    public Observable<BaseResponse<List<TeacherClassInfo>>> getMClassRankList(String classId) {
        return mHttpDataSource.getMClassRankList(classId);
    }

    /**
     * Takes one String despite the plural name and forwards it untouched; no splitting or joining
     * happens here.
     */
    @Override
    public Observable<BaseResponse<List<TStuActionNum>>> getLeaveBukeNum(String sclassIds) {
        return mHttpDataSource.getLeaveBukeNum(sclassIds);
    }

    /**
     * The only method whose result uses BaseResponse2 instead of BaseResponse, so its envelope
     * differs from every other call here; word is forwarded as given.
     */
    @Override
    public Observable<BaseResponse2<CommanyInfo>> getCommpanyList(String word) {
        return mHttpDataSource.getCommpanyList(word);
    }

}
