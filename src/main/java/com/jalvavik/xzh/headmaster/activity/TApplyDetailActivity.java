/*
 * Shows one make-up-class or leave request and lets the reviewer approve or reject it while it is
 * still pending. A start overload puts either a BukeBean under "buke" or a LeaveBean under "leave"
 * into the Intent. initParam reads both extras, and initData treats a non-null bukeContent as the
 * make-up case and otherwise uses leaveContent. Both cases copy the shared fields (status,
 * reasons, applicant, time) into activity fields so setUi can render them the same way. Tapping
 * agree or reject opens ApplyResponseDialogFragment, and its text result is posted through MeVM
 * with the new status and the request id.
 */
package com.jalvavik.xzh.headmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.NewBaseDialogFragment;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.CrmSclassDTO;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.bean.ListUserBean;
import com.jalvavik.xzh.base.listenview.DialogDismissListener;
import com.jalvavik.xzh.base.listenview.DialogResultListener;
import com.jalvavik.xzh.databinding.ActivityTeacherBukeBinding;
import com.jalvavik.xzh.headmaster.mme.ApplyResponseDialogFragment;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.DensityUtil;

/**
 * @Description: 补课/请假审批
 */
public class TApplyDetailActivity extends BaseActivity<ActivityTeacherBukeBinding, MeVM> {

    /**
     * Only one of these two is expected to be non-null, decided by which start overload launched
     * the activity; initData and getResponse both test bukeContent first and fall back to
     * leaveContent.
     */
    private BukeBean bukeContent;
    private LeaveBean leaveContent;
    /**
     * Set in initData and reused in showPop, where the chosen action word is prefixed to it to
     * form the dialog title.
     */
    private String title;
    private NewBaseDialogFragment newBaseDialogFragment;
    /**
     * Starts as the request's own status; an agree or reject tap overwrites it with "2" or "3"
     * before the dialog result sends it.
     */
    private String status;//审批状态 1待审批，2已同意，3已拒绝
    private String check_reason;//审批原因
    private String created_at;
    private ListUserBean user;
    private String apply_reason;//申请原因

    /**
     * The bean goes in as a Parcelable extra, which initParam reads back with getParcelableExtra.
     */
    public static void start(Context mContext, BukeBean bukeContent) {
        Intent intent = new Intent(mContext, TApplyDetailActivity.class);
        intent.putExtra("buke", bukeContent);
        mContext.startActivity(intent);
    }

    public static void start(Context mContext, LeaveBean content) {
        Intent intent = new Intent(mContext, TApplyDetailActivity.class);
        intent.putExtra("leave", content);
        mContext.startActivity(intent);
    }

