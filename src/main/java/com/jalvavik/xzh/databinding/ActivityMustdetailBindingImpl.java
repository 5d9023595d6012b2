/*
 * Concrete binding for activity_mustdetail. It looks up thirteen views by id into a fourteen-slot
 * array and passes them to the base constructor. It tracks a pending rebind in one long guarded by
 * the instance lock. Construction ends with invalidateAll, which marks the binding dirty and
 * requests a rebind, and executeBindings clears the mark without updating any view. The MeVM model
 * is stored by setViewMode or by setVariable with id 2.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class ActivityMustdetailBindingImpl extends ActivityMustdetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the array index that the constructor reads back. For example, R.id.tv_bkcyl
        // is put at 12, and bindings[12] becomes tvBkcyl.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_title, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_course, 3);
        sViewsWithIds.put(R.id.tv_position, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.tv_bm, 6);
        sViewsWithIds.put(R.id.tv_ubm, 7);
        sViewsWithIds.put(R.id.tv_cyl, 8);
        sViewsWithIds.put(R.id.tv_leave, 9);
        sViewsWithIds.put(R.id.tv_buke, 10);
        sViewsWithIds.put(R.id.tv_ubk, 11);
        sViewsWithIds.put(R.id.tv_bkcyl, 12);
        sViewsWithIds.put(R.id.lv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMustdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is one root slot plus thirteen mapped ids; a smaller value would leave no slot
        // for the higher indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMustdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are out of order because the base constructor takes views alphabetically.
        // bindings[12] becomes tvBkcyl and bindings[6] becomes tvBm. Because all ten text views
        // share a type, a wrong index would compile and run, but would put the wrong view in a
        // field.
        super(bindingComponent, root, 0
            , (com.jalvavik.xzh.widget.HeadTitleLayout) bindings[1]
            , (com.jalvavik.xzh.widget.roundimg.RoundedImageView) bindings[2]
            , (android.widget.ListView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag after mapping and records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial value with 0x2, so hasPendingBindings is true until the
        // first executeBindings.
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
            // Any nonzero word means a rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 2 and returns false for any other id. A value that is not a MeVM throws
        // ClassCastException, and null is stored as is.
        if (2 == variableId) {
            setViewMode((com.jalvavik.xzh.headmaster.viewmd.MeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewMode(@Nullable com.jalvavik.xzh.headmaster.viewmd.MeVM ViewMode) {
        // Assigns the field without scheduling a rebind, because executeBindings does not read the
        // model.
        this.mViewMode = ViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Ends the pending state; the views keep whatever values other code set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
