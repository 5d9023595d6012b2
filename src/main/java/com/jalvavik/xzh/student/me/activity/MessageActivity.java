/*
 * Lists the user's messages page by page through MeViewModel and lets the user mark them read, one
 * at a time or all at once. The activity registers twice with the view model: once as the
 * BaseListView that receives pages, and once as a SuccessView that fires after a read request
 * succeeds. That success callback reloads the first page and posts a ReadMessageFresh event on
 * RxBus so that other subscribers can update. The first page loads once at the end of initData and
 * again on each pull-to-refresh.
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
import com.jalvavik.xzh.base.bean.MessageBean;
import com.jalvavik.xzh.base.bean.ReadMessageFresh;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.base.listenview.SuccessView;
import com.jalvavik.xzh.databinding.ActivityMePhotoBinding;
import com.jalvavik.xzh.student.adapter.MessageAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;

import java.util.List;

public class MessageActivity extends BaseActivity<ActivityMePhotoBinding, MeViewModel> implements BaseListView<MessageBean> {

    public static void start(Context mContext){
        Intent intent = new Intent(mContext, MessageActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * Created in initData before the listeners that read from it are attached.
     */
    private MessageAdapter mAdapter;
    @Override
    public MeViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(MessageActivity.this,binding.headTitle,1);
        viewModel.setMessageView(this);
        // After any successful read request, the whole list is reloaded from the first page
        // instead of patching one row, so every row's status is fetched again.
        viewModel.setReadVieww(new SuccessView() {
            @Override
            public void success() {
                viewModel.getMessageList();
                // The event carries no data; it only signals that read state changed.
                RxBus.getDefault().post(new ReadMessageFresh());
            }
        });

        binding.headTitle.setLeftMenu(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.headTitle.setTitle("我的消息");

        binding.headTitle.setRightMenu("全标已读", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes "0" where the item click passes a message id; the same success callback
                // then reloads the list.
                viewModel.setMessageReaded("0");
            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new MessageAdapter(R.layout.item_message, null,this);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The message is looked up by position in the adapter's current data, which
                // includes any pages already appended.
                MessageBean messageBean = mAdapter.getData().get(position);
                // Only a status equal to the string "2" sends a read request; any other status,
                // including null, is ignored because equals is called on the literal.
                if ("2".equals(messageBean.getStatus())){
                    viewModel.setMessageReaded(messageBean.getId());
                }
            }
        });
        binding.recyclerView.setAdapter(mAdapter);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getMessageListMore();
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getMessageList();
            }
        });

        // Loads the first page as soon as setup finishes; there is no reload in onResume on this
        // screen.
        viewModel.getMessageList();
    }

    @Override
    public void onRefreshSuccess(List<MessageBean> dataBeans) {
        binding.swipeRefresh.finishRefresh();
        // A null list shows the empty state; a non-null list, even one with 0 items, replaces all
        // rows and shows content.
        if (dataBeans != null) {
            binding.emptyLayout.showContent();
            mAdapter.setNewInstance(dataBeans);
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<MessageBean> messageBeans) {
        // Appends the page after the existing rows and resets the footer for the next request.
        mAdapter.addData(messageBeans);
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showNoMore() {
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onNoData() {
        binding.swipeRefresh.finishRefresh();
        // Also ends the load-more footer, so scrolling after an empty result does not ask for
        // another page.
        mAdapter.getLoadMoreModule().loadMoreEnd();
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void onLoadMoreFailed() {

    }

    @Override
    public void noNetConnect() {
        binding.swipeRefresh.finishRefresh();
        // Stops the spinner first so a failed refresh does not leave it running, then makes the
        // empty layout visible and shows its error state.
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
