/*
 * Typed handle for the fragment_tablist_expand layout. It holds a non-null EmptyLayout and an
 * ExpandableListView, plus a bindable HomeVM reference. The static inflate and bind overloads all
 * pass the fragment_tablist_expand layout id to the data binding library, which returns the
 * concrete subclass. That subclass fills the two view fields once and implements setViewMode,
 * whose stored value getViewMode returns.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.widget.EmptyLayout;

public abstract class FragmentTablistExpandBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ExpandableListView expandView;

  /**
   * Null until setViewMode stores a model.
   */
  @Bindable
  protected HomeVM mViewMode;

  /**
   * Assigns the two views exactly as passed, in field-name order.
   */
  protected FragmentTablistExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, ExpandableListView expandView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.expandView = expandView;
  }

  public abstract void setViewMode(@Nullable HomeVM viewMode);

  @Nullable
  public HomeVM getViewMode() {
    return mViewMode;
  }

  /**
   * Uses the default component, which may be null. The layout is attached to root only when
   * attachToRoot is true and root is non-null.
   */
  @NonNull
  public static FragmentTablistExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the Object-typed component straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentTablistExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTablistExpandBinding>inflateInternal(inflater, R.layout.fragment_tablist_expand, root, attachToRoot, component);
  }

  /**
   * No parent and no attach: the caller must add the returned root view.
   */
  @NonNull
  public static FragmentTablistExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTablistExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTablistExpandBinding>inflateInternal(inflater, R.layout.fragment_tablist_expand, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; view is expected to be the root of a
   * fragment_tablist_expand layout.
   */
  public static FragmentTablistExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTablistExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the library to this type.
    return (FragmentTablistExpandBinding)bind(component, view, R.layout.fragment_tablist_expand);
  }
}
