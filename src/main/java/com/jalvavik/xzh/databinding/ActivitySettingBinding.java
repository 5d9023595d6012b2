/*
 * Holds typed references to the views of the activity_setting layout, namely three
 * ConstraintLayout rows, the title bar, a logout TextView and a plain View, plus the MeViewModel
 * bound to it. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_setting, and the bind overloads call the base bind with that same id. Views
 * are fixed at construction, and mViewMode changes only through the subclass's setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clYs;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final View view;

  /**
   * Null until the subclass's setViewMode stores a value; getViewMode returns it as is.
   */
  @Bindable
  protected MeViewModel mViewMode;

  /**
   * Stores the views handed over by the subclass, in constructor order, into final fields;
   * _localFieldCount goes straight to the base class.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbout, ConstraintLayout clEdit, ConstraintLayout clYs,
      HeadTitleLayout headTitle, TextView tvLogout, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbout = clAbout;
    this.clEdit = clEdit;
    this.clYs = clYs;
    this.headTitle = headTitle;
    this.tvLogout = tvLogout;
    this.view = view;
  }

  public abstract void setViewMode(@Nullable MeViewModel viewMode);

  @Nullable
  public MeViewModel getViewMode() {
    return mViewMode;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container or attachment.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * The view must come from activity_setting; binding uses the default component.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
