/*
 * Shows the photo albums of one class, identified by the class_id extra, as a paged,
 * pull-to-refresh list backed by MeViewModel. start stores class_id in the intent and initParam
 * reads it back into a field. That field is then used for the first load, every refresh and every
 * next-page request. Tapping a child view of a row opens that album's link in WebActivity. The
 * activity registers as the view model's BaseListView through setView, and the callbacks below
 * update the adapter and the empty layout.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.PhotooBean;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.databinding.ActivityMePhotoBinding;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.student.adapter.PhotoAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;

import java.util.List;

public class PhotoActivity extends BaseActivity<ActivityMePhotoBinding, MeViewModel> implements BaseListView<PhotooBean> {

    /**
     * Null if the launcher passed no class_id; it is forwarded unchanged to every view model
     * request.
     */
    private String class_id;
    public static void start(Context mContext,String class_id){
        Intent intent = new Intent(mContext, PhotoActivity.class);
        intent.putExtra("class_id",class_id);
        mContext.startActivity(intent);
    }
    @Override
    public void initParam() {
        super.initParam();
        class_id =  getIntent().getStringExtra("class_id");
    }

    /**
     * Set in initData and read by the item click and the list callbacks.
     */
    private PhotoAdapter mAdapter;
    @Override
    public MeViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(PhotoActivity.this,binding.headTitle,1);
        viewModel.setView(this);
        binding.headTitle.setLeftMenu(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.headTitle.setTitle("班级相册");

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new PhotoAdapter(R.layout.item_me_photo, null,this);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in the adapter's current data, so it reflects
                // any pages already appended.
                PhotooBean data = mAdapter.getData().get(position);
                // The page title is the album name with "相册" appended, so a name "Sports day"
                // gives "Sports day相册"; the album's link is the page to open.
                WebActivity.start(PhotoActivity.this,data.getName()+"相册",data.getLink(),false);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the footer asks for the next page of the same class.
                viewModel.getPhotoListMore(class_id);
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page; the spinner stops in onRefreshSuccess,
                // onNoData or noNetConnect.
                viewModel.getPhotoList(class_id);
            }
        });

        // Loads the first page once setup is done; there is no reload on resume.
        viewModel.getPhotoList(class_id);
    }

    @Override
    public void onRefreshSuccess(List<PhotooBean> dataBeans) {
        binding.swipeRefresh.finishRefresh();
        // A null list shows the empty state; any non-null list, even an empty one, replaces all
        // rows and shows content.
        if (dataBeans != null) {
            binding.emptyLayout.showContent();
            mAdapter.setNewInstance(dataBeans);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<PhotooBean> courseBeans) {
        // Appends the page after the current rows and resets the footer so the next page can be
        // requested.
        mAdapter.addData(courseBeans);
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showNoMore() {
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onNoData() {
        binding.swipeRefresh.finishRefresh();
        // Ends the footer so scrolling does not request more, then shows the empty state with a
        // fixed message.
        mAdapter.getLoadMoreModule().loadMoreEnd();
        binding.emptyLayout.showEmpty();
        binding.emptyLayout.setEmptyText("班级相册暂未上传");
    }

    @Override
    public void onLoadMoreFailed() {

    }

    @Override
    public void noNetConnect() {
        binding.swipeRefresh.finishRefresh();
        // The empty layout is made visible before its error state is shown.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_me_photo;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
