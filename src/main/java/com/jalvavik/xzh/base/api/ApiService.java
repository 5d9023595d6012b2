/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps one endpoint path, its
 * HTTP verb and how its arguments are sent, and Retrofit generates the implementation that
 * Injection wraps in HttpDataSourceImpl and ApiRepository. Paths are relative, so they resolve
 * against the base URL given to RetrofitClient. Student calls cover login, profile, leave and
 * make-up applications, messages and exams, and teacher calls cover progress, reminders and
 * approvals. Many methods share crm/get-headmaster and differ only by the action value and
 * parameter names, so the action a caller passes must match the reply type the method declares.
 */
package com.jalvavik.xzh.base.api;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method returns an RxJava Observable, so no request is sent until something subscribes, and
 * each subscription sends its own request. String arguments that are null are left out of the
 * query or form body, while int page and size arguments are always sent. Replies are parsed into
 * BaseResponse, except the company search, which uses BaseResponse2.
 */
public interface ApiService {
    //    app更新
    @GET("api/common/update")
    Observable<BaseResponse<UpdateBean>> getUpdateInfo();

    //    用户注册
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<BaseResponse<User>> postRegister(@Field("phone") String phone, @Field("name") String name, @Field("zip") String zip, @Field("company") String company);

    //    获取用户信息
    @GET("api/public/info")
    Observable<BaseResponse<User>> getUserInfo();

    //    获取oss鉴权信息
    @GET("api/common/upload-token-sts")
    Observable<BaseResponse<OssParamBean>> getOssParma();

    //    公共跳转链接配置
    @GET("api/common/links")
    Observable<BaseResponse<CommonLink>> getCommonLink();

    //    更新用户头像           * avatar, 用户头像url
    @FormUrlEncoded
    @POST("api/user/update")
    Observable<BaseResponse> updataAverag(@Field("avatar") String avatar);

    //    获取手机验证码
    @GET("api/public/phone-code")
    Observable<BaseResponse> getLoginCode(@Query("zip") String zip, @Query("phone") String phone);

    //    使用手机验证码登录
    @GET("api/public/login-by-phone")
    Observable<BaseResponse<User>> getLogin(@Query("zip") String zip, @Query("phone") String phone, @Query("code") String code);

    //    班级详情
    @GET("api/sclass/info")
    Observable<BaseResponse<ClassInfo>> getClassInfo(@Query("id") String id);

    //    获取首页Banner
    @GET("api/banner/index")
    Observable<BaseResponse<List<BannerBean>>> getBanner(@Query("number") String number, @Query("position") String position);

    //    获取用户学档信息
    @GET("api/my/archive")
    Observable<BaseResponse> getMyArchive();

    //    请假申请列表
    @GET("api/apply-leave/index")
    Observable<BaseResponse<List<LeaveBean>>> getLeaveList(@Query("page") int page, @Query("size") int size);

    //    请假申请详情
    @GET("api/apply-leave/info")
    Observable<BaseResponse<LeaveBean>> getLeaveInfo(@Query("sclassId") String sclassId);

    //    提交请假申请
    @FormUrlEncoded
    @POST("api/apply-leave/submit")
    Observable<BaseResponse> postLeaveSubmit(@Field("sclass_id") String sclassId, @Field("apply_reason") String reason, @Field("class_id") String classId);

    //    修改请假申请
    @FormUrlEncoded
    @POST("api/apply-leave/update")
    Observable<BaseResponse> postLeaveUpdata(@Field("id") String id, @Field("apply_reason") String reason);

    //    取消请假申请
    @FormUrlEncoded
    @POST("api/apply-leave/cancel")
    Observable<BaseResponse> postLeaveCancel(@Field("id") String id);

    //    申请补课列表
    @GET("api/apply-buke/index")
    Observable<BaseResponse<List<BukeBean>>> getBuKeList(@Query("page") int page, @Query("size") int size);

    //    补课申请详情
    @GET("api/apply-buke/info")
    Observable<BaseResponse<BukeBean>> getBuKeInfo(@Query("originSclassId") String originSclassId);

    //    提交补课申请
    @FormUrlEncoded
    @POST("api/apply-buke/submit")
    Observable<BaseResponse> getBuKeSubmit(@Field("origin_sclass_id") String originSclassId, @Field("new_sclass_id") String newSclassId, @Field("apply_reason") String reason, @Field("class_id") String classId);

    //    修改补课申请
    @FormUrlEncoded
    @POST("api/apply-buke/update")
    Observable<BaseResponse> postBuKeUpdata(@Field("id") String id, @Field("new_sclass_id") String newSclassId, @Field("apply_reason") String reason);

    //    取消补课申请
    @FormUrlEncoded
    @POST("api/apply-buke/cancel")
    Observable<BaseResponse> postBuKeCancel(@Field("id") String id);

