/*
 * Declares the view fields and static factories for the list-exam layout. inflate and bind go
 * through ViewDataBinding to the layout's concrete binding, whose constructor passes the twelve
 * views in here. The ExamViewModel is held in mViewMode, which only a subclass's setViewMode
 * writes. The short overloads fill in DataBindingUtil's default component and call the deprecated
 * ones.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;

public abstract class ActivityListExamBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headTitleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCatory;

  @NonNull
  public final RelativeLayout rlCatory;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNowNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager2 viewpage;

  /**
   * Bindable so it can be set by variable id; getViewMode returns whatever the subclass last
   * stored, and null until then.
   */
  @Bindable
  protected ExamViewModel mViewMode;

  protected ActivityListExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headTitleLayout, ImageView ivBack, ImageView ivCatory, RelativeLayout rlCatory,
      RecyclerView tabRecyclerView, TextView tvNext, TextView tvNowNum, TextView tvNum,
      TextView tvPre, TextView tvTitle, TextView tvType, ViewPager2 viewpage) {
    // _localFieldCount tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitleLayout = headTitleLayout;
    this.ivBack = ivBack;
    this.ivCatory = ivCatory;
    this.rlCatory = rlCatory;
    this.tabRecyclerView = tabRecyclerView;
    this.tvNext = tvNext;
    this.tvNowNum = tvNowNum;
    this.tvNum = tvNum;
    this.tvPre = tvPre;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewpage = viewpage;
  }

  public abstract void setViewMode(@Nullable ExamViewModel viewMode);

  @Nullable
  public ExamViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityListExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_list_exam. With a null root, nothing is attached and no parent layout
    // params apply.
    return ViewDataBinding.<ActivityListExamBinding>inflateInternal(inflater, R.layout.activity_list_exam, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is never attached.
    return ViewDataBinding.<ActivityListExamBinding>inflateInternal(inflater, R.layout.activity_list_exam, null, false, component);
  }

  public static ActivityListExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on an already inflated view; the cast
    // assumes that view came from activity_list_exam.
    return (ActivityListExamBinding)bind(component, view, R.layout.activity_list_exam);
  }
}
