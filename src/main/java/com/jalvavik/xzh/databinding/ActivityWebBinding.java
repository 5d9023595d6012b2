/*
 * Gives typed access to the two views of R.layout.activity_web, the header and the WebView, plus a
 * nullable MeViewModel slot. Callers get an instance from an inflate overload, which creates the
 * views from that layout, or from bind, which wraps a view already inflated from it. The concrete
 * subclass then fills the final fields once in its constructor and stores the model when asked, so
 * the fields point at the same views for the binding's whole life.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final WebView webView;

  /**
   * Written only by a subclass's setViewMode; stays null until that runs.
   */
  @Bindable
  protected MeViewModel mViewMode;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTitleLayout headTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitle = headTitle;
    this.webView = webView;
  }

  /**
   * ActivityWebBindingImpl implements this, and its setVariable calls it for variable id 2.
   */
  public abstract void setViewMode(@Nullable MeViewModel viewMode);

  @Nullable
  public MeViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component; with attachToRoot true the inflated views are
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from R.layout.activity_web.
   */
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
