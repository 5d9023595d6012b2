/*
 * Typed handle for the fragment_tablist layout. It holds three non-null views, an EmptyLayout, a
 * RecyclerView and a SmartRefreshLayout, plus a bindable HomeViewModel reference. The static
 * inflate and bind overloads all reach the data binding library with the fragment_tablist layout
 * id, and it returns the concrete subclass. That subclass assigns the view fields once through the
 * constructor and stores the model through its setViewMode, which getViewMode reads back.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;
import com.jalvavik.xzh.widget.EmptyLayout;

public abstract class FragmentTablistBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Null until a model is stored through setViewMode.
   */
  @Bindable
  protected HomeViewModel mViewMode;

  /**
   * The three views are assigned exactly as passed, in field-name order, which differs from their
   * order in the view tree.
   */
  protected FragmentTablistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewMode(@Nullable HomeViewModel viewMode);

  @Nullable
  public HomeViewModel getViewMode() {
    return mViewMode;
  }

  /**
   * Uses the default component, which may be null. The layout is added to root only when
   * attachToRoot is true and root is non-null.
   */
  @NonNull
  public static FragmentTablistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, typed as Object, unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentTablistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTablistBinding>inflateInternal(inflater, R.layout.fragment_tablist, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller places the root view.
   */
  @NonNull
  public static FragmentTablistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTablistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTablistBinding>inflateInternal(inflater, R.layout.fragment_tablist, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; view is expected to be the root of a fragment_tablist
   * layout.
   */
  public static FragmentTablistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTablistBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this type.
    return (FragmentTablistBinding)bind(component, view, R.layout.fragment_tablist);
  }
}
