/*
 * Exposes thirteen views of the activity_mustdetail layout as typed final fields and keeps a MeVM
 * model. These views are a title bar, a rounded image, a ListView and ten text views. The inflate
 * overloads create the tree through ViewDataBinding.inflateInternal with
 * R.layout.activity_mustdetail, and bind wraps an existing tree. Both return the concrete
 * subclass, which supplies every view and stores the model in setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.widget.HeadTitleLayout;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class ActivityMustdetailBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvBkcyl;

  @NonNull
  public final TextView tvBm;

  @NonNull
  public final TextView tvBuke;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCyl;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUbk;

  @NonNull
  public final TextView tvUbm;

  /**
   * Remains null until the subclass setter assigns a model; getViewMode returns it as stored.
   */
  @Bindable
  protected MeVM mViewMode;

  /**
   * Parameters follow field names in alphabetical order, so tvBkcyl comes right after lv. Callers
   * must pass views in exactly this order, because every TextView parameter has the same type and
   * a swap would not be caught.
   */
  protected ActivityMustdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTitleLayout headTitle, RoundedImageView ivHead, ListView lv, TextView tvBkcyl,
      TextView tvBm, TextView tvBuke, TextView tvCourse, TextView tvCyl, TextView tvLeave,
      TextView tvNum, TextView tvPosition, TextView tvUbk, TextView tvUbm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitle = headTitle;
    this.ivHead = ivHead;
    this.lv = lv;
    this.tvBkcyl = tvBkcyl;
    this.tvBm = tvBm;
    this.tvBuke = tvBuke;
    this.tvCourse = tvCourse;
    this.tvCyl = tvCyl;
    this.tvLeave = tvLeave;
    this.tvNum = tvNum;
    this.tvPosition = tvPosition;
    this.tvUbk = tvUbk;
    this.tvUbm = tvUbm;
  }

  public abstract void setViewMode(@Nullable MeVM viewMode);

  @Nullable
  public MeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityMustdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot true places the tree under root; false only borrows
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMustdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that pass their own component; the non-deprecated overloads pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ActivityMustdetailBinding>inflateInternal(inflater, R.layout.activity_mustdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMustdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMustdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMustdetailBinding>inflateInternal(inflater, R.layout.activity_mustdetail, null, false, component);
  }

  public static ActivityMustdetailBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_mustdetail tree; the returned binding is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMustdetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMustdetailBinding)bind(component, view, R.layout.activity_mustdetail);
  }
}
