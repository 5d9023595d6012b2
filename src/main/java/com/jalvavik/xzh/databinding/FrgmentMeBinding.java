/*
 * Abstract data-binding type for the frgment_me layout, holding fifteen final view references and
 * one bindable MeViewModel. The concrete subclass finds the views in the inflated tree and passes
 * them to the protected constructor, which stores each once. The static inflate overloads load
 * R.layout.frgment_me through inflateInternal, and the overloads without a component pass
 * DataBindingUtil's default component. The bind overloads wrap a view tree that already exists
 * instead of inflating a new one.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.widget.ScrollListview;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

/**
 * View fields are public and final, so callers reach views directly and the same instances stay in
 * place for the life of the binding.
 */
public abstract class FrgmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMid;

  @NonNull
  public final ConstraintLayout clMid2;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final ScrollListview lvItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTransform;

  /**
   * Only getViewModel reads this field here, and writes go through the abstract setViewModel.
   */
  @Bindable
  protected MeViewModel mViewModel;

  /**
   * The view arguments after _localFieldCount map one-to-one, in order, onto the fields.
   * Reordering these parameters therefore also means reordering the subclass's super call.
   */
  protected FrgmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMid, ConstraintLayout clMid2, ConstraintLayout clTop,
      FrameLayout flMessage, RoundedImageView ivHead, LinearLayout llMid, ScrollListview lvItem,
      RecyclerView recyclerView, TextView tvExam, TextView tvHomework, TextView tvName,
      TextView tvNum, TextView tvPlan, TextView tvPosition, TextView tvTransform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMid = clMid;
    this.clMid2 = clMid2;
    this.clTop = clTop;
    this.flMessage = flMessage;
    this.ivHead = ivHead;
    this.llMid = llMid;
    this.lvItem = lvItem;
    this.recyclerView = recyclerView;
    this.tvExam = tvExam;
    this.tvHomework = tvHomework;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPlan = tvPlan;
    this.tvPosition = tvPosition;
    this.tvTransform = tvTransform;
  }

  /**
   * The implementing class decides whether setting the model triggers any view update.
   */
  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FrgmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgmentMeBinding>inflateInternal(inflater, R.layout.frgment_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static FrgmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgmentMeBinding>inflateInternal(inflater, R.layout.frgment_me, null, false, component);
  }

  /**
   * Wraps a view that was inflated from frgment_me.
   */
  public static FrgmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (FrgmentMeBinding)bind(component, view, R.layout.frgment_me);
  }
}
