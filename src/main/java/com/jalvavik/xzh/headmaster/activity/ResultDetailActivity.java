/*
 * Shows the results of one task type for a class: the highest, lowest and average score with done
 * and not-done counts, above an expandable list of student groups. start passes type, class id and
 * title, and initData registers the activity as the TeacherMeClassView before issuing two requests
 * whose answers arrive in getTopiNfo and setResultList. Class officers, when any are returned, are
 * gathered into a leading group named 班委 ahead of the groups in xz_group_info. The remaining
 * callbacks, including the group-expand and child-click hooks, have empty bodies.
 */
package com.jalvavik.xzh.headmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.StudentDTO;
import com.jalvavik.xzh.base.bean.TClassNum;
import com.jalvavik.xzh.base.bean.TClassTypeBean;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.base.listenview.TeacherMeClassView;
import com.jalvavik.xzh.databinding.ActivityResultdetailBinding;
import com.jalvavik.xzh.headmaster.adapter.ResultExpandAdapter;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class ResultDetailActivity extends BaseActivity<ActivityResultdetailBinding, MeVM> implements TeacherMeClassView, ExpandableListView.OnGroupExpandListener, ResultExpandAdapter.OnExpandClickListener {
    /**
     * Task type key chosen on the detail screen; it is sent with both requests and handed to the
     * adapter.
     */
    private String type;
    private String sclass_id;

    private String title;
    private ResultExpandAdapter adapter;

    public static void start(Context context, String type, String sclass_id, String title) {
        Intent intent = new Intent(context, ResultDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("sclass_id", sclass_id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        type = getIntent().getStringExtra("type");
        sclass_id = getIntent().getStringExtra("sclass_id");
        title = getIntent().getStringExtra("title");

    }

    @Override
    public MeVM initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(MeVM.class);
    }

    @Override
    public void initData() {
        super.initData();

        setBackIconMargin(this, binding.headTitle, 1);

        viewModel.setMeDetailView(this);
        binding.headTitle.setLeftMenu(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is taken as passed by the launching screen, such as the header text
        // MustDetailActivity builds.
        binding.headTitle.setTitle(title);
        binding.expandView.setOnGroupExpandListener(this);


        // Both requests go out after setMeDetailView, so their answers reach this activity's
        // callbacks.
        viewModel.getClassTopInfo(sclass_id, type);
        viewModel.getResult(sclass_id, type);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_resultdetail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void getTopiNfo(TClassNum tClassNum) {
        binding.tvHight.setText(tClassNum.getMaxSore());
        binding.tvLow.setText(tClassNum.getMinScore());
        binding.tvAverage.setText(tClassNum.getAvgScore());
        binding.tvDone.setText(tClassNum.getCompleteNum());
        binding.tvNum.setText(tClassNum.getTotalNum());
        // Not done is total minus complete, e.g. total 40 and complete 35 give 5; both values must
        // be integer strings for Integer.parseInt.
        String v = String.valueOf(Integer.parseInt(tClassNum.getTotalNum()) - Integer.parseInt(tClassNum.getCompleteNum()));
        binding.tvUndo.setText(v);
    }

    @Override
    public void getBottomList(List<TClassTypeBean> list) {

    }

    @Override
    public void setResultList(StudentDTO studentDTO) {
        List<StudentDTO.XzGroupInfoDTO> groupList = new ArrayList<>();


        List<StudentDTO.XzOfficerInfoDTO> xz_officer_info = studentDTO.getXz_officer_info();
        // The officer group is built only for a non-empty list, so no empty 班委 group is shown.
        if (xz_officer_info != null && xz_officer_info.size() > 0) {
            // all class officers go into one group
            StudentDTO.XzGroupInfoDTO info = new StudentDTO.XzGroupInfoDTO();
            info.setGroup_name("班委");
            List<XzGroupInfoBean> infolist = new ArrayList<>();
            for (StudentDTO.XzOfficerInfoDTO bean : xz_officer_info) {
                XzGroupInfoBean bean2 = new XzGroupInfoBean();
                bean2.setApp_url(bean.getApp_url());
                bean2.setStu_name(bean.getStu_name());
                bean2.setHeadmaster_id(bean.getHeadmaster_id());
                bean2.setStu_id(bean.getHeadmaster_id());
                bean2.setCustomer_name(bean.getCustomer_name());
                infolist.add(bean2);
            }
            info.setXz_group_info(infolist);
            groupList.add(info);

        }
        // Officers come first, so expandGroup(0) opens them when present and otherwise opens the
        // first group from xz_group_info.
        groupList.addAll(studentDTO.getXz_group_info());
        // A new adapter is built on every call, replacing the previous adapter together with its
        // child listener.
        adapter = new ResultExpandAdapter(this, groupList, type);
        binding.expandView.setAdapter(adapter);
        binding.expandView.expandGroup(0);
        adapter.setOnChildListener(this);


    }

    @Override
    public void setClassmiddleInfo(ThomeList thomeList) {

    }

    @Override
    public void onGroupExpand(int groupPosition) {

    }

    @Override
    public void onclick(int groupPosition, int childPosition, int WorkId) {
    }
}
