/*
 * Holds typed references to five views of the activity_result_exam layout and an ExamViewModel.
 * The five views are a title bar, two text views, an empty-state layout and a RecyclerView. The
 * static inflate methods create the tree with ViewDataBinding.inflateInternal and
 * R.layout.activity_result_exam, while bind attaches to one already inflated. Both return the
 * concrete subclass, which supplies the views and implements setViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.widget.EmptyLayout;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityResultExamBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass setter assigns a model; getViewMode returns the stored reference.
   */
  @Bindable
  protected ExamViewModel mViewMode;

  /**
   * Stores the views in parameter order. tvScore comes before tvTitle, so swapping the two
   * TextView arguments would not be caught.
   */
  protected ActivityResultExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, HeadTitleLayout headTitle, RecyclerView recyclerView,
      TextView tvScore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.headTitle = headTitle;
    this.recyclerView = recyclerView;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewMode(@Nullable ExamViewModel viewMode);

  @Nullable
  public ExamViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityResultExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the tree to root; false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Kept for callers supplying a component; the non-deprecated overloads pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ActivityResultExamBinding>inflateInternal(inflater, R.layout.activity_result_exam, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the returned root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultExamBinding>inflateInternal(inflater, R.layout.activity_result_exam, null, false, component);
  }

  public static ActivityResultExamBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_result_exam tree; the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultExamBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultExamBinding)bind(component, view, R.layout.activity_result_exam);
  }
}