    //    获取相册列表
    @GET("api/album/index")
    Observable<BaseResponse<List<PhotooBean>>> getAlbumList(@Query("classId") String classId, @Query("page") int page, @Query("size") int size);

    //    获取自测试卷列表
    @GET("api/my/exam")
    Observable<BaseResponse<List<MyComListBean>>> getMyExam(@Query("type") String type, @Query("classId") String classId, @Query("page") int page, @Query("size") int size);

    //    未读消息数量
    @GET("api/message/unread-num")
    Observable<BaseResponse<StringBean>> getMessageNum();

    //    设为已读
    @GET("api/message/read")
    Observable<BaseResponse> setMessageReaded(@Query("messageId") String messageId);

    //    消息列表
    @GET("api/message/index")
    Observable<BaseResponse<List<MessageBean>>> getMessageLeave(@Query("page") int page, @Query("size") int size);

    //    考试详情
    @GET("api/exam/info")
    Observable<BaseResponse<ExamInfo>> getExamInfo(@Query("id") String id);

    //    考试结果
    @GET("api/exam/result")
    Observable<BaseResponse<ExamPaperBean>> getExamPaper(@Query("id") String id);

    //    提交考试结果
    @FormUrlEncoded
    @POST("api/exam/submit")
    Observable<BaseResponse> submitAnswer(@Field("exam_id") String examId, @Field("start_time") String startTime, @Field("end_time") String endTime, @Field("answer") String answer);

