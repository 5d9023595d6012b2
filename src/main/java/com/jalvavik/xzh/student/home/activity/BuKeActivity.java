/*
 * Handles a make-up class (补课) request for one original class whose id arrives in the launching
 * intent. On start it asks HomeViewModel for the existing request, and bukeInfo shows either the
 * request's status view, when it already has a new small class, or the application form. The form
 * needs a small class picked from the list fetched by getSmallClassList and a written reason. Its
 * submit then either updates the existing request or creates a new one, depending on change. In
 * the status view, status "1" offers change or cancel, "2" hides the action bar, and any other
 * status offers a teacher-contact toast and reapplication.
 */
package com.jalvavik.xzh.student.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.ClassInfo;
import com.jalvavik.xzh.base.bean.SmallClassBean;
import com.jalvavik.xzh.base.listenview.BukeInfo;
import com.jalvavik.xzh.base.listenview.ClassInfoView;
import com.jalvavik.xzh.base.listenview.DialogDismissListener;
import com.jalvavik.xzh.base.listenview.DialogResultListener;
import com.jalvavik.xzh.databinding.ActivityBukeBinding;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.home.fragment.TimeSelectDialogFragment;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.DensityUtil;
import com.jalvavik.xzh.utils.StringUtils;

import java.util.List;

/**
 * 补课
 */
public class BuKeActivity extends BaseActivity<ActivityBukeBinding, HomeViewModel> implements BukeInfo, ClassInfoView {
    /**
     * Original class id from the intent; it keys the request lookup, the small-class list and new
     * submissions.
     */
    private String origin_class_id;
    /**
     * Trimmed text of the reason field, rewritten after every edit, so a reason of only spaces
     * counts as empty.
     */
    private String apply_reson;
    /**
     * Empty means no time has been picked, and submission is refused until one is.
     */
    private String sclass_id = "";
    /**
     * Stays null until smallCLassInfo delivers the list; until then showTimes only shows a toast.
     */
    private List<SmallClassBean> smallClassInfo;
    /**
     * Id of the existing request, sent when updating it through bukeUpdata.
     */
    private String id;
    private BukeBean.OriginCrmSclassDTO originCrmSclass;
    private String class_id;
    /**
     * Set only when the change button of a pending request is tapped; it makes submit update that
     * request instead of creating a new one.
     */
    private boolean change;

    public static void start(Context context, String origin_class_id) {
        Intent starter = new Intent(context, BuKeActivity.class);
        starter.putExtra("origin_class_id", origin_class_id);
        context.startActivity(starter);
    }

    @Override
    public HomeViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(HomeViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        origin_class_id = getIntent().getStringExtra("origin_class_id");
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle);
        viewModel.setBukeInfoView(this);
        viewModel.setClassinfoView(this);
        // Each fresh start begins in new-request mode.
        change = false;
        binding.headTitle.setBackButton(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The answer arrives in bukeInfo, which picks between the status view and the form.
        viewModel.getBukeInfo(origin_class_id);
    }

