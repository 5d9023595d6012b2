/*
 * Maps the activity_me_credit tree, rooted in a RelativeLayout, into fourteen slots: slot 0 holds
 * the root and slots 1 to 13 hold the ids listed in sViewsWithIds, which the private constructor
 * casts into the superclass fields. Field order and slot order differ, so each cast index comes
 * from the static table; clTop, for instance, takes slot 5 because cl_top is registered with 5.
 * The MeViewModel is only stored, and executeBindings does nothing but clear the dirty flags that
 * invalidateAll sets.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class ActivityMeCreditBindingImpl extends ActivityMeCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityMeCreditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the root slot plus the thirteen ids in the static block; adding an id
        // means raising this count to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMeCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Changing these casts or the table without the other assigns views to the wrong fields.
        // Because several fields share a type, such as the four TextViews and two LinearLayouts,
        // such a swap may not throw.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.jalvavik.xzh.widget.DashboardView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.jalvavik.xzh.widget.roundimg.RoundedImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a nonzero marker read by hasPendingBindings; executeBindings resets it to
                // 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the model; a value that is not a MeViewModel throws ClassCastException.
        if (2 == variableId) {
            setViewMode((com.jalvavik.xzh.student.viewmodel.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewMode(@Nullable com.jalvavik.xzh.student.viewmodel.MeViewModel ViewMode) {
        // Only the field changes; no rebind follows.
        this.mViewMode = ViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table: headTitleLayout is 1, iv_back is 2, and so on up to view_page
        // at 13.
        sViewsWithIds.put(R.id.headTitleLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tt_tltle, 3);
        sViewsWithIds.put(R.id.llt, 4);
        sViewsWithIds.put(R.id.cl_top, 5);
        sViewsWithIds.put(R.id.iv_top_head, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_sub, 8);
        sViewsWithIds.put(R.id.dash, 9);
        sViewsWithIds.put(R.id.tv_toall_credit, 10);
        sViewsWithIds.put(R.id.ll_content, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.view_page, 13);
    }
}
