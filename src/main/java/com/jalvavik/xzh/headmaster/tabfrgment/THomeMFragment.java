/*
 * Shows the members of one class as an expandable list. The list starts with an officers group
 * built from the first TeacherClassInfo in the reply, followed by that record's other groups.
 * initData registers the fragment as HomeVM's class view and requests the class list, and
 * setClassMebList then builds the groups and expands the first one. Expanding a group whose member
 * list is empty opens a dialog and asks HomeVM for that group's members. The group and its
 * position are kept in fields, so setClassItem can fill the right group when the reply arrives.
 * Empty or failed replies switch the empty layout or, while the dialog is open, close it with a
 * toast.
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
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class THomeMFragment extends BaseFragment<FragmentTablistExpandBinding, HomeVM> implements TDetaileView, ExpandableListView.OnGroupExpandListener {
    private ClassRequestExpandAdapter adapter;
    /**
     * position and group hold the group that was expanded most recently. setClassItem writes each
     * member reply into this group, so expanding another group before a reply arrives changes
     * where that reply goes.
     */
    private int position;
    private XzGroupInfoDTO group;
    private String sclass_id;

    public static THomeMFragment newInstance(String sclass_id) {
        THomeMFragment fragment = new THomeMFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sclass_id", sclass_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return R.layout.fragment_tablist_expand;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


    @Override
    public HomeVM initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());

        return ViewModelProviders.of(this, factory).get(HomeVM.class);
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
        viewModel.setClassView(this);
        viewModel.getTClassList(sclass_id);
        // onGroupExpand reads the adapter, which exists only after setClassMebList has run.
        binding.expandView.setOnGroupExpandListener(this);
    }

    @Override
    public void setClassMebList(List<TeacherClassInfo> beans) {
        // Only the first TeacherClassInfo is read; any later entries are ignored. A null or empty
        // list shows the empty layout.
        if (beans != null && !beans.isEmpty()) {
            binding.emptyLayout.showContent();
            List<XzGroupInfoDTO> groupInfoDTOS = new ArrayList<>();

            // class officers are shown as the first group
            List<TeacherClassInfo.XzOfficerInfoDTO> xzOfficerInfoDTOS = beans.get(0).getXz_officer_info();
            if (xzOfficerInfoDTOS != null && xzOfficerInfoDTOS.size() > 0) {
                List<XzGroupInfoBean> tempList = new ArrayList<>();
                XzGroupInfoDTO xzGroupInfoDTO = new XzGroupInfoDTO();
                // The officers group gets a fixed label and no group id. Its members are filled in
                // here, so expanding it never starts a fetch.
                xzGroupInfoDTO.setGroup_name("班委");
                for (int i = 0; i < xzOfficerInfoDTOS.size(); i++) {

                    XzGroupInfoBean bean = new XzGroupInfoBean();
                    TeacherClassInfo.XzOfficerInfoDTO officerInfoDTO = xzOfficerInfoDTOS.get(i);
                    bean.setApp_url(officerInfoDTO.getApp_url());
                    bean.setStu_name(officerInfoDTO.getStu_name());
                    bean.setHeadmaster_id(officerInfoDTO.getHeadmaster_id());
                    bean.setStu_id(officerInfoDTO.getStu_id());
                    // Officer entries come with no customer name, so each one gets the same fixed
                    // placeholder string.
                    bean.setCustomer_name("未返回数据");

                    tempList.add(bean);
                }

                xzGroupInfoDTO.setList(tempList);

                groupInfoDTOS.add(xzGroupInfoDTO);

            }

            // The officers group is added first when it exists, so the server's groups then begin
            // at adapter position 1 instead of 0.
            groupInfoDTOS.addAll(beans.get(0).getXz_group_info());

            adapter = new ClassRequestExpandAdapter(getActivity(), groupInfoDTOS);
            binding.expandView.setAdapter(adapter);
            // expandGroup also calls the listener set in initData, so onGroupExpand runs for
            // position 0 and fetches that group's members if its list is empty.
            binding.expandView.expandGroup(0);

        } else {
            binding.emptyLayout.showEmpty();

        }
    }

    @Override
    public void setClassTopInfo(ThomeList bean) {

    }

    @Override
    public void setClassItem(List<XzGroupInfoBean> beans) {
        // group stays null until some group has been expanded. After that, the reply is stored in
        // the remembered group and the adapter refreshes the item at the remembered position.
        if (group != null) {
            group.setList(beans);
            if (isShowDialog()) {
                dismissDialog();
            }
            adapter.setItemData(position, group);
        }
    }

    @Override
    public void Error() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.showError();
    }

    @Override
    public void showEmptyLayout() {
        // An open dialog means the member fetch for a group came back empty, so the dialog closes
        // and a toast is shown instead of the empty page. Without a dialog, the whole class list
        // came back empty.
        if (isShowDialog()) {
            dismissDialog();
            ToastUtils.showShort("暂无组员");

        } else {
            binding.emptyLayout.showEmpty();
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // The cast is needed because the ExpandableListAdapter contract returns Object from
        // getGroup.
        group = (XzGroupInfoDTO) adapter.getGroup(groupPosition);
        position = groupPosition;
        // Only groups that have no members loaded start a fetch; a group that was filled earlier
        // reopens without a new request.
        if (group!=null&&group.getList().size() == 0) {
            showDialog();
            viewModel.getTClassListItem(sclass_id, group.getGroup_id());
        }
    }
}
