/*
 * Exposes the views of the activity_examsure layout as typed, non-null final fields plus one
 * bindable ExamViewModel, and builds instances only through static inflate and bind factories.
 * Every factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout resource, and the data binding library supplies the concrete subclass that resolves the
 * views. Storing the view model is left to that subclass's setViewMode.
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

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.ExamViewModel;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityExamsureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTotal;

  @NonNull
  public final TextView tvTime;

  /**
   * view0 through view3 are typed only as View, so any widget-specific call on them needs a cast.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Backing field for the viewMode variable: getViewMode returns it and the subclass's setViewMode
   * writes it, so it is null until set.
   */
  @Bindable
  protected ExamViewModel mViewMode;

  /**
   * Each argument is a view the subclass has already resolved; because ten of them are TextView or
   * View, swapping two at the call site would still compile and silently bind the wrong view.
   */
  protected ActivityExamsureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clScore, HeadTitleLayout headTitle, TextView tvAllTime, TextView tvBegin,
      TextView tvCourseName, TextView tvScore, TextView tvScoreTotal, TextView tvTime, View view0,
      View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScore = clScore;
    this.headTitle = headTitle;
    this.tvAllTime = tvAllTime;
    this.tvBegin = tvBegin;
    this.tvCourseName = tvCourseName;
    this.tvScore = tvScore;
    this.tvScoreTotal = tvScoreTotal;
    this.tvTime = tvTime;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  public abstract void setViewMode(@Nullable ExamViewModel viewMode);

  @Nullable
  public ExamViewModel getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityExamsureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamsureBinding>inflateInternal(inflater, R.layout.activity_examsure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamsureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamsureBinding>inflateInternal(inflater, R.layout.activity_examsure, null, false, component);
  }

  public static ActivityExamsureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamsureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExamsureBinding)bind(component, view, R.layout.activity_examsure);
  }
}
