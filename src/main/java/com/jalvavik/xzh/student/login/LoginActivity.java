/*
 * Drives a phone-number login screen: the phone field enables or disables the "send code" label
 * and login button as the user types, and a country-code dialog changes how the number is checked.
 * Tapping the label asks the view model for a code. The view model, handed this activity through
 * setView, can call showEmptyLayout back to start a 60-second countdown that locks the label.
 * Login goes through only with a non-empty number and the agreement checkbox ticked. Otherwise a
 * toast appears and the bottom area shakes. The phone text, the zip code and the checkbox state
 * are kept in fields so every listener and the timer read the same values.
 */
package com.jalvavik.xzh.student.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bus.RxSubscriptions;
import com.jalvavik.xzh.base.listenview.BaseView;
import com.jalvavik.xzh.base.listenview.DialogDismissListener;
import com.jalvavik.xzh.base.listenview.DialogResultListener;
import com.jalvavik.xzh.databinding.ActivityLoginBinding;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.login.fragment.ZipCodeDialogFragment;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.LoginViewModel;
import com.jalvavik.xzh.utils.DensityUtil;
import com.jalvavik.xzh.widget.PhoneEditText;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements BaseView {


    /**
     * Current dialling prefix without the "+", starting at "86"; the "86" prefix gets the strict
     * 11-digit check and any other prefix accepts any non-empty number.
     */
    private String zipCode = "86";
    /**
     * Created in initUIData, then started by showEmptyLayout and cancelled in onDestroy, so
     * initUIData must run before either of those.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last text reported by the phone field's change listener; it stays null until the first
     * change arrives.
     */
    private String phoneString;
    /**
     * Mirrors the agreement checkbox; login is blocked while this is false.
     */
    private boolean isSelect;

    /**
     * Launches the screen from any Context; no extras are put on the Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LoginViewModel initViewModel() {
        // Builds the view model through the app-wide factory so it is created with the application
        // instance.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(
                SchoolmasterApp.getInstance())).get(LoginViewModel.class);


    }

    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {

        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // Wiring order matters here: the view model gets this view first, and the timer plus the
        // agreement text are set up before the login button listener can use them.
        setBackIconMargin(this, binding.logo);
        viewModel.setView(this);
        RxSubscriptions.clear();
        binding.tvTimerCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the number and prefix as they are now; the label is only enabled once the
                // current input passes the check below.
                viewModel.getCodeClick(phoneString,zipCode);
            }
        });

        // The two background rows track which input has focus: the phone row starts selected and
        // the button starts unclickable until a valid number is typed.
        binding.llBg1.setSelected(true);
        binding.llBg2.setSelected(false);
        binding.llBtn.setClickable(false);
        binding.etLoginUsername.setVeriCode(true);
        binding.tvZipCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZip();
            }
        });
        binding.etLoginVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.llBg1.setSelected(false);
                    binding.llBg2.setSelected(true);
                }
            }
        });
        binding.etLoginUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.llBg1.setSelected(true);
                    binding.llBg2.setSelected(false);
                }
            }
        });
        binding.etLoginUsername.setOnPhoneEditTextChangeListener(new PhoneEditText.OnPhoneEditTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean success) {
                // Recomputes the enabled state on every change. With prefix "86", "1" followed by
                // ten more digits (length 11) enables the label and button, while "2" followed by
                // ten digits or a 10-digit number disables them. Under any other prefix a single
                // character is enough to enable them.
                int length = text.length();
                phoneString = text;
                if (length > 0) {
                    if ("86".equals(zipCode)) {
                        if (text.charAt(0) == '1' && length == 11) {
                            binding.tvTimerCount.setTextColor(getResources().getColor(R.color.theme_color));
                            binding.tvTimerCount.setEnabled(true);
                            binding.llBtn.setSelected(true);
                            binding.llBtn.setClickable(true);
                            binding.btLogin.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            binding.tvTimerCount.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                            binding.tvTimerCount.setEnabled(false);
                            binding.llBtn.setSelected(false);
                            binding.llBtn.setClickable(false);
                            binding.btLogin.setTextColor(getResources().getColor(R.color.color_666666));
                        }
                    } else {
                        binding.tvTimerCount.setTextColor(getResources().getColor(R.color.theme_color));
                        binding.tvTimerCount.setEnabled(true);
                        binding.llBtn.setSelected(true);
                        binding.llBtn.setClickable(true);
                        binding.btLogin.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    binding.tvTimerCount.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                    binding.tvTimerCount.setEnabled(false);
                    binding.llBtn.setSelected(false);
                    binding.llBtn.setClickable(false);
                    binding.btLogin.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
        });
        initUIData();
        initAgreementInfo();
        binding.llBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number silently does nothing; this guards taps that get through
                // before the first text change.
                if (phoneString != null && !phoneString.isEmpty()) {
                    if(isSelect) {
                        viewModel.login(LoginActivity.this, phoneString);
                    }else{
                        // Without the agreement ticked, the toast plus the shake of the bottom
                        // area point the user at the checkbox.
                        ToastUtils.showShort("请先阅读并同意相关协议");
                        startAnimal();
                    }
                }
            }
        });
        // The only writer of isSelect, so login permission follows the checkbox exactly.
        binding.cb.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            isSelect = isChecked;
        });

    }
    /**
     * Shakes the bottom area horizontally between -10 and +10 pixels. With 2 repeats in REVERSE
     * mode it plays three 150 ms legs, about 450 ms in total: left to right, back, then right
     * again.
     */
    public void startAnimal(){
        Animation transanimation = new TranslateAnimation(-10, 10, 0, 0);
        transanimation.setInterpolator(new OvershootInterpolator());//弹波增效果
        transanimation.setDuration(150);// 设置动画持续时间
        transanimation.setRepeatCount(2);//设置重复次数
        transanimation.setRepeatMode(Animation.REVERSE);
        binding.llBottom.startAnimation(transanimation);//开始动画
    }

    public void initUIData() {
        binding.tvTimerCount.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        binding.tvTimerCount.setEnabled(false);
        // Counts 60 000 ms in 1 000 ms ticks; it is only built here and is started later by
        // showEmptyLayout.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Re-disables on each tick so the label cannot be tapped while the countdown runs.
                binding.tvTimerCount.setEnabled(false);
                Log.i("TEST", "onTick - " + Thread.currentThread() + ", id - " + Thread.currentThread().getId());
                // Shows whole seconds left by integer division; for example, 42 700 ms remaining
                // displays 42.
                binding.tvTimerCount.setText(String.format("已发送（%d", millisUntilFinished / 1000) + "）");
            }

            @Override
            public void onFinish() {
                // At the end, the label's enabled state is recomputed from the current number and
                // prefix with the same rules as the text listener, because either may have changed
                // during the countdown.
                int length = phoneString.length();
                if (length > 0) {
                    if ("86".equals(zipCode)) {
                        if (phoneString.charAt(0) == '1' && length == 11) {
                            binding.tvTimerCount.setTextColor(getResources().getColor(R.color.theme_color));
                            binding.tvTimerCount.setEnabled(true);
                        } else {
                            binding.tvTimerCount.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                            binding.tvTimerCount.setEnabled(false);
                        }
                    } else {
                        binding.tvTimerCount.setTextColor(getResources().getColor(R.color.theme_color));
                        binding.tvTimerCount.setEnabled(true);
                    }
                }else{
                    binding.tvTimerCount.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                    binding.tvTimerCount.setEnabled(false);
                }
                // The label text always switches to the resend wording, even if the current number
                // leaves it disabled.
                binding.tvTimerCount.setText("重新发送");
                Log.i("TEST", "onFinish" + Thread.currentThread() + ", id - " + Thread.currentThread().getId());
            }
        };
    }

    /**
     * Opens a bottom sheet 349 dp tall and as wide as the parent, preselecting the current prefix.
     */
    private void showZip() {
        //选择区号的弹框
        ZipCodeDialogFragment.newBuilder().setSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 349))
                .setZipCode(zipCode).setGravity(Gravity.BOTTOM).build()
                .setDialogDismissListener(new DialogDismissListener() {

                    @Override
                    public void dismiss(DialogFragment fragment) {
                    }
                }).setDialogResultListener(new DialogResultListener<String>() {

            @Override
            public void result(String zip) {
                // Stores the chosen prefix, sets the phone field's code mode to true only for
                // "86", and shows the prefix with a leading "+".
                zipCode = zip;
                if ("86".equals(zipCode)) {
                    binding.etLoginUsername.setVeriCode(true);
                } else {
                    binding.etLoginUsername.setVeriCode(false);
                }
                binding.tvZipCode.setText("+" + zipCode);
            }
        }).show(getSupportFragmentManager(), "ZipCodeDialogFragment");
    }

    public void initAgreementInfo() {
        // Makes the two bracketed titles tappable, each opening its agreement URL in WebActivity.
        SpannableString spannableString = new SpannableString("我已阅读并同意《服务使用协议》和《隐私政策》");

        // Both bracketed substrings must appear in the text exactly as written, since each span
        // runs from its indexOf result to that index plus the substring's length.
        int serviceIndex = spannableString.toString().indexOf("《服务使用协议》");

        int privacyIndex = spannableString.toString().indexOf("《隐私政策》");

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(LoginActivity.this, "", AppConstant.userUrl, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link text with the theme colour and removes the default underline.
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, serviceIndex, serviceIndex + "《服务使用协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(LoginActivity.this, "", AppConstant.privacyUrl, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, privacyIndex, privacyIndex + "《隐私政策》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        binding.tvAgreement.setText(spannableString);
        //添加这句代码才能使设置的超链接管用
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash that LinkMovementMethod draws on tap.
        binding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));//去掉点击高亮背景
    }

    @Override
    public void Error() {
    }

    @Override
    public void showEmptyLayout() {
        // Starts the countdown and greys out the label right away so it cannot be tapped again
        // before the first tick.
        countDownTimer.start();
        binding.tvTimerCount.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        binding.tvTimerCount.setEnabled(false);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer update the binding after the activity is
        // destroyed.
        countDownTimer.cancel();
    }
}
