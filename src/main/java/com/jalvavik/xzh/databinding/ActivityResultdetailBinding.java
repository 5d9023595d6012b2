/*
 * Holds typed references to the views of the activity_resultdetail layout and the MeVM value bound
 * to it, and creates instances either by inflating that layout or by binding a view that was
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_resultdetail, and both bind overloads end in the base class bind with the same
 * layout id. The view fields are final and set once through the protected constructor, while
 * mViewMode changes only through the subclass's setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityResultdetailBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandView;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHight;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUndo;

  /**
   * Read by getViewMode and written only by the subclass's setViewMode, so it stays null until
   * that setter is called.
   */
  @Bindable
  protected MeVM mViewMode;

  /**
   * Receives the views already located by the subclass and stores each one in its final field;
   * _localFieldCount is passed to the base class unchanged.
   */
  protected ActivityResultdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandView, HeadTitleLayout headTitle, TextView tvAverage, TextView tvDone,
      TextView tvHight, TextView tvLow, TextView tvNum, TextView tvUndo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandView = expandView;
    this.headTitle = headTitle;
    this.tvAverage = tvAverage;
    this.tvDone = tvDone;
    this.tvHight = tvHight;
    this.tvLow = tvLow;
    this.tvNum = tvNum;
    this.tvUndo = tvUndo;
  }

  public abstract void setViewMode(@Nullable MeVM viewMode);

  @Nullable
  public MeVM getViewMode() {
    return mViewMode;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; with
   * attachToRoot false, root only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityResultdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultdetailBinding>inflateInternal(inflater, R.layout.activity_resultdetail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityResultdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultdetailBinding>inflateInternal(inflater, R.layout.activity_resultdetail, null, false, component);
  }

  /**
   * Expects a view inflated from activity_resultdetail and binds it with the default component.
   */
  public static ActivityResultdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultdetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultdetailBinding)bind(component, view, R.layout.activity_resultdetail);
  }
}
