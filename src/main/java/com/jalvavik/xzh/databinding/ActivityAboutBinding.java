/*
 * Exposes the activity_about layout as typed view fields plus one MeViewModel variable. The
 * inflate overloads build the tree from R.layout.activity_about, under a parent or detached, and
 * the bind overloads wrap a view tree already inflated from it; each ends in a ViewDataBinding
 * call that returns the concrete subclass instance. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvVersion;

  /**
   * Set only by the subclass through setViewMode, so getViewMode returns null until then.
   */
  @Bindable
  protected MeViewModel mViewMode;

  /**
   * The views come in already cast by the subclass constructor; this only stores them, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl3, ConstraintLayout cl4, HeadTitleLayout headTitle,
      TextView tvNumber, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.headTitle = headTitle;
    this.tvNumber = tvNumber;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewMode(@Nullable MeViewModel viewMode);

  @Nullable
  public MeViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false builds a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_about tree.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
