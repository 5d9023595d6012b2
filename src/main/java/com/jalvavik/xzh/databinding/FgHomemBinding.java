/*
 * Gives typed, final access to the seven id-carrying views of R.layout.fg_homem, plus a nullable
 * HomeVM slot. The views are a top ConstraintLayout, a RoundedImageView, two TextViews, a
 * FrameLayout, a TabLayout and a ViewPager2. An inflate overload creates the tree from that
 * layout, and bind wraps a tree already inflated from it. In both cases the concrete subclass
 * receives the views in the constructor's parameter order and later stores the model through
 * setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class FgHomemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Null until the subclass's setViewMode stores a HomeVM.
   */
  @Bindable
  protected HomeVM mViewMode;

  /**
   * Views arrive in this parameter order, which is not the order they appear in the layout; the
   * subclass picks each one from its slot.
   */
  protected FgHomemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, FrameLayout flMessage, RoundedImageView ivHead, TabLayout tabLayout,
      TextView tvName, TextView tvNum, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.flMessage = flMessage;
    this.ivHead = ivHead;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewPage = viewPage;
  }

  public abstract void setViewMode(@Nullable HomeVM viewMode);

  @Nullable
  public HomeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static FgHomemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component-free overloads pass DataBindingUtil's default component to the deprecated
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgHomemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgHomemBinding>inflateInternal(inflater, R.layout.fg_homem, root, attachToRoot, component);
  }

  @NonNull
  public static FgHomemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgHomemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container until the caller adds the root.
    return ViewDataBinding.<FgHomemBinding>inflateInternal(inflater, R.layout.fg_homem, null, false, component);
  }

  public static FgHomemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgHomemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from R.layout.fg_homem for the cast to hold.
    return (FgHomemBinding)bind(component, view, R.layout.fg_homem);
  }
}
