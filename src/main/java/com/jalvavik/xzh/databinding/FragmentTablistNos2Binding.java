/*
 * Typed handle for the fragment_tablist_nos2 layout. It holds a non-null EmptyLayout, a
 * RecyclerView and a notice TextView, plus a bindable HomeVM reference. Each static inflate and
 * bind overload forwards the fragment_tablist_nos2 layout id to the data binding library, which
 * returns the concrete subclass. That subclass assigns the three view fields once and implements
 * setViewMode, whose value getViewMode reads back.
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

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.widget.EmptyLayout;

public abstract class FragmentTablistNos2Binding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNotice;

  /**
   * Null until setViewMode stores a model.
   */
  @Bindable
  protected HomeVM mViewMode;

  /**
   * The three views are stored exactly as passed, in field-name order; this differs from their
   * order in the view tree.
   */
  protected FragmentTablistNos2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, RecyclerView recyclerView, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.tvNotice = tvNotice;
  }

  public abstract void setViewMode(@Nullable HomeVM viewMode);

  @Nullable
  public HomeVM getViewMode() {
    return mViewMode;
  }

  /**
   * Uses the default component, which may be null. The layout is added to root only when
   * attachToRoot is true and root is non-null.
   */
  @NonNull
  public static FragmentTablistNos2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the Object-typed component unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentTablistNos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTablistNos2Binding>inflateInternal(inflater, R.layout.fragment_tablist_nos2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view.
   */
  @NonNull
  public static FragmentTablistNos2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTablistNos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTablistNos2Binding>inflateInternal(inflater, R.layout.fragment_tablist_nos2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; view is expected to be the root of a
   * fragment_tablist_nos2 layout.
   */
  public static FragmentTablistNos2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTablistNos2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this type.
    return (FragmentTablistNos2Binding)bind(component, view, R.layout.fragment_tablist_nos2);
  }
}
