/*
 * Exposes the views of the activity_exercise layout, among them a RecyclerView, an EmptyLayout and
 * the tvSubmit TextView, as final fields next to one bindable ExamViewModel. The static inflate
 * and bind overloads all pass the activity_exercise layout resource to ViewDataBinding, which
 * supplies the concrete subclass that fills these fields.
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

public abstract class ActivityExerciseBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final HeadTitleLayout headTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Read by getViewMode and assigned only by the subclass's setViewMode; null until a view model
   * is set.
   */
  @Bindable
  protected ExamViewModel mViewMode;

  /**
   * The four views arrive already resolved and are stored once; their order must match the
   * subclass's call.
   */
  protected ActivityExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, HeadTitleLayout headTitleLayout, RecyclerView recyclerView,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.headTitleLayout = headTitleLayout;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewMode(@Nullable ExamViewModel viewMode);

  @Nullable
  public ExamViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form lets the caller pass its own binding component in place of the default.
    return ViewDataBinding.<ActivityExerciseBinding>inflateInternal(inflater, R.layout.activity_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so no container layout params are applied and the caller
    // attaches the root.
    return ViewDataBinding.<ActivityExerciseBinding>inflateInternal(inflater, R.layout.activity_exercise, null, false, component);
  }

  public static ActivityExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_exercise.
    return (ActivityExerciseBinding)bind(component, view, R.layout.activity_exercise);
  }
}
