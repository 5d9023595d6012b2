/*
 * Declares the login layout's twelve view fields and its static factories. inflate and bind hand
 * back the concrete binding for activity_login, whose constructor fills these fields. The
 * LoginViewModel sits in mViewMode, written only by a subclass's setViewMode. The overloads
 * without a component pass the default one.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.LoginViewModel;
import com.jalvavik.xzh.widget.PhoneEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLogin;

  @NonNull
  public final CheckBox cb;

  /**
   * A custom phone-number input; the other input, etLoginVerifyCode, is the one the subclass binds
   * two-way.
   */
  @NonNull
  public final PhoneEditText etLoginUsername;

  @NonNull
  public final EditText etLoginVerifyCode;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llBg2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTimerCount;

  @NonNull
  public final TextView tvZipCode;

  /**
   * Bindable so it can be set by variable id; it holds null until setViewMode is called.
   */
  @Bindable
  protected LoginViewModel mViewMode;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogin, CheckBox cb, PhoneEditText etLoginUsername, EditText etLoginVerifyCode,
      LinearLayout llBg1, LinearLayout llBg2, LinearLayout llBottom, LinearLayout llBtn,
      ImageView logo, TextView tvAgreement, TextView tvTimerCount, TextView tvZipCode) {
    // Reserves observable slots in the base; the login subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.cb = cb;
    this.etLoginUsername = etLoginUsername;
    this.etLoginVerifyCode = etLoginVerifyCode;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.llBottom = llBottom;
    this.llBtn = llBtn;
    this.logo = logo;
    this.tvAgreement = tvAgreement;
    this.tvTimerCount = tvTimerCount;
    this.tvZipCode = tvZipCode;
  }

  public abstract void setViewMode(@Nullable LoginViewModel viewMode);

  @Nullable
  public LoginViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login; attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps an already inflated view, as described for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup for layout activity_login; a view from another layout would not yield
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
