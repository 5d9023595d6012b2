/*
 * Shows the about screen, with a titled header whose back button finishes the activity, the app's
 * version name, and tappable rows. One row opens the phone dialer with the number shown in
 * `tvNumber`, and two rows open the user agreement and privacy pages in `WebActivity`. All views
 * are wired in `initData`. The shared `MeViewModel` comes from the app-wide factory but is not
 * called here.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.databinding.ActivityAboutBinding;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.utils.DisplayUtil;

public class AboutUsActivity extends BaseActivity<ActivityAboutBinding, MeViewModel> {

    private String sdkUrl;
    private String userUrl;
    private String privacyUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public MeViewModel initViewModel() {
        // The view model comes from the factory singleton for the application and is scoped to
        // this activity, so it lives as long as the activity does.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Offsets the header's back icon by the value that `setBackIconMargin` derives for this
        // activity.
        setBackIconMargin(this, binding.headTitle, 1);
        binding.headTitle.setTitle("关于我们");
        binding.headTitle.setBackButton(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows the version name that `DisplayUtil` reports, after a "V " prefix.
        binding.tvVersion.setText("V "+DisplayUtil.getVersionName());

        binding.cl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the text on screen, trimmed, so whatever the layout or
                // later code puts in `tvNumber` is what gets dialed.
                String phone = binding.tvNumber.getText().toString().trim();
                // A blank or whitespace-only number shows a toast instead of starting the dialer.
                if (phone == null || phone.isEmpty())
                    ToastUtils.showShort("暂未配置");
                else
                    callPhone(phone);
            }
        });

        binding.cl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.cl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty title and `false` are passed on unchanged to `WebActivity.start`, and
                // the page address comes from the constant.
                WebActivity.start(AboutUsActivity.this, "", AppConstant.userUrl, false);
            }
        });

        binding.cl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(AboutUsActivity.this, "", AppConstant.privacyUrl, false);
            }
        });
    }

    /**
     * 拨打电话（打开拨号界面）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // `ACTION_DIAL` only opens the dialer with the number filled in and leaves placing the
        // call to the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The "tel:" scheme is what makes the dialer treat the rest of the URI as a phone number.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Puts the text on the system clipboard as a plain-text clip with a fixed label, then confirms
     * with a short toast.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        ToastUtils.showShort("邮箱已复制");
    }
}
