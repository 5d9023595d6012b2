/*
 * Exposes the views of the activity_useredit layout as typed final fields and holds one
 * MeViewModel, unlike the MeVM and HomeVM bindings above. Instances come from the static inflate
 * and bind methods, which hand R.layout.activity_useredit to ViewDataBinding and cast the result
 * to this type. The subclass it builds supplies the views through the protected constructor and
 * implements setViewMode over mViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.widget.HeadTitleLayout;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class ActivityUsereditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGener;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final TextView className;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Typed as ImageView, while the head image uses RoundedImageView.
   */
  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setViewMode stores a model; getViewMode returns it unchanged.
   */
  @Bindable
  protected MeViewModel mViewMode;

  /**
   * The subclass must pass the views in this order, since each is stored into the field in the
   * matching position.
   */
  protected ActivityUsereditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGener, ConstraintLayout clName, TextView className,
      HeadTitleLayout headTitle, RoundedImageView ivHead, ImageView more, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGener = clGener;
    this.clName = clName;
    this.className = className;
    this.headTitle = headTitle;
    this.ivHead = ivHead;
    this.more = more;
    this.tvName = tvName;
  }

  /**
   * The subclass supplies the storage; callers read the result back through getViewMode.
   */
  public abstract void setViewMode(@Nullable MeViewModel viewMode);

  @Nullable
  public MeViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityUsereditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsereditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityUsereditBinding>inflateInternal(inflater, R.layout.activity_useredit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUsereditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsereditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root view.
    return ViewDataBinding.<ActivityUsereditBinding>inflateInternal(inflater, R.layout.activity_useredit, null, false, component);
  }

  @NonNull
  public static ActivityUsereditBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUsereditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_useredit.
    return (ActivityUsereditBinding)bind(component, view, R.layout.activity_useredit);
  }
}