    @Override
    public MeVM initViewModel() {
        return ViewModelProviders
                .of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeVM.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_teacher_buke;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Both keys are read; the one that was not supplied yields null, and initData uses that
        // null to pick the case.
        bukeContent = getIntent().getParcelableExtra("buke");
        leaveContent = getIntent().getParcelableExtra("leave");
    }


    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle);

        binding.headTitle.setBackButton(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any launch without a "buke" extra falls into the leave branch.
        if (bukeContent != null) {
            //补课申请
            title = "补课审批";
            binding.headTitle.setTitle(title);
            status = bukeContent.getStatus();
            check_reason = bukeContent.getCheck_reason();
            created_at = bukeContent.getCreated_at();
            user = bukeContent.getUser();
            apply_reason = bukeContent.getApply_reason();
            // The make-up bean nests its own class type, whose dates are numbers converted with
            // intValue. The leave bean's CrmSclassDTO holds its dates as strings, which are parsed
            // with Long.parseLong further down.
            BukeBean.NewCrmSclassDTO crmSclass = bukeContent.getNewCrmSclass();
            // Without class info, the title, place and time views keep their layout defaults.
            if (crmSclass != null) {
                binding.tvApplyTitle.setText(crmSclass.getTeacher_name() + " | " + crmSclass.getProduct_name());
                binding.tvApplyPlace.setText(crmSclass.getCity_name());
                binding.tvApplyTime.setText(DateUtil.getStrTime2(crmSclass.getKk_date().intValue(), null) + " - " + DateUtil.getStrTime2(crmSclass.getJs_date().intValue(), null));
            }
        } else {
            //请假申请
            title = "请假审批";
            binding.headTitle.setTitle(title);
            // Only the leave case relabels the reason caption; the make-up case keeps the layout's
            // text.
            binding.tvType.setText("请假理由：");
            status = leaveContent.getStatus();
            check_reason = leaveContent.getCheck_reason();
            created_at = leaveContent.getCreated_at();
            user = leaveContent.getUser();
            apply_reason = leaveContent.getApply_reason();
            CrmSclassDTO crmSclass = leaveContent.getCrmSclass();
            if (crmSclass != null) {
                binding.tvApplyTitle.setText(crmSclass.getTeacher_name() + " | " + crmSclass.getProduct_name());
                binding.tvApplyPlace.setText(crmSclass.getCity_name());
                // Long.parseLong throws NumberFormatException if either date string is null or not
                // a whole number.
                binding.tvApplyTime.setText(DateUtil.getStrTime2(Long.parseLong(crmSclass.getKk_date()), null) + " - " + DateUtil.getStrTime2(Long.parseLong(crmSclass.getJs_date()), null));
            }
        }
        // Runs after the branch, so both cases share one rendering path built from the copied
        // fields.
        setUi();
    }


    private void setUi() {
        // Only a pending request ("1") gets the agree and reject buttons. Any other value,
        // including null, shows the stored review reason instead.
        if ("1".equals(status)) {
            //审批状态
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop("拒绝");
                    // Assigned right after the dialog is shown and before its result can arrive,
                    // so getResponse sends the status matching the tapped button.
                    status = "3";
                }
            });
            binding.tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop("同意");
                    status = "2";
                }
            });
        } else {
            //展示审批原因
            if (check_reason != null && !check_reason.isEmpty()) {
                binding.clApply.setVisibility(View.VISIBLE);
                binding.tvRepReson.setText(check_reason);
                binding.tvRepTime.setText(created_at);
            }
        }
        if (user != null) {
            binding.tvName.setText(user.getName());
            GlideImageLoadManager.headImage(this, user.getAvatar(), binding.ivHead);
        }
        // Set outside the status check, so the applicant's reason shows whatever the status is.
        binding.tvReson.setText(apply_reason);

    }

    /**
     * 选择同意/拒绝弹框
     */
    private void showPop(String status) {
        // The status parameter shadows the field and holds only the action word, so a make-up
        // approval is titled "同意" + "补课审批". The 295 × 243 dp size is converted to pixels for this
        // screen.
        newBaseDialogFragment = ApplyResponseDialogFragment.newBuilder()
                .setTitle(status + title)
                .setSize(DensityUtil.dip2px(this, 295), DensityUtil.dip2px(this, 243))
                .setGravity(Gravity.CENTER)
                .build()
                .setDialogDismissListener(new DialogDismissListener() {
                    @Override
                    public void dismiss(DialogFragment dialogFragment) {
                    }
                })
                .setDialogResultListener(new DialogResultListener<String>() {
                    @Override
                    public void result(String response) {
                        // The reply is sent before dismissing. newBaseDialogFragment still points
                        // at this dialog because showPop reassigns it only on the next tap.
                        getResponse(response);
                        newBaseDialogFragment.dismiss();
                    }
                });
        newBaseDialogFragment.show(getSupportFragmentManager(), "ApplyResponseDialogFragment");
    }

    /**
     * Sends the current status field rather than the request's original one; an agree or reject
     * tap has set it before any dialog result can arrive.
     */
    private void getResponse(String response) {
        if (bukeContent != null) {
            //补课审批
            viewModel.postBukeApply(bukeContent.getId(), status, response);
        } else {
            //请假审批
            viewModel.postLeaveApply(leaveContent.getId(), status, response);
        }
    }
}
