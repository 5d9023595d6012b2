/*
 * Exposes the activity_buke layout as nineteen typed view fields, eleven of them TextViews, plus
 * one HomeViewModel variable. The constructor only stores views the subclass has already cast, and
 * getViewMode returns whatever the subclass last set. The inflate overloads build the tree from
 * R.layout.activity_buke, attached, against a parent or detached, and bind wraps a tree already
 * inflated; all go through ViewDataBinding, with DataBindingUtil.getDefaultComponent() used when
 * no component is passed.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ActivityBukeBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final ConstraintLayout clBukeState;

  /**
   * Typed as MyEdittext, so callers get that class's own methods without a cast.
   */
  @NonNull
  public final MyEdittext et;

  @NonNull
  public final HeadTitleLayout headTitle;

  /**
   * Typed as RoundedImageView rather than ImageView, so its own methods need no cast.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBuke;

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

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until the subclass's setViewMode stores a model.
   */
  @Bindable
  protected HomeViewModel mViewMode;

  /**
   * Nineteen views arrive in field order after the three base arguments; swapping two of the same
   * type, such as two TextViews, would still compile yet bind the wrong views.
   */
  protected ActivityBukeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, ConstraintLayout clBukeState, MyEdittext et, HeadTitleLayout headTitle,
      RoundedImageView ivHead, ImageView ivState, LinearLayout llBottom, RelativeLayout rlBuke,
      TextView tvApplyTime, TextView tvBukePlace, TextView tvBukeTime, TextView tvCancel,
      TextView tvChange, TextView tvCourse, TextView tvCourseName, TextView tvNum,
      TextView tvPosition, TextView tvReason, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.clBukeState = clBukeState;
    this.et = et;
    this.headTitle = headTitle;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.llBottom = llBottom;
    this.rlBuke = rlBuke;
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
    this.tvTime = tvTime;
  }

  /**
   * The subclass keeps the model in mViewMode and does nothing else with it.
   */
  public abstract void setViewMode(@Nullable HomeViewModel viewMode);

  @Nullable
  public HomeViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityBukeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBukeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through: true adds the tree to root, false uses root
    // only for layout parameters.
    return ViewDataBinding.<ActivityBukeBinding>inflateInternal(inflater, R.layout.activity_buke, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBukeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBukeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent, so its root has no parent layout parameters.
    return ViewDataBinding.<ActivityBukeBinding>inflateInternal(inflater, R.layout.activity_buke, null, false, component);
  }

  public static ActivityBukeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBukeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_buke tree.
    return (ActivityBukeBinding)bind(component, view, R.layout.activity_buke);
  }
}
