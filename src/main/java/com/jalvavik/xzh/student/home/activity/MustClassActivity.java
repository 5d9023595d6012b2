/*
 * Lists the required courses of the logged-in student. initData reads the stored user once and
 * sets up a one-column grid and pull-to-refresh. Both the first load and every refresh call
 * getHomeMustList with the student and class ids from that user's CRM info. Results come back
 * through the BaseListView callbacks, which stop the refresh spinner and switch the empty layout
 * between content, empty and error states. A non-empty result replaces the list whole and closes
 * load-more, so there is only one page.
 */
package com.jalvavik.xzh.student.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.HomeListBean;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.databinding.ActivityMustclassBinding;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.adapter.MustAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;

import java.util.List;

/**
 * 必修课
 */
public class MustClassActivity extends BaseActivity<ActivityMustclassBinding, HomeViewModel> implements BaseListView<HomeListBean> {
    /**
     * Created in initData. showNoMore uses it without a null check, so list callbacks must not
     * arrive before initData has run.
     */
    private MustAdapter homeInfoAdapter;

    /**
     * Needs no extras because the ids come from the stored user.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MustClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mustclass;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public HomeViewModel initViewModel() {
        //使用ViewModelProvider获取ViewModel
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(HomeViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle, 1);
        viewModel.setMustView(this);
        binding.headTitle.setTitle("必修课");
        binding.headTitle.setLeftMenu(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The user is read once and shared by the first load and pull-to-refresh. With no stored
        // user or no CRM info, neither sends a request.
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (user != null && user.getCrmUserInfo() != null) {
                    User.CrmUserInfoDTO crmUserInfo = user.getCrmUserInfo();
                    viewModel.getHomeMustList(crmUserInfo.getStu_id(), crmUserInfo.getClass_id());
                }
            }
        });

        // A span count of 1 lays the grid out as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // Starts with no data; rows arrive through onRefreshSuccess.
        homeInfoAdapter = new MustAdapter(R.layout.item_list_class, null, this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(homeInfoAdapter);
        homeInfoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });

        if (user != null && user.getCrmUserInfo() != null) {
            User.CrmUserInfoDTO crmUserInfo = user.getCrmUserInfo();
            viewModel.getHomeMustList(crmUserInfo.getStu_id(), crmUserInfo.getClass_id());
        }
    }

    /**
     * Ends the pull-to-refresh animation first, so it stops on both branches. An empty list shows
     * the empty state and leaves the adapter's old rows in place. Otherwise the rows are replaced
     * and load-more is marked finished: three items, for example, become the whole list and no
     * further page is requested.
     */
    @Override
    public void onRefreshSuccess(List<HomeListBean> list) {
        binding.swipeRefresh.finishRefresh();
        if (list.size() == 0) {
            binding.emptyLayout.showEmpty();
        } else {
            binding.emptyLayout.showContent();
            if (homeInfoAdapter != null) {
                homeInfoAdapter.setNewInstance(list);
            }
            showNoMore();
        }
    }


    @Override
    public void onLoadMoreSuccess(List<HomeListBean> list) {

    }

    @Override
    public void onLoadMoreFailed() {

    }

    @Override
    public void showNoMore() {
        // Tells the adapter's load-more module there is nothing more, so it stops asking for
        // another page.
        homeInfoAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onNoData() {
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void noNetConnect() {
        // Stops the spinner before showing the error state, so a failed refresh does not leave it
        // running.
        binding.swipeRefresh.finishRefresh();
        binding.emptyLayout.showError();
    }

}
