/*
 * Abstract data-binding type for the frgment_nav layout. It exposes the root LinearLayout and two
 * NavigationButtons as final fields and holds a bindable MainViewModel named mViewMode. The
 * subclass resolves the three views from the inflated tree and passes them to the protected
 * constructor. The static inflate overloads load R.layout.frgment_nav through inflateInternal, and
 * the overloads without a component use DataBindingUtil's default component. The bind overloads
 * wrap a view tree that already exists.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.MainViewModel;
import com.jalvavik.xzh.widget.nav.NavigationButton;

public abstract class FrgmentNavBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NavigationButton navItemHome;

  @NonNull
  public final NavigationButton navItemMe;

  /**
   * Only getViewMode reads this field here, and writes go through the abstract setViewMode.
   */
  @Bindable
  protected MainViewModel mViewMode;

  /**
   * llRoot, navItemHome and navItemMe are assigned in parameter order, so the subclass must pass
   * them in that order.
   */
  protected FrgmentNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, NavigationButton navItemHome, NavigationButton navItemMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.navItemHome = navItemHome;
    this.navItemMe = navItemMe;
  }

  /**
   * The implementing class decides whether setting the model updates any view.
   */
  public abstract void setViewMode(@Nullable MainViewModel viewMode);

  @Nullable
  public MainViewModel getViewMode() {
    return mViewMode;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned view itself.
   */
  @NonNull
  public static FrgmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgmentNavBinding>inflateInternal(inflater, R.layout.frgment_nav, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view must be attached by the caller.
   */
  @NonNull
  public static FrgmentNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgmentNavBinding>inflateInternal(inflater, R.layout.frgment_nav, null, false, component);
  }

  /**
   * Wraps a view that was inflated from frgment_nav instead of creating a new tree.
   */
  public static FrgmentNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgmentNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (FrgmentNavBinding)bind(component, view, R.layout.frgment_nav);
  }
}
