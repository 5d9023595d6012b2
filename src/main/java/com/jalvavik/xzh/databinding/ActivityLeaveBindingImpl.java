/*
 * Binds the leave layout's views to typed fields. A static table maps 31 view ids to slots 1–31,
 * and the base class's mapBindings walks the inflated tree to fill a 32-slot array. The private
 * constructor then hands each slot to the parent type, with slot 0 holding the root
 * RelativeLayout. A HomeViewModel can be set through setVariable or setViewMode, but no view reads
 * it, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class ActivityLeaveBindingImpl extends ActivityLeaveBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; every value must stay
        // below 32, the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // The slot number decides which array entry the constructor casts: bindings[1] becomes the
        // HeadTitleLayout, so a change here must match the cast there.
        sViewsWithIds.put(R.id.head_title, 1);
        sViewsWithIds.put(R.id.rl_leave, 2);
        sViewsWithIds.put(R.id.cl_leave, 3);
        sViewsWithIds.put(R.id.tv_course, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tv_position, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.cl_middle, 9);
        sViewsWithIds.put(R.id.tv, 10);
        sViewsWithIds.put(R.id.fl_et, 11);
        sViewsWithIds.put(R.id.et, 12);
        sViewsWithIds.put(R.id.tv_num, 13);
        sViewsWithIds.put(R.id.bt_login, 14);
        sViewsWithIds.put(R.id.cl_leave_state, 15);
        sViewsWithIds.put(R.id.tv_apply_time, 16);
        sViewsWithIds.put(R.id.view2, 17);
        sViewsWithIds.put(R.id.iv_head, 18);
        sViewsWithIds.put(R.id.tv_course_name, 19);
        sViewsWithIds.put(R.id.tv_buke_place, 20);
        sViewsWithIds.put(R.id.tv_buke_time, 21);
        sViewsWithIds.put(R.id.view3, 22);
        sViewsWithIds.put(R.id.tv_reason, 23);
        sViewsWithIds.put(R.id.iv_state, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.ll_reson, 26);
        sViewsWithIds.put(R.id.tv_reson, 27);
        sViewsWithIds.put(R.id.view5, 28);
        sViewsWithIds.put(R.id.ll_bottom, 29);
        sViewsWithIds.put(R.id.tv_change, 30);
        sViewsWithIds.put(R.id.tv_cancel, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one slot for the root plus one for each of the 31 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered. Arguments follow the parent
        // constructor's parameter order, not slot order: bindings[14], the Button for bt_login,
        // comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.jalvavik.xzh.widget.MyEdittext) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (com.jalvavik.xzh.widget.HeadTitleLayout) bindings[1]
            , (com.jalvavik.xzh.widget.roundimg.RoundedImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated root carried so mapBindings could locate it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings take.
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
        // Only variable id 2 is accepted, and any other id returns false. A non-null value of
        // another type throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewMode((com.jalvavik.xzh.student.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewMode(@Nullable com.jalvavik.xzh.student.viewmodel.HomeViewModel ViewMode) {
        // Only stores the value; no flag is set and no rebind is requested, since no view depends
        // on it.
        this.mViewMode = ViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so the pass just clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