    private void showRlBukeResult(BukeBean bukeBean) {
        binding.headTitle.setTitle("我的补课");
        binding.rlBuke.setVisibility(View.GONE);
        binding.clBukeState.setVisibility(View.VISIBLE);
        binding.tvApplyTime.setText(bukeBean.getCreated_at());
        // Filled in bukeInfo before this method runs; when it is null the course header keeps its
        // layout text.
        if (originCrmSclass != null) {
            binding.tvCourseName.setText(originCrmSclass.getTeacher_name() + " | " + StringUtils.getTitle(originCrmSclass.getProduct_name()));
            binding.tvBukePlace.setText(originCrmSclass.getCity_name());
            GlideImageLoadManager.originImage(this, originCrmSclass.getImage(), binding.ivHead);
        }
        BukeBean.NewCrmSclassDTO newCrmSclass = bukeBean.getNewCrmSclass();
        // Both dates set shows a range, a zero start date shows 时间待定, and a set start with a zero
        // end leaves the text unchanged. newCrmSclass is never null here because bukeInfo calls
        // this method only when it is set.
        if (newCrmSclass.getKk_date() != 0 && newCrmSclass.getJs_date() != 0) {
            binding.tvBukeTime.setText(DateUtil.getStrTime2(newCrmSclass.getKk_date(), null) + " - " + DateUtil.getStrTime2(newCrmSclass.getJs_date(), null));
        } else if (newCrmSclass.getKk_date() == 0) {
            binding.tvBukeTime.setText("时间待定");
        }
        binding.tvReason.setText(bukeBean.getApply_reason());
        // Status "1" keeps the bottom bar with its layout-defined buttons for change and cancel.
        if ("1".equals(bukeBean.getStatus())) {
            binding.ivState.setImageResource(R.mipmap.icon_apply_goon);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRlBuke();
                    // Set after showRlBuke, which does not touch it, so the next submit goes to
                    // bukeUpdata with the stored id.
                    change = true;
                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels by the id of the request shown, not by the id field.
                    viewModel.cancelBuke(bukeBean.getId());
                }
            });
        } else if ("2".equals(bukeBean.getStatus())) {
            binding.ivState.setImageResource(R.mipmap.icon_apply_pass);
            binding.llBottom.setVisibility(View.GONE);
        } else {
            binding.ivState.setImageResource(R.mipmap.icon_apply_refuse);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvChange.setText("联系班主任");
            // Reapplying leaves change false, so the form's submit creates a new request through
            // getBuKeSubmit.
            binding.tvCancel.setText("重新申请");
            binding.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort("联系班主任");
                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRlBuke();
                }
            });
        }
    }

    public void showRlBuke() {
        binding.headTitle.setTitle("补课申请");
        binding.rlBuke.setVisibility(View.VISIBLE);
        binding.clBukeState.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.GONE);
        // Clears the reason and choice, so a submit needs a fresh pick and a fresh reason even
        // after a change.
        apply_reson = "";
        sclass_id = "";
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int length = charSequence.length();
                // Shows the raw length, spaces included, followed by a space.
                binding.tvNum.setText(length + " ");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                apply_reson = binding.et.getText().toString().trim();
            }
        });
        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimes();
            }
        });
        binding.btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time check runs first, so with both missing only the time toast appears.
                if (sclass_id.isEmpty()) {
                    ToastUtils.showShort("请选择补课时间");
                    return;
                }
                if (apply_reson == null || apply_reson.isEmpty()) {
                    ToastUtils.showShort("请填写补课说明");
                    return;
                }
                if (change) {
                    viewModel.bukeUpdata(id, sclass_id, apply_reson);
                } else {
                    viewModel.getBuKeSubmit(origin_class_id, sclass_id, apply_reson, class_id);
                }
            }
        });
        if (originCrmSclass != null) {
            binding.tvCourse.setText(originCrmSclass.getTeacher_name() + " | " + StringUtils.getTitle(originCrmSclass.getProduct_name()));
            binding.tvPosition.setText(originCrmSclass.getCity_name());

        }
        // The picker in showTimes can open only after this list comes back through smallCLassInfo.
        viewModel.getSmallClassList(origin_class_id);
    }

    private void showTimes() {
        if (smallClassInfo != null) {
            TimeSelectDialogFragment.newBuilder()
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 349))
                    .setClassId(sclass_id)
                    .setSmallClassBean(smallClassInfo)
                    .setGravity(Gravity.BOTTOM)
                    .build()
                    .setDialogDismissListener(new DialogDismissListener() {
                        @Override
                        public void dismiss(DialogFragment dialog) {

                        }
                    })
                    .setDialogResultListener(new DialogResultListener<SmallClassBean>() {
                        @Override
                        public void result(SmallClassBean smallBean) {
                            //更新数据
                            sclass_id = smallBean.getSclass_id();
                            // This class_id is sent only with new submissions; updates send just
                            // the request id, sclass_id and reason.
                            class_id = smallBean.getClass_id();
                            // Shows the chosen class's start and end dates as a range in the time
                            // field.
                            binding.tvTime.setText(DateUtil.getStrTime2(smallBean.getKk_date(), null) + " - " + DateUtil.getStrTime2(smallBean.getJs_date(), null));
                        }
                    })
                    .show(getSupportFragmentManager(), "ZipCodeDialogFragment");
        } else {
            ToastUtils.showShort("未获取课程");
        }
    }

    @Override
    public void bukeInfo(BukeBean bukeBean) {
        // Stored so a later change can update this request.
        id = bukeBean.getId();
        BukeBean.NewCrmSclassDTO newCrmSclass = bukeBean.getNewCrmSclass();
        originCrmSclass = bukeBean.getOriginCrmSclass();
        // A request without a new small class gets the application form instead of a status view.
        if (newCrmSclass != null) {
            showRlBukeResult(bukeBean);
        } else {
            showRlBuke();
        }
    }

    @Override
    public void smallCLassInfo(List<SmallClassBean> smallClassBeans) {
        smallClassInfo = smallClassBeans;
    }

    @Override
    public void classInfo(ClassInfo info) {
        // Opens the form, then overwrites its course and place text with the values from
        // ClassInfo.
        showRlBuke();
        binding.tvCourse.setText(info.getTeacher_name() + " | " + StringUtils.getTitle(info.getProduct_name()));
        binding.tvPosition.setText(info.getCity_name());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buke;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
