/*
 * Shows the members of a class who are in one state, loaded with getThomeCommonList for the class
 * id and state passed at creation, and lets the user remind them or phone them. Each row's state
 * view sends a reminder for that member's headmaster id, and the notice view sends one for the
 * whole class. Both map the state to a reminder status in the same way. The notice view is hidden
 * for the states signed, absent and bk, and also whenever the list comes back empty.
 */
package com.jalvavik.xzh.headmaster.tabfrgment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.base.listenview.TCommonListView;
import com.jalvavik.xzh.databinding.FragmentTablistNos2Binding;
import com.jalvavik.xzh.headmaster.adapter.ThomeCommonAdapter;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import java.util.List;

public class THCommonFragment extends BaseFragment<FragmentTablistNos2Binding, HomeVM> implements TCommonListView {
    private String sclass_id;
    /**
     * Both the list request and the reminder status are derived from this value.
     */
    private String state;
    private String title;
    private ThomeCommonAdapter adapter;

    public static THCommonFragment newInstance(String sclassId, String state, String titles) {
        THCommonFragment newFragment = new THCommonFragment();
        Bundle bd = new Bundle();
        bd.putString("sclass_id", sclassId);
        bd.putString("state", state);
        bd.putString("title", titles);
        newFragment.setArguments(bd);
        return newFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tablist_nos2;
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
            state = getArguments().getString("state");
            title = getArguments().getString("title");
        }
    }

    @Override
    public void initData() {
        super.initData();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        binding.recyclerView.setLayoutManager(manager);

        viewModel.setCommonView(this);
        // In these three states the notice view is hidden; any other state keeps it visible until
        // an empty list arrives.
        if ("signed".equals(state) || "absent".equals(state) || "bk".equals(state)) {
            binding.tvNotice.setVisibility(View.GONE);
        }

        // The state is passed to the adapter as well as to the list request.
        adapter = new ThomeCommonAdapter(R.layout.item_child, null, getActivity(), state);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's parameter shadows the field, so the field is reached through the
                // outer instance to fetch the tapped row's bean.
                XzGroupInfoBean bean = THCommonFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_state:
                        // State not_signed maps to start and wait_bk maps to buke; any other state
                        // leaves the status empty, and the reminder is still sent.
                        String status = "";
                        if ("not_signed".equals(state)) {
                            status = "start";
                        } else if ("wait_bk".equals(state)) {
                            status = "buke";
                        }
                        // Prefixing with an empty string turns the headmaster id into a string
                        // whatever its type.
                        viewModel.sendRemindOne(status, "" + bean.getHeadmaster_id(), "", title);
                        break;
                    case R.id.iv_call:
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + bean.getPhone()));
                        startActivity(dialIntent);
                        break;
                }

            }
        });
        binding.tvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "";
                if ("not_signed".equals(state)) {
                    status = "start";
                } else if ("wait_bk".equals(state)) {
                    status = "buke";
                }
                // Uses the same state mapping as the row reminder, but passes the class id in
                // place of a member id and "0" as the third argument.
                viewModel.sendRemind(status, sclass_id, "0", title);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        viewModel.getThomeCommonList(sclass_id, state);
    }

    @Override
    public void setList(List<XzGroupInfoBean> groupInfo) {
        // A null or empty list shows the empty state and also hides the notice view.
        if (groupInfo != null && groupInfo.size() > 0) {
            binding.emptyLayout.showContent();
            adapter.setNewInstance(groupInfo);
        } else {
            binding.emptyLayout.showEmpty();
            binding.tvNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyLayout() {
        // Ends the adapter's load-more as well as showing the empty state.
        adapter.getLoadMoreModule().loadMoreEnd();
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void Error() {
        // Makes the empty layout visible before switching it to its error state.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }
}
