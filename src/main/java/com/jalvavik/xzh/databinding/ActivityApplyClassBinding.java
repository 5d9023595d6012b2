/*
 * Exposes the activity_apply_class layout as typed fields, among them a top bar, a TabListButton
 * navigation row and a ViewPager2, plus one MeVM variable. inflate builds the tree from
 * R.layout.activity_apply_class, attached to a parent, laid out against it or fully detached, and
 * bind wraps an existing tree; every path goes through ViewDataBinding, and callers that pass no
 * component get DataBindingUtil.getDefaultComponent().
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.widget.nav.TabListButton;

public abstract class ActivityApplyClassBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TabListButton fagNav;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Holds whatever MeVM the subclass last set; null before setViewMode is called.
   */
  @Bindable
  protected MeVM mViewMode;

  /**
   * Stores each view as given; casting them from the slot array is the subclass's job.
   */
  protected ActivityApplyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, TabListButton fagNav, ImageView ivBack, TextView tvName,
      TextView tvTerm, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.fagNav = fagNav;
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.tvTerm = tvTerm;
    this.viewPage = viewPage;
  }

  /**
   * Declared here and implemented in the subclass, which keeps the model in mViewMode.
   */
  public abstract void setViewMode(@Nullable MeVM viewMode);

  @Nullable
  public MeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityApplyClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so the usual LayoutInflater rule decides
    // whether root becomes the parent.
    return ViewDataBinding.<ActivityApplyClassBinding>inflateInternal(inflater, R.layout.activity_apply_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached build: no parent and no attach.
    return ViewDataBinding.<ActivityApplyClassBinding>inflateInternal(inflater, R.layout.activity_apply_class, null, false, component);
  }

  public static ActivityApplyClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_apply_class.
    return (ActivityApplyClassBinding)bind(component, view, R.layout.activity_apply_class);
  }
}
