/*
 * Shows a class's members as an expandable list of groups, loaded through HomeVM for the class id
 * passed at creation. initData registers this fragment as the view model's class view, asks for
 * the rank list and attaches a group-expand listener. The view model answers through the
 * TDetaileView callbacks, of which only setClassMebList, showEmptyLayout and Error act.
 * setClassMebList turns the first returned entry into groups and builds a new adapter on each
 * call.
 */
package com.jalvavik.xzh.headmaster.tabfrgment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.TeacherClassInfo;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.base.bean.XzGroupInfoDTO;
import com.jalvavik.xzh.base.listenview.TDetaileView;
import com.jalvavik.xzh.databinding.FragmentTablistExpandBinding;
import com.jalvavik.xzh.headmaster.adapter.ClassRequestExpandAdapter;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class MClassRankFragment extends BaseFragment<FragmentTablistExpandBinding, HomeVM> implements TDetaileView, ExpandableListView.OnGroupExpandListener {
    private String class_id;
    private ClassRequestExpandAdapter adapter;
    private int position;
    private XzGroupInfoDTO group;

    /**
     * Stores the class id under the key that initParam reads back.
     */
    public static MClassRankFragment newInstance(String classId) {
        MClassRankFragment newFragment = new MClassRankFragment();
        Bundle bd = new Bundle();
        bd.putString("class_id", classId);
        newFragment.setArguments(bd);
        return newFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tablist_expand;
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
            class_id = getArguments().getString("class_id");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The view is registered before the request so the result has a view to reach.
        viewModel.setClassView(this);
        viewModel.getMClassRankList(class_id);
        binding.expandView.setOnGroupExpandListener(this);
    }

    @Override
    public void setClassTopInfo(ThomeList bean) {
    }

    @Override
    public void setClassItem(List<XzGroupInfoBean> groupInfo) {

    }

    @Override
    public void setClassMebList(List<TeacherClassInfo> teacherClassInfos) {
        // A null or empty list shows the empty state and leaves the current adapter untouched.
        if (teacherClassInfos != null && teacherClassInfos.size() > 0) {
            binding.emptyLayout.showContent();
            List<XzGroupInfoDTO> groupList = new ArrayList<>();
            // Only the first element of the list is read; any further entries are ignored.
            List<TeacherClassInfo.XzOfficerInfoDTO> bz = teacherClassInfos.get(0).getXz_officer_info();
            // Each officer adds one group with a fixed name and the officer as its only member,
            // built from the officer's headmaster id, student id, name and app url.
            if (bz != null && bz.size() > 0) {
                for (TeacherClassInfo.XzOfficerInfoDTO item : bz) {
                    List<XzGroupInfoBean> beanZ = new ArrayList<>();
                    XzGroupInfoDTO group = new XzGroupInfoDTO();
                    group.setGroup_name("班委");

                    XzGroupInfoBean bean = new XzGroupInfoBean();
                    bean.setApp_url(item.getApp_url());
                    bean.setStu_name(item.getStu_name());
                    bean.setHeadmaster_id(item.getHeadmaster_id());
                    bean.setStu_id(item.getStu_id());
                    // The customer name is a fixed placeholder text rather than a value taken from
                    // the officer entry.
                    bean.setCustomer_name("未返回数据");
                    beanZ.add(bean);
                    group.setList(beanZ);
                    groupList.add(group);
                }
            }

            // Officer groups come first and the returned groups follow. For example, 2 officers
            // and 3 returned groups give 5 groups, with the officers at positions 0 and 1.
            groupList.addAll(teacherClassInfos.get(0).getXz_group_info());
            adapter = new ClassRequestExpandAdapter(getActivity(), groupList);
            binding.expandView.setAdapter(adapter);
            // Opens the first group so content is visible without a tap; the size check avoids
            // calling expandGroup on an empty adapter.
            if (groupList.size() > 0) {
                binding.expandView.expandGroup(0);
            }
        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void showEmptyLayout() {
        binding.emptyLayout.showEmpty();
    }

    @Override
    public void Error() {
        // Makes the empty layout visible before switching it to its error state.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }

    @Override
    public void onGroupExpand(int i) {

    }
}
