/*
 * Shows the student's home feed as a pull-to-refresh, load-more list, with HomeViewModel sending
 * results back through the BaseListView and ShowView callbacks this fragment registers. The stored
 * User supplies the avatar and the CRM info whose student and class ids go into every home
 * request; without that info, the first load, pull-to-refresh and HomeRefresh reloads are skipped.
 * RxBus events swap the avatar (ImgPathPost) or reload the feed (HomeRefresh). A pull-to-refresh
 * detaches the adapter and shows loading, and only a non-empty result attaches it again. The
 * unread badge is driven by onTabReselect, and the message icon opens MessageActivity.
 */
package com.jalvavik.xzh.student.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.HomeInfo;
import com.jalvavik.xzh.base.bean.HomeRefresh;
import com.jalvavik.xzh.base.bean.ImgPathPost;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.bus.RxSubscriptions;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.base.listenview.ShowView;
import com.jalvavik.xzh.databinding.FrgmentHomeBinding;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.adapter.HomeAdapter;
import com.jalvavik.xzh.student.adapter.item.ClassHomeEmptyItem;
import com.jalvavik.xzh.student.listener.OnTabReselectListener;
import com.jalvavik.xzh.student.me.activity.MessageActivity;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;
import com.jalvavik.xzh.utils.ThreadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeFragment extends BaseFragment<FrgmentHomeBinding, HomeViewModel> implements OnRefreshListener, OnLoadMoreListener, BaseListView<HomeInfo>, OnTabReselectListener, ShowView {

    /**
     * Taken from the persisted user; it stays null when no user or no CRM info was stored, and its
     * stu_id and class_id are the ids of every home request.
     */
    private User.CrmUserInfoDTO crmUserInfo;
    private HomeAdapter homeInfoAdapter;
    private boolean isFirst = true;

    @Override
    public HomeViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        // ViewModelProviders.of(this, factory) scopes the view model to this fragment, so the same
        // instance is returned across configuration changes.
        return ViewModelProviders.of(this, factory).get(HomeViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(getActivity(), binding.clTop, 1);
        // Registering both views routes list results to onRefreshSuccess, onLoadMoreSuccess,
        // showNoMore and noNetConnect, and the archive flag to showArchive.
        viewModel.setView(this);
        viewModel.setMeView(this);
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
        if (user != null) {
            User.UserInfoDTO userInfo = user.getUserInfo();
            if (userInfo != null) {
                GlideImageLoadManager.headImage(getContext(),userInfo.getAvatar(), binding.ivHead);
            }
            crmUserInfo = user.getCrmUserInfo();
        }
        // Must run after crmUserInfo is read, because initRecyclerView starts the first load with
        // it.
        initRecyclerView();
        binding.flMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageActivity.start(getActivity());
            }
        });
        // Avatar-change events are observed on the main thread and reload the header image from
        // the posted path.
        RxSubscriptions.add(RxBus.getDefault().toObservable(ImgPathPost.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImgPathPost>() {
            @Override
            public void accept(ImgPathPost resourcePostBean) throws Exception {
                if (resourcePostBean != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GlideImageLoadManager.headImage(getActivity(),resourcePostBean.path, binding.ivHead);
                        }
                    });
                }
            }
        }));
        // Reloads the feed with the same ids, but unlike onRefresh it leaves the current list and
        // empty layout in place until the result arrives.
        RxSubscriptions.add(RxBus.getDefault().toObservable(HomeRefresh.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomeRefresh>() {
            @Override
            public void accept(HomeRefresh refresh) throws Exception {
                //刷新数据
                if (crmUserInfo != null) {
                    viewModel.getHomeInfo(crmUserInfo.getStu_id(), crmUserInfo.getClass_id());
                }
            }
        }));
    }

    private void initRecyclerView() {
        binding.swipeRefresh.setOnRefreshListener(this);
        // One span makes the grid a single column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        // The adapter starts without data and is not attached here; onRefreshSuccess attaches it
        // once a non-empty list arrives.
        homeInfoAdapter = new HomeAdapter(null, getActivity());
        binding.recyclerView.setLayoutManager(manager);
        homeInfoAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        homeInfoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        if (crmUserInfo != null) {
            // The "" + prefix turns the name into text even when it is null, which then shows as
            // "null".
            viewModel.getHomeInfo(crmUserInfo.getStu_id(), crmUserInfo.getClass_id());
            binding.tvName.setText("" + crmUserInfo.getName());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Detaching the adapter clears the visible rows while the loading state is shown.
        binding.recyclerView.setAdapter(null);
        binding.emptyLayout.showLoading();
        // As the HomeRefresh event, this is ignored when no CRM user info was stored.
        if (crmUserInfo != null) {
            viewModel.getHomeInfo(crmUserInfo.getStu_id(), crmUserInfo.getClass_id());
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page with the same ids; the view model answers through
        // onLoadMoreSuccess or showNoMore.
        viewModel.getHomeListMore(crmUserInfo.getStu_id(), crmUserInfo.getClass_id());
    }

    @Override
    public void onRefreshSuccess(List<HomeInfo> recordBeanList) {
        binding.swipeRefresh.finishRefresh();
        // An empty result shows the empty state and leaves the adapter detached from the list.
        if (recordBeanList.size() == 0) {
            binding.emptyLayout.showEmpty();
        } else {
            binding.emptyLayout.showContent();
            binding.recyclerView.setAdapter(homeInfoAdapter);
            if (homeInfoAdapter != null) {
                // setNewInstance replaces the whole data set instead of appending.
                homeInfoAdapter.setNewInstance(recordBeanList);
            }
        }

    }

    @Override
    public void onLoadMoreSuccess(List<HomeInfo> recordBeanList) {
        // Appends the page, then loadMoreComplete lets the footer ask for another page.
        homeInfoAdapter.addData(recordBeanList);
        homeInfoAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onLoadMoreFailed() {

    }

    @Override
    public void showNoMore() {
        // Ends paging; the true argument hides the load-more footer instead of showing an end
        // marker.
        homeInfoAdapter.getLoadMoreModule().loadMoreEnd(true);
    }

    @Override
    public void noNetConnect() {
        // Stops the refresh spinner so the error state is not hidden behind it.
        binding.swipeRefresh.finishRefresh();
        binding.emptyLayout.showError();
    }

    @Override
    public void onTabReselect(String msgNum) {
        // A msgNum of "0" hides the badge. Any other msgNum is shown as the count text.
        if ("0".equals(msgNum)) {
            binding.tvNum.setVisibility(View.GONE);
        } else {
            binding.tvNum.setVisibility(View.VISIBLE);
            binding.tvNum.setText(msgNum);
        }
    }

    @Override
    public void showNum(String num) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //刷新归档调研
    public void refrehArchver( boolean clmidVisble){
        // Fetches the item provider registered under type 5, casts it to ClassHomeEmptyItem and
        // sets its flag; nothing here notifies the adapter, so the change shows when rows are next
        // bound.
        ClassHomeEmptyItem classHomeEmptyItem = (ClassHomeEmptyItem) homeInfoAdapter.getItemHomeType(5);
        classHomeEmptyItem.setClmidVisble(clmidVisble);
    }

    @Override
    public void showArchive(boolean show) {
        // The view model's archive flag is passed straight into refrehArchver.
        refrehArchver(show);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frgment_home;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