    //    企业名称搜索
    @GET("services/open/search/2.0")
    Observable<BaseResponse2<CommanyInfo>> getCommpanyList(@Header("Authorization") String authorization, @Query("word") String word, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    //    班主任班级列表
    @GET("api/teacher/class-list")
    Observable<BaseResponse<List<ClassInfo>>> teacherClassList();

    //    协助联系人通讯录
    @GET("api/teacher/student")
    Observable<BaseResponse<ContactBean>> getContactList(@Query("classId") String classId);

    /**
     * Takes no parameters and, like getMessageNum, parses its reply into a single StringBean
     * rather than a list.
     */
    @GET("api/teacher/remain")
    Observable<BaseResponse<StringBean>> getApplyMessageNum();

    //    考试进度
    @GET("api/teacher-progress/exam-count")
    Observable<BaseResponse<TClassNum>> getTClassNum(@Query("sclassId") String sclassId, @Query("type") String type);

    /**
     * The parameter is sent under the query key sclassId.
     */
    @GET("api/teacher-progress/exam")
    Observable<BaseResponse<List<TClassTypeBean>>> getTClassType(@Query("sclassId") String sclassId);

    /**
     * Takes the same sclassId and type pair as getTClassNum on exam-count, but parses the reply
     * into one StudentDTO.
     */
    @GET("api/teacher-progress/exam-detail")
    Observable<BaseResponse<StudentDTO>> getResult(@Query("sclassId") String sclassId, @Query("type") String type);


    /**
     * The parameter is sent as sclassId and the reply is a list.
     */
    @GET("api/teacher-progress/score")
    Observable<BaseResponse<List<StatisfyBean>>> getStatisfyPercert(@Query("sclassId") String sclassId);

    /**
     * Sends a reminder through a GET with every argument in the query string, keyed by sclassId
     * and classId, while sendRemindOne below targets one user by headmasterId and userId. Retrofit
     * URL-encodes courseName, so spaces or non-ASCII characters in it reach the server encoded.
     */
    @GET("api/teacher/remind-all")
    Observable<BaseResponse> sendRemind(@Query("type") String type, @Query("sclassId") String sclassId, @Query("classId") String classId, @Query("courseName") String courseName);

    /**
     * Uses the same reminder pattern as sendRemind but on api/teacher/remind, and a null
     * headmasterId or userId is dropped from the query rather than sent empty.
     */
    @GET("api/teacher/remind")
    Observable<BaseResponse> sendRemindOne(@Query("type") String type, @Query("headmasterId") String headmasterId, @Query("userId") String userId, @Query("courseName") String courseName);

    //    老师请假、补课审批
    @GET("api/teacher/sclass-count")
    Observable<BaseResponse<List<TStuActionNum>>> getLeaveBukeNum(@Query("sclassIds") String sclassIds);

    /**
     * Pages through leave applications for one sclass and reuses LeaveBean, the same reply type as
     * the student-side getLeaveList.
     */
    @GET("api/teacher/sclass-leave")
    Observable<BaseResponse<List<LeaveBean>>> getThomeLeaveList(@Query("sclassId") String sclassId, @Query("page") int page, @Query("size") int size);

    /**
     * Posts the decision as a form body with camelCase keys, unlike the snake_case keys of the
     * student leave calls. Status and reason are passed as plain strings with no check here.
     */
    @FormUrlEncoded
    @POST("api/teacher/leave-check")
    Observable<BaseResponse> postTeacherLeaveCheck(@Field("applyLeaveId") String applyLeaveId, @Field("status") String status, @Field("reason") String reason);

    /**
     * Mirrors postTeacherLeaveCheck for make-up applications, keyed by applyBukeId instead of
     * applyLeaveId.
     */
    @FormUrlEncoded
    @POST("api/teacher/buke-check")
    Observable<BaseResponse> postTeacherBukeCheck(@Field("applyBukeId") String applyBukeId, @Field("status") String status, @Field("reason") String reason);

    /**
     * Unlike getThomeBukeList, the reply is one TBukeBean rather than a list, filtered by status
     * and classId on top of page and size.
     */
    @GET("api/teacher/buke-list")
    Observable<BaseResponse<TBukeBean>> getTeacherBuKeList(@Query("page") int page, @Query("size") int size, @Query("status") String status, @Query("classId") String classId);

    /**
     * Works as the leave counterpart of getTeacherBuKeList, with the same four query keys and a
     * single TLeavenBean reply.
     */
    @GET("api/teacher/leave-list")
    Observable<BaseResponse<TLeavenBean>> getTeacherLeaveList(@Query("page") int page, @Query("size") int size, @Query("status") String status, @Query("classId") String classId);

    /**
     * Returns a per-sclass make-up list with the same page and size paging as getThomeLeaveList,
     * parsed into BukeBean like the student-side list.
     */
    @GET("api/teacher/sclass-buke")
    Observable<BaseResponse<List<BukeBean>>> getThomeBukeList(@Query("sclassId") String sclassId, @Query("page") int page, @Query("size") int size);

    //    crm/get-headmaster 接口，由 action 区分具体操作
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<RankBean>>> getRankInfo(@Query("action") String action, @Query("stu_id") String stuId);

    /**
     * Shares the crm/get-headmaster path with getRankInfo. Only the action value and the sclass_id
     * key set it apart, and the reply is read as a TeacherClassInfo list.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<TeacherClassInfo>>> getTClassList(@Query("action") String action, @Query("sclass_id") String sclassId);

    /**
     * Declares the same TeacherClassInfo list reply as getTClassList but sends the id under
     * class_id instead of sclass_id.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<TeacherClassInfo>>> getMClassRankList(@Query("action") String action, @Query("class_id") String classId);

    /**
     * Adds group_id to the sclass_id query, and a null groupId is omitted from the URL rather than
     * sent as an empty value.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<TClassListItem>>> getTClassItem(@Query("action") String action, @Query("sclass_id") String sclassId, @Query("group_id") String groupId);

    //    点名
    @FormUrlEncoded
    @POST("crm/get-headmaster")
    Observable<BaseResponse> postSignUp(@Field("action") String action, @Field("stu_id") String stuId, @Field("partner_id") String partnerId, @Field("sclass_id") String sclassId);

    /**
     * Queries by teacher_id and month and reads a ThomeList list, the same reply type
     * getTsamllClass declares for its sclass_id query.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<ThomeList>>> getTHomeList(@Query("action") String action, @Query("teacher_id") String teacherId, @Query("month") String month);

    /**
     * Shares its SmallClassBean list reply with getSmallList, which sends sclass_id where this one
     * sends class_id.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<SmallClassBean>>> getTeacherList(@Query("action") String action, @Query("class_id") String classId);


    /**
     * The Java parameter state is sent under the key state.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<XzGroupInfoBean>>> getThomeCommonList(@Query("action") String action, @Query("sclass_id") String sclassId, @Query("state") String state);


    /**
     * The action string picks the server operation, so sending an action meant for another crm
     * method would still have its reply parsed as a ThomeList list.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<ThomeList>>> getTsamllClass(@Query("action") String action, @Query("sclass_id") String sclassId);


    /**
     * This is the only crm call keyed by headmaster_id, and its reply is parsed as a CreditBean
     * list.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<CreditBean>>> getCreditBeanList(@Query("action") String action, @Query("headmaster_id") String headmasterId);

    //    班级排名
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<RankBean>>> getRankBeanList(@Query("action") String action, @Query("class_id") String classId);

    /**
     * Sends both stu_id and class_id in one query, the only crm call here with that pair.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<HomeListBean>>> getHomeList(@Query("action") String action, @Query("stu_id") String stuId, @Query("class_id") String classId);

    /**
     * Uses api/exam/index rather than the shared crm endpoint. The parameter is sent as
     * sclassId.
     */
    @GET("api/exam/index")
    Observable<BaseResponse<List<HomeListItemBean>>> getHomeItemInfo(@Query("sclassId") String sclassId);

    /**
     * Returns the same SmallClassBean list as getTeacherList, but keyed by sclass_id.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<SmallClassBean>>> getSmallList(@Query("action") String action, @Query("sclass_id") String sclassId);

    /**
     * This is the only call declaring a list of plain strings, so its reply needs no bean class.
     */
    @GET("crm/get-headmaster")
    Observable<BaseResponse<List<String>>> getMonthList(@Query("action") String action, @Query("teacher_id") String teacherId);

}
