/*
 * Shows one class session and signs the logged-in student up for it. The session id comes from the
 * "class_id" extra. initData requests the session details, which arrive in classInfo and fill the
 * course, place and time. It also reads the student and company ids from the stored user, and the
 * button sends signUp with those two ids and the session id.
 */
package com.jalvavik.xzh.student.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ClassInfo;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.listenview.ClassInfoView;
import com.jalvavik.xzh.databinding.ActivitySignupBinding;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.StringUtils;

/**
 * 报名
 */
public class SignUpActivity extends BaseActivity<ActivitySignupBinding, HomeViewModel> implements ClassInfoView {
    /**
     * Session id from the launching intent, used both to fetch details and to sign up.
     */
    private String sclass_id;
    /**
     * Together with company_id, taken from the stored user's CRM info. Both stay null when that
     * info is missing, and the button still sends them.
     */
    private String stud_id;
    private String company_id;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("class_id", id);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_signup;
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
        sclass_id = getIntent().getStringExtra("class_id");
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle);
        binding.headTitle.setTitle("课程报名");
        binding.headTitle.setBackButton(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewModel.setClassinfoView(this);
        // The details request goes out before the stored user is checked, so it is sent even when
        // the screen then closes for a missing user.
        viewModel.getClassInfo(sclass_id);
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
        if (user != null) {
            User.CrmUserInfoDTO crmUserInfo = user.getCrmUserInfo();
            if (crmUserInfo != null) {
                stud_id = crmUserInfo.getStu_id();
                company_id = String.valueOf(crmUserInfo.getCompany_id());
            }
        } else {
            // With no stored user the screen closes, and no ids are read.
            finish();
        }

        binding.btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.signUp(stud_id, company_id, sclass_id);
            }
        });

    }

    /**
     * Fills the course line from the teacher and the product title, then the place. For the time,
     * a kk_date of 0 shows the undecided label, a js_date of 0 shows only the start, and otherwise
     * both dates are formatted by DateUtil.getStrTime2 and joined as "start - end".
     */
    @Override
    public void classInfo(ClassInfo classInfo) {
        binding.tvCourse.setText(classInfo.getTeacher_name() +
                " | " + StringUtils.getTitle(classInfo.getProduct_name()));
        binding.tvPosition.setText(classInfo.getCity_name());
        if (0 == classInfo.getKk_date()) {//时间待定
            binding.tvTime.setText("时间待定");
        } else if (classInfo.getJs_date() == 0) {
            binding.tvTime.setText(DateUtil.getStrTime2(classInfo.getKk_date(), null));
        } else {
            binding.tvTime.setText(DateUtil.getStrTime2(classInfo.getKk_date(), null)
                    + " - " +
                    DateUtil.getStrTime2(classInfo.getJs_date(), null));
        }

    }
}
