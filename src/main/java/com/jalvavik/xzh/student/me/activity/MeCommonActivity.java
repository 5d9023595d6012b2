/*
 * Shows a paged, pull-to-refresh list of MyComListBean items, filtered by the type and sclass_id
 * extras that the launching screen supplies. start packs title, type and sclass_id into the
 * intent, and initParam reads them back into fields. initData wires the header, the refresh
 * gesture and the load-more footer to ExamViewModel, and every request passes the same type and
 * sclass_id pair. The activity registers itself as the view model's BaseListView, and the
 * callbacks at the bottom replace or append the adapter's rows or switch the empty layout between
 * its content, empty and error states.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.MyComListBean;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.databinding.ActivityMeRecycleBinding;
import com.jalvavik.xzh.student.adapter.MyComListAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;

import java.util.List;

public class MeCommonActivity extends BaseActivity<ActivityMeRecycleBinding, ExamViewModel> implements BaseListView<MyComListBean> {
    /**
     * Assigned in initData and used by every list callback below.
     */
    private MyComListAdapter adapter;
    private String title;
    private String type;
    private String sclass_id;

    /**
     * These extra keys must match the ones initParam reads; any argument left null comes back as
     * null from getStringExtra.
     */
    public static void start(Context mContext, String title,String type,String sclassId){
        Intent intent = new Intent(mContext, MeCommonActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        intent.putExtra("sclass_id",sclassId);
        mContext.startActivity(intent);
    }

    @Override
    public ExamViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(ExamViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        sclass_id = getIntent().getStringExtra("sclass_id");
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(MeCommonActivity.this,binding.headTitle,1);
        // Hands this activity to the view model as the receiver of the list callbacks below.
        viewModel.setListView(this);
        binding.headTitle.setLeftMenu(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.headTitle.setTitle(title);

        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh asks for the first page again with the same filters; the spinner
                // is stopped in onRefreshSuccess, onNoData or noNetConnect.
                viewModel.getDataList(type,sclass_id);
            }
        });

        // A one-column grid lays the rows out like a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter starts with no items; the first page arrives through onRefreshSuccess.
        adapter = new MyComListAdapter(R.layout.item_common_list, null,this,type);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the footer asks for the next page; the answer comes back as
                // onLoadMoreSuccess or showNoMore.
                viewModel.getDataListMore(type,sclass_id);
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume, so the list is fetched when the screen first
        // shows and again when the user returns from another screen; initData does not load
        // anything itself.
        viewModel.getDataList(type,sclass_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefreshSuccess(List<MyComListBean> dataBeans) {
        // A null list shows the empty state, but any non-null list replaces all rows and shows
        // content, so a list of 0 items gives a blank content area rather than the empty view.
        binding.swipeRefresh.finishRefresh();
        if (dataBeans != null) {
            binding.emptyLayout.showContent();
            adapter.setNewInstance(dataBeans);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<MyComListBean> workBeans) {
        // New items go after the existing ones, then the footer is reset so another page can be
        // requested.
        adapter.addData(workBeans);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showNoMore() {
        // Marks the end of the data so the footer stops asking for pages.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onNoData() {
        binding.swipeRefresh.finishRefresh();
        binding.emptyLayout.showEmpty();
        // The empty text is built from the title extra: a title X gives "暂无X".
        binding.emptyLayout.setEmptyText("暂无"+title);
    }

    @Override
    public void onLoadMoreFailed() {

    }

    @Override
    public void noNetConnect() {
        binding.swipeRefresh.finishRefresh();
        // The empty layout is made visible before the error state is shown on it.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_me_recycle;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
