/*
 * Shows a profile-completion screen with three states: a form for name and company, an
 * authentication-failed notice, and a pending-review notice. The intent extras read in initParam
 * pick the first state in initData. After that, the bottom button either submits the form through
 * the LoginViewModel or, when the form is hidden, reveals it. Typing in the company field runs a
 * remote company search, and its results go into mCommpanyItems, which the inner adapter reads to
 * fill a suggestion list. The back key and back button open an exit dialog that finishes the
 * activity, and the BaseView callback Error() switches the screen to the review state.
 */
package com.jalvavik.xzh.student.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.NewBaseDialogFragment;
import com.jalvavik.xzh.base.api.ApiService;
import com.jalvavik.xzh.base.api.http.BaseResponse2;
import com.jalvavik.xzh.base.api.http.ExceptionHandle;
import com.jalvavik.xzh.base.api.service.RetrofitClient;
import com.jalvavik.xzh.base.bean.CommanyInfo;
import com.jalvavik.xzh.base.listenview.BaseView;
import com.jalvavik.xzh.base.listenview.DialogDismissListener;
import com.jalvavik.xzh.base.listenview.DialogResultListener;
import com.jalvavik.xzh.databinding.ActivityRegisterBinding;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.login.fragment.ExitDialogFragment;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.LoginViewModel;
import com.jalvavik.xzh.utils.DensityUtil;
import com.jalvavik.xzh.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, LoginViewModel> implements BaseView {

    private String phone;
    private String zip;
    /**
     * Defaults to 1 when the extra is absent; 2 selects the failed state, 3 the review state, and
     * any other value the form.
     */
    private int status;
    /**
     * When true, initData shows the failed state whatever status holds.
     */
    private boolean isError;
    private NewBaseDialogFragment newBaseDialogFragment;
    /**
     * Latest company search results, shared with QualityAdapter; null means an empty suggestion
     * list.
     */
    private List<CommanyInfo.Items> mCommpanyItems;
    private QualityAdapter mAdapter;
    /**
     * Stops a search from firing when the field text is set by picking a suggestion; any later
     * edit sets it back to true.
     */
    private boolean hasSelect;

    /**
     * Passes no status or isError, so initParam falls back to 1 and false and the form state is
     * shown.
     */
    public static void start(Context context, String phone, String zip) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("zip", zip);
        context.startActivity(intent);
    }

    public static void start(Context context, String phone, String zip, boolean isError) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("zip", zip);
        intent.putExtra("isError", isError);
        context.startActivity(intent);
    }

    public static void start(Context context, String phone, String zip, int status) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("zip", zip);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public LoginViewModel initViewModel() {
        //使用 ViewModelProviders
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(LoginViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        phone = getIntent().getStringExtra("phone");
        zip = getIntent().getStringExtra("zip");
        // The default of 1 matches neither 2 nor 3, so it lands in the form branch.
        status = getIntent().getIntExtra("status", 1);
        isError = getIntent().getBooleanExtra("isError", false);
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle, 1);
        viewModel.setView(this);
        binding.headTitle.setBackButtonWithText(R.mipmap.icon_back_dark, "退出登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBakc();
            }
        });
        // Checked before the status 3 branch, so isError wins even when status is 3.
        if (isError || 2 == status) {
            binding.headTitle.setTitle("身份认证失败");
            binding.rlError.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
            binding.llBtn.setVisibility(View.VISIBLE);
            binding.btLogin.setText("重新提交");
            binding.llReply.setVisibility(View.GONE);
            binding.tvDesc.setText("信息未匹配，请联系您的学习顾问");
        } else if (3 == status) {
            binding.headTitle.setTitle("身份认证审核中");
            binding.rlError.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
            binding.llBtn.setVisibility(View.GONE);
            binding.llReply.setVisibility(View.VISIBLE);
            binding.ivImg.setImageResource(R.mipmap.login_reply_bg);
            binding.tvDesc.setText("人工审核中，请耐心等待~\n有问题可联系您的学习顾问");
        } else {
            binding.headTitle.setTitle("完善信息");
            binding.llReply.setVisibility(View.GONE);
            binding.headTitle.hideBackButton();
        }
        binding.llBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button does two jobs: with the form showing it validates and submits,
                // otherwise it switches to the form.
                if (binding.llContent.getVisibility() == View.VISIBLE) {
                    String name = binding.etUsername.getText().toString().trim();
                    if (name == null || name.isEmpty()) {
                        ToastUtils.showShort("请填写您的姓名");
                        return;
                    }
                    String company = binding.etCompany.getText().toString().trim();
                    if (company == null || company.isEmpty()) {
                        ToastUtils.showShort("请填写您的公司");
                        return;
                    }
                    // Phone and zip come from the launching intent, not from user input.
                    viewModel.register(RegisterActivity.this, phone, name, zip, company);
                } else {
                    binding.btLogin.setText("提交");
                    binding.rlError.setVisibility(View.GONE);
                    binding.llContent.setVisibility(View.VISIBLE);
                    binding.llBtn.setVisibility(View.VISIBLE);
                    binding.llReply.setVisibility(View.GONE);
                    binding.headTitle.setTitle("完善信息");
                    binding.headTitle.hideBackButton();
                }
            }
        });
        // Tapping the root layout hides the soft keyboard if a focused view still has a window
        // token.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        binding.tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.btLogin.setText("提交");
                binding.rlError.setVisibility(View.GONE);
                binding.llContent.setVisibility(View.VISIBLE);
                binding.llBtn.setVisibility(View.VISIBLE);
                binding.llReply.setVisibility(View.GONE);
                binding.headTitle.setTitle("完善信息");
                binding.headTitle.hideBackButton();
            }
        });
        binding.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the view model to load the user info again, so the screen can move on once
                // the review state changes.
                viewModel.getUserInfo2(RegisterActivity.this);
            }
        });
        binding.etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only with three or more characters and only when the change came from
                // the user. Example: after picking a suggestion named "Foo Ltd", setText fires
                // this with length 7 but hasSelect false, so the else branch runs and only resets
                // the flag.
                if (s.length() >= 3 && hasSelect) {
                    String token = "YOUR_TIANYANCHA_TOKEN";
                    RetrofitClient.getInstance(AppConstant.searchUrl()).create(ApiService.class).getCommpanyList(token, s.toString(), 5, 1).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<BaseResponse2<CommanyInfo>>() {
                        @Override
                        public void accept(BaseResponse2<CommanyInfo> tianYanData) throws Exception {
                            CommanyInfo result = tianYanData.getResult();
                            // A null result leaves the previous suggestions in place.
                            if (result != null) {
                                List<CommanyInfo.Items> items = result.getItems();
                                setDate(items);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ExceptionHandle.handleException(throwable);
                        }
                    });
                } else {
                    // Clearing the field empties the suggestion list.
                    if (s.length() == 0) {
                        setDate(null);
                    }
                    hasSelect = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mAdapter = new QualityAdapter(this);
        binding.companyView.setAdapter(mAdapter);
        binding.companyView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must come before setText, because setText calls the TextWatcher synchronously
                // and would otherwise start a search for the chosen name.
                hasSelect = false;
                binding.etCompany.setText(mCommpanyItems.get(position).getName());
                // Hides the suggestions once one has been chosen.
                setDate(null);
            }
        });

    }

    /**
     * Replaces the shared list and refreshes the adapter; null empties it, and before the adapter
     * exists only the field is set.
     */
    public void setDate(List<CommanyInfo.Items> items) {
        mCommpanyItems = items;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Rows are read from the activity's mCommpanyItems, so setDate is the only way to change what
     * it shows.
     */
    private class QualityAdapter extends BaseAdapter {

        private Context mContext;

        public QualityAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            if (mCommpanyItems != null) {
                // Caps the list at four rows: five results show 4, two show 2.
                return mCommpanyItems.size() < 4 ? mCommpanyItems.size() : 4;
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return mCommpanyItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call instead of reusing convertView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ratetype_item, parent, false);
            TextView title = convertView.findViewById(R.id.tv_title);
            title.setTextColor(Color.parseColor("#FF999999"));
            if (mCommpanyItems != null)
                title.setText(mCommpanyItems.get(position).getName());
            return convertView;
        }
    }

    /**
     * Builds a centered exit dialog of 264 by 126 dp; any result dismisses it and finishes the
     * activity, while dismissing it without a result does nothing.
     */
    private void showBakc() {
        newBaseDialogFragment = ExitDialogFragment.newBuilder()
                //标题显示为无，即不显示
                .setTitle(null)
                //显示的宽高
                .setSize(DensityUtil.dip2px(this, 264), DensityUtil.dip2px(this, 126))
                //显示的位置
                .setGravity(Gravity.CENTER)
                //创建
                .build()
                //弹窗消失的监听
                .setDialogDismissListener(new DialogDismissListener() {
                    @Override
                    public void dismiss(DialogFragment dialogFragment) {

                    }
                })
                //弹窗返回结果的监听
                .setDialogResultListener(new DialogResultListener<String>() {
                    @Override
                    public void result(String string) {
                        newBaseDialogFragment.dismiss();
                        finish();
                    }
                });
        //弹窗显示
        newBaseDialogFragment.show(getSupportFragmentManager(), "ExitDialogFragment");
    }

    @Override
    public void showEmptyLayout() {

    }

    /**
     * Switches to the review state and shows the back button, so the back key opens the exit
     * dialog instead of being swallowed.
     */
    @Override
    public void Error() {
        binding.headTitle.setTitle("身份认证审核中");
        binding.rlError.setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.GONE);
        binding.llBtn.setVisibility(View.GONE);
        binding.llReply.setVisibility(View.VISIBLE);
        binding.ivImg.setImageResource(R.mipmap.login_reply_bg);
        binding.tvDesc.setText("人工审核中，请耐心等待~\n有问题可联系您的学习顾问");
        binding.headTitle.showBackButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back button is hidden in the form state; the key is consumed there so the user
            // cannot leave without using the dialog.
            if (binding.headTitle.isRbackHide()) {
                return true;
            }
            showBakc();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
