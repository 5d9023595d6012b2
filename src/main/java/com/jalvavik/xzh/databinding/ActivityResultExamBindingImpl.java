/*
 * Concrete binding for activity_result_exam. It maps five id-bearing views into a six-slot array
 * and passes them to the base constructor in its parameter order. It tracks pending rebinds with
 * one long under the instance lock. invalidateAll marks the binding dirty and requests a rebind,
 * hasPendingBindings reports the mark, and executeBindings clears it without updating any view.
 * The ExamViewModel is only stored, through setViewMode or setVariable with id 2.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class ActivityResultExamBindingImpl extends ActivityResultExamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id a slot from 1 to 5. For example, R.id.tv_score is put at 3, and the
        // constructor passes bindings[3] as tvScore.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.emptyLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityResultExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers the root at slot 0 and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityResultExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor: emptyLayout from slot 4 first, then headTitle,
        // recyclerView, tvScore and tvTitle. Swapping slots 2 and 3 would still compile and run,
        // but would exchange the title and score views.
        super(bindingComponent, root, 0
            , (com.jalvavik.xzh.widget.EmptyLayout) bindings[4]
            , (com.jalvavik.xzh.widget.HeadTitleLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping finishes, then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits; this call lowers the word to 0x2 and
        // schedules a rebind.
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
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 2 return false and leave the model unchanged. A value that is not an
        // ExamViewModel throws ClassCastException, and null is stored as is.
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
        // Saves the model without requesting a rebind, since executeBindings does not read it.
        this.mViewMode = ViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the dirty word under the lock shared with invalidateAll, which ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
