/*
 * Gives typed, final access to the TabLayout and ViewPager2 of R.layout.fg_teacher_tab, plus a
 * nullable MeVM slot. An instance comes from an inflate overload, which creates the views from
 * that layout, or from bind, which wraps a tree already inflated from it. A concrete subclass
 * fills both fields once in the constructor and stores the model through setViewMode, so the
 * fields never change afterwards.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;

public abstract class FgTeacherTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Stays null until a subclass's setViewMode stores a MeVM.
   */
  @Bindable
  protected MeVM mViewMode;

  /**
   * The local field count is passed on to ViewDataBinding, which sizes its observed-field tracking
   * by it.
   */
  protected FgTeacherTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  public abstract void setViewMode(@Nullable MeVM viewMode);

  @Nullable
  public MeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static FgTeacherTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component; with attachToRoot true the inflated root is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgTeacherTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgTeacherTabBinding>inflateInternal(inflater, R.layout.fg_teacher_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FgTeacherTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgTeacherTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds it to a
    // container.
    return ViewDataBinding.<FgTeacherTabBinding>inflateInternal(inflater, R.layout.fg_teacher_tab, null, false, component);
  }

  public static FgTeacherTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgTeacherTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from R.layout.fg_teacher_tab for the cast to
    // hold.
    return (FgTeacherTabBinding)bind(component, view, R.layout.fg_teacher_tab);
  }
}
