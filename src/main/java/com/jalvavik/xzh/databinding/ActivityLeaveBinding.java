/*
 * Exposes the views of the activity_leave layout, thirty-one in all, as typed final fields
 * together with one bindable HomeViewModel, unlike the exam and exercise bindings, which carry an
 * ExamViewModel. Construction goes only through the static inflate and bind factories, which pass
 * the activity_leave layout resource to ViewDataBinding so that it supplies a subclass that
 * resolves each view and implements setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.HomeViewModel;
import com.jalvavik.xzh.widget.HeadTitleLayout;
import com.jalvavik.xzh.widget.MyEdittext;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class ActivityLeaveBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  /**
   * clLeave, clLeaveState and clMiddle share the ConstraintLayout type, so only the name tells
   * them apart at a call site.
   */
  @NonNull
  public final ConstraintLayout clLeave;

  @NonNull
  public final ConstraintLayout clLeaveState;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final MyEdittext et;

  @NonNull
  public final FrameLayout flEt;

  @NonNull
  public final HeadTitleLayout headTitle;

  /**
   * Typed as RoundedImageView from the app's widget package rather than a plain ImageView, unlike
   * ivState.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReson;

  @NonNull
  public final RelativeLayout rlLeave;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvBukePlace;

  @NonNull
  public final TextView tvBukeTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPosition;

  /**
   * tvReason and tvReson are two separate TextView fields differing by one letter; check which one
   * a change targets. llReson is likewise its own LinearLayout.
   */
  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReson;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Holds a HomeViewModel rather than an ExamViewModel; getViewMode returns it, and it is null
   * until the subclass's setViewMode assigns it.
   */
  @Bindable
  protected HomeViewModel mViewMode;

  /**
   * Takes thirty-one views; many share the TextView, View or ConstraintLayout type, so a reordered
   * argument still compiles and silently binds the wrong view. Keep this order identical to the
   * subclass's call.
   */
  protected ActivityLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, ConstraintLayout clLeave, ConstraintLayout clLeaveState,
      ConstraintLayout clMiddle, MyEdittext et, FrameLayout flEt, HeadTitleLayout headTitle,
      RoundedImageView ivHead, ImageView ivState, LinearLayout llBottom, LinearLayout llReson,
      RelativeLayout rlLeave, TextView tv, TextView tvApplyTime, TextView tvBukePlace,
      TextView tvBukeTime, TextView tvCancel, TextView tvChange, TextView tvCourse,
      TextView tvCourseName, TextView tvNum, TextView tvPosition, TextView tvReason,
      TextView tvReson, TextView tvTime, View view, View view1, View view2, View view3, View view4,
      View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.clLeave = clLeave;
    this.clLeaveState = clLeaveState;
    this.clMiddle = clMiddle;
    this.et = et;
    this.flEt = flEt;
    this.headTitle = headTitle;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.llBottom = llBottom;
    this.llReson = llReson;
    this.rlLeave = rlLeave;
    this.tv = tv;
    this.tvApplyTime = tvApplyTime;
    this.tvBukePlace = tvBukePlace;
    this.tvBukeTime = tvBukeTime;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvCourse = tvCourse;
    this.tvCourseName = tvCourseName;
    this.tvNum = tvNum;
    this.tvPosition = tvPosition;
    this.tvReason = tvReason;
    this.tvReson = tvReson;
    this.tvTime = tvTime;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  public abstract void setViewMode(@Nullable HomeViewModel viewMode);

  @Nullable
  public HomeViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true also adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form taking an explicit binding component, which is passed unchanged to
    // inflateInternal.
    return ViewDataBinding.<ActivityLeaveBinding>inflateInternal(inflater, R.layout.activity_leave, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<ActivityLeaveBinding>inflateInternal(inflater, R.layout.activity_leave, null, false, component);
  }

  public static ActivityLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_leave layout.
    return (ActivityLeaveBinding)bind(component, view, R.layout.activity_leave);
  }
}
