/*
 * Fetches app-wide data for the main screen. getCommonLink saves two link values in SpHelper under
 * AppConstant keys. getMessageNum and getApplyMessageNum both send a count to the same ShowView,
 * and getUpdateInfo passes update data to the UpdateView. setView and setUpdateView must be called
 * before the requests whose callbacks use those listeners. Every request is registered with
 * addSubscribe and runs through RxUtils.schedulersTransformer. Failures are only passed to
 * ExceptionHandle and never reach a view.
 */
package com.jalvavik.xzh.student.viewmodel;

import android.app.Application;

import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseViewModel;
import com.jalvavik.xzh.base.api.http.BaseResponse;
import com.jalvavik.xzh.base.api.http.ExceptionHandle;
import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.base.bean.CommonLink;
import com.jalvavik.xzh.base.bean.StringBean;
import com.jalvavik.xzh.base.bean.UpdateBean;
import com.jalvavik.xzh.base.listenview.ShowView;
import com.jalvavik.xzh.base.listenview.UpdateView;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.utils.RxUtils;

import io.reactivex.functions.Consumer;

public class MainViewModel extends BaseViewModel<ApiRepository> {
    /**
     * Shared by both count requests through showNum. When both run, the view is left showing
     * whichever response arrives last.
     */
    private ShowView sView;
    /**
     * Receives the result of getUpdateInfo.
     */
    private UpdateView updateView;

    public void setView(ShowView view) {
        this.sView = view;
    }

    public void setUpdateView(UpdateView view) {
        this.updateView = view;
    }

    public MainViewModel(Application application,  ApiRepository apiRepository) {
        super(application, apiRepository);
    }

    public void getCommonLink() {
        addSubscribe(model.getCommonLink()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<CommonLink>>() {
                               @Override
                               public void accept(BaseResponse<CommonLink> linkBaseResponse) throws Exception {
                                   // Null data leaves the previously stored links untouched, and
                                   // so does a failure.
                                   if (linkBaseResponse != null && linkBaseResponse.getData() != null) {
                                       CommonLink data = linkBaseResponse.getData();
                                       // Each link is stored under its own AppConstant key, so
                                       // later readers can get it from SpHelper without another
                                       // request.
                                       SpHelper.INSTANCE.encode(AppConstant.zhixingban,data.getZhixingban());
                                       SpHelper.INSTANCE.encode(AppConstant.xuanxiu,data.getXuanxiuke());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ExceptionHandle.handleException(throwable);
                               }
                           }
                )
        );
    }

    public void getMessageNum() {
        addSubscribe(model.getMessageNum()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<StringBean>>() {
                               @Override
                               public void accept(BaseResponse<StringBean> stringBeanBaseResponse) throws Exception {
                                   if (stringBeanBaseResponse != null&&stringBeanBaseResponse.getData() != null) {
                                       // This request shows the num field, while
                                       // getApplyMessageNum shows total through the same showNum
                                       // call.
                                       sView.showNum(stringBeanBaseResponse.getData().getNum());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ExceptionHandle.handleException(throwable);
                               }
                           }
                )
        );
    }

    public void getApplyMessageNum() {
        addSubscribe(model.getApplyMessageNum()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<StringBean>>() {
                               @Override
                               public void accept(BaseResponse<StringBean> stringBeanBaseResponse) throws Exception {
                                   if (stringBeanBaseResponse != null&&stringBeanBaseResponse.getData() != null) {
                                       // Reads total rather than num, even though the response
                                       // type is the same StringBean.
                                       sView.showNum(stringBeanBaseResponse.getData().getTotal());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ExceptionHandle.handleException(throwable);
                               }
                           }
                )
        );
    }



    public void getUpdateInfo() {
        addSubscribe(model.getUpdateInfo()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<UpdateBean>>() {
                               @Override
                               public void accept(BaseResponse<UpdateBean> updateBeanBaseResponse) throws Exception {
                                   // Only a null response is filtered out, so updateView can
                                   // receive null data and must handle it.
                                   if (updateBeanBaseResponse != null) {
                                       UpdateBean data = updateBeanBaseResponse.getData();
                                       // Whether an update is offered is left to the UpdateView,
                                       // since no version check is made here.
                                       updateView.updateView(data);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ExceptionHandle.handleException(throwable);
                               }
                           }
                )
        );

    }
}
