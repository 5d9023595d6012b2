/*
 * Typed handle for the fragment_melist layout. It holds ten non-null views: a SmartRefreshLayout,
 * an EmptyLayout, a RecyclerView, and a bottom ConstraintLayout with ranking image and text, a
 * rounded head image, a score text and one more TextView, plus a bindable MeViewModel reference.
 * Every static inflate and bind overload ends in the data binding library, which inflates or wraps
 * the layout and returns the concrete subclass. That subclass fills these fields once through the
 * constructor and implements setViewMode, whose value getViewMode reads back.
 */
package com.jalvavik.xzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.widget.EmptyLayout;
import com.jalvavik.xzh.widget.roundimg.RoundedImageView;

public abstract class FragmentMelistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRanking;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvScore;

  /**
   * Null until setViewMode stores a value; getViewMode returns whatever was stored last.
   */
  @Bindable
  protected MeViewModel mViewMode;

  /**
   * Each view is assigned exactly as passed, in parameter order sorted by field name. Callers must
   * keep this order because several parameters share a type: swapping tvRanking and tvScore would
   * compile and quietly mix up the two TextViews.
   */
  protected FragmentMelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, EmptyLayout emptyLayout, RoundedImageView ivHead,
      ImageView ivRanking, RecyclerView recyclerView, RelativeLayout rlRanking,
      SmartRefreshLayout swipeRefresh, TextView tv, TextView tvRanking, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.emptyLayout = emptyLayout;
    this.ivHead = ivHead;
    this.ivRanking = ivRanking;
    this.recyclerView = recyclerView;
    this.rlRanking = rlRanking;
    this.swipeRefresh = swipeRefresh;
    this.tv = tv;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
  }

  public abstract void setViewMode(@Nullable MeViewModel viewMode);

  @Nullable
  public MeViewModel getViewMode() {
    return mViewMode;
  }

  /**
   * Uses the default binding component, which may be null. When attachToRoot is true and root is
   * non-null, the inflated layout is added to root.
   */
  @NonNull
  public static FragmentMelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and hands it unchanged to inflateInternal together with
   * the fragment_melist layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentMelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMelistBinding>inflateInternal(inflater, R.layout.fragment_melist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMelistBinding>inflateInternal(inflater, R.layout.fragment_melist, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; view is expected to be the root of a fragment_melist
   * layout.
   */
  public static FragmentMelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, and this cast narrows it to this type.
    return (FragmentMelistBinding)bind(component, view, R.layout.fragment_melist);
  }
}
