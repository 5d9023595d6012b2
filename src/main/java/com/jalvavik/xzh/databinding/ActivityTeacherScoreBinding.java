/*
 * Gives typed access to the six named views of the activity_teacher_score layout, among them a
 * TabLayout and a ViewPager2, along with one MeVM model. The static inflate and bind methods pass
 * R.layout.activity_teacher_score to ViewDataBinding, which builds the concrete subclass. That
 * subclass fills the final fields through the protected constructor and implements setViewMode
 * over mViewMode.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.widget.HeadTitleLayout;

public abstract class ActivityTeacherScoreBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleLayout headTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Null until setViewMode runs; getViewMode returns it unchanged.
   */
  @Bindable
  protected MeVM mViewMode;

  /**
   * Argument order must match the subclass's casts from its slot array, since each view is stored
   * into the field in that position.
   */
  protected ActivityTeacherScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTitleLayout headTitle, LinearLayout llContent, TabLayout tabLayout, TextView tvTime,
      TextView tvTitle, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitle = headTitle;
    this.llContent = llContent;
    this.tabLayout = tabLayout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewPage = viewPage;
  }

  public abstract void setViewMode(@Nullable MeVM viewMode);

  @Nullable
  public MeVM getViewMode() {
    return mViewMode;
  }

  @NonNull
  public static ActivityTeacherScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityTeacherScoreBinding>inflateInternal(inflater, R.layout.activity_teacher_score, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied and the caller adds
    // the root view itself.
    return ViewDataBinding.<ActivityTeacherScoreBinding>inflateInternal(inflater, R.layout.activity_teacher_score, null, false, component);
  }

  @NonNull
  public static ActivityTeacherScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was laid out from activity_teacher_score.
    return (ActivityTeacherScoreBinding)bind(component, view, R.layout.activity_teacher_score);
  }
}
