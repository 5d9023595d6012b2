/*
 * Shows a headmaster's credit records in a one-column list with pull-to-refresh. The headmaster id
 * arrives in the fragment arguments and is read in initParam. It is then passed to MeViewModel on
 * the first load and on each refresh. The fragment registers itself as the view model's RankView,
 * so results come back through getCreditList, Error or showEmptyLayout. Each of those ends the
 * refresh animation before switching the empty layout to its content, empty or error state.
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.CreditBean;
import com.jalvavik.xzh.base.bean.RankBean;
import com.jalvavik.xzh.base.listenview.RankView;
import com.jalvavik.xzh.databinding.FragmentMelistBinding;
import com.jalvavik.xzh.student.adapter.CreditAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;

import java.util.List;

public class CreditListFragment extends BaseFragment<FragmentMelistBinding,MeViewModel> implements RankView {

    private String headmaster_id;

    /**
     * Stores the id under the "headmaster_id" key that initParam reads back, so the two keys must
     * stay equal.
     */
    public static CreditListFragment newInstance(String id) {
        Bundle args = new Bundle();
        CreditListFragment fragment = new CreditListFragment();
        args.putString("headmaster_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public MeViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel，传入参数
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(MeViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle extras = getArguments();
        // Without arguments, headmaster_id stays null and is still sent to the view model.
        if (extras != null) {
            headmaster_id = extras.getString("headmaster_id");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_melist;
    }

    @Override
    public void initData() {
        super.initData();
        // Registering first gives the view model a receiver for the result of the request on the
        // next line.
        viewModel.setRankView(this);
        viewModel.getCreditList(headmaster_id);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive later through getCreditList.
        mAdapter = new CreditAdapter(R.layout.item_credit, null, getActivity());
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull repeats the same request, and the reply replaces the whole list rather
                // than appending to it.
                viewModel.getCreditList(headmaster_id);
            }
        });
    }

    private CreditAdapter mAdapter;

    /**
     * 加载列表数据
     *
     * @param list
     */
    @Override
    public void getCreditList(List<CreditBean> list) {
        // Every result path ends the refresh indicator, whether a pull or the first load started
        // the request.
        binding.swipeRefresh.finishRefresh();
        // Only null counts as empty here; an empty list shows the content state with no rows.
        if (list != null) {
            binding.emptyLayout.showContent();
            mAdapter.setNewInstance(list);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void getRankList(List<RankBean> list) {

    }

    @Override
    public void getRankTop(List<RankBean> list) {

    }

    @Override
    public void Error() {
        binding.swipeRefresh.finishRefresh();
        // Forces the empty layout visible before switching it to the error state, in case it was
        // hidden.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }

    @Override
    public void showEmptyLayout() {
        binding.swipeRefresh.finishRefresh();
        binding.emptyLayout.showEmpty();
    }
}
