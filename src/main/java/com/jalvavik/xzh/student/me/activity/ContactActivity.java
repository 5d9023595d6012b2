/*
 * Lists the contacts of one class as groups. A class with no class assigned gets an empty state
 * instead. The class id and optional term name come from the start intent. The stored `User` then
 * decides teacher or student mode, which changes the header text, shows the call-all button and is
 * handed to the adapter. Results arrive through the `ContactView` callbacks after
 * `getContactList`. `getContact` builds a flat group list: the head teacher first, then one group
 * per class officer, then the groups sent by the server. Reminders go out through the view model,
 * to one contact from a list item or to the whole class from `tvCall`.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ContactBean;
import com.jalvavik.xzh.base.bean.StudentDTO;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.base.listenview.ClickItemStringListener;
import com.jalvavik.xzh.base.listenview.ContactView;
import com.jalvavik.xzh.databinding.ActivityMeContactBinding;
import com.jalvavik.xzh.headmaster.adapter.ContactAdapter;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseActivity<ActivityMeContactBinding, MeViewModel> implements ContactView {

    private String class_id;
    private boolean isTeacher;
    private ContactAdapter adapter;
    private User.CrmTeacherInfoDTO crmTeacherInfo;
    private String term_name;

    /**
     * With this overload `term_name` stays null, so teacher mode leaves the term header unchanged.
     */
    public static void start(Context context, String class_id) {
        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtra("class_id", class_id);
        context.startActivity(intent);
    }

    /**
     * `term_name` feeds the teacher header, which reads "校长汇 " followed by the term.
     */
    public static void start(Context context, String class_id, String term_name) {
        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtra("class_id", class_id);
        intent.putExtra("term_name", term_name);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_me_contact;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


    /**
     * 设置是否使用全屏模式
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }


    @Override
    public MeViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Both extras are read here and used by `initData`. `getStringExtra` returns null for an
        // extra that the caller did not put.
        class_id = getIntent().getStringExtra("class_id");
        term_name = getIntent().getStringExtra("term_name");
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle, 1);
        // Registers this activity as the receiver for contact results, so it must happen before
        // `getContactList` is called below.
        viewModel.setContactView(this);
        binding.headTitle.setLeftMenu(R.mipmap.icon_back_light, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A grid with a span count of 1 lays the groups out as a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        // Turning off change animations stops an updated item from cross-fading when the adapter
        // refreshes it.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Teacher info is checked first, so a user that carries both teacher and student info is
        // shown as a teacher. With no stored user, or neither info, `isTeacher` keeps its default
        // of false and the header texts are not set.
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
        if (user != null) {
            crmTeacherInfo = user.getCrmTeacherInfo();
            User.CrmUserInfoDTO crmUserInfo = user.getCrmUserInfo();
            if (crmTeacherInfo != null) {
                if (term_name != null)
                    binding.tvTerm.setText("校长汇 " + term_name);
                binding.tvCall.setVisibility(View.VISIBLE);
                isTeacher = true;
            } else if (crmUserInfo != null) {
                binding.tvTerm.setText(crmUserInfo.getClass_name());
                binding.tvTime.setText("入学时间：" + crmUserInfo.getCreated_at());
                isTeacher = false;
            }
        }
        binding.recyclerView.setLayoutManager(manager);
        // The adapter is built only after `isTeacher` is settled, because the mode is fixed at
        // construction.
        adapter = new ContactAdapter(R.layout.item_contact_group,this, isTeacher);
        binding.recyclerView.setAdapter(adapter);
        adapter.setClickNoticeListener(new ClickItemStringListener() {
            @Override
            public void onLickItem(String data) {
                // Forwards the string the adapter reports for the tapped item as the target of a
                // single "archive" reminder, with empty values for the last two arguments.
                viewModel.sendRemindOne("archive", data, "", "");
            }
        });

        // Only the exact string "0" shows the empty layout. Any other value, null included, is
        // requested from the view model, and the answer arrives in `getContact`.
        if ("0".equals(class_id)) {
            ToastUtils.showShort("您当前暂未分配班级");
            showEmptyLayout();
        } else {
            viewModel.getContactList(class_id);
        }

        binding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends an "archive" reminder to the whole class identified by `class_id`. The
                // button is made visible only in teacher mode.
                viewModel.sendRemind("archive", "0", class_id, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Flattens the response into the adapter's group list. For example, class info plus two
     * officers plus three server groups gives 1 + 2 + 3 = 6 entries, in that order.
     */
    @Override
    public void getContact(ContactBean data) {

        List<StudentDTO.XzGroupInfoDTO> xzGroupInfo = new ArrayList<>();

        ContactBean.CrmClassInfoDTO crmClassInfo = data.getCrmClassInfo();
        if (null != crmClassInfo) {
            // The head teacher group holds exactly one member, whose avatar, name and phone are
            // copied into the shared bean type the adapter renders.
            StudentDTO.XzGroupInfoDTO teacher = new StudentDTO.XzGroupInfoDTO();
            teacher.setGroup_name("班主任");

            List<XzGroupInfoBean> teacherList = new ArrayList<>();
            XzGroupInfoBean teacherBean = new XzGroupInfoBean();
            ContactBean.CrmClassInfoDTO.CrmTeacherDTO crmTeacher = crmClassInfo.getCrmTeacher();
            teacherBean.setApp_url(crmTeacher.getAvatar());
            teacherBean.setStu_name(crmTeacher.getName());
            teacherBean.setPhone(crmTeacher.getPhone());
            teacherList.add(teacherBean);

            teacher.setXz_group_info(teacherList);
            xzGroupInfo.add(teacher);
        }

        StudentDTO student = data.getStudent();
        if (student != null) {

            List<StudentDTO.XzOfficerInfoDTO> xz_officer_info = student.getXz_officer_info();
            if (xz_officer_info != null && xz_officer_info.size() > 0) {
                // Each officer becomes its own single-member group named "班委". Two officers
                // therefore give two separate groups with the same name, not one group of two.
                for (StudentDTO.XzOfficerInfoDTO xz : xz_officer_info) {
                    List<XzGroupInfoBean> xzGroupInfoBeans = new ArrayList<>();
                    StudentDTO.XzGroupInfoDTO xzGroupInfoDTO = new StudentDTO.XzGroupInfoDTO();
                    xzGroupInfoDTO.setGroup_name("班委");
                    XzGroupInfoBean xzGroupInfoBean = new XzGroupInfoBean();
                    xzGroupInfoBean.setApp_url(xz.getApp_url());
                    xzGroupInfoBean.setStu_name(xz.getStu_name());
                    xzGroupInfoBean.setHeadmaster_id(xz.getHeadmaster_id());
                    xzGroupInfoBean.setStu_id(xz.getStu_id());
                    xzGroupInfoBean.setCustomer_name(xz.getCustomer_name());
                    xzGroupInfoBeans.add(xzGroupInfoBean);
                    xzGroupInfoDTO.setXz_group_info(xzGroupInfoBeans);
                    xzGroupInfo.add(xzGroupInfoDTO);
                }
            }

            // Groups from the server follow the built ones unchanged and keep their server order.
            List<StudentDTO.XzGroupInfoDTO> xz_group_info = student.getXz_group_info();
            xzGroupInfo.addAll(xz_group_info);
        }

        // Switches to content and then replaces the adapter's data with the new list through
        // `setNewInstance`.
        binding.emptyLayout.showContent();
        adapter.setNewInstance(xzGroupInfo);
        // Only teachers see the member count. For students `tvTime` keeps the enrollment time set
        // in `initData`.
        if (crmTeacherInfo != null)
            binding.tvTime.setText("班级人数：" + data.getTotalNum());
    }

    @Override
    public void Error() {

    }

    /**
     * Called by the view model and directly by `initData` when the class id is "0".
     */
    @Override
    public void showEmptyLayout() {
        binding.emptyLayout.showEmpty();
    }
}
