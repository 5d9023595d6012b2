/*
 * Gives typed access to the fragment_tablist_t layout: an EmptyLayout, a RecyclerView and a
 * SmartRefreshLayout named swipeRefresh, plus one bindable HomeVM variable. An instance is
 * obtained either by inflating the layout with one of the static inflate overloads or by wrapping
 * an existing view with bind. Both routes end in ViewDataBinding, and
 * DataBindingUtil.getDefaultComponent() is used when no component is given. The setter is
 * abstract, so the concrete subclass decides what storing the model does.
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
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.widget.EmptyLayout;

public abstract class FragmentTablistTBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Read by getViewMode; written only by the subclass setter and null until that runs.
   */
  @Bindable
  protected HomeVM mViewMode;

  /**
   * The subclass fills these parameters by position from its own slot order, in which swipeRefresh
   * is slot 1, so reordering them here means changing its casts too.
   */
  protected FragmentTablistTBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewMode(@Nullable HomeVM viewMode);

  @Nullable
  public HomeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static FragmentTablistTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTablistTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view; attachToRoot decides whether the view is
    // also added under root.
    return ViewDataBinding.<FragmentTablistTBinding>inflateInternal(inflater, R.layout.fragment_tablist_t, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTablistTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTablistTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no container layout params, so the caller must add the
    // view somewhere later.
    return ViewDataBinding.<FragmentTablistTBinding>inflateInternal(inflater, R.layout.fragment_tablist_t, null, false, component);
  }

  public static FragmentTablistTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTablistTBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of fragment_tablist_t and casts the looked-up binding to this
    // type.
    return (FragmentTablistTBinding)bind(component, view, R.layout.fragment_tablist_t);
  }
}
