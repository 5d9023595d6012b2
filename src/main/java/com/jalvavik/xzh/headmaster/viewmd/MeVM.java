/*
 * Fetches a teacher's lists and class details through ApiRepository and hands each result to a
 * view callback set beforehand. Every request goes through RxUtils.schedulersTransformer and is
 * registered with addSubscribe. The catch-up lesson and leave lists share one page counter: a
 * refresh resets it, load-more advances it, and a failed load-more rolls it back. Two flows chain
 * a second request: getHomeMustList feeds getItemStatifyPercent, and getClassDetail feeds
 * getStatifyPercent, which merge percent values into the beans before display. The approval posts
 * broadcast ReadMessageFresh on RxBus and then call finish().
 */
package com.jalvavik.xzh.headmaster.viewmd;

import android.app.Application;

import com.jalvavik.xzh.base.BaseViewModel;
import com.jalvavik.xzh.base.api.http.BaseResponse;
import com.jalvavik.xzh.base.api.http.ExceptionHandle;
import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.ClassInfo;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.bean.ReadMessageFresh;
import com.jalvavik.xzh.base.bean.SmallClassBean;
import com.jalvavik.xzh.base.bean.StatisfyBean;
import com.jalvavik.xzh.base.bean.StudentDTO;
import com.jalvavik.xzh.base.bean.TBukeBean;
import com.jalvavik.xzh.base.bean.TClassNum;
import com.jalvavik.xzh.base.bean.TClassTypeBean;
import com.jalvavik.xzh.base.bean.TLeavenBean;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.base.listenview.BaseListView2;
import com.jalvavik.xzh.base.listenview.TeacherMeClassView;
import com.jalvavik.xzh.base.listenview.TeacherMeView;
import com.jalvavik.xzh.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MeVM extends BaseViewModel<ApiRepository> {
    /**
     * Each view field stays null until its setter runs, and the callbacks use it without a null
     * check. So the matching setter must be called before the fetch method that reports to it.
     */
    private BaseListView<BukeBean> bView;
    private BaseListView2<LeaveBean> lView;
    private BaseListView<SmallClassBean> mustView;
    private TeacherMeView meView;
    private TeacherMeClassView classView;
    /**
     * Current page number for the 10-item pages of both the catch-up and the leave list, since
     * both methods write the same field. It starts at 0 and only becomes meaningful after a
     * refresh sets it to 1.
     */
    private int page;
    public MeVM(Application application, ApiRepository model) {
        super(application, model);
    }

    public void setBukeView(BaseListView<BukeBean> bView) {
        this.bView = bView;
    }

    public void setLeaveView(BaseListView2<LeaveBean> lView) {
        this.lView = lView;
    }

    public void setMustView(BaseListView<SmallClassBean> mustView) {
        this.mustView = mustView;
    }

    public void setMeView(TeacherMeView meView) {
        this.meView = meView;
    }

    public void setMeDetailView(TeacherMeClassView classView) {
        this.classView = classView;
    }

    //资料补课--补课申请列表
    public void getBukeList(String status,String classId) {
        // Resetting to 1 makes the next getBukeListMore ask for page 2.
        page = 1;
        addSubscribe(model.getTeacherBuKeList(page,10,status,classId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<TBukeBean>>() {
                    @Override
                    public void accept(BaseResponse<TBukeBean> response) throws Exception {
                        // A null response, wrapper or inner list at any level shows "no more" and
                        // skips the refresh callback. A non-null but empty list still goes to
                        // onRefreshSuccess.
                        if(response!=null&&response.getData()!=null&&response.getData().getData()!=null){
                            bView.onRefreshSuccess(response.getData().getData());
                        }else {
                            bView.showNoMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        // Every error, whatever its type, is passed to ExceptionHandle and then
                        // shown as a lost connection.
                        bView.noNetConnect();
                    }
                }));

    }
    public void getBukeListMore(String status,String classId) {
        // The counter advances before the request. Right after a refresh, page goes from 1 to 2
        // and page 2 is requested.
        page++;
        addSubscribe(model.getTeacherBuKeList(page,10,status,classId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<TBukeBean>>() {
                    @Override
                    public void accept(BaseResponse<TBukeBean> response) throws Exception {
                        if(response!=null&&response.getData()!=null&&response.getData().getData()!=null){
                            bView.onLoadMoreSuccess(response.getData().getData());
                            // A page shorter than the page size of 10 is treated as the last one.
                            // For example, 7 items are appended and loading stops. A full page of
                            // exactly 10 keeps loading enabled, so the following call may come
                            // back empty and land in the else branch.
                            if(response.getData().getData().size()<10){
                                bView.showNoMore();
                            }
                        }else {
                            bView.showNoMore();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Rolls the counter back so a retry asks for the same page. If page 3
                        // fails, page returns to 2 and the next load-more requests 3 again.
                        page--;
                        ExceptionHandle.handleException(throwable);
                        bView.onLoadMoreFailed();
                    }
                }));

    }

    //资料请假--请假申请列表
    public void getLeaveList(String status,String classId) {
        // Shares the page field with the catch-up list, so a leave refresh also resets any
        // catch-up paging in progress.
        page = 1;
        addSubscribe(model.getTeacherLeaveList(page,10,status,classId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<TLeavenBean>>() {
                    @Override
                    public void accept(BaseResponse<TLeavenBean> response) throws Exception {
                        if(response!=null&&response.getData()!=null&&response.getData().getData()!=null){
                            // BaseListView2 uses its own onRefreshSuccess2 and onLoadMoreSuccess2
                            // callbacks instead of the BaseListView ones.
                            lView.onRefreshSuccess2(response.getData().getData());
                        }else {
                            lView.showNoMore();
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
    public void getLeaveListMore(String status,String classId) {
        page++;
        addSubscribe(model.getTeacherLeaveList(page,10,status,classId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<TLeavenBean>>() {
                    @Override
                    public void accept(BaseResponse<TLeavenBean> response) throws Exception {
                        if(response!=null&&response.getData()!=null&&response.getData().getData()!=null){
                            TLeavenBean leavenBean = response.getData();
                            lView.onLoadMoreSuccess2(leavenBean.getData());
                            // Uses the same short-page rule as the catch-up list: fewer than 10
                            // entries ends loading after they are appended.
                            if(leavenBean.getData().size()<10){
                                lView.showNoMore();
                            }
                        }else {
                            lView.showNoMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the increment is undone so a retry reloads the page that
                        // failed.
                        page--;
                        ExceptionHandle.handleException(throwable);
                        lView.onLoadMoreFailed();
                    }
                }));
    }

    //请假申请确定操作
    public void postLeaveApply(String id,String status,String reason) {
        // Sends the decision (id, status, reason) for one leave request. The response body is
        // ignored; only success or failure matters.
        addSubscribe(model.postTeacherLeaveCheck(id,status,reason)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        // The broadcast goes out before finish(), so any subscriber to
                        // ReadMessageFresh can reload while this screen closes.
                        RxBus.getDefault().post(new ReadMessageFresh());
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is only reported and the screen stays open, with no
                        // view callback.
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }
    //补课申请确定操作
    public void postBukeApply(String id,String status,String reason) {
        // Follows the same flow as postLeaveApply, but for catch-up lessons: it broadcasts
        // ReadMessageFresh and then closes the screen on success.
        addSubscribe(model.postTeacherBukeCheck(id,status,reason)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        RxBus.getDefault().post(new ReadMessageFresh());
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }


    public void getHomeMustList(String classId) {
        // Nothing is shown from this response directly. The list goes on to getItemStatifyPercent,
        // which displays it once the percent request finishes.
        addSubscribe(model.getTeacherList("get_sclass_list",classId).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<SmallClassBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<SmallClassBean>> response) throws Exception {
                        if(response!=null&&response.getData()!=null){
                            List<SmallClassBean> beans = response.getData();
                            // join the class ids with commas for the percent request
                            String ids = "";
                            for (SmallClassBean bean:beans){
                                String sclass_id = bean.getId();
                                // The first id is taken as-is so there is no leading comma. Ids a,
                                // b, c become "a,b,c". An empty list leaves ids empty and the
                                // percent request is still sent.
                                if(ids.isEmpty()){
                                    ids = sclass_id;
                                }else {
                                    ids = ids+","+sclass_id;
                                }
                            }
                            getItemStatifyPercent(ids,beans);
                        }
                        else {
                            // onNoData runs only when the response or its data is null. An empty
                            // list takes the branch above instead.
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


    //获取首页信息
    public void getClassList() {
        addSubscribe(model.teacherClassList()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<ClassInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<ClassInfo>> response) throws Exception {
                        if(response!=null&&response.getData()!=null){
                            // Nothing reaches meView when the data is null or the request fails;
                            // errors only go to ExceptionHandle.
                            meView.getCLassList(response.getData());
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
     * Matches each returned percent entry to every bean with the same id by scanning the whole
     * list. The cost is entries times beans, and duplicate ids in beans all receive the value.
     * Beans with no matching entry keep whatever percent they already had. The list is displayed
     * whether or not any percent arrived.
     */
    public void getItemStatifyPercent(String ids,List<SmallClassBean> beans){
        addSubscribe(model.getStatisfyPercert(ids)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<StatisfyBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<StatisfyBean>> response) throws Exception {
                        if(response!=null&&response.getData()!=null&&response.getData().size()>0){
                            List<StatisfyBean> percentList = response.getData();
                            for(StatisfyBean percentBean:percentList){
                                String sclassId = percentBean.getSclass_id();
                                String percent = percentBean.getPrecent();
                                for (int i=0;i<beans.size();i++){
                                    SmallClassBean bean = beans.get(i);
                                    if(sclassId.equals(bean.getId())){
                                        bean.setPercent(percent);
                                        // Writes the same, already updated object back into its
                                        // own slot, so the list's size and order stay unchanged.
                                        beans.set(i,bean);
                                    }
                                }
                            }
                        }
                        // Runs even when the percent response is null or empty, so the classes are
                        // still shown without percents.
                        mustView.onRefreshSuccess(beans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        // On error the classes are still shown, just without percents, so the
                        // screen is not left empty.
                        mustView.onRefreshSuccess(beans);
                    }
                }));

    }

    /**
     * Fetches counts for one class and type for the top part of the class detail screen. A null
     * result or an error leaves classView untouched.
     */
    public void getClassTopInfo(String sclass_id,String type) {
        addSubscribe(model.getTClassNum(sclass_id,type)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<TClassNum>>() {
                    @Override
                    public void accept(BaseResponse<TClassNum> response) throws Exception {
                        if(response!=null&&response.getData()!=null){
                            classView.getTopiNfo(response.getData());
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
     * Fetches the type list for the bottom part of the class detail screen. A null result or an
     * error leaves classView untouched.
     */
    public void getClassInfoList(String sclass_id) {
        addSubscribe(model.getTClassType(sclass_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<TClassTypeBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<TClassTypeBean>> response) throws Exception {
                        if(response!=null&&response.getData()!=null){
                            classView.getBottomList(response.getData());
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
     * Only the first element of the returned list is used. An empty list or null data shows
     * nothing and skips the percent request.
     */
    public void getClassDetail(String sclass_id) {
        addSubscribe(model.getTsamllClass(sclass_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<ThomeList>>>() {
                    @Override
                    public void accept(BaseResponse<List<ThomeList>> response) throws Exception {
                        if(response!=null&&response.getData()!=null&&response.getData().size()>0){
                            ThomeList data = response.getData().get(0);
                            // Display is deferred to getStatifyPercent so the percent can be
                            // filled in first.
                            getStatifyPercent(sclass_id,data);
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
     * Requests the percent for a single class id and uses only the first entry returned. The data
     * object is changed in place before it is shown.
     */
    public void getStatifyPercent(String sclass_id,ThomeList data){
        addSubscribe(model.getStatisfyPercert(sclass_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<StatisfyBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<StatisfyBean>> response) throws Exception {
                        if(response!=null&&response.getData()!=null&&response.getData().size()>0){
                            StatisfyBean percentBean = response.getData().get(0);
                            String percent = percentBean.getPrecent();
                            data.setPercent(percent);
                        }
                        // Runs whether or not a percent was found, so the middle section always
                        // receives the data.
                        classView.setClassmiddleInfo(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHandle.handleException(throwable);
                        // On error the data is shown without a percent so the middle section still
                        // fills.
                        classView.setClassmiddleInfo(data);
                    }
                }));
    }

    /**
     * Fetches results for one class and type and passes them to classView. A null result or an
     * error leaves classView untouched.
     */
    public void getResult(String sclass_id, String type) {
        addSubscribe(model.getResult(sclass_id,type)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<StudentDTO>>() {
                    @Override
                    public void accept(BaseResponse<StudentDTO> response) throws Exception {
                        if(response!=null&&response.getData()!=null){
                            classView.setResultList(response.getData());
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
