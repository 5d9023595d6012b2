/*
 * Concrete binding for frgment_nav. Two button ids take slots 1 and 2 of a three-entry array, and
 * mapBindings fills that array. Slot 0, the root LinearLayout, is passed up as llRoot, so there is
 * no separate root field. invalidateAll sets the dirty flag and requests a rebind, and
 * executeBindings only clears it. The MainViewModel can be set through variable id 2 and is stored
 * without scheduling any view update.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class FrgmentNavBindingImpl extends FrgmentNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means frgment_nav includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_item_home, 1);
        sViewsWithIds.put(R.id.nav_item_me, 2);
    }

    public FrgmentNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root at slot 0 plus the two buttons at slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The slots match the static table: nav_item_home at 1 becomes navItemHome, and nav_item_me at
     * 2 becomes navItemMe.
     */
    private FrgmentNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.jalvavik.xzh.widget.nav.NavigationButton) bindings[1]
            , (com.jalvavik.xzh.widget.nav.NavigationButton) bindings[2]
            );
        // llRoot is the root view here, so its tag is cleared before setRootTag stores this
        // binding on it.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so one binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces earlier flags, and any non-zero value counts as pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only accepted variable. Other ids return false, and a value that is not a
        // MainViewModel fails at the cast.
        if (2 == variableId) {
            setViewMode((com.jalvavik.xzh.student.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewMode(@Nullable com.jalvavik.xzh.student.viewmodel.MainViewModel ViewMode) {
        // Stores the reference only, without marking anything dirty or requesting a rebind.
        this.mViewMode = ViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field-change notification is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending flags, and no view is written on this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
