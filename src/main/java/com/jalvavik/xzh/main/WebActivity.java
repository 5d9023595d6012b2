/*
 * Opens a URL in a WebView under a header, using the extras that start() packs and initParam
 * unpacks. initData relies on those fields already being set: it titles the header, lets the flag
 * switch scripts and DOM storage, keeps navigation inside the view and loads the URL. When no
 * title was passed, the page's own title fills the header. Back, whether from the header button or
 * the system, walks the WebView's history before closing the screen.
 */
package com.jalvavik.xzh.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.databinding.ActivityWebBinding;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;

/**
 * An in-app web page: the agreements, banner and album links, and the app's own pages. The flag
 * marks the app's own pages (they carry the user's hash), which run scripts and keep local storage.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding, MeViewModel> {

    /**
     * Null or empty means the header shows the loaded page's title instead.
     */
    private String title;
    private String url;
    private boolean flag;

    public static void start(Context context, String title, String url, boolean flag) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // A missing flag extra reads as false, so scripts and DOM storage stay off.
        flag = getIntent().getBooleanExtra("flag", false);
    }

    @Override
    public MeViewModel initViewModel() {
        // ViewModelProviders keeps one MeViewModel for this activity across configuration changes,
        // and the factory built on the application creates it the first time.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(
                SchoolmasterApp.getInstance())).get(MeViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        // 2 is the id ActivityWebBindingImpl.setVariable routes to setViewMode, so the MeViewModel
        // ends up in the binding.
        return 2;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle);
        binding.headTitle.setTitle(title);
        // The header's back button goes through onBackPressed, so it also steps back through page
        // history first.
        binding.headTitle.setBackButton(R.mipmap.icon_back_dark, v -> onBackPressed());
        binding.webView.getSettings().setJavaScriptEnabled(flag);
        binding.webView.getSettings().setDomStorageEnabled(flag);
        // A plain WebViewClient makes followed links load inside this WebView instead of leaving
        // the app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Checked on every title the page reports, so with an empty title each page
                // visited replaces the header text in turn.
                if (TextUtils.isEmpty(title)) {
                    binding.headTitle.setTitle(pageTitle);
                }
            }
        });
        binding.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // For example, after following two links, two presses go back two pages and a third closes
        // the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
