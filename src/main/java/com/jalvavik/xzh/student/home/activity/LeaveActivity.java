/*
 * Shows a student's leave request for one class session and lets them file, change or withdraw it.
 * The session id comes from the launching intent. initData registers this activity as the view
 * model's leave-info and class-info listener and asks for the leave record. The leaveInfo callback
 * then picks between the status panel (showRlBukeResult) and the application form (showRlBuke).
 * The fields id, originCrmSclass, change and apply_reson are filled by these callbacks and by the
 * text watcher, and the submit button reads them when pressed, so the request it sends depends on
 * the state at that moment.
 */
package com.jalvavik.xzh.student.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ClassInfo;
import com.jalvavik.xzh.base.bean.CrmSclassDTO;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.listenview.ClassInfoView;
import com.jalvavik.xzh.base.listenview.LeaveInfo;
import com.jalvavik.xzh.databinding.ActivityLeaveBinding;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.StringUtils;

/**
 * 请假
 */
public class LeaveActivity extends BaseActivity<ActivityLeaveBinding, HomeViewModel> implements LeaveInfo, ClassInfoView {
    /**
     * Set only by classInfo and null until that callback runs. It is passed as the last argument
     * of a new submission.
     */
    private String classId;
    /**
     * Session id read from the "origin_class_id" extra in initParam. It is used to fetch the leave
     * record and to make new submissions.
     */
    private String sclass_id;
    /**
     * Leave record id taken from leaveInfo and sent with an update when change is true.
     */
    private String id;
    /**
     * When true, the submit button updates the existing record instead of creating a new one. Only
     * the change button in the pending state sets it.
     */
    private boolean change;
    /**
     * Session attached to the leave record. A null value means no session came with the record,
     * and that sends leaveInfo to the blank form.
     */
    private CrmSclassDTO originCrmSclass;
    /**
     * Trimmed reason text, refreshed after every edit. It stays null until the user types.
     */
    private String apply_reson;

