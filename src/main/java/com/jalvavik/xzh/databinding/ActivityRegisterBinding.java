/*
 * Gives typed access to thirteen views of the activity_register layout and holds a LoginViewModel.
 * The views include two input fields, a ListView, an error area with its image and texts, and
 * button containers. Static inflate methods build the tree through ViewDataBinding.inflateInternal
 * with R.layout.activity_register, and bind wraps a tree that already exists. The concrete
 * subclass supplies the views and stores the model; callers then work with the view fields
 * directly.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.LoginViewModel;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLogin;

  @NonNull
  public final ListView companyView;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSub;

  /**
   * Starts null; getViewMode returns what the subclass setter last stored.
   */
  @Bindable
  protected LoginViewModel mViewMode;

  /**
   * Views arrive in alphabetical order of field name, starting with btLogin, and are stored
   * without checks. Several parameters share TextView, EditText or LinearLayout, so passing them
   * out of order would not fail but would put the wrong view in a field.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogin, ListView companyView, EditText etCompany, EditText etUsername,
      HeadTitleLayout headTitle, ImageView ivImg, LinearLayout llBtn, LinearLayout llContent,
      LinearLayout llReply, RelativeLayout rlError, TextView tvDesc, TextView tvRefresh,
      TextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.companyView = companyView;
    this.etCompany = etCompany;
    this.etUsername = etUsername;
    this.headTitle = headTitle;
    this.ivImg = ivImg;
    this.llBtn = llBtn;
    this.llContent = llContent;
    this.llReply = llReply;
    this.rlError = rlError;
    this.tvDesc = tvDesc;
    this.tvRefresh = tvRefresh;
    this.tvSub = tvSub;
  }

  public abstract void setViewMode(@Nullable LoginViewModel viewMode);

  @Nullable
  public LoginViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component. attachToRoot chooses between adding the tree to root and only
    // taking its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated because of the explicit component; the overloads without it pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Meant for the root view of an inflated activity_register tree; the library result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
