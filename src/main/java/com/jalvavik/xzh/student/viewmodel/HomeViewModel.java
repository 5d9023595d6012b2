/*
 * Drives the student home screen and the buke and leave screens: each method sends one or more
 * ApiRepository requests and passes the result to a view callback registered earlier through a
 * setter. Those callbacks are used without null checks, so the matching setter must run before the
 * load method that uses it. getHomeInfo merges four requests into typed module rows, and
 * getItemModuleList then adds per-class details to them in a second request. The buke and leave
 * lists share one page counter and fetch 10 rows per page. Submit, update and cancel actions show
 * a toast and then call finish(); sign-up and the two submit actions also post a HomeRefresh
 * event.
 */
package com.jalvavik.xzh.student.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.jalvavik.xzh.MainActivity;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseViewModel;
import com.jalvavik.xzh.base.api.http.BaseResponse;
import com.jalvavik.xzh.base.api.http.ExceptionHandle;
import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.base.bean.ArchiveBean;
import com.jalvavik.xzh.base.bean.BannerBean;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.ClassInfo;
import com.jalvavik.xzh.base.bean.HomeInfo;
import com.jalvavik.xzh.base.bean.HomeListBean;
import com.jalvavik.xzh.base.bean.HomeListItemBean;
import com.jalvavik.xzh.base.bean.HomeRefresh;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.bean.SmallClassBean;
import com.jalvavik.xzh.base.bean.StringBean;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.base.listenview.BaseListView2;
import com.jalvavik.xzh.base.listenview.BukeInfo;
import com.jalvavik.xzh.base.listenview.ClassInfoView;
import com.jalvavik.xzh.base.listenview.LeaveInfo;
import com.jalvavik.xzh.base.listenview.ShowView;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.utils.KLog;
import com.jalvavik.xzh.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description :首页viewModel
 */

public class HomeViewModel extends BaseViewModel<ApiRepository> {

    /**
     * Receives the typed home module rows from getHomeInfo, getItemModuleList and getHomeListMore.
     */
    private BaseListView<HomeInfo> mView;
    /**
     * Receives only the archive flag from getArchiev.
     */
    private ShowView sView;
    /**
     * One-based page number used by both the buke list and the leave list. Because the counter is
     * shared, one instance should page through only one of those lists at a time, or each list
     * will skip the other's pages.
     */
    private int page;
    private BaseListView<BukeBean> bView;
    /**
     * Leave list callback; success goes through the "2" variants onRefreshSuccess2 and
     * onLoadMoreSuccess2 instead of the BaseListView methods.
     */
    private BaseListView2<LeaveBean> lView;
    /**
     * Receives buke details from getBukeInfo and the small class list from getSmallClassList.
     */
    private BukeInfo infoView;
    private LeaveInfo leaveView;
    /**
     * Target of getClassInfo, which is the fallback when buke or leave details come back empty.
     */
    private ClassInfoView classView;
    /**
     * Receives the plain class list from getHomeMustList, without any module wrapping.
     */
    private BaseListView<HomeListBean> mustView;
    public void setView(BaseListView<HomeInfo> v) {
        mView = v;
    }
    public void setMustView(BaseListView<HomeListBean>  v) {
        mustView = v;
    }

    public void setMeView(ShowView v) {
        sView = v;
    }

    public void setBukeView(BaseListView<BukeBean> bView) {
        this.bView = bView;
    }

    public void setLeaveView(BaseListView2<LeaveBean> lView) {
        this.lView = lView;
    }

    public void setBukeInfoView(BukeInfo infoView) {
        this.infoView = infoView;
    }

    public void setLeaveInfoView(LeaveInfo leaveView) {
        this.leaveView = leaveView;
    }

    public void setClassinfoView(ClassInfoView classView) {
        this.classView = classView;
    }

    public HomeViewModel(Application application, ApiRepository model) {
        super(application, model);
    }

