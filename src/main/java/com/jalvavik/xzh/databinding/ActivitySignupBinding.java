/*
 * Holds typed references to the activity_signup layout's button, title bar and three TextViews,
 * plus the HomeViewModel bound to them. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_signup, or from bind on an existing view
 * of that layout. The view fields are set once in the protected constructor, and mViewMode is
 * written only by the subclass's setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  /**
   * Remains null until setViewMode is called; getViewMode returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mViewMode;

  /**
   * Copies the five views supplied by the subclass into final fields and forwards _localFieldCount
   * to the base class.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, HeadTitleLayout headTitle, TextView tvCourse, TextView tvPosition,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.headTitle = headTitle;
    this.tvCourse = tvCourse;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
  }

  public abstract void setViewMode(@Nullable HomeViewModel viewMode);

  @Nullable
  public HomeViewModel getViewMode() {
    return mViewMode;
  }

  /**
   * Fills in DataBindingUtil's default component. A false attachToRoot means root only lends
   * layout parameters.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_signup, using the default component.
   */
  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
