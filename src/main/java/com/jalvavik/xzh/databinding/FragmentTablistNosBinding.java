/*
 * Gives typed access to the fragment_tablist_nos layout, an EmptyLayout and a RecyclerView, and
 * holds one bindable HomeVM variable. The static inflate methods build that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). setViewMode is left to a
 * subclass, which stores the value that getViewMode returns.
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
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.widget.EmptyLayout;

public abstract class FragmentTablistNosBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass's setViewMode and null until that runs.
   */
  @Bindable
  protected HomeVM mViewMode;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount goes to ViewDataBinding
   * as the number of observable fields it tracks.
   */
  protected FragmentTablistNosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewMode(@Nullable HomeVM viewMode);

  @Nullable
  public HomeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static FragmentTablistNosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTablistNosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params; attachToRoot decides whether the view is
    // also added to root as a child.
    return ViewDataBinding.<FragmentTablistNosBinding>inflateInternal(inflater, R.layout.fragment_tablist_nos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTablistNosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTablistNosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view detached, with no parent and no container layout
    // params.
    return ViewDataBinding.<FragmentTablistNosBinding>inflateInternal(inflater, R.layout.fragment_tablist_nos, null, false, component);
  }

  public static FragmentTablistNosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTablistNosBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of fragment_tablist_nos; the result of the base lookup is
    // cast to this type.
    return (FragmentTablistNosBinding)bind(component, view, R.layout.fragment_tablist_nos);
  }
}
