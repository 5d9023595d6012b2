/*
 * Settings screen with entries for profile editing, the clYs row that calls AppUtils.openSetting,
 * an about page, and logout. An optional role extra decides which entries appear: any non-null
 * value hides the edit row, the clYs row and a divider. Logout goes through a confirmation dialog.
 * The dialog's result clears the stored session keys, opens the login screen and finishes the
 * activities that AppManager tracks.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.NewBaseDialogFragment;
import com.jalvavik.xzh.base.listenview.DialogResultListener;
import com.jalvavik.xzh.databinding.ActivitySettingBinding;
import com.jalvavik.xzh.manager.AppManager;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.login.LoginActivity;
import com.jalvavik.xzh.student.login.fragment.ExitDialogFragment;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.utils.AppUtils;
import com.jalvavik.xzh.utils.DensityUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, MeViewModel> {
    /**
     * Kept as a field so the result listener built inside the click handler can dismiss the same
     * dialog; each tap on logout replaces it with a new one.
     */
    private NewBaseDialogFragment newBaseDialogFragment;

    private String role;

    @Override
    public MeViewModel initViewModel() {
        return ViewModelProviders.of(SettingActivity.this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Null when the launcher sets no role extra, which keeps all entries visible.
        role = getIntent().getStringExtra("role");
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(SettingActivity.this, binding.headTitle);
        binding.headTitle.setTitle("设置");
        binding.headTitle.setBackColor(R.color.color_FFF6F7F9);
        binding.headTitle.setBackButton(R.mipmap.icon_back_dark, view -> finish());
        binding.clEdit.setOnClickListener(view -> {
            Intent intent = new Intent(SettingActivity.this, UserEditActivity.class);
            startActivity(intent);
        });
        // Only whether role is present matters here; its value is never inspected.
        if (role != null){
            binding.clEdit.setVisibility(View.GONE);
            binding.clYs.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
        }
        binding.tvLogout.setOnClickListener(v -> {
            // The dialog is 264 by 126 dp, converted to pixels for the current screen density, and
            // centred.
            newBaseDialogFragment = ExitDialogFragment.newBuilder()
                    .setTitle(null).setSize(DensityUtil.dip2px(SettingActivity.this, 264), DensityUtil.dip2px(SettingActivity.this, 126))
                    .setGravity(Gravity.CENTER).build()
                    .setDialogDismissListener(dialog -> {
                        //dialog dismiss回调
                    }).setDialogResultListener(new DialogResultListener<String>() {
                        @Override
                        public void result(String data) {
                            // Runs in order: dismiss the dialog, remove the user and hash entries
                            // from SpHelper, start LoginActivity, then finish all activities that
                            // AppManager tracks; the data string passed in is not used.
                            newBaseDialogFragment.dismiss();
                            SpHelper.INSTANCE.removeValueForKey(AppConstant.user);
                            SpHelper.INSTANCE.removeValueForKey(AppConstant.hash);
                            LoginActivity.start(SettingActivity.this);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
            newBaseDialogFragment.show(getSupportFragmentManager(), "ExitDialogFragment");
        });

        binding.clYs.setOnClickListener(v -> {
            AppUtils.openSetting(SettingActivity.this);
        });

        binding.clAbout.setOnClickListener(v -> {
            // Opens the about page on top of settings, so pressing back returns here.
            Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
