/*
 * Declares the typed view fields of the activity_me_apply layout (a HeadTitleLayout, a TabLayout
 * and a ViewPager2) plus a bindable MeViewModel slot. The static inflate and bind methods resolve
 * to ViewDataBinding.inflateInternal or bind with that layout id. A subclass fills the fields
 * through the protected constructor and implements setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityMeApplyBinding extends ViewDataBinding {
  /**
   * Holds the model stored by setViewMode; getViewMode returns null until one is set.
   */
  @Bindable
  protected MeViewModel mViewMode;

  public final HeadTitleLayout headTitle;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPage;

  protected ActivityMeApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTitleLayout headTitle, TabLayout tabLayout, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitle = headTitle;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  public abstract void setViewMode(@Nullable MeViewModel viewMode);

  @Nullable
  public MeViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityMeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_me_apply, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ActivityMeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and its
    // layout params are not resolved against a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_me_apply, null, false, component)
      ;
  }

  @NonNull
  public static ActivityMeApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_me_apply; the ViewDataBinding.bind
    // overload picks the binding by that layout id.
    return (ActivityMeApplyBinding) bind(component, view, R.layout.activity_me_apply);
  }
}
