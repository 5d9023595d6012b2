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

/**
 * Forwards every HttpDataSource call unchanged to the wrapped source. No caching, retry, argument
 * change or error mapping happens here, so each call behaves like the source given at creation.
 */
public class ApiRepository extends BaseModel implements HttpDataSource {

    /**
     * Fixed for the life of the instance. Switching sources needs destroyInstance() followed by
     * getInstance().
     */
    private final HttpDataSource mHttpDataSource;
    /**
     * volatile so that a thread seeing a non-null INSTANCE outside the lock also sees it fully
     * constructed, with mHttpDataSource set. The double-checked locking in getInstance depends on
     * this.
     */
    private volatile static ApiRepository INSTANCE = null;

    /**
     * Private so that getInstance is the only way to create an instance. A null source is not
     * checked here; it only fails when a request method is called.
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
        // This unlocked check keeps the common path lock-free once the instance exists.
        if (INSTANCE == null) {
            synchronized (ApiRepository.class) {
                // Re-checked under the lock because two threads can both pass the first check.
                // Only the first one to take the lock builds the instance.
                if (INSTANCE == null) {
                    // The httpDataSource argument only matters on this first creation. Later calls
                    // with a different source still get the original instance.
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
        // Not synchronized, and holders of the old instance keep using it. The next getInstance
        // builds a fresh instance with whatever source it is passed.
        INSTANCE = null;
    }

    /**
     * Like every method below, this returns the source's Observable as is. Nothing is subscribed
     * or scheduled here, so threading and disposal are the caller's job.
     */
    @Override
    public Observable<BaseResponse> getLoginCode(String phone,String type) {
        return mHttpDataSource.getLoginCode(phone,type);
    }


    @Override
    public Observable<BaseResponse<User>> getLogin(String phone, String password,String code) {
        return mHttpDataSource.getLogin(phone, password,code);
    }

    @Override
    public Observable<BaseResponse<User>> getUserInfo() {
        return mHttpDataSource.getUserInfo();
    }

