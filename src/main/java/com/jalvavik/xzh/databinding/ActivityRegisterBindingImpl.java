/*
 * Concrete binding for activity_register. It resolves the layout's thirteen id-bearing views into
 * a fourteen-slot array whose slot 0 is the root, and hands them to the base constructor in its
 * parameter order. A single long, guarded by the instance lock, records whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * updating any view. The LoginViewModel is stored through setViewMode or setVariable.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 13 by id. For example, R.id.bt_login is put at 13, and the
        // constructor passes bindings[13] as btLogin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_title, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.et_company, 4);
        sViewsWithIds.put(R.id.company_view, 5);
        sViewsWithIds.put(R.id.rl_error, 6);
        sViewsWithIds.put(R.id.iv_img, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.ll_reply, 9);
        sViewsWithIds.put(R.id.tv_refresh, 10);
        sViewsWithIds.put(R.id.tv_sub, 11);
        sViewsWithIds.put(R.id.ll_btn, 12);
        sViewsWithIds.put(R.id.bt_login, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the root slot plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order. bindings[13]
        // comes first as btLogin, and bindings[4] and bindings[3] go to etCompany and etUsername.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ListView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.jalvavik.xzh.widget.HeadTitleLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after the views are mapped, then registers this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirty word with 0x2 and schedules the first rebind.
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
            // Returns true for any nonzero dirty word, so it stays true from invalidateAll until
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; other ids return false without side effects. A non-LoginViewModel
        // value fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewMode((com.jalvavik.xzh.student.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewMode(@Nullable com.jalvavik.xzh.student.viewmodel.LoginViewModel ViewMode) {
        // Stores the model only. No rebind follows, since no expression uses it.
        this.mViewMode = ViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock ends the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
