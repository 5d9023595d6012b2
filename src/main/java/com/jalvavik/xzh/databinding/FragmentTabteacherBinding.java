/*
 * Gives typed access to the fragment_tabteacher layout, holding an EmptyLayout, a RecyclerView and
 * a SmartRefreshLayout, and carries one bindable MeVM variable. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, while bind attaches to a view that already
 * exists. The variants without a component use DataBindingUtil.getDefaultComponent(). setViewMode
 * is abstract; the subclass writes mViewMode and getViewMode reads it.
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
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.widget.EmptyLayout;

public abstract class FragmentTabteacherBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Typed as MeVM, unlike the HomeVM used by the tab-list layouts; it stays null until the
   * subclass setter is called.
   */
  @Bindable
  protected MeVM mViewMode;

  /**
   * The views come in already resolved, and the subclass maps them from its slot array by their
   * position in this list.
   */
  protected FragmentTabteacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewMode(@Nullable MeVM viewMode);

  @Nullable
  public MeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static FragmentTabteacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabteacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the view gets root's layout params; it joins root as a child only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTabteacherBinding>inflateInternal(inflater, R.layout.fragment_tabteacher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabteacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabteacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is returned unattached and carries no container
    // layout params.
    return ViewDataBinding.<FragmentTabteacherBinding>inflateInternal(inflater, R.layout.fragment_tabteacher, null, false, component);
  }

  public static FragmentTabteacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabteacherBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of fragment_tabteacher; the binding found for it is cast to this
    // class.
    return (FragmentTabteacherBinding)bind(component, view, R.layout.fragment_tabteacher);
  }
}
