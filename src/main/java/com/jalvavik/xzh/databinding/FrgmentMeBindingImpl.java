/*
 * Concrete binding for frgment_me. A static table gives fifteen view ids the slots 1 to 15 of a
 * 16-entry array, and mapBindings fills that array from the view tree. The private constructor
 * passes each slot to the parent and keeps slot 0, the root ConstraintLayout, for itself. A single
 * dirty-flag word tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports whether it
 * is non-zero. The view model can be set through variable id 3 or directly, and either way it is
 * only stored.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class FrgmentMeBindingImpl extends FrgmentMeBinding {

    /**
     * Null means this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array. Slot 0 is reserved for the root, so
        // the highest slot, 15, makes the array 16 entries long.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.fl_message, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_position, 6);
        sViewsWithIds.put(R.id.cl_mid2, 7);
        sViewsWithIds.put(R.id.tv_exam, 8);
        sViewsWithIds.put(R.id.tv_homework, 9);
        sViewsWithIds.put(R.id.tv_transform, 10);
        sViewsWithIds.put(R.id.tv_plan, 11);
        sViewsWithIds.put(R.id.cl_mid, 12);
        sViewsWithIds.put(R.id.ll_mid, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.lv_item, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FrgmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 passed here must cover every slot in sViewsWithIds, or mapping would index past
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must match the slot in the static table. For example, tv_num was put at
     * 3, so bindings[3] becomes tvNum, and tv_name at 5 becomes tvName.
     */
    private FrgmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.jalvavik.xzh.widget.roundimg.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.jalvavik.xzh.widget.ScrollListview) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // The root has no field in the parent class, so it is held here from slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the root's tag first lets setRootTag record this binding on root, where a later
        // bind of the same view can find it.
        setRootTag(root);
        // Marks the binding dirty at construction, so executeBindings runs once before the first
        // use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending flags instead of adding bits. Any non-zero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Holds the same lock as the writers, so a flag set on another thread is seen here.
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
        // Id 3 is the only variable this binding accepts. Any other id returns false so the caller
        // knows the value was ignored, and a value of the wrong type fails with ClassCastException
        // at the cast.
        if (3 == variableId) {
            setViewModel((com.jalvavik.xzh.student.viewmodel.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalvavik.xzh.student.viewmodel.MeViewModel ViewModel) {
        // Stores the reference only, without setting a dirty flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every change notification is
        // reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all pending flags, and no view is written on this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
