/*
 * Concrete binding for activity_thome. It maps eight views by id plus the root RelativeLayout,
 * passes them to the parent, stores this binding on the root and marks it dirty. The HomeVM
 * variable is only stored, and executeBindings just clears the dirty flag, so the model never
 * reaches a view.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class ActivityThomeBindingImpl extends ActivityThomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices into the mapBindings array; for example R.id.pb_view maps to 5, and bindings[5]
        // becomes the CircularProgressView passed third to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headTitleLayout, 1);
        sViewsWithIds.put(R.id.top_cl, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_course_name, 4);
        sViewsWithIds.put(R.id.pb_view, 5);
        sViewsWithIds.put(R.id.top_rc, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.view_page, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityThomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, made up of the root at 0 and the eight ids above; growing the map needs a
        // matching count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityThomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.jalvavik.xzh.widget.HeadTitleLayout) bindings[1]
            , (com.jalvavik.xzh.widget.roundimg.RoundedImageView) bindings[3]
            , (com.jalvavik.xzh.widget.CircularProgressView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // The cast fails if the layout's root element changes type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, before setRootTag records this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so the result matches concurrent writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled, and the value must be a HomeVM or the cast throws; other ids
        // return false.
        if (2 == variableId) {
            setViewMode((com.jalvavik.xzh.headmaster.viewmd.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewMode(@Nullable com.jalvavik.xzh.headmaster.viewmd.HomeVM ViewMode) {
        // Stores the model without marking anything dirty, because executeBindings reads none of
        // it.
        this.mViewMode = ViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
