/*
 * Holds typed references to the four views of the activity_me_recycle layout and a slot for an
 * ExamViewModel, and gives static entry points that create an instance. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_me_recycle, while bind wraps a
 * view tree that is already inflated. Both return the concrete subclass, which fills the view
 * fields and implements setViewMode. Callers get an instance first, then read the view fields and
 * set the model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.widget.EmptyLayout;
import com.jalvavik.xzh.widget.HeadTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMeRecycleBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Starts null; getViewMode returns whatever the subclass setter last stored.
   */
  @Bindable
  protected ExamViewModel mViewMode;

  /**
   * Receives views that are already looked up and cast, and only stores them; the subclass decides
   * which view goes to which parameter.
   */
  protected ActivityMeRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, HeadTitleLayout headTitle, RecyclerView recyclerView,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.headTitle = headTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewMode(@Nullable ExamViewModel viewMode);

  @Nullable
  public ExamViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityMeRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the new tree is added to root; with
    // false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeRecycleBinding>inflateInternal(inflater, R.layout.activity_me_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned tree is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeRecycleBinding>inflateInternal(inflater, R.layout.activity_me_recycle, null, false, component);
  }

  public static ActivityMeRecycleBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_me_recycle tree; the library's result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeRecycleBinding)bind(component, view, R.layout.activity_me_recycle);
  }
}
