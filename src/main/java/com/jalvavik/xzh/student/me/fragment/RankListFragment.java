/*
 * Shows a class ranking list with pull-to-refresh. When the current headmaster appears in the
 * list, a bottom bar shows that headmaster's place, score and avatar. The class id and headmaster
 * id come from the fragment arguments. The class id drives every request to MeViewModel, while the
 * headmaster id goes to the adapter and is used to find the matching row when results arrive.
 * Results reach getRankList through the RankView callbacks, which also handle the error and empty
 * states.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.CreditBean;
import com.jalvavik.xzh.base.bean.RankBean;
import com.jalvavik.xzh.base.listenview.RankView;
import com.jalvavik.xzh.databinding.FragmentMelistBinding;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.student.adapter.RankAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;

import java.util.List;

public class RankListFragment extends BaseFragment<FragmentMelistBinding, MeViewModel> implements RankView {

    private String class_id;
    private int head_id;

    /**
     * The headmaster id is stored under "stu_id", the key initParam reads back into head_id.
     */
    public static RankListFragment newInstance(String id, int headmaster_id) {
        Bundle args = new Bundle();
        RankListFragment fragment = new RankListFragment();
        args.putString("class_id", id);
        args.putInt("stu_id", headmaster_id);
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
        if (extras != null) {
            class_id = extras.getString("class_id");
            // Without arguments, head_id keeps its default of 0 and class_id stays null.
            head_id = extras.getInt("stu_id");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_melist;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered before the request so the reply has a receiver.
        viewModel.setRankView(this);
        viewModel.getRankList(class_id);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        //获取榜单列表
        mAdapter = new RankAdapter(R.layout.item_rank, null, getActivity(), head_id);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getRankList(class_id);
            }
        });
    }

    private RankAdapter mAdapter;

    /**
     * 加载列表数据
     *
     * @param list
     */
    @Override
    public void getRankList(List<RankBean> list) {
        binding.swipeRefresh.finishRefresh();
        // Only null is treated as empty; an empty list shows content with no rows and never
        // reveals the bottom bar.
        if (list != null) {
            binding.emptyLayout.showContent();
            mAdapter.setNewInstance(list);
            // Position d is zero-based and also counts skipped null entries, so a null slot still
            // pushes later rows down one place.
            for (int d=0;d<list.size();d++){
                RankBean model=list.get(d);
                if (model==null) continue;
                // Both ids are compared as decimal strings, so a head_id of 42 matches a
                // headmaster_id of 42. If several rows match, the last one processed sets the bar.
                if (String.valueOf(head_id).equals(""+model.getHeadmaster_id())){
                    // A head_id of -1 keeps the bar hidden, yet the views inside it are still
                    // filled below.
                    if(head_id!=-1)
                        binding.clBottom.setVisibility(View.VISIBLE);
                    final int k = d+1;
                    // Rank k is d+1, and the first three places get a medal image with the text
                    // hidden. For example, d=0 gives k=1 and the top1 icon, while d=4 gives k=5,
                    // shown as the text 5.
                    switch (String.valueOf(k)) {

                        case "1":
                            binding.ivRanking.setImageResource(R.mipmap.mine_icon_performance_top1);
                            binding.ivRanking.setVisibility(View.VISIBLE);
                            binding.tvRanking.setVisibility(View.GONE);
                            break;
                        case "2":
                            binding.ivRanking.setImageResource(R.mipmap.mine_icon_performance_top2);
                            binding.ivRanking.setVisibility(View.VISIBLE);
                            binding.tvRanking.setVisibility(View.GONE);
                            break;
                        case "3":
                            binding.ivRanking.setImageResource(R.mipmap.mine_icon_performance_top3);
                            binding.ivRanking.setVisibility(View.VISIBLE);
                            binding.tvRanking.setVisibility(View.GONE);
                            break;
                        default:
                            binding.ivRanking.setVisibility(View.GONE);
                            binding.tvRanking.setVisibility(View.VISIBLE);
                            binding.tvRanking.setText(String.valueOf(k));
                            break;
                    }
                    // Concatenating with an empty string turns the total into text whatever its
                    // numeric type.
                    binding.tvScore.setText(""+model.getTotal());
                    GlideImageLoadManager.headImage(getActivity(), model.getApp_url(), binding.ivHead);
                }
            }
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void getCreditList(List<CreditBean> list) {

    }

    @Override
    public void getRankTop(List<RankBean> list) {

    }

    @Override
    public void Error() {
        // Ends the refresh and forces the empty layout visible before switching it to the error
        // state.
        binding.swipeRefresh.finishRefresh();
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }

    @Override
    public void showEmptyLayout() {
        binding.swipeRefresh.finishRefresh();
        binding.emptyLayout.showEmpty();
    }
}
