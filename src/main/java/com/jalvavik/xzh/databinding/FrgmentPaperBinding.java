/*
 * Abstract data-binding type for the frgment_paper layout. It holds a ConstraintLayout, a
 * RecyclerView, a TextView and a plain View as final fields, plus a bindable ExamViewModel named
 * mViewMode. The subclass finds these four views in the inflated tree and hands them to the
 * protected constructor. The static inflate overloads load R.layout.frgment_paper through
 * inflateInternal, and the overloads without a component fall back to DataBindingUtil's default
 * component. The bind overloads wrap a view tree that already exists.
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
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;

public abstract class FrgmentPaperBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvQuestion;

  /**
   * This is typed only as View, so callers need a cast to use any subclass behaviour.
   */
  @NonNull
  public final View view;

  /**
   * Only getViewMode reads this field here, and writes go through the abstract setViewMode.
   */
  @Bindable
  protected ExamViewModel mViewMode;

  /**
   * The four view arguments are assigned in declaration order, so the subclass's super call must
   * keep that order.
   */
  protected FrgmentPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemRootLayout, RecyclerView recyclerView, TextView tvQuestion, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootLayout = itemRootLayout;
    this.recyclerView = recyclerView;
    this.tvQuestion = tvQuestion;
    this.view = view;
  }

  /**
   * The implementing class decides whether setting the model updates any view.
   */
  public abstract void setViewMode(@Nullable ExamViewModel viewMode);

  @Nullable
  public ExamViewModel getViewMode() {
    return mViewMode;
  }

  /**
   * With attachToRoot true the tree is added to root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static FrgmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgmentPaperBinding>inflateInternal(inflater, R.layout.frgment_paper, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller attaches the returned root view.
   */
  @NonNull
  public static FrgmentPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgmentPaperBinding>inflateInternal(inflater, R.layout.frgment_paper, null, false, component);
  }

  /**
   * Wraps a view that was inflated from frgment_paper instead of inflating a new tree.
   */
  public static FrgmentPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgmentPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (FrgmentPaperBinding)bind(component, view, R.layout.frgment_paper);
  }
}