    @Override
    public Observable<BaseResponse<User>> postRegister(String phone, String password, String code,String upCode) {
        return mHttpDataSource.postRegister(phone, password,code,upCode);
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> getBanner(String type, String schoolId) {
        return mHttpDataSource.getBanner(type, schoolId);
    }

    @Override
    public Observable<BaseResponse<List<HomeListBean>>> getHomeList(String type, String classId, String studentId) {
        return mHttpDataSource.getHomeList(type, classId, studentId);
    }

    @Override
    public Observable<BaseResponse> updataAverag(String classId) {
        return mHttpDataSource.updataAverag(classId);
    }


    @Override
    public Observable<BaseResponse<List<SmallClassBean>>> getSmallList(String type, String num) {
        return mHttpDataSource.getSmallList(type, num);
    }

    @Override
    public Observable<BaseResponse> getBuKeSubmit(String createId, String attendanceTime, String classId, String courseId) {
        return mHttpDataSource.getBuKeSubmit(createId, attendanceTime, classId, courseId);
    }

    @Override
    public Observable<BaseResponse<List<HomeListItemBean>>> getHomeItemInfo(String classId) {
        return mHttpDataSource.getHomeItemInfo(classId);
    }

    @Override
    public Observable<BaseResponse<ExamInfo>> getExamInfo(String examinationIdUc) {
        return mHttpDataSource.getExamInfo(examinationIdUc);
    }

    @Override
    public Observable<BaseResponse<ExamPaperBean>> getExamPaper(String examId) {
        return mHttpDataSource.getExamPaper(examId);
    }

    /**
     * The token is passed in by the caller, not taken from any stored state, and goes to the
     * source unchanged.
     */
    @Override
    public Observable<BaseResponse> submitAnswer(String examId, String id,String result,String token) {
        return mHttpDataSource.submitAnswer(examId,id,result,token);
    }

    @Override
    public Observable<BaseResponse> postSignUp(String batchId, String examinationIdUc, String examinationName) {
        return mHttpDataSource.postSignUp(batchId, examinationIdUc, examinationName);
    }

    /**
     * Ids and page numbers are ints here, unlike the String ids used by most calls. They are
     * passed through without checks on range or zero.
     */
    @Override
    public Observable<BaseResponse<List<BukeBean>>> getBuKeList(int studentId, int pageNo) {
        return mHttpDataSource.getBuKeList(studentId, pageNo);
    }

    @Override
    public Observable<BaseResponse<List<LeaveBean>>> getLeaveList(int studentId, int pageNo) {
        return mHttpDataSource.getLeaveList(studentId, pageNo);
    }

    @Override
    public Observable<BaseResponse> postBuKeUpdata(String attendanceTime, String courseId, String id) {
        return mHttpDataSource.postBuKeUpdata(attendanceTime, courseId, id);
    }

    @Override
    public Observable<BaseResponse> postBuKeCancel(String id) {
        return mHttpDataSource.postBuKeCancel(id);
    }

    @Override
    public Observable<BaseResponse<BukeBean>> getBuKeInfo(String id) {
        return mHttpDataSource.getBuKeInfo(id);
    }

    @Override
    public Observable<BaseResponse> postLeaveSubmit(String createId, String leaveType, String remark) {
        return mHttpDataSource.postLeaveSubmit(createId, leaveType, remark);
    }

    @Override
    public Observable<BaseResponse> postLeaveUpdata(String leaveId, String reason) {
        return mHttpDataSource.postLeaveUpdata(leaveId, reason);
    }

    @Override
    public Observable<BaseResponse> postLeaveCancel(String leaveId) {
        return mHttpDataSource.postLeaveCancel(leaveId);
    }

    @Override
    public Observable<BaseResponse<LeaveBean>> getLeaveInfo(String leaveId) {
        return mHttpDataSource.getLeaveInfo(leaveId);
    }

    /**
     * currentId is a String while pageNo and id are ints; all three are forwarded in this order.
     */
    @Override
    public Observable<BaseResponse<List<PhotooBean>>> getAlbumList(String currentId, int pageNo, int id) {
        return mHttpDataSource.getAlbumList(currentId, pageNo, id);
    }

    @Override
    public Observable<BaseResponse<OssParamBean>> getOssParma() {
        return mHttpDataSource.getOssParma();
    }

    /**
     * Paging values pageNo and limit are forwarded as given; this layer applies no defaults or
     * bounds.
     */
    @Override
    public Observable<BaseResponse<List<MyComListBean>>> getMyExam(String classId, String createId, int pageNo, int limit) {
        return mHttpDataSource.getMyExam(classId, createId, pageNo, limit);
    }

    @Override
    public Observable<BaseResponse<List<MessageBean>>> getMessageLeave(int studentId, int pageNo) {
        return mHttpDataSource.getMessageLeave(studentId, pageNo);
    }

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

    @Override
    public Observable<BaseResponse<List<RankBean>>> getRankInfo(String classId) {
        return mHttpDataSource.getRankInfo(classId);
    }

    @Override
    public Observable<BaseResponse<List<RankBean>>> getRankBeanList(String id) {
        return mHttpDataSource.getRankBeanList(id);
    }

    @Override
    public Observable<BaseResponse<List<CreditBean>>> getCreditBeanList(String id) {
        return mHttpDataSource.getCreditBeanList(id);
    }

    @Override
    public Observable<BaseResponse<ClassInfo>> getClassInfo(String studentNum) {
        return mHttpDataSource.getClassInfo(studentNum);
    }

    @Override
    public Observable<BaseResponse> getMyArchive() {
        return mHttpDataSource.getMyArchive();
    }

    @Override
    public Observable<BaseResponse<CommonLink>> getCommonLink() {
        return mHttpDataSource.getCommonLink();
    }

    @Override
    public Observable<BaseResponse> sendRemind(String childId, String title, String contentText, String teacherId) {
        return mHttpDataSource.sendRemind(childId, title, contentText, teacherId);
    }

    @Override
    public Observable<BaseResponse> sendRemindOne(String childId, String title, String contentText, String teacherId) {
        return mHttpDataSource.sendRemindOne(childId, title, contentText, teacherId);
    }

    @Override
    public Observable<BaseResponse<List<ClassInfo>>> teacherClassList() {
        return mHttpDataSource.teacherClassList();
    }

    /**
     * Takes pageNo before pageSize, the reverse of the teacherId-first order used by
     * getThomeLeaveList and getThomeBukeList.
     */
    @Override
    public Observable<BaseResponse<TBukeBean>> getTeacherBuKeList(int pageNo, int pageSize, String teacherId, String status) {
        return mHttpDataSource.getTeacherBuKeList(pageNo, pageSize, teacherId, status);
    }

    @Override
    public Observable<BaseResponse<TLeavenBean>> getTeacherLeaveList(int pageNo, int pageSize, String teacherId, String status) {
        return mHttpDataSource.getTeacherLeaveList(pageNo, pageSize, teacherId, status);
    }

    @Override
    public Observable<BaseResponse<ContactBean>> getContactList(String classId) {
        return mHttpDataSource.getContactList(classId);
    }

    @Override
    public Observable<BaseResponse> postTeacherLeaveCheck(String id, String status, String remark) {
        return mHttpDataSource.postTeacherLeaveCheck(id, status, remark);
    }

    @Override
    public Observable<BaseResponse> postTeacherBukeCheck(String id,String status,String remark) {
        return mHttpDataSource.postTeacherBukeCheck(id,status,remark);
    }

    @Override
    public Observable<BaseResponse<List<String>>> getMonthList(String classId) {
        return mHttpDataSource.getMonthList(classId);
    }

    @Override
    public Observable<BaseResponse<List<ThomeList>>> getTHomeList(String teacherId, String current) {
        return mHttpDataSource.getTHomeList(teacherId, current);
    }

    @Override
    public Observable<BaseResponse<List<ThomeList>>> getTsamllClass(String current) {
        return mHttpDataSource.getTsamllClass(current);
    }

    @Override
    public Observable<BaseResponse<List<TClassTypeBean>>> getTClassType(String teacherId) {
        return mHttpDataSource.getTClassType(teacherId);
    }

    @Override
    public Observable<BaseResponse<TClassNum>> getTClassNum(String classId, String month) {
        return mHttpDataSource.getTClassNum(classId, month);
    }

    @Override
    public Observable<BaseResponse<StudentDTO>> getResult(String id, String tiId) {
        return mHttpDataSource.getResult(id, tiId);
    }

    @Override
    public Observable<BaseResponse<List<SmallClassBean>>> getTeacherList(String teacherId, String cram) {
        return mHttpDataSource.getTeacherList(teacherId, cram);
    }

    @Override
    public Observable<BaseResponse<List<TeacherClassInfo>>> getTClassList(String teacherId) {
        return mHttpDataSource.getTClassList(teacherId);
    }

    @Override
    public Observable<BaseResponse<List<TClassListItem>>> getTClassItem(String classId,String contentDate) {
        return mHttpDataSource.getTClassItem(classId,contentDate);
    }

    @Override
    public Observable<BaseResponse<List<StatisfyBean>>> getStatisfyPercert(String classId) {
        return mHttpDataSource.getStatisfyPercert(classId);
    }

    @Override
    public Observable<BaseResponse<UpdateBean>> getUpdateInfo() {
        return mHttpDataSource.getUpdateInfo();
    }

    @Override
    public Observable<BaseResponse<List<LeaveBean>>> getThomeLeaveList(String teacherId, int pageNo, int pageSize) {
        return mHttpDataSource.getThomeLeaveList(teacherId, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<BukeBean>>> getThomeBukeList(String teacherId, int pageNo, int pageSize) {
        return mHttpDataSource.getThomeBukeList(teacherId, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<XzGroupInfoBean>>> getThomeCommonList(String classId, String parentId) {
        return mHttpDataSource.getThomeCommonList(classId, parentId);
    }

    @Override
    public Observable<BaseResponse<List<TeacherClassInfo>>> getMClassRankList(String teacherId) {
        return mHttpDataSource.getMClassRankList(teacherId);
    }

    @Override
    public Observable<BaseResponse<List<TStuActionNum>>> getLeaveBukeNum(String teacherId) {
        return mHttpDataSource.getLeaveBukeNum(teacherId);
    }

    /**
     * The only call wrapped in BaseResponse2 rather than BaseResponse, so callers must unwrap that
     * type instead.
     */
    @Override
    public Observable<BaseResponse2<CommanyInfo>> getCommpanyList(String idType) {
        return mHttpDataSource.getCommpanyList(idType);
    }

}
