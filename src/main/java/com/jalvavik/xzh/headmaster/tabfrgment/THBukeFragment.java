/*
 * Shows a class's buke list in pages, loaded through HomeVM for the class id passed at creation.
 * initData registers this fragment as the view model's buke view, hooks the adapter's load-more to
 * getTClassBukeMore and requests the first page with getTClassBuke. The view model answers through
 * the BaseListView callbacks, which replace or append data, end paging or switch the empty layout.
 * There is no pull-to-refresh here, so the first page is requested once per initData.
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
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.databinding.FragmentTablistNosBinding;
import com.jalvavik.xzh.headmaster.adapter.ThomeBukeAdapter;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import java.util.List;

public class THBukeFragment extends BaseFragment<FragmentTablistNosBinding, HomeVM> implements BaseListView<BukeBean> {
    private String sclass_id;
    private ThomeBukeAdapter adapter;

    public static THBukeFragment newInstance(String sclassId) {
        THBukeFragment newFragment = new THBukeFragment();
        Bundle bd = new Bundle();
        bd.putString("sclass_id", sclassId);
        newFragment.setArguments(bd);
        return newFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tablist_nos;
    }

    @Override
    public HomeVM initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(HomeVM.class);
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            sclass_id = getArguments().getString("sclass_id");
        }
    }

    @Override
    public void initData() {
        super.initData();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        binding.recyclerView.setLayoutManager(manager);
        // The view is registered before the first request so its results have a view to reach.
        viewModel.setBukeView(this);
        adapter = new ThomeBukeAdapter(R.layout.item_child, null, getActivity());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getTClassBukeMore(sclass_id);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        viewModel.getTClassBuke(sclass_id);
    }

    @Override
    public void onRefreshSuccess(List<BukeBean> csBeans) {
        // Only a null list shows the empty state; any non-null list, empty or not, goes to the
        // adapter and shows the content view.
        if (csBeans != null) {
            binding.emptyLayout.showContent();
            adapter.setNewInstance(csBeans);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<BukeBean> tabCSBean) {
        // Appends the next page and marks loading complete, so reaching the end of the list can
        // trigger another load.
        adapter.addData(tabCSBean);
        adapter.getLoadMoreModule().loadMoreComplete();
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
        // Ends paging as well as showing the empty state, so the adapter stops triggering further
        // load-more requests.
        adapter.getLoadMoreModule().loadMoreEnd();
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void noNetConnect() {
        // Makes the empty layout visible before switching it to its error state.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }
}
