/*
 * Exposes the views of the activity_exercise_result layout as final fields, including a
 * SmartRefreshLayout, a RecyclerView and an EmptyLayout, together with one bindable ExamViewModel.
 * The static factories either inflate that layout or attach to an existing view, each passing the
 * same layout resource to ViewDataBinding, which supplies the concrete subclass that fills these
 * fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.widget.EmptyLayout;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityExerciseResultBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final HeadTitleLayout headTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so its refresh API is reachable through this field without a
   * cast.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stays null until setViewMode is called; getViewMode returns it as is.
   */
  @Bindable
  protected ExamViewModel mViewMode;

  /**
   * Stores the five resolved views once; argument order must match the subclass, since nothing
   * checks which view fills which field beyond its type.
   */
  protected ActivityExerciseResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyLayout emptyLayout, HeadTitleLayout headTitleLayout,
      RecyclerView recyclerView, SmartRefreshLayout swipeRefresh, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.headTitleLayout = headTitleLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewMode(@Nullable ExamViewModel viewMode);

  @Nullable
  public ExamViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityExerciseResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot decides whether the inflated
    // layout joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExerciseResultBinding>inflateInternal(inflater, R.layout.activity_exercise_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExerciseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExerciseResultBinding>inflateInternal(inflater, R.layout.activity_exercise_result, null, false, component);
  }

  public static ActivityExerciseResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExerciseResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExerciseResultBinding)bind(component, view, R.layout.activity_exercise_result);
  }
}
