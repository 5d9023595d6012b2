/*
 * Holds the network requests behind the headmaster screens and sends each reply to a view
 * interface that a screen registers through a setter. Each request goes through the repository,
 * switches threads with RxUtils.schedulersTransformer and is registered with addSubscribe. The
 * success consumer checks for a null response or null data and then calls the view's content,
 * empty or no-more method. The error consumer passes the throwable to ExceptionHandle and, for
 * some requests, also reports an error to the view. A view must be registered before its request
 * is made, because the callbacks use the stored field directly. The leave and Buke list requests
 * share one page counter.
 */
package com.jalvavik.xzh.headmaster.viewmd;

import android.app.Application;

import com.jalvavik.xzh.base.BaseViewModel;
import com.jalvavik.xzh.base.api.http.BaseResponse;
import com.jalvavik.xzh.base.api.http.ExceptionHandle;
import com.jalvavik.xzh.base.api.service.ApiRepository;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.bean.TClassListItem;
import com.jalvavik.xzh.base.bean.TStuActionNum;
import com.jalvavik.xzh.base.bean.TeacherClassInfo;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.base.listenview.ListStringView;
import com.jalvavik.xzh.base.listenview.TCommonListView;
import com.jalvavik.xzh.base.listenview.TDetaileView;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeVM extends BaseViewModel<ApiRepository> {
    /**
     * One counter serves both the leave and the Buke pagers. Each refresh sets it to 1, and each
     * load-more adds one before sending and takes it back if the request fails.
     */
    private int page;
    private BaseListView<ThomeList> classListView;//班级概况
    private BaseListView<LeaveBean> lView;//最新请假条
    private BaseListView<BukeBean> bView;//最新补课申请
    private TCommonListView commonView;//常用词
    private ListStringView monthView;//月份+班级
    /**
     * Receives the results of getTClassList, getMClassRankList, getClassDetail and
     * getTClassListItem, including their empty and error states.
     */
    private TDetaileView cView;//classview
    /**
     * The application and the repository come from ViewModelFactory; every method reaches the
     * repository through model.
     */
    public HomeVM(Application application, ApiRepository model) {
        super(application, model);
    }

    /**
     * Each setter stores a single view, and later replies go to whichever view was stored last for
     * that kind of result.
     */
    public void setView(BaseListView<ThomeList> view){
        classListView=view;
    }
    public void setLeaveView(BaseListView<LeaveBean> view){
        lView=view;
    }
    public void setBukeView(BaseListView<BukeBean> view){
        bView=view;
    }
    public void setCommonView(TCommonListView view){
        commonView=view;
    }
    public void setMView(ListStringView view){
        monthView=view;
    }
    public void setClassView(TDetaileView view){
        cView=view;
    }
    //月份班级
    public void getMonth(String  teacher_id){
        // Non-null data goes to setMonth, even when the list is empty. A null response or null
        // data shows the empty layout, and a failure shows the error state.
        addSubscribe(model.getMonthList(teacher_id).compose(RxUtils.schedulersTransformer())
        .subscribe(new Consumer<BaseResponse<List<String>>>() {
            @Override
            public void accept(BaseResponse<List<String>> response) throws Exception {
                if (response != null && response.getData() != null) {
                    monthView.setMonth(response.getData());
                } else {
                        monthView.showEmptyLayout();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ExceptionHandle.handleException(throwable);
                monthView.Error();
            }
        }));


    }
    //当前班级概况
    public void getMonthClass(String teacher_id, String month) {
        // Sends the month's class list to classListView as a refresh. Null data calls onNoData,
        // and a failure calls noNetConnect.
        addSubscribe(model.getTHomeList(teacher_id,month).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<ThomeList>>>() {
                    @Override
                    public void accept(BaseResponse<List<ThomeList>> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            classListView.onRefreshSuccess(response.getData());
                        } else {
                            //刷新显示空数据
                            classListView.onNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                        classListView.noNetConnect();
                    }
                }));
    }
    /**
     * Merges each class's leave and Buke counts into the given list by matching sclass_id, then
     * refreshes the view with that list. If the reply has no data or the request fails, the view
     * is still refreshed with the unchanged list, so it receives the list in every case. Each
     * count entry is compared with every list item; for example, 3 entries and 20 classes make 60
     * comparisons.
     */
    private void getItemLeaveBuke(String sclass_ids,  List<ThomeList> list) {
        addSubscribe(model.getLeaveBukeNum(sclass_ids).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<TStuActionNum>>>() {
                    @Override
                    public void accept(BaseResponse<List<TStuActionNum>> response) throws Exception {
                        if (response != null && response.getData() != null&&response.getData().size()>0) {
                         List<TStuActionNum> lists=response.getData();
                            for (TStuActionNum data:lists
                                 ) {
                                for (int i=0;i<list.size();i++) {
                                    ThomeList item=list.get(i);
                                    // Count entries with a null sclass_id are skipped. Items with
                                    // no matching entry keep the counts they already had.
                                    if (data.getSclass_id()!=null&&data.getSclass_id().equals(item.getSclass_id())){

                                      item.setLeave_num(data.getTotalLeave());
                                      item.setBuke_num(data.getTotalBuke());
                                      item.setBuke_remin_num(data.getRemainBuke());
                                      item.setLeave_remin_num(data.getRemainLeave());
                                      list.set(i,item);
                                    }
                                }

                            }
                            classListView.onRefreshSuccess(list);
                        } else {
                            classListView.onRefreshSuccess(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        classListView.onRefreshSuccess(list);
                    }
                }));
    }
    //班级详情
    public void getClassDetail(String sclass_id){
        // Only the first ThomeList in the reply goes to setClassTopInfo. Null or empty data gives
        // no callback, and a failure only goes to ExceptionHandle.
        addSubscribe(model.getTsamllClass(sclass_id).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<ThomeList>>>() {
                    @Override
                    public void accept(BaseResponse<List<ThomeList>> response) throws Exception {
                        if (response != null && response.getData() != null&&response.getData().size()>0) {
                            cView.setClassTopInfo(response.getData().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);

                    }
                }));
    }
    /**
     * Writes the total leave and Buke numbers from the first count entry into the given bean in
     * place. No view is told about the change, so whatever shows the bean needs to refresh itself.
     */
    public void getLeaveBukeNum(String sclass_id,ThomeList bean) {
        addSubscribe(model.getLeaveBukeNum(sclass_id).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<TStuActionNum>>>() {
                    @Override
                    public void accept(BaseResponse<List<TStuActionNum>> response) throws Exception {
                        if (response != null && response.getData() != null&&response.getData().size()>0) {
                            List<TStuActionNum> list=response.getData();
                            TStuActionNum data=list.get(0);
                                 bean.setLeave_num(data.getTotalLeave());
                                 bean.setBuke_num(data.getTotalBuke());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }
    //班委列表
    public void getTClassList(String sclass_id) {
        // Sends the class member list to setClassMebList, which reads only the first element. Null
        // data shows the empty layout, and a failure shows the error state.
        addSubscribe(model.getTClassList(sclass_id).compose(RxUtils.schedulersTransformer())
        .subscribe(new Consumer<BaseResponse<List<TeacherClassInfo>>>() {
            @Override
            public void accept(BaseResponse<List<TeacherClassInfo>> response) throws Exception {
                if (response != null && response.getData() != null) {

                    cView.setClassMebList(response.getData());
                } else {
                    //刷新显示空数据
                    cView.showEmptyLayout();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ExceptionHandle.handleException(throwable);
                cView.Error();

            }
        }));

    }
    //我的班级
    public void getMClassRankList(String class_id) {
        // Routes replies exactly like getTClassList but uses the rank list request, so both
        // requests fill the same class view.
        addSubscribe(model.getMClassRankList(class_id).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<TeacherClassInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<TeacherClassInfo>> response) throws Exception {
                        if (response != null && response.getData() != null) {

                            cView.setClassMebList(response.getData());
                        } else {
                            //刷新显示空数据
                            cView.showEmptyLayout();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                        cView.Error();

                    }
                }));

    }
    //班委item
    public void getTClassListItem(String sclass_id,String group_id){
        // Only the first TClassListItem's group info goes to setClassItem, which fills the group
        // the fragment expanded most recently. Null or empty data calls showEmptyLayout, while a
        // failure only goes to ExceptionHandle and the view gets no callback.
        addSubscribe(model.getTClassItem(sclass_id, group_id).compose(RxUtils.schedulersTransformer())
        .subscribe(new Consumer<BaseResponse<List<TClassListItem>>>() {
            @Override
            public void accept(BaseResponse<List<TClassListItem>> response) throws Exception {
                if (response != null && response.getData() != null && response.getData().size() > 0) {

                    cView.setClassItem(response.getData().get(0).getXz_group_info());
                } else {
                    //刷新显示空数据
                    cView.showEmptyLayout();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ExceptionHandle.handleException(throwable);


            }
        }));

    }
      //最新请假
    public void getTClassLeave(String sclass_id) {
        // Resets paging, so the getTClassLeaveMore calls that follow ask for page 2, 3 and so on.
        page=1;
        // Asks for pages of ten items; the load-more path checks the reply size against the same
        // 10.
        addSubscribe(model.getThomeLeaveList(sclass_id,page,10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<LeaveBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<LeaveBean>> response) throws Exception {
                        if (response != null && response.getData() != null) {

                            lView.onRefreshSuccess(response.getData());
                        } else {
                            //刷新显示空数据
                            lView.onNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                        lView.noNetConnect();
                    }
                }));
    }
    public void getTClassLeaveMore(String sclass_id) {
        // Raises the counter before sending: after a refresh the counter is 1, so the first
        // load-more asks for page 2. The error consumer lowers it again so that a retry asks for
        // the same page.
        page++;
        addSubscribe(model.getThomeLeaveList(sclass_id,page,10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<LeaveBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<LeaveBean>> response) throws Exception {
                        if (response != null && response.getData() != null) {

                            lView.onLoadMoreSuccess(response.getData());
                            // A short page, for example 7 of 10 items, is appended and then marks
                            // the end of the list. A full page of 10 items leaves load-more turned
                            // on.
                            if (response.getData().size() < 10) {
                                //显示没有更多数据
                                lView.showNoMore();

                            }
                        } else {
                            //显示没有更多数据
                            lView.showNoMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                        // Only the counter is rolled back; the view is not told about the failure.
                        page--;
                    }
                }));
    }
    public void getTClassBuke(String sclass_id) {
        // Works like getTClassLeave but for the Buke list, with the same shared page counter and
        // the same page size of ten.
        page=1;
        addSubscribe(model.getThomeBukeList(sclass_id,page,10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<BukeBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<BukeBean>> response) throws Exception {
                        if (response != null && response.getData() != null) {

                            bView.onRefreshSuccess(response.getData());
                        } else {
                            //刷新显示空数据
                            bView.onNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                        bView.noNetConnect();
                    }
                }));
    }

    public void getTClassBukeMore(String sclass_id) {
        // Follows the same paging rules as getTClassLeaveMore: raise the counter first, end the
        // list on fewer than ten items or null data, and lower the counter on failure.
        page++;
        addSubscribe(model.getThomeBukeList(sclass_id,page,10).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<BukeBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<BukeBean>> response) throws Exception {
                        if (response != null && response.getData() != null) {

                            bView.onLoadMoreSuccess(response.getData());
                            if (response.getData().size() < 10) {
                                //显示没有更多数据
                                bView.showNoMore();

                            }
                        } else {
                            //显示没有更多数据
                            bView.showNoMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                        page--;
                    }
                }));
    }

    public void getThomeCommonList(String sclass_id, String state) {
        // state goes straight to the repository. Non-null data goes to setList, null data to the
        // empty layout, and a failure to the error state.
        addSubscribe(model.getThomeCommonList(sclass_id,state).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<List<XzGroupInfoBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<XzGroupInfoBean>> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            commonView.setList(response.getData());
                        } else {
                            commonView.showEmptyLayout();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                        commonView.Error();
                    }
                }));
    }



    /**
     * Uses a raw Consumer, so the reply arrives only as an Object. Any non-null reply shows a
     * short confirmation toast without the body being read, and a failure only goes to
     * ExceptionHandle.
     */
    public void sendRemind(String type, String sclass_id, String class_id, String course_name) {
        addSubscribe(model.sendRemind(type, sclass_id,class_id,  course_name).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object response) throws Exception {
                        if (response != null) {
                            ToastUtils.showShort("已提醒");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }
    /**
     * Handles the reply exactly like sendRemind, but the request names one recipient through
     * headmaster_id and user_id instead of a class.
     */
    public void sendRemindOne(String type, String headmaster_id, String user_id, String course_name) {
        addSubscribe(model.sendRemindOne(type, headmaster_id,user_id,  course_name).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object response) throws Exception {
                        if (response != null) {
                            ToastUtils.showShort("已提醒");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }
}
