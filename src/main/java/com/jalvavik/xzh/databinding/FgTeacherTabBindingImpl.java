/*
 * Binds a layout whose root is a LinearLayout holding a TabLayout and a ViewPager2, and passes
 * both to the superclass as typed fields. The constructor maps the view tree into an indexed array
 * and casts each slot. It then marks the binding dirty and asks for a rebind. executeBindings only
 * clears that dirty state, so the MeVM stored through setViewMode or setVariable is kept but never
 * read here.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class FgTeacherTabBindingImpl extends FgTeacherTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the two mapped ids take slots 1 and 2, and mapBindings
        // below needs 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_page, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FgTeacherTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FgTeacherTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // If slot 0 holds a view of another type, this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's old tag is cleared on the line above, and this stores the binding on the root
        // so it can later be found from the view.
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones and is narrowed here to one nonzero value. Any
                // nonzero value makes hasPendingBindings report true until executeBindings sets it
                // back to 0.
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
        // Only variable id 2 is accepted; any other id returns false and changes nothing. A
        // non-null value that is not a MeVM throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewMode((com.jalvavik.xzh.headmaster.viewmd.MeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty flag and requests no rebind.
     */
    @Override
    public void setViewMode(@Nullable com.jalvavik.xzh.headmaster.viewmd.MeVM ViewMode) {
        this.mViewMode = ViewMode;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
