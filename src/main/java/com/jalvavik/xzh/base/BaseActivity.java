package com.jalvavik.xzh.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.manager.AppManager;
import com.jalvavik.xzh.utils.NewStatusUtil;

/**
 * Base of the data-binding screens. onCreate runs initParam, sets the layout, creates the view
 * model, binds it, and then runs initData. Every screen is laid out under a transparent status
 * bar; setBackIconMargin moves a header below it. Full-screen mode screens (dark or coloured
 * headers) get light status bar icons, the others dark ones.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements BaseViewModel.DialogHost {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        NewStatusUtil.setStatusBarNoResoureColor(this, Color.TRANSPARENT);
        NewStatusUtil.setLightStatusBar(this, !isUseFullScreenMode());
        viewModel = initViewModel();
        // Layouts whose variable has another id ignore it.
        binding.setVariable(initVariableId(), viewModel);
        viewModel.injectLifecycleProvider(this);
        AppManager.getAppManager().addActivity(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public void initParam() {
    }

    public void initData() {
    }

    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * Moves the view below the status bar.
     */
    public void setBackIconMargin(Context context, View v) {
        setBackIconMargin(context, v, 1);
    }

    /**
     * 设置返回键偏移
     */
    public void setBackIconMargin(Context context, View v, int flag) {
        statusBarMargin(context, v, flag);
    }

    /**
     * Sets the view's top margin to the status bar's height (flag > 0) or to 0.
     */
    static void statusBarMargin(Context context, View v, int flag) {
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (flag > 0) {
                statusBarHeight = NewStatusUtil.getStatusBarHeight(context);
            }

            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).topMargin = statusBarHeight;
            } else if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).topMargin = statusBarHeight;
            } else if (lp instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) lp).topMargin = statusBarHeight;
            }

            v.setLayoutParams(lp);
        }
    }

    @Override
    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(title);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
