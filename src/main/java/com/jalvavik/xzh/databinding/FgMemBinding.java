/*
 * Gives typed, final access to the nine id-carrying views of R.layout.fg_mem, plus a nullable MeVM
 * slot. The views are a top ConstraintLayout, a RoundedImageView, five TextViews, an EmptyLayout
 * and a RecyclerView. An inflate overload builds the tree from that layout, and bind wraps a tree
 * already built from it. Either way, the concrete subclass supplies the views through the
 * constructor and stores the model via setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.widget.EmptyLayout;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class FgMemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTerm;

  /**
   * Null until the subclass's setViewMode stores a MeVM.
   */
  @Bindable
  protected MeVM mViewMode;

  /**
   * The views come in this fixed parameter order; the subclass maps each one from its slot, so
   * reordering parameters means reordering the arguments there too.
   */
  protected FgMemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, EmptyLayout emptyLayout, RoundedImageView ivHead,
      RecyclerView recyclerView, TextView tvApply, TextView tvMember, TextView tvName,
      TextView tvScore, TextView tvTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.emptyLayout = emptyLayout;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.tvApply = tvApply;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTerm = tvTerm;
  }

  public abstract void setViewMode(@Nullable MeVM viewMode);

  @Nullable
  public MeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static FgMemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the views are added to root
    // at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgMemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgMemBinding>inflateInternal(inflater, R.layout.fg_mem, root, attachToRoot, component);
  }

  @NonNull
  public static FgMemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgMemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds it to a
    // container.
    return ViewDataBinding.<FgMemBinding>inflateInternal(inflater, R.layout.fg_mem, null, false, component);
  }

  public static FgMemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgMemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from R.layout.fg_mem for the cast to hold.
    return (FgMemBinding)bind(component, view, R.layout.fg_mem);
  }
}
