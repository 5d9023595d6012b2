/*
 * Concrete binding for frgment_paper. Four view ids take slots 1 to 4 of a five-entry array,
 * mapBindings fills that array from the tree, and the private constructor passes those slots to
 * the parent. Slot 0, the root MyNestedScrollView, stays in a private field. The field
 * itemRootLayout is therefore an inner view at slot 1, not the binding's root. A dirty-flag word
 * is set by invalidateAll and cleared by executeBindings, which writes no views. The ExamViewModel
 * arrives through variable id 2 or setViewMode and is only stored.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class FrgmentPaperBindingImpl extends FrgmentPaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means frgment_paper includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_root_layout, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tv_question, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final com.jalvavik.xzh.widget.MyNestedScrollView rootLayout;

    public FrgmentPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root at slot 0 and the four mapped views at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The parameter order differs from the slot order. For example, recyclerView comes second but
     * reads slot 4, and view comes last but reads slot 2, both matching the static table.
     */
    private FrgmentPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The root scroll view has no field in the parent class, so it is kept here from slot 0.
        this.rootLayout = (com.jalvavik.xzh.widget.MyNestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the root's tag first lets setRootTag store this binding on it, so a later bind
        // can find it.
        setRootTag(root);
        // Marks the binding dirty at construction, so one binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment overwrites any earlier flags, and any non-zero value counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers use, so a change from another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted. Other ids return false, and a value that is not an
        // ExamViewModel fails at the cast.
        if (2 == variableId) {
            setViewMode((com.jalvavik.xzh.student.viewmodel.ExamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewMode(@Nullable com.jalvavik.xzh.student.viewmodel.ExamViewModel ViewMode) {
        // Stores the reference only, without setting a dirty flag or requesting a rebind.
        this.mViewMode = ViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is reported as not handled.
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