    /**
     * Builds the home page from banners, the archive flag, the class list and the recent classes.
     * The list result is turned into typed rows (1 banner, 3 fixed row, 4 most recent class, 5
     * archive, 2 class row), and that row list goes to getItemModuleList, which delivers it to
     * mView.
     */
    public void getHomeInfo(String stud_id, String class_id) {

        // zip emits one HomeInfo only after each of the four sources has emitted once. A source
        // whose request fails emits the same empty value as for missing data, so the page is still
        // built from what the other sources delivered.
        Observable.zip(getHomeBannerInfo(), getHomeArchive(), getHomeListInfo(stud_id, class_id)
                ,getHomeLastInfo(stud_id, class_id),
                new Function4<List<BannerBean>, ArchiveBean, List<HomeListBean>, List<HomeListBean>, HomeInfo>() {
                    @Override
                    public HomeInfo apply(List<BannerBean> bannerBeans,
                                          ArchiveBean archiveBean,
                                          List<HomeListBean> homeListBean,
                                          List<HomeListBean> lastBean) throws Exception {
                        // Only gathers the four results into one carrier object; the row layout is
                        // decided in onNext.
                        HomeInfo homeinfo = new HomeInfo();
                        homeinfo.setBannerBeans(bannerBeans);
                        homeinfo.setArchiveBean(archiveBean);
                        homeinfo.setHomeListBean(homeListBean);
                        homeinfo.setLastBean(lastBean);

                        return homeinfo;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeInfo entity) {

                if(entity != null){

                    // Rows are added in display order: banner, fixed row, recent class, then
                    // archive or class rows.
                    List<HomeInfo> moudleInfo =  new ArrayList<>();
                    List<BannerBean> bannerBeans = entity.getBannerBeans();
                    // The banner row is left out entirely when there are no banners, so the type 3
                    // row can be first.
                    if(bannerBeans != null && !bannerBeans.isEmpty()){
                        HomeInfo homeinfo = new HomeInfo();
                        homeinfo.setModuleType(1);
                        homeinfo.setBannerBeans(bannerBeans);
                        moudleInfo.add(homeinfo);
                    }

                    // The type 3 row carries no data and is always added.
                    HomeInfo homeinfo2 = new HomeInfo();
                    homeinfo2.setModuleType(3);
                    moudleInfo.add(homeinfo2);

                    // Only the first recent class is shown as a type 4 row, even if the response
                    // holds more.
                    List<HomeListBean> lastBean = entity.getLastBean();
                    if(lastBean != null && lastBean.size()>0){
                        HomeListBean listBean = lastBean.get(0);
                        HomeInfo homeinfo3 = new HomeInfo();
                        homeinfo3.setModuleType(4);
                        homeinfo3.setItemLast(listBean);
                        moudleInfo.add(homeinfo3);
                    }


                    ArchiveBean archiveBean = entity.getArchiveBean();

                    List<HomeListBean> homeListBean = entity.getHomeListBean();

                    // Collects a comma-separated list of sclass ids for the detail request; it
                    // stays empty when no row qualifies.
                    String id = "";
                    // The archive row appears only when both the recent list and the class list
                    // are empty. If only the class list is empty, the else branch runs with no
                    // iterations and nothing is added. The size calls are safe because each source
                    // emits an empty list, never null.
                    if(lastBean.size() == 0 && homeListBean.size() == 0){
                        HomeInfo homeinfo5 = new HomeInfo();
                        homeinfo5.setModuleType(5);
                        homeinfo5.setArchiveBean(archiveBean);
                        moudleInfo.add(homeinfo5);

                    }else{

                        for (int i = 0; i < homeListBean.size(); i++) {
                            HomeListBean homeBean = homeListBean.get(i);

                            HomeInfo homeinfo4 = new HomeInfo();
                            homeinfo4.setModuleType(2);
                            // Only the first class row is marked first; the others are explicitly
                            // set to false.
                            if(i == 0){
                                homeinfo4.setFirst(true);
                            }else{
                                homeinfo4.setFirst(false);
                            }
                            homeinfo4.setItemList(homeBean);
                            moudleInfo.add(homeinfo4);

                            // Only finished or in-progress classes get details. For rows with
                            // sclass ids 7 (in class), 8 (neither) and 9 (finished), id becomes
                            // "7,9".
                            if(homeBean.finishClass() || homeBean.inClass()){
                                if(id.isEmpty()){
                                    id = id + homeBean.getSclass_id();
                                }else{
                                    id = id + "," + homeBean.getSclass_id();
                                }
                            }
                        }

                    }

                    // With an empty id the rows are shown at once; otherwise they are shown only
                    // after the detail request answers.
                    getItemModuleList(moudleInfo,id);

                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed zip leaves the home list without any refresh callback.
                ExceptionHandle.handleException(e);
            }

            @Override
            public void onComplete() {
                // Ends load-more for the home list once the zipped stream completes.
                mView.showNoMore();
            }
        });

    }

    /**
     * Wraps the banner request so it can take part in the zip. Each subscription to the returned
     * observable sends a new request. A missing body or a failure becomes an empty list, so zip
     * still gets a value.
     */
    public Observable<List<BannerBean>> getHomeBannerInfo(){
        return Observable.create (new ObservableOnSubscribe<List<BannerBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BannerBean>> e) throws Exception {
                // The inner request is registered with addSubscribe; the created observable only
                // forwards its outcome to the emitter.
                addSubscribe(model.getBanner("100","index")
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new Consumer<BaseResponse<List<BannerBean>>>() {
                            @Override
                            public void accept(BaseResponse<List<BannerBean>> tBaseResponse) throws Exception {
                                if (tBaseResponse != null && tBaseResponse.getData() != null){
                                    e.onNext(tBaseResponse.getData());
                                }else{
                                    List<BannerBean> data = new ArrayList<>();
                                    e.onNext(data);
                                }

                                e.onComplete();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are reported, but an empty list is still emitted so the
                                // zip is not broken.
                                ExceptionHandle.handleException(throwable);
                                e.onNext(new ArrayList<>());
                                e.onComplete();
                            }
                        }));
            }
        });
    }

    /**
     * Same wrapping pattern as the banner source, for the student's class list. A null body or a
     * failure both emit an empty list, followed by completion.
     */
    public Observable<List<HomeListBean>> getHomeListInfo(String stud_id, String class_id){
        return Observable.create (new ObservableOnSubscribe<List<HomeListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HomeListBean>> o) throws Exception {
                addSubscribe(model.getHomeList("get_student_class_list", stud_id,class_id)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new Consumer<BaseResponse<List<HomeListBean>>>() {
                            @Override
                            public void accept(BaseResponse<List<HomeListBean>> tBaseResponse) throws Exception {
                                if (tBaseResponse != null && tBaseResponse.getData() != null){
                                    List<HomeListBean> entity = tBaseResponse.getData();
                                    o.onNext(entity);
                                }else{
                                    List<HomeListBean> entity =new ArrayList<>();
                                    o.onNext(entity);
                                }
                                o.onComplete();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Unlike the banner source, a failure is only logged here and not
                                // passed to ExceptionHandle.
                                KLog.e(throwable.getMessage());
                                o.onNext(new ArrayList<>());
                                o.onComplete();
                            }
                        }));
            }
        });
    }

    /**
     * Sends the same class list request as getHomeListInfo, but sends the raw list to mustView:
     * data means refresh success, a null body means no data, and an error means no connection.
     */
    public void getHomeMustList(String stud_id, String class_id) {
        addSubscribe(model.getHomeList("get_student_class_list", stud_id,class_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<HomeListBean>>>() {
            @Override
            public void accept(BaseResponse<List<HomeListBean>> tBaseResponse) throws Exception {
                if (tBaseResponse != null && tBaseResponse.getData() != null){
                    List<HomeListBean> entity = tBaseResponse.getData();
                    mustView.onRefreshSuccess(entity);
                }else{
                    mustView.onNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ExceptionHandle.handleException(throwable);
                mustView.noNetConnect();
            }
        }));
    }

    /**
     * Recent classes for the home page. An empty list in the response is handled like a missing
     * one, so downstream code sees either a non-empty list or a new empty list.
     */
    public Observable<List<HomeListBean>> getHomeLastInfo(String stud_id, String class_id){
        return Observable.create (new ObservableOnSubscribe<List<HomeListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HomeListBean>> o) throws Exception {
                addSubscribe(model.getHomeList("get_student_class_recent", stud_id,class_id)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new Consumer<BaseResponse<List<HomeListBean>>>() {
                            @Override
                            public void accept(BaseResponse<List<HomeListBean>> tBaseResponse) throws Exception {
                                if (tBaseResponse != null&&tBaseResponse.getData() != null &&tBaseResponse.getData().size()>0){
                                    List<HomeListBean> entity = tBaseResponse.getData();
                                    o.onNext(entity);
                                }else{
                                    List<HomeListBean> data = new ArrayList<>();
                                    o.onNext(data);
                                }
                                o.onComplete();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                KLog.e(throwable.getMessage());
                                o.onNext(new ArrayList<>());
                                o.onComplete();
                            }
                        }));
            }
        });

    }

    /**
     * Turns the archive request into a single flag. A non-null data field sets isShow to true and
     * anything else sets it to false; the response content itself is not used.
     */
    public Observable<ArchiveBean> getHomeArchive(){
        return Observable.create (new ObservableOnSubscribe<ArchiveBean>() {
            @Override
            public void subscribe(ObservableEmitter<ArchiveBean> o) throws Exception {
                addSubscribe(model.getMyArchive()
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse tBaseResponse) throws Exception {
                                ArchiveBean bean = new ArchiveBean();
                                if (tBaseResponse != null &&tBaseResponse.getData() != null){
                                    bean.isShow = true;
                                    o.onNext(bean);
                                }else{
                                    bean.isShow = false;
                                    o.onNext(bean);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ExceptionHandle.handleException(throwable);
                                // On failure a fresh ArchiveBean is emitted with isShow left at
                                // its default, so the zip still receives a value.
                                o.onNext(new ArchiveBean());
                            }
                        }));

            }
        });
    }

    /**
     * Appends recent classes as type 2 rows, none marked first. The request takes no page, so
     * the first load, like a null response, ends paging. The shared page counter is not used here.
     */
    public void getHomeListMore(String stud_id, String class_id) {
        // Uses the recent classes action, not the full class list, so it returns the same data
        // that fills the type 4 row.
        addSubscribe(model.getHomeList("get_student_class_recent", stud_id,class_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<HomeListBean>>>() {
            @Override
            public void accept(BaseResponse<List<HomeListBean>> tBaseResponse) throws Exception {
                if (tBaseResponse != null&&tBaseResponse.getData() != null){
                    List<HomeListBean> entity = tBaseResponse.getData();

                    List<HomeInfo> moudleInfo =  new ArrayList<>();
                    // Each recent class becomes a plain type 2 row; an empty list appends nothing
                    // but still ends paging.
                    for (HomeListBean bean:entity) {

                        HomeInfo homeinfo = new HomeInfo();
                        homeinfo.setModuleType(2);
                        homeinfo.setItemList(bean);
                        homeinfo.setFirst(false);
                        moudleInfo.add(homeinfo);
                    }

                    mView.onLoadMoreSuccess(moudleInfo);
                    mView.showNoMore();

                }else{

                    mView.showNoMore();

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged; mView gets no failure callback, so its load-more state
                // is left as it was.
                KLog.e(throwable.getMessage());
            }
        }));
    }

    /**
     * Fetches the small classes linked to an absence and passes them to infoView. A null body
     * produces no callback at all, and errors are only logged.
     */
    public void getSmallClassList(String sclass_id) {

        addSubscribe(model.getSmallList("get_absent_sclass_list",sclass_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<SmallClassBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<SmallClassBean>> tBaseResponse) throws Exception {
                        if (tBaseResponse != null&&tBaseResponse.getData() != null){
                            List<SmallClassBean> entity = tBaseResponse.getData();
                            infoView.smallCLassInfo(entity);
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.e(throwable.getMessage());
                    }
                }));
    }

    /**
     * Signs the student up for a small class. On any successful response it broadcasts a refresh,
     * shows a "sign-up succeeded" toast and closes the screen. The response content is not
     * checked.
     */
    public void signUp(String stud_id, String partner_id,String sclass_id) {
        addSubscribe(model.postSignUp(stud_id,partner_id,sclass_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Posted before finish(), so subscribers to HomeRefresh on the default bus
                        // hear about the change while the screen is closing.
                        RxBus.getDefault().post(new HomeRefresh());
                        ToastUtils.showShort("报名成功");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }

    /**
     * Submits a buke request that moves from the original small class to a new one. Success is
     * followed by a HomeRefresh post, a "submitted" toast and finish(). The returned StringBean
     * list is ignored.
     */
    public void getBuKeSubmit(String origin_sclass_id, String new_sclass_id, String reason, String class_id) {

        addSubscribe(model.getBuKeSubmit(origin_sclass_id,new_sclass_id,reason,class_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<StringBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<StringBean>> response) throws Exception {
                        RxBus.getDefault().post(new HomeRefresh());
                        ToastUtils.showShort("提交成功");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }

    /**
     * Loads the existing buke record for a small class. If none exists, it falls back to the plain
     * class info so the screen can show the class instead.
     */
    public void getBukeInfo(String origin_sclass_id) {
        addSubscribe(model.getBuKeInfo(origin_sclass_id).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<BukeBean>>() {
                    @Override
                    public void accept(BaseResponse<BukeBean> bukeBeanBaseResponse) throws Exception {
                        if (bukeBeanBaseResponse != null && bukeBeanBaseResponse.getData() != null) {
                            infoView.bukeInfo(bukeBeanBaseResponse.getData());
                        } else {
                            // getClassInfo shows the data through classView, or shows a toast and
                            // closes the screen when that data is empty too.
                            getClassInfo(origin_sclass_id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }

    /**
     * First page of the buke list. Resetting page to 1 lets a later getBukeListMore request page
     * 2.
     */
    public void getBukeList() {
        page = 1;
        addSubscribe(model.getBuKeList(page,10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<BukeBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<BukeBean>> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            bView.onRefreshSuccess(response.getData());
                        } else {
                            bView.onNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        bView.noNetConnect();
                    }
                }));
    }

    /**
     * Loads the next 10-row page of the buke list. A page with fewer than 10 rows, or a null body,
     * ends paging.
     */
    public void getBukeListMore() {

        // Incremented before the request so the request asks for the new page. If it fails, the
        // counter is restored below.
        page ++;

        addSubscribe(model.getBuKeList(page,10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<BukeBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<BukeBean>> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            bView.onLoadMoreSuccess(response.getData());
                            // A short page marks the end. For example, if page 3 returns 7 rows,
                            // they are appended and load-more is hidden. A page of exactly 10
                            // keeps paging open even if it happens to be the last one.
                            if(response.getData().size()<10){
                                bView.showNoMore();
                            }
                        } else {
                            bView.showNoMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Undoes the increment so a retry asks for the same page again instead of
                        // skipping it.
                        page--;
                        ExceptionHandle.handleException(throwable);
                        bView.onLoadMoreFailed();
                    }
                }));
    }

    /**
     * Updates an existing buke record's target class and reason, then shows a "modified" toast and
     * closes the screen. No HomeRefresh is posted here.
     */
    public void bukeUpdata(String id, String sclass_id, String reason) {
        addSubscribe(model.postBuKeUpdata(id,sclass_id,reason).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ToastUtils.showShort("修改成功");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }

    /**
     * Loads the leave record for a small class, or falls back to class info when there is none;
     * this mirrors getBukeInfo.
     */
    public void getLeaveInfo(String sclass_id) {


        addSubscribe(model.getLeaveInfo(sclass_id).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<LeaveBean>>() {
                    @Override
                    public void accept(BaseResponse<LeaveBean> leaveBeanBaseResponse) throws Exception {
                        if(leaveBeanBaseResponse != null&&leaveBeanBaseResponse.getData() != null){
                            leaveView.leaveInfo(leaveBeanBaseResponse.getData());
                        }else{
                            getClassInfo(sclass_id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));

    }

    /**
     * Submits a leave request for a small class. On success it posts HomeRefresh, shows a
     * "submitted" toast and closes the screen.
     */
    public void getLeaveSubmit(String sclass_id, String reason, String class_id) {

        addSubscribe(model.postLeaveSubmit(sclass_id,reason,class_id).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        RxBus.getDefault().post(new HomeRefresh());
                        ToastUtils.showShort("提交成功");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }

    /**
     * Changes the reason of an existing leave record, then shows a toast and closes the screen
     * without posting a refresh.
     */
    public void leaveUpdata(String id, String reason) {
        addSubscribe(model.postLeaveUpdata(id,reason).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ToastUtils.showShort("修改成功");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));

    }

    /**
     * Cancels a leave record by id; success shows a "cancelled" toast and closes the screen.
     */
    public void cancelLeave(String id) {
        addSubscribe(model.postLeaveCancel(id).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ToastUtils.showShort("撤销成功");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));

    }

    /**
     * Cancels a buke record by id and then behaves the same way as cancelLeave.
     */
    public void cancelBuke(String id) {
        addSubscribe(model.postBuKeCancel(id).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ToastUtils.showShort("撤销成功");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }

    /**
     * First page of the leave list, with the same reset-to-1 and page size 10 as getBukeList.
     */
    public void getLeaveList() {
        page = 1;
        addSubscribe(model.getLeaveList(page,10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<LeaveBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<LeaveBean>> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            lView.onRefreshSuccess2(response.getData());
                        } else {
                            lView.onNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        lView.noNetConnect();
                    }
                }));
    }

    /**
     * Next page of the leave list. It moves the same shared counter as getBukeListMore and uses
     * the same fewer-than-10 rule to end paging.
     */
    public void getLeaveListMore() {
        page ++;

        addSubscribe(model.getLeaveList(page,10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<LeaveBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<LeaveBean>> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            lView.onLoadMoreSuccess2(response.getData());
                            if(response.getData().size() < 10){
                                lView.showNoMore();
                            }
                        } else {
                            lView.showNoMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Restores the page number after a failure so the same page is retried.
                        page --;
                        ExceptionHandle.handleException(throwable);
                        lView.onLoadMoreFailed();
                    }
                }));
    }

    /**
     * Attaches per-class details to the module rows built in getHomeInfo and then delivers the
     * rows to mView. The id argument is the comma-separated list made there.
     */
    private void getItemModuleList(List<HomeInfo> moudleInfo, String id) {

        // Nothing qualifies for details, so the rows are delivered without a second request.
        if(id.isEmpty()){
            mView.onRefreshSuccess(moudleInfo);
        }else{

            // One request carries all the ids. The response is matched back to rows by sclass id,
            // not by position.
            addSubscribe(model.getHomeItemInfo(id).compose(RxUtils.schedulersTransformer())
                    .subscribe(new Consumer<BaseResponse<List<HomeListItemBean>>>() {
                        @Override
                        public void accept(BaseResponse<List<HomeListItemBean>> response) throws Exception {
                            if(response != null && response.getData() != null){
                                List<HomeListItemBean> data = response.getData();
                                // For each returned item, every row is scanned, so both a type 2
                                // row and the type 4 row with the same sclass id get the data. The
                                // type 4 row can match even though its id was never added to the
                                // request.
                                for (HomeListItemBean itemBean:data) {
                                    String sclassId = itemBean.getSclass_id();


                                    for (int i = 0; i < moudleInfo.size(); i++) {
                                        HomeInfo homeInfo = moudleInfo.get(i);

                                        HomeListBean currentItem = homeInfo.getItemList();
                                        HomeListBean LastItem = homeInfo.getItemLast();
                                        // String.valueOf turns the row's sclass id into text
                                        // before comparing it with the item's id. This works
                                        // whether the bean stores the id as text or as a number,
                                        // for example 9 matches "9".
                                        if(currentItem != null&&String.valueOf(currentItem.getSclass_id()).equals(sclassId)){
                                            currentItem.setData( itemBean.getData());
                                            homeInfo.setItemList(currentItem);
                                            moudleInfo.set(i,homeInfo);
                                        }else if(LastItem != null&&String.valueOf(LastItem.getSclass_id()).equals(sclassId)){
                                            LastItem.setData( itemBean.getData());
                                            homeInfo.setItemLast(LastItem);
                                            moudleInfo.set(i,homeInfo);
                                        }
                                    }
                                }

                                // Delivers the same list instance that was changed in place; rows
                                // without a matching item keep their data unchanged.
                                mView.onRefreshSuccess(moudleInfo);
                            }else{
                                mView.onRefreshSuccess(moudleInfo);
                            }
                            mView.showNoMore();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the rows built so far are still shown, just without the
                            // details.
                            mView.showNoMore();
                            mView.onRefreshSuccess(moudleInfo);
                        }
                    }));

        }
    }

    /**
     * Loads plain class info for classView. A null body shows a "no data" toast and closes the
     * screen, which is the path taken when both the buke and leave lookups come back empty.
     */
    public void getClassInfo(String id) {

        addSubscribe(model.getClassInfo(id).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<ClassInfo>>() {
                    @Override
                    public void accept(BaseResponse<ClassInfo> classInfoBaseResponse) throws Exception {
                        if (classInfoBaseResponse != null && classInfoBaseResponse.getData() != null) {
                            classView.classInfo(classInfoBaseResponse.getData());
                        } else {
                            ToastUtils.showShort("暂无任何数据");
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }


    /**
     * Fetches the current user, stores it, and after one second opens MainActivity in student or
     * master mode, then closes this screen. It does nothing if the body or the user info is
     * missing.
     */
    public void getUserInfo(Context mContext) {

        addSubscribe(model.getUserInfo().compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<User>>() {
                    @Override
                    public void accept(BaseResponse<User> tBaseResponse) throws Exception {
                        if(tBaseResponse != null && tBaseResponse.getData() != null){
                            User user = tBaseResponse.getData();

                            // Without user info, nothing is stored and the screen stays open.
                            if(user.getUserInfo() == null){
                                return;
                            }
                            // The user is saved before navigation, so the next activity can read
                            // it from SpHelper under AppConstant.user.
                            SpHelper.INSTANCE.encodeParcelable(AppConstant.user,user);

                            // A Handler created with no arguments uses the calling thread's
                            // Looper, so this callback must run on a thread that has one. The
                            // mContext passed in is kept until the delay ends.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The mode depends only on whether the user has teacher info:
                                    // none gives "student", and any gives "master".
                                    if(user.getCrmTeacherInfo() == null){
                                        MainActivity.start(mContext, "student");
                                    }else{
                                        MainActivity.start(mContext, "master");
                                    }
                                    finish();
                                }
                            }, 1000);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));

    }

    /**
     * Sends the same archive request as getHomeArchive, but reports the flag straight to sView;
     * errors give no callback.
     */
    public void getArchiev() {
        addSubscribe(model.getMyArchive()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse tBaseResponse) throws Exception {
                        if (tBaseResponse != null &&tBaseResponse.getData() != null){
                            sView.showArchive(true);
                        }else{
                            sView.showArchive(false);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }
}
