/*
 * Shows one paged list of a class's applications, chosen by type at creation: type 1 shows leave
 * entries through LeaveTeacherAdapter and the BaseListView2 callbacks, and any other type shows
 * buke entries through BukeTeacherAdapter and the BaseListView callbacks. initParam reads type,
 * status and class id from the arguments. initData then wires the adapter's load-more to the view
 * model's "more" call, wires pull-to-refresh and two RxBus events to its first-page call, and
 * starts the first load. The view model answers through the callbacks below, which fill the
 * adapter, append pages, end paging or switch the empty layout. The two bus subscriptions are
 * registered with RxSubscriptions and removed in onDestroy.
 */
package com.jalvavik.xzh.headmaster.mme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.ApplyMessageFresh;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.bean.ReadMessageFresh;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.bus.RxSubscriptions;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.base.listenview.BaseListView2;
import com.jalvavik.xzh.databinding.FragmentTabteacherBinding;
import com.jalvavik.xzh.headmaster.adapter.BukeTeacherAdapter;
import com.jalvavik.xzh.headmaster.adapter.LeaveTeacherAdapter;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TabListTeacherFg extends BaseFragment<FragmentTabteacherBinding, MeVM> implements BaseListView<BukeBean>, BaseListView2<LeaveBean> {
    /**
     * Selects the list kind: 1 for leave and anything else for buke. It is read once from the
     * arguments and never changed afterwards.
     */
    private int type;
    private String status;
    /**
     * Starts as the argument value but is overwritten by each ApplyMessageFresh event, so later
     * refreshes and load-more calls use the new class.
     */
    private String classId;
    /**
     * Created only when type is not 1, so it stays null in leave mode; the buke callbacks read it.
     */
    private BukeTeacherAdapter adapter;
    /**
     * Created only when type is 1; the leave callbacks, the ones ending in 2, read it.
     */
    private LeaveTeacherAdapter adapter2;

    private Disposable mSubscription;
    private Disposable mSubscription2;
    /**
     * Packs the arguments under the keys that initParam reads back, so the keys must match in both
     * places.
     */
    public static TabListTeacherFg newInstance(int type, String status, String class_id) {
        TabListTeacherFg newFragment = new TabListTeacherFg();
        Bundle bd = new Bundle();
        bd.putInt("type", type);
        bd.putString("classId", class_id);
        bd.putString("status", status);
        newFragment.setArguments(bd);
        return newFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tabteacher;
    }

    @Override
    public MeVM initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(MeVM.class);
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments the fields keep their defaults: type 0 selects the buke list, and
        // status and classId stay null.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            classId = getArguments().getString("classId");
            status = getArguments().getString("status");
        }
    }

    @Override
    public void initData() {
        super.initData();

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        binding.recyclerView.setLayoutManager(manager);

        // The view is registered with the view model before the first request so the response has
        // a view to reach. The adapter is set before loading so the result lands in a list that is
        // already attached.
        if (type == 1) {
            viewModel.setLeaveView(this);
            adapter2 = new LeaveTeacherAdapter(R.layout.item_teacher_apply, null, getActivity());
            adapter2.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    viewModel.getLeaveListMore(status, classId);
                }
            });
            binding.recyclerView.setAdapter(adapter2);
            viewModel.getLeaveList(status, classId);
        } else {
            viewModel.setBukeView(this);
            adapter = new BukeTeacherAdapter(R.layout.item_teacher_apply, null, getActivity());
            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    viewModel.getBukeListMore(status, classId);
                }
            });
            binding.recyclerView.setAdapter(adapter);
            viewModel.getBukeList(status, classId);
        }

        // A pull reloads the first page with the current status and classId. The spinner is
        // stopped in the refresh callbacks or in noNetConnect.
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type == 1) {
                    viewModel.getLeaveList(status, classId);
                } else {
                    viewModel.getBukeList(status, classId);
                }
            }
        });

        // For example, an event whose class_id is "B" replaces the stored classId and reloads page
        // one for class B. observeOn moves the handling onto the main thread because it ends in UI
        // updates.
        mSubscription = RxBus.getDefault().toObservable(ApplyMessageFresh.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApplyMessageFresh>() {
                    @Override
                    public void accept(ApplyMessageFresh applyMessageFresh) throws Exception {
                        classId = applyMessageFresh.class_id;
                        if (type == 1) {
                            viewModel.getLeaveList(status, classId);
                        } else {
                            viewModel.getBukeList(status, classId);
                        }
                    }
                });
        RxSubscriptions.add(mSubscription);
        // Reloads page one for the current class without changing classId; the event's contents
        // are not read.
        mSubscription2 = RxBus.getDefault().toObservable(ReadMessageFresh.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReadMessageFresh>() {
                    @Override
                    public void accept(ReadMessageFresh applyMessageFresh) throws Exception {

                        if (type == 1) {
                            viewModel.getLeaveList(status, classId);
                        } else {
                            viewModel.getBukeList(status, classId);
                        }
                    }
                });
        RxSubscriptions.add(mSubscription2);
    }

    @Override
    public void onRefreshSuccess(List<BukeBean> beans) {
        binding.swipeRefresh.finishRefresh();
        if (beans.size() > 0) {
            binding.emptyLayout.showContent();
            adapter.setNewInstance(beans);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<BukeBean> tabBeans) {
        adapter.addData(tabBeans);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onRefreshSuccess2(List<LeaveBean> beans) {
        binding.swipeRefresh.finishRefresh();
        if (beans.size() > 0) {
            binding.emptyLayout.showContent();
            adapter2.setNewInstance(beans);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess2(List<LeaveBean> tabBeans) {
        adapter2.addData(tabBeans);
        adapter2.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onLoadMoreFailed() {

    }

    /**
     * Type 1 ends paging on the leave adapter; any other value ends it on the buke adapter.
     */
    @Override
    public void showNoMore() {
        if (type != 1) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter2.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onNoData() {
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void noNetConnect() {
        // Stops the refresh spinner and makes the empty layout visible before switching it to the
        // error state.
        binding.swipeRefresh.finishRefresh();
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both bus subscriptions so events that arrive after destruction no longer reach
        // this fragment's view model or views.
        RxSubscriptions.remove(mSubscription);
        RxSubscriptions.remove(mSubscription2);
    }
}
