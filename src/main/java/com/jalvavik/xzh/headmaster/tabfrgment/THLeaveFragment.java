/*
 * Shows the leave notes of one class, picked by the sclass_id argument, as a paged single-column
 * RecyclerView list. initParam reads the class id from the fragment arguments. initData then
 * registers the fragment as HomeVM's leave view, connects the adapter's load-more callback and
 * asks for the first page. HomeVM answers through the BaseListView methods below, which replace,
 * append or end the list and switch the empty layout between content, empty and error. sclass_id
 * has to be read before initData runs, because every leave request passes it.
 */
package com.jalvavik.xzh.headmaster.tabfrgment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.databinding.FragmentTablistNosBinding;
import com.jalvavik.xzh.headmaster.adapter.ThomeLeaveAdapter;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import java.util.List;

public class THLeaveFragment extends BaseFragment<FragmentTablistNosBinding, HomeVM> implements BaseListView<LeaveBean> {
    private ThomeLeaveAdapter adapter;

    private String sclass_id;

    /**
     * Stores the class id under the "sclass_id" key, which initParam reads back. Passing it as an
     * argument keeps it available when the system recreates the fragment.
     */
    public static THLeaveFragment newInstance(String sclass_id) {
        THLeaveFragment fragment = new THLeaveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sclass_id", sclass_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tablist_nos;
    }

    @Override
    public int initVariableId() {
        return 2;
    }



    @Override
    public HomeVM initViewModel() {
        // The factory supplies the repository that HomeVM's constructor needs. ViewModelProviders
        // scopes the instance to this fragment, so a recreated view reuses the same HomeVM and its
        // page counter.
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());

        return ViewModelProviders.of(this, factory).get(HomeVM.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        // With no arguments, sclass_id stays null and is sent as null in both the first-page and
        // load-more requests.
        if (getArguments() != null) {
            sclass_id = getArguments().getString("sclass_id");
        }

    }

    @Override
    public void initData() {
        super.initData();

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        binding.recyclerView.setLayoutManager(manager);
        // Must come before the first request, because HomeVM sends every leave result to the view
        // stored here.
        viewModel.setLeaveView(this);

        // The adapter starts with no rows; the first rows arrive through onRefreshSuccess.
        adapter = new ThomeLeaveAdapter(R.layout.item_child, null, getActivity());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each call makes HomeVM raise its page counter by one and request ten items; if
                // the request fails, HomeVM lowers the counter again.
                viewModel.getTClassLeaveMore(sclass_id);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // Loads page one; HomeVM sets its counter back to 1 for this request.
        viewModel.getTClassLeave(sclass_id);
    }

    @Override
    public void onRefreshSuccess(List<LeaveBean> beans) {
        // A null list shows the empty state. A non-null list, even an empty one, shows content and
        // replaces all adapter rows.
        if (beans != null) {

           binding.emptyLayout.showContent();
            adapter.setNewInstance(beans);

        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<LeaveBean> beans) {

        // Appends after the existing rows, then clears the loading state so that scrolling further
        // can ask for the next page.
        adapter.addData(beans);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onLoadMoreFailed() {

    }

    @Override
    public void showNoMore() {
        // HomeVM calls this when a page holds fewer than ten items or has no data, which stops
        // further load-more calls.
        adapter.getLoadMoreModule().loadMoreEnd();

    }

    @Override
    public void onNoData() {

        adapter.getLoadMoreModule().loadMoreEnd();
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void noNetConnect() {

        // The layout is made visible explicitly before the error state is shown.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();

    }
}
