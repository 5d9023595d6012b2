/*
 * Declares the typed view fields of the activity_me_credit layout, thirteen views ranging from a
 * top ConstraintLayout and a DashboardView to a TabLayout and a ViewPager2, along with a bindable
 * MeViewModel slot. All fields are final and set once in the protected constructor, which a
 * subclass calls with views already found in the inflated tree. The static inflate overloads
 * create that tree from R.layout.activity_me_credit, with or without a parent, and the bind
 * overloads wrap a tree that already exists. Both pass a DataBindingComponent, which is the
 * default one unless the caller supplies it.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.widget.DashboardView;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class ActivityMeCreditBinding extends ViewDataBinding {
  /**
   * Set only through the abstract setViewMode; getViewMode returns null until then.
   */
  @Bindable
  protected MeViewModel mViewMode;

  public final ConstraintLayout clTop;

  public final DashboardView dash;

  public final RelativeLayout headTitleLayout;

  public final ImageView ivBack;

  public final RoundedImageView ivTopHead;

  public final LinearLayout llContent;

  public final LinearLayout llt;

  public final TabLayout tabLayout;

  public final TextView ttTltle;

  public final TextView tvSub;

  public final TextView tvTitle;

  public final TextView tvToallCredit;

  public final ViewPager2 viewPage;

  /**
   * _localFieldCount tells the base class how many observable fields it may track.
   */
  protected ActivityMeCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, DashboardView dash, RelativeLayout headTitleLayout, ImageView ivBack,
      RoundedImageView ivTopHead, LinearLayout llContent, LinearLayout llt, TabLayout tabLayout,
      TextView ttTltle, TextView tvSub, TextView tvTitle, TextView tvToallCredit,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.dash = dash;
    this.headTitleLayout = headTitleLayout;
    this.ivBack = ivBack;
    this.ivTopHead = ivTopHead;
    this.llContent = llContent;
    this.llt = llt;
    this.tabLayout = tabLayout;
    this.ttTltle = ttTltle;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.tvToallCredit = tvToallCredit;
    this.viewPage = viewPage;
  }

  public abstract void setViewMode(@Nullable MeViewModel viewMode);

  @Nullable
  public MeViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityMeCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_me_credit, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ActivityMeCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root is detached and its layout params are
    // not resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_me_credit, null, false, component)
      ;
  }

  @NonNull
  public static ActivityMeCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree, which must have been inflated from activity_me_credit, since that
    // layout id selects the binding type that is cast here.
    return (ActivityMeCreditBinding) bind(component, view, R.layout.activity_me_credit);
  }
}
