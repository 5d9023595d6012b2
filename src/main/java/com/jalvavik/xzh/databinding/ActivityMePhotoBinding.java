/*
 * Declares the typed view fields of the activity_me_photo layout (an EmptyLayout, a
 * HeadTitleLayout, a RecyclerView and a SmartRefreshLayout) and a bindable MeViewModel slot whose
 * setter a subclass supplies. Instances come from the static inflate overloads, which inflate
 * R.layout.activity_me_photo, or from bind on an existing root. Each route goes through
 * ViewDataBinding with a DataBindingComponent, which is the default one unless the caller supplies
 * it.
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
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.widget.EmptyLayout;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityMePhotoBinding extends ViewDataBinding {
  /**
   * Holds whatever setViewMode stored, possibly null.
   */
  @Bindable
  protected MeViewModel mViewMode;

  public final EmptyLayout emptyLayout;

  public final HeadTitleLayout headTitle;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout swipeRefresh;

  /**
   * The four views are kept in final fields for the life of the binding.
   */
  protected ActivityMePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, HeadTitleLayout headTitle, RecyclerView recyclerView,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.headTitle = headTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewMode(@Nullable MeViewModel viewMode);

  @Nullable
  public MeViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityMePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_me_photo, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ActivityMePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root starts detached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_me_photo, null, false, component)
      ;
  }

  @NonNull
  public static ActivityMePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_me_photo, since that layout id decides which binding
    // is built and then cast.
    return (ActivityMePhotoBinding) bind(component, view, R.layout.activity_me_photo);
  }
}
