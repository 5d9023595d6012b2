/*
 * Loads exam details, exam papers, upload parameters and a paged list of the user's exams from the
 * repository, and submits answers. Results go to three listener fields that the screen sets:
 * ExamView, OssView and BaseListView. The matching setter must be called before any request whose
 * callback uses that listener. Every request issued here is registered with addSubscribe and
 * passes through RxUtils.schedulersTransformer, and the two submit methods are also bound to the
 * lifecycle provider. Errors go to ExceptionHandle, and some also notify a view. The page field is
 * shared by getDataList and getDataListMore.
 */
package com.jalvavik.xzh.student.viewmodel;

import android.app.Application;
import android.content.Context;

import com.jalvavik.xzh.base.BaseViewModel;
import com.jalvavik.xzh.base.api.http.BaseResponse;
import com.jalvavik.xzh.base.api.http.ExceptionHandle;
import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.base.bean.ExamInfo;
import com.jalvavik.xzh.base.bean.ExamPaperBean;
import com.jalvavik.xzh.base.bean.HomeRefresh;
import com.jalvavik.xzh.base.bean.MyComListBean;
import com.jalvavik.xzh.base.bean.OssParamBean;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.student.listener.ExamView;
import com.jalvavik.xzh.student.listener.OssView;
import com.jalvavik.xzh.student.me.activity.ExamResultActivity;
import com.jalvavik.xzh.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ExamViewModel extends BaseViewModel<ApiRepository> {

    /**
     * Receives exam info, paper data and the paper-load failure; used by getExamInfo and
     * getExamPaper.
     */
    private ExamView mView;

    /**
     * Receives upload parameters from getOssParm.
     */
    private OssView oView;

    /**
     * Receives the first page from getDataList and further pages or their failures from
     * getDataListMore.
     */
    private BaseListView<MyComListBean> listView;

    /**
     * One-based number of the most recently requested page of the exam list. getDataList resets it
     * to 1, getDataListMore increments it, and a failed load-more rolls it back.
     */
    private int page;

    public ExamViewModel(Application application, ApiRepository apiRepository) {
        super(application,apiRepository);

    }

    public void setView(ExamView view){
        this.mView = view;
    }
    public void setOssView(OssView view){
        this.oView = view;
    }
    public void setListView(BaseListView<MyComListBean> listView){
        this.listView = listView;
    }


    public void getExamList(String subject){
    }


    /**
     * Only a null response is filtered out, so a response whose data is null still reaches
     * examInfo as null. A failure is only passed to ExceptionHandle, and the view is not told.
     */
    public void getExamInfo(String exam_id){
        addSubscribe(model.getExamInfo(exam_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<ExamInfo>>() {
                    @Override
                    public void accept(BaseResponse<ExamInfo> examInfoBaseResponse) throws Exception {
                        if(examInfoBaseResponse!=null){
                            ExamInfo item = examInfoBaseResponse.getData();
                            mView.examInfo(item);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                })
        );
    }



    /**
     * Works like getExamInfo, but a failure also calls mView.Error so the screen learns the paper
     * did not load.
     */
    public void getExamPaper(String exam_id){
        addSubscribe(model.getExamPaper(exam_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<ExamPaperBean>>() {
                    @Override
                    public void accept(BaseResponse<ExamPaperBean> objectBaseResponse) throws Exception {
                        if(objectBaseResponse!=null){
                            ExamPaperBean item = objectBaseResponse.getData();
                            mView.paperInfo(item);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        mView.Error();
                    }
                })
        );
    }

    /**
     * Submits the answers, and only when the response carries data does it open the result screen
     * and then call finish. A response with null data, or an error, leaves the screen open and
     * gives no feedback to a view.
     */
    public void submitAnswer2(Context context, String title, String exam_id, String start_time,
                             String end_time, String answer){
        addSubscribe(model.submitAnswer(exam_id,start_time,end_time,answer).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse objectBaseResponse) throws Exception {
                        if(objectBaseResponse!=null&&objectBaseResponse.getData()!=null){
                            // With a null title the result screen is skipped, and only finish
                            // runs.
                            if(title!=null) {
                                ExamResultActivity.start(context, title, exam_id);
                            }

                            finish();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);

                    }
                })
        );
    }

    /**
     * Submits the answers, and on a response with data it broadcasts HomeRefresh before finishing.
     * It never opens the result screen.
     */
    public void submitAnswer(String exam_id, String start_time,
                             String end_time, String answer){
        addSubscribe(model.submitAnswer(exam_id,start_time,end_time,answer)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse objectBaseResponse) throws Exception {
                        if(objectBaseResponse!=null&&objectBaseResponse.getData()!=null){
                            // Posted before finish so that HomeRefresh subscribers are notified
                            // while this screen is still closing.
                            RxBus.getDefault().post(new HomeRefresh());
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);

                    }
                })
        );
    }

    /**
     * Forwards the upload parameters only when both the response and its data are non-null. A
     * failure does not reach oView.
     */
    public void getOssParm(){
        addSubscribe(model.getOssParma()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<OssParamBean> >() {
                    @Override
                    public void accept(BaseResponse<OssParamBean> parcelables) throws Exception {
                        if(parcelables!=null&&parcelables.getData()!=null){
                            oView.ossInfo(parcelables.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                })
        );
    }




    /**
     * Loads the first page, 10 items per page. Non-null data, including an empty list, goes to
     * onRefreshSuccess. Null data gives onNoData, and an error gives noNetConnect.
     */
    public void getDataList(String type,String class_id) {
        page = 1;
        addSubscribe(model.getMyExam(type,class_id, page, 10)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<MyComListBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<MyComListBean>> myCommentListBeans) throws Exception {
                        if(myCommentListBeans!=null&&myCommentListBeans.getData()!=null){
                            listView.onRefreshSuccess(myCommentListBeans.getData());
                        }else{
                            listView.onNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        listView.noNetConnect();
                    }
                })
        );
    }

    public void getDataListMore(String type,String class_id) {
        // Incremented before the request, so after getDataList (page 1) the first call here asks
        // for page 2.
        page++;
        addSubscribe(model.getMyExam(type,class_id,  page, 10)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<MyComListBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<MyComListBean>> myCommentListBeans) throws Exception {
                        if(myCommentListBeans!=null&&myCommentListBeans.getData()!=null){
                            listView.onLoadMoreSuccess(myCommentListBeans.getData());
                            // A page shorter than the page size of 10 marks the end of the list.
                            // For example, 7 items are appended and then showNoMore is shown.
                            if(myCommentListBeans.getData().size()<10){
                                listView.showNoMore();
                            }
                        }else{
                            // Null data is also treated as the end of the list.
                            listView.showNoMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Rolls back the increment so a retry asks for the same page. For example,
                        // a failed request for page 3 sets page to 2, and the next call asks for
                        // page 3 again.
                        page--;
                        ExceptionHandle.handleException(throwable);
                        listView.onLoadMoreFailed();
                    }
                })
        );
    }


}
