/*
 * Declares the typed view fields of the activity_me_contact layout and a bindable MeViewModel
 * slot, whose setViewMode a subclass implements. Callers get an instance through inflate, with or
 * without a parent, or through bind on an already inflated root. Each path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_me_contact. The resulting object
 * exposes the views as final fields set once in the constructor.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.widget.EmptyLayout;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityMeContactBinding extends ViewDataBinding {
  /**
   * Null until setViewMode stores a model; getViewMode returns it as is.
   */
  @Bindable
  protected MeViewModel mViewMode;

  public final EmptyLayout emptyLayout;

  public final HeadTitleLayout headTitle;

  public final LinearLayout llTop;

  public final RecyclerView recyclerView;

  public final TextView tvCall;

  public final TextView tvTerm;

  public final TextView tvTime;

  /**
   * The fields are final, so each view reference is fixed for the life of the binding.
   */
  protected ActivityMeContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, HeadTitleLayout headTitle, LinearLayout llTop,
      RecyclerView recyclerView, TextView tvCall, TextView tvTerm, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.headTitle = headTitle;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.tvCall = tvCall;
    this.tvTerm = tvTerm;
    this.tvTime = tvTime;
  }

  public abstract void setViewMode(@Nullable MeViewModel viewMode);

  @Nullable
  public MeViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityMeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_me_contact, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ActivityMeContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout params are not
    // resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_me_contact, null, false, component)
      ;
  }

  @NonNull
  public static ActivityMeContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root view of activity_me_contact, whose layout id selects the binding that
    // is cast here.
    return (ActivityMeContactBinding) bind(component, view, R.layout.activity_me_contact);
  }
}
