/*
 * View model creation, binding and initData sit in onViewCreated, so they run again each time the
 * fragment's view is recreated, while initParam runs once per fragment instance. The fragment is
 * also the DialogHost that its view model's showDialog and dismissDialog reach.
 */
package com.jalvavik.xzh.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;


/**
 * Base of the data-binding fragments. initParam runs in onCreate; the layout is inflated in
 * onCreateView; the view model is created and bound, and initData runs, in onViewCreated.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment
        implements BaseViewModel.DialogHost {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding exists, so initData can use both binding and viewModel.
        viewModel = initViewModel();
        // Layouts whose variable has another id ignore it.
        binding.setVariable(initVariableId(), viewModel);
        // Lets the view model's finish and dialog calls reach this fragment.
        viewModel.injectLifecycleProvider(this);
        initData();
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public void initParam() {
    }

    public void initData() {
    }

    /**
     * 设置返回键偏移
     */
    public void setBackIconMargin(Context context, View v, int flag) {
        // Same margin rule as activities: the status bar's height when flag > 0, otherwise 0.
        BaseActivity.statusBarMargin(context, v, flag);
    }

    public boolean isShowDialog() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void showDialog() {
        // Made lazily with the host activity and given its message only then; unlike BaseActivity
        // there is no variant with another message.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("请稍后...");
        }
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
