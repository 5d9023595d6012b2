/*
 * Decides where the app goes at launch. If the stored agreed version differs from the current
 * version code, it first shows a non-cancelable agreement dialog. Accepting stores the version
 * code and continues, so an update that changes the code asks again. nextStep then loads the
 * stored user's info, or opens login when no user is saved.
 */
package com.jalvavik.xzh.student.login;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.listenview.DialogDismissListener;
import com.jalvavik.xzh.base.listenview.DialogResultListener;
import com.jalvavik.xzh.databinding.ActivitySplashBinding;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.login.fragment.AgreementsDialog;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.LoginViewModel;
import com.jalvavik.xzh.utils.DensityUtil;
import com.jalvavik.xzh.utils.DisplayUtil;
import com.jalvavik.xzh.utils.ScreenUtils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, LoginViewModel> {

    @Override
    protected boolean isUseFullScreenMode() {
        // Runs the splash screen in full-screen mode.
        return true;
    }


    @Override
    public LoginViewModel initViewModel() {
        //使用 ViewModelProviders
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(LoginViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        int agreedVersion = SpHelper.INSTANCE.decodeInt(AppConstant.agreement);
        int code = DisplayUtil.getVersionCode();
        //当前版本的协议未签署时，先弹出协议
        if (agreedVersion != code) {
            showAgreement();
        } else {
            nextStep();
        }
    }

    private void nextStep() {
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
        // A saved user skips login and goes straight to fetching user info.
        if (user != null) {
            viewModel.getUserInfo(SplashActivity.this);
        } else {
            viewModel.toLogin(SplashActivity.this);
        }
    }

    private AgreementsDialog agreementsDialog;//同意/拒绝 隐私协议

    public void showAgreement() {
        // Sizes the dialog to the screen minus 200 dp in height and 44 dp in width.
        int height = ScreenUtils.getHeight(this) - DensityUtil.dip2px(this,200);
        int width = ScreenUtils.getWidth(this) - DensityUtil.dip2px(this,44);
        // Builds the dialog once and reuses it on later calls.
        if (null == agreementsDialog) {
            agreementsDialog = AgreementsDialog.newBuilder().setSize(width,height).setGravity(Gravity.CENTER).setAgreementId("").build();
            // Not cancelable, so the user must answer before the app continues.
            agreementsDialog.setCancelable(false);
            agreementsDialog.setDialogResultListener(new DialogResultListener() {
                @Override
                public void result(Object o) {
                    // Stored before nextStep so the next launch skips the dialog for this version.
                    SpHelper.INSTANCE.encode(AppConstant.agreement, DisplayUtil.getVersionCode());
                    agreementsDialog.dismiss();
                    nextStep();
                }
            }).setDialogDismissListener(new DialogDismissListener() {
                @Override
                public void dismiss(DialogFragment dialogFragment) {
                }
            });
        }
        // Skips show when the fragment is already added, so it is never added twice.
        if (!agreementsDialog.isAdded())
            agreementsDialog.show(getSupportFragmentManager(), "AgreementsDialog");
    }


}
