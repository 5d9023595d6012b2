/*
 * Concrete binding for activity_setting that locates the six views with ids plus the root
 * LinearLayout, passes the six views to the parent, and accepts only a MeViewModel under variable
 * id 2. A dirty mask locked on this object records pending work. invalidateAll sets it and
 * requests a rebind, executeBindings clears it without updating views, and hasPendingBindings
 * checks it for nonzero. Setting the view model only stores it and does not mark anything dirty.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 6 to the views with ids and leaves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_title, 1);
        sViewsWithIds.put(R.id.cl_edit, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.cl_ys, 4);
        sViewsWithIds.put(R.id.cl_about, 5);
        sViewsWithIds.put(R.id.tv_logout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus six views with ids. For example, R.id.cl_about sits in slot 5,
        // and bindings[5] is the first view argument, clAbout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slots 5, 2,
        // 4, 1, 6, 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.jalvavik.xzh.widget.HeadTitleLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, attaches this binding to root with setRootTag, and then
        // invalidates so that a first pass is scheduled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the nonzero 0x2L, which keeps hasPendingBindings true
                // until executeBindings resets it.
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

    /**
     * Accepts only id 2 and casts the value to MeViewModel; other ids return false and leave the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewMode((com.jalvavik.xzh.student.viewmodel.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field only, with no dirty bit and no rebind request.
     */
    @Override
    public void setViewMode(@Nullable com.jalvavik.xzh.student.viewmodel.MeViewModel ViewMode) {
        this.mViewMode = ViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the mask under the lock; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
