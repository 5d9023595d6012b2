/*
 * Holds typed references to the activity_statisfy layout's app bar, description TextView,
 * empty-state layout, title bar, RecyclerView and submit TextView, plus the ExamViewModel bound to
 * them. Every inflate overload goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_statisfy, and both bind overloads use the base bind with the same id. The view
 * fields are assigned once in the protected constructor, and mViewMode is changed only by the
 * subclass's setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.widget.EmptyLayout;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityStatisfyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final HeadTitleLayout headTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Null until the subclass's setViewMode stores a value; getViewMode just returns it.
   */
  @Bindable
  protected ExamViewModel mViewMode;

  /**
   * Stores the six views passed by the subclass into final fields in parameter order, and forwards
   * _localFieldCount to the base class.
   */
  protected ActivityStatisfyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView desc, EmptyLayout emptyLayout, HeadTitleLayout headTitleLayout,
      RecyclerView recyclerView, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.desc = desc;
    this.emptyLayout = emptyLayout;
    this.headTitleLayout = headTitleLayout;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewMode(@Nullable ExamViewModel viewMode);

  @Nullable
  public ExamViewModel getViewMode() {
    return mViewMode;
  }

  /**
   * Delegates with DataBindingUtil's default component. If attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityStatisfyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatisfyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisfyBinding>inflateInternal(inflater, R.layout.activity_statisfy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityStatisfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatisfyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisfyBinding>inflateInternal(inflater, R.layout.activity_statisfy, null, false, component);
  }

  /**
   * Expects a view from activity_statisfy and binds it using the default component.
   */
  public static ActivityStatisfyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatisfyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStatisfyBinding)bind(component, view, R.layout.activity_statisfy);
  }
}