    /**
     * Launches this screen with the session id stored under the key that initParam reads back.
     */
    public static void start(Context context, String classId) {
        Intent intent = new Intent(context, LeaveActivity.class);
        intent.putExtra("origin_class_id", classId);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_leave;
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
    public void initParam() {
        super.initParam();
        sclass_id = getIntent().getStringExtra("origin_class_id");
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle);
        viewModel.setLeaveInfoView(this);
        viewModel.setClassinfoView(this);
        // Starts every fresh screen in create mode, so submit makes a new application until the
        // change button is used.
        change = false;
        binding.headTitle.setBackButton(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The result comes back through leaveInfo, which decides which panel to show.
        viewModel.getLeaveInfo(sclass_id);
    }

    /**
     * Fills the status panel from the record and, when a session is attached, from its teacher,
     * product, city, dates and image. The status string then selects the icon, the reason row and
     * what the two bottom buttons do.
     */
    private void showRlBukeResult(LeaveBean leaveBean) {
        binding.headTitle.setTitle("我的请假");
        binding.rlLeave.setVisibility(View.GONE);
        binding.clLeaveState.setVisibility(View.VISIBLE);
        binding.tvApplyTime.setText(leaveBean.getCreated_at());
        if (originCrmSclass != null) {
            binding.tvCourseName.setText(originCrmSclass.getTeacher_name() +
                    " | " + originCrmSclass.getProduct_name());
            binding.tvBukePlace.setText(originCrmSclass.getCity_name());

            // Dates arrive as strings. A kk_date of "0" means the time is undecided, a js_date of
            // "0" shows only the start, and otherwise start and end are joined with " - ".
            // Long.parseLong throws NumberFormatException on any other non-numeric value.
            if ("0".equals(originCrmSclass.getKk_date())) {//时间待定
                binding.tvBukeTime.setText("时间待定");
            } else if ("0".equals(originCrmSclass.getJs_date())) {
                binding.tvBukeTime.setText(DateUtil.getStrTime2(Long.parseLong(originCrmSclass.getKk_date()), null));
            } else {
                binding.tvBukeTime.setText(DateUtil.getStrTime2(Long.parseLong(originCrmSclass.getKk_date()), null)
                        + " - " +
                        DateUtil.getStrTime2(Long.parseLong(originCrmSclass.getJs_date()), null));
            }
            GlideImageLoadManager.originImage(this, originCrmSclass.getImage(), binding.ivHead);
        }
        binding.tvReason.setText(leaveBean.getApply_reason());

        // Status "1" shows the in-progress icon with change and cancel buttons, and "2" shows the
        // approved icon with no buttons. Every other value, null included, falls to the refused
        // branch.
        if ("1".equals(leaveBean.getStatus())) {
            binding.ivState.setImageResource(R.mipmap.icon_apply_goon);
            binding.llReson.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switches to the form and sets change, so the next submit calls leaveUpdata
                    // with this record's id.
                    showRlBuke();
                    change = true;

                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Withdraws the record using the id of the bean this listener captured.
                    viewModel.cancelLeave(leaveBean.getId());
                }
            });
        } else if ("2".equals(leaveBean.getStatus())) {
            binding.ivState.setImageResource(R.mipmap.icon_apply_pass);
            binding.llBottom.setVisibility(View.GONE);
            binding.llReson.setVisibility(View.GONE);
        } else {//拒绝
            binding.ivState.setImageResource(R.mipmap.icon_apply_refuse);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.llReson.setVisibility(View.VISIBLE);
            binding.tvReson.setText(leaveBean.getCheck_reason());

            // The same two buttons are relabelled for the refused case, and their new listeners
            // replace the pending-case ones.
            binding.tvChange.setText("联系班主任");
            binding.tvCancel.setText("重新申请");
            binding.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort("联系班主任");
                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the form without touching change, so a submit sends a new application
                    // unless change was already true.
                    showRlBuke();
                }
            });
        }
    }

    /**
     * Shows the form panel and hides the status panel, its buttons and the reason row. It then
     * wires the character counter and the submit button and fills the course details from
     * originCrmSclass when one is attached.
     */
    @SuppressLint("SetTextI18n")
    public void showRlBuke() {
        binding.headTitle.setTitle("请假申请");
        binding.rlLeave.setVisibility(View.VISIBLE);
        binding.clLeaveState.setVisibility(View.GONE);

        binding.llBottom.setVisibility(View.GONE);
        binding.llReson.setVisibility(View.GONE);
        // The counter shows the raw, untrimmed length followed by a space, so typing "abc"
        // displays "3 ".
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                binding.tvNum.setText(length + " ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text, so a reason made only of spaces becomes empty and fails
                // the check on submit.
                apply_reson = binding.et.getText().toString().trim();
            }
        });
        binding.btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty session id first, then a missing or empty reason. A
                // request is sent only when both checks pass.
                if (sclass_id.isEmpty()) {
                    ToastUtils.showShort("请选择补课时间");
                } else if (apply_reson == null || apply_reson.isEmpty()) {
                    ToastUtils.showShort("请填写补课说明");
                } else {
                    // change picks between updating the existing record by id and creating a new
                    // one from sclass_id, the reason and classId.
                    if (change) {
                        viewModel.leaveUpdata(id, apply_reson);
                    } else {
                        viewModel.getLeaveSubmit(sclass_id, apply_reson, classId);
                    }
                }
            }
        });

        // Uses the same date rules as the status panel but writes to the form's own views. It is
        // skipped when no session is attached, which leaves whatever classInfo wrote.
        if (originCrmSclass != null) {
            binding.tvCourse.setText(originCrmSclass.getTeacher_name() +
                    " | " + originCrmSclass.getProduct_name());
            binding.tvPosition.setText(originCrmSclass.getCity_name());

            if ("0".equals(originCrmSclass.getKk_date())) {//时间待定
                binding.tvTime.setText("时间待定");
            } else if ("0".equals(originCrmSclass.getJs_date())) {
                binding.tvTime.setText(DateUtil.getStrTime2(Long.parseLong(originCrmSclass.getKk_date()), null));
            } else {
                binding.tvTime.setText(DateUtil.getStrTime2(Long.parseLong(originCrmSclass.getKk_date()), null)
                        + " - " +
                        DateUtil.getStrTime2(Long.parseLong(originCrmSclass.getJs_date()), null));
            }
        }
    }


    /**
     * Callback from the view model carrying the student's record for the session. The id is stored
     * first so a later update can use it.
     */
    @Override
    public void leaveInfo(LeaveBean leaveBean) {
        id = leaveBean.getId();
        originCrmSclass = leaveBean.getCrmSclass();
        if (originCrmSclass != null) {
            showRlBukeResult(leaveBean);

        } else {
            showRlBuke();
        }
    }

    /**
     * Callback with class details. It stores classId, shows the form and overwrites its course,
     * place and time. A nonzero kk_date always prints a start-to-end range here, with no
     * single-date case for a zero js_date.
     */
    @Override
    public void classInfo(ClassInfo classInfo) {
        classId = classInfo.getClass_id();
        showRlBuke();
        binding.tvCourse.setText(classInfo.getTeacher_name() +
                " | " + StringUtils.getTitle(classInfo.getProduct_name()));
        binding.tvPosition.setText(classInfo.getCity_name());
        if (0 == classInfo.getKk_date()) {//时间待定
            binding.tvTime.setText("时间待定");
        } else {
            binding.tvTime.setText(DateUtil.getStrTime2(classInfo.getKk_date(), null)
                    + " - " +
                    DateUtil.getStrTime2(classInfo.getJs_date(), null));
        }

    }
}
