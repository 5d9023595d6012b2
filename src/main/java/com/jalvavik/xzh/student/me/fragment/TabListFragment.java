/*
 * Shows one of two paged application lists, chosen by the type argument: 1 selects the leave list
 * with LeaveAdapter, and any other value selects the buke list with BukeAdapter. initData wires
 * the chosen adapter to HomeViewModel, registers the fragment as that list's view and starts the
 * first page. Pull-to-refresh reloads from the first page, and scrolling to the end asks for the
 * next one. Buke results come back through the BaseListView callbacks and leave results through
 * the BaseListView2 callbacks suffixed 2. showNoMore and noNetConnect serve both lists.
 */
package com.jalvavik.xzh.student.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.base.listenview.BaseListView2;
import com.jalvavik.xzh.databinding.FragmentTablistBinding;
import com.jalvavik.xzh.student.adapter.BukeAdapter;
import com.jalvavik.xzh.student.adapter.LeaveAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;

import java.util.List;

public class TabListFragment extends BaseFragment<FragmentTablistBinding, HomeViewModel> implements BaseListView<BukeBean>, BaseListView2<LeaveBean> {
    private int type;

    public static TabListFragment newInstance(int type) {
        Bundle args = new Bundle();
        TabListFragment fragment = new TabListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public HomeViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel，传入参数
        ViewModelFactory factory = ViewModelFactory.getInstance(
                SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(HomeViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle extras = getArguments();
        if (extras != null) {
            // Without arguments, type stays 0, which takes the buke branch.
            type = extras.getInt("type");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tablist;
    }

    @Override
    public void initData() {
        super.initData();

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Only the adapter for the chosen list is created and the other field stays null, so each
        // callback must belong to the list that matches type.
        if (type == 1) {
            // The view is registered before getLeaveList so the first page has a receiver; the
            // buke branch keeps the same order.
            viewModel.setLeaveView(this);
            leaveAdapter = new LeaveAdapter(R.layout.item_apply, null, getActivity());
            leaveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    viewModel.getLeaveListMore();
                }
            });
            binding.recyclerView.setAdapter(leaveAdapter);
            viewModel.getLeaveList();
        } else {
            viewModel.setBukeView(this);
            bukeAdapter = new BukeAdapter(R.layout.item_apply, null, getActivity());
            bukeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    viewModel.getBukeListMore();
                }
            });
            binding.recyclerView.setAdapter(bukeAdapter);
            viewModel.getBukeList();
        }


        // Refresh branches on type again, so it reloads the same list that was set up above.
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (type == 1) {
                    viewModel.getLeaveList();
                } else {
                    viewModel.getBukeList();
                }
            }
        });
    }

    private BukeAdapter bukeAdapter;

    @Override
    public void onRefreshSuccess(List<BukeBean> data) {
        binding.swipeRefresh.finishRefresh();
        if (data != null) {
            binding.emptyLayout.showContent();
            // setNewInstance replaces the rows, so a refresh discards any pages loaded earlier.
            bukeAdapter.setNewInstance(data);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<BukeBean> list) {
        // Appends the next page, then loadMoreComplete lets the adapter request another page at
        // the next scroll to the end.
        bukeAdapter.addData(list);
        bukeAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onLoadMoreFailed() {

    }

    private LeaveAdapter leaveAdapter;

    @Override
    public void onRefreshSuccess2(List<LeaveBean> data) {
        binding.swipeRefresh.finishRefresh();
        if (data != null) {
            binding.emptyLayout.showContent();
            leaveAdapter.setNewInstance(data);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess2(List<LeaveBean> list) {
        leaveAdapter.addData(list);
        leaveAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showNoMore() {
        // Picks the adapter by type because this callback is shared by both lists; loadMoreEnd
        // stops further load-more requests.
        if (type != 1) {
            bukeAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            leaveAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onNoData() {
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void noNetConnect() {
        // Ends the refresh and forces the empty layout visible before showing the error state.
        binding.swipeRefresh.finishRefresh();
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }
}
