/*
 * Shows, in a one-column list, the month's class records that HomeVM loads for one teacher, and
 * reloads them on pull-to-refresh. newInstance stores the month and teacher id in the arguments,
 * and initParam reads them back before initData makes the first request. initData also registers
 * this fragment as the view model's view. Results come back through the BaseListView callbacks,
 * which stop the refresh spinner and switch the empty layout between content, empty and error
 * states.
 */
package com.jalvavik.xzh.student.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.databinding.FragmentTablistTBinding;
import com.jalvavik.xzh.headmaster.adapter.ThomeAdapter;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import java.util.List;

public class TeacherTabFragment extends BaseFragment<FragmentTablistTBinding, HomeVM> implements BaseListView<ThomeList> {

    private String month;
    private String teacher_id;
    private ThomeAdapter adapter;

    /**
     * Both values go into the argument bundle, which the framework keeps when the fragment is
     * recreated; initParam copies them back into the fields.
     */
    public static TeacherTabFragment newInstance(String month, String teacher_id) {
        TeacherTabFragment fragment = new TeacherTabFragment();
        Bundle args = new Bundle();
        args.putString("month", month);
        args.putString("teacher_id", teacher_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public HomeVM initViewModel() {
        // The view model is scoped to this fragment and created by the shared factory obtained
        // from the application instance.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(HomeVM.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tablist_t;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments, month and teacher_id stay null and are passed as null to
        // getMonthClass.
        if (getArguments() != null) {
            month = getArguments().getString("month");
            teacher_id = getArguments().getString("teacher_id");
        }
    }

    @Override
    public void initData() {
        super.initData();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // Registers this fragment as the receiver of the list callbacks before any request is
        // made.
        viewModel.setView(this);
        // The adapter starts with no data; rows arrive through setNewInstance in onRefreshSuccess.
        adapter = new ThomeAdapter(R.layout.item_thome, null, getActivity());
        binding.recyclerView.setAdapter(adapter);

        viewModel.getMonthClass(teacher_id, month);
        // A pull repeats the same request with the same month and teacher; nothing here pages, and
        // onLoadMoreSuccess and onLoadMoreFailed do nothing.
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getMonthClass(teacher_id, month);
            }
        });
    }

    @Override
    public void onRefreshSuccess(List<ThomeList> data) {
        // Called first, so the spinner stops whether or not data arrived.
        binding.swipeRefresh.finishRefresh();
        // Only a null list counts as empty; an empty non-null list still shows the content view,
        // with zero rows.
        if (data != null) {
            binding.emptyLayout.showContent();
            adapter.setNewInstance(data);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<ThomeList> data) {

    }

    @Override
    public void onLoadMoreFailed() {
    }

    @Override
    public void showNoMore() {
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onNoData() {
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void noNetConnect() {
        binding.swipeRefresh.finishRefresh();
        // This is the only callback that forces the empty layout visible, and it does so before
        // switching it to its error state.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }

}
