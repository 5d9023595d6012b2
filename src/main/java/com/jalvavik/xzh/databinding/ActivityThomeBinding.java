/*
 * Exposes the views of activity_thome as typed final fields, among them a RecyclerView, a
 * ViewPager2 and a CircularProgressView, and holds one HomeVM model. The static inflate and bind
 * methods delegate to ViewDataBinding with R.layout.activity_thome and return the concrete
 * subclass. That subclass passes the views into the protected constructor and implements
 * setViewMode over mViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.widget.CircularProgressView;
import com.jalvavik.xzh.widget.HeadTitleLayout;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class ActivityThomeBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleLayout headTitleLayout;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final CircularProgressView pbView;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final RecyclerView topRc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Holds a HomeVM, not the MeVM used by the bindings above; it stays null until setViewMode
   * stores one.
   */
  @Bindable
  protected HomeVM mViewMode;

  /**
   * Views are stored in argument order without null checks; the subclass must pass them in this
   * order.
   */
  protected ActivityThomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTitleLayout headTitleLayout, RoundedImageView ivHead, CircularProgressView pbView,
      ConstraintLayout topCl, RecyclerView topRc, TextView tvCourseName, View view,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitleLayout = headTitleLayout;
    this.ivHead = ivHead;
    this.pbView = pbView;
    this.topCl = topCl;
    this.topRc = topRc;
    this.tvCourseName = tvCourseName;
    this.view = view;
    this.viewPage = viewPage;
  }

  /**
   * getViewMode returns the value this setter last stored.
   */
  public abstract void setViewMode(@Nullable HomeVM viewMode);

  @Nullable
  public HomeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityThomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated activity_thome tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityThomeBinding>inflateInternal(inflater, R.layout.activity_thome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root detached, and the caller must place it.
    return ViewDataBinding.<ActivityThomeBinding>inflateInternal(inflater, R.layout.activity_thome, null, false, component);
  }

  @NonNull
  public static ActivityThomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view belongs to the activity_thome layout.
    return (ActivityThomeBinding)bind(component, view, R.layout.activity_thome);
  }
}
