/*
 * Gives typed access to the frgment_home layout: a top ConstraintLayout with a rounded head image,
 * name text, a message FrameLayout with a count text, and a SmartRefreshLayout with an EmptyLayout
 * and a RecyclerView. It also holds one bindable HomeViewModel under the name viewModel, unlike
 * the viewMode of the other layouts. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal and bind wraps an existing view. Without an explicit component
 * each of them uses DataBindingUtil.getDefaultComponent(). setViewModel is abstract; the subclass
 * fills mViewModel for getViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;
import com.jalvavik.xzh.widget.EmptyLayout;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class FrgmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The eight views are passed in alphabetical field order, which differs from their slot numbers
   * in the subclass, so the subclass reorders its casts to match this list.
   */
  protected FrgmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, EmptyLayout emptyLayout, FrameLayout flMessage,
      RoundedImageView ivHead, RecyclerView recyclerView, SmartRefreshLayout swipeRefresh,
      TextView tvName, TextView tvNum) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.emptyLayout = emptyLayout;
    this.flMessage = flMessage;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrgmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the view its layout params; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FrgmentHomeBinding>inflateInternal(inflater, R.layout.frgment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FrgmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view with no parent or container layout params.
    return ViewDataBinding.<FrgmentHomeBinding>inflateInternal(inflater, R.layout.frgment_home, null, false, component);
  }

  public static FrgmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of frgment_home; the binding found for it is cast to this
    // type.
    return (FrgmentHomeBinding)bind(component, view, R.layout.frgment_home);
  }
}
