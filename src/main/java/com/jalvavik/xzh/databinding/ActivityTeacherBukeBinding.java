/*
 * Exposes the views of the activity_teacher_buke layout as typed final fields and holds one MeVM
 * model. Callers get an instance through the static inflate or bind methods, which pass the layout
 * id to ViewDataBinding and return the concrete subclass it builds. That subclass feeds each view
 * into the protected constructor and implements setViewMode over the shared mViewMode field, which
 * getViewMode reads back.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.widget.HeadTitleLayout;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class ActivityTeacherBukeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clApply;

  @NonNull
  public final ConstraintLayout clBuke;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyPlace;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRepReson;

  @NonNull
  public final TextView tvRepTime;

  @NonNull
  public final TextView tvReson;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * view, view3 and view4 are typed as plain View, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Shared with the subclass, whose setViewMode is its only writer here; it stays null until that
   * setter runs.
   */
  @Bindable
  protected MeVM mViewMode;

  /**
   * Each view argument is stored as given, with no null check; the order must match the subclass
   * call, which casts each one out of its mapped slot.
   */
  protected ActivityTeacherBukeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clApply, ConstraintLayout clBuke, ConstraintLayout clContent,
      HeadTitleLayout headTitle, RoundedImageView ivHead, LinearLayout llBottom, TextView tvAgree,
      TextView tvApplyPlace, TextView tvApplyTime, TextView tvApplyTitle, TextView tvName,
      TextView tvRefuse, TextView tvRepReson, TextView tvRepTime, TextView tvReson, TextView tvTime,
      TextView tvType, View view, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clApply = clApply;
    this.clBuke = clBuke;
    this.clContent = clContent;
    this.headTitle = headTitle;
    this.ivHead = ivHead;
    this.llBottom = llBottom;
    this.tvAgree = tvAgree;
    this.tvApplyPlace = tvApplyPlace;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTitle = tvApplyTitle;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvRepReson = tvRepReson;
    this.tvRepTime = tvRepTime;
    this.tvReson = tvReson;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.view = view;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Implemented by the subclass; getViewMode returns whatever it last stored.
   */
  public abstract void setViewMode(@Nullable MeVM viewMode);

  @Nullable
  public MeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityTeacherBukeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherBukeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_teacher_buke under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityTeacherBukeBinding>inflateInternal(inflater, R.layout.activity_teacher_buke, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherBukeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherBukeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the binding's
    // root view to a container itself.
    return ViewDataBinding.<ActivityTeacherBukeBinding>inflateInternal(inflater, R.layout.activity_teacher_buke, null, false, component);
  }

  @NonNull
  public static ActivityTeacherBukeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherBukeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up a binding for this view and layout id; the cast holds only for
    // a binding of this type.
    return (ActivityTeacherBukeBinding)bind(component, view, R.layout.activity_teacher_buke);
  }
}
