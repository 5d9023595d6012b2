/*
 * Binds the login layout and keeps the verification-code field in two-way sync with the view
 * model's password. executeBindings reads viewMode.password, subscribes to it in observable slot 0
 * and pushes its text into etLoginVerifyCode; on a full invalidate it also installs a text
 * watcher. When the user types, the inverse listener writes the text back into password, and the
 * field's notification sets flag 0x1 and schedules the next pass. Three dirty bits drive this: 0x1
 * for the password field, 0x2 for a new view model and 0x4 for a full invalidate.
 */
package com.jalvavik.xzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.ll_bg1, 2);
        sViewsWithIds.put(R.id.tv_zip_code, 3);
        sViewsWithIds.put(R.id.et_login_username, 4);
        sViewsWithIds.put(R.id.ll_bg2, 5);
        sViewsWithIds.put(R.id.et_login_verify_code, 6);
        sViewsWithIds.put(R.id.tv_timer_count, 7);
        sViewsWithIds.put(R.id.ll_btn, 8);
        sViewsWithIds.put(R.id.bt_login, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.cb, 11);
        sViewsWithIds.put(R.id.tv_agreement, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLoginVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewMode.password.get()
            //         is viewMode.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginVerifyCode);
            // localize variables for thread safety
            // viewMode.password
            androidx.databinding.ObservableField<java.lang.String> viewModePassword = null;
            // viewMode
            com.jalvavik.xzh.student.viewmodel.LoginViewModel viewMode = mViewMode;
            // viewMode != null
            boolean viewModeJavaLangObjectNull = false;
            // viewMode.password != null
            boolean viewModePasswordJavaLangObjectNull = false;

            viewModeJavaLangObjectNull = (viewMode) != (null);
            if (viewModeJavaLangObjectNull) {
                viewModePassword = viewMode.password;
                viewModePasswordJavaLangObjectNull = (viewModePassword) != (null);
                if (viewModePasswordJavaLangObjectNull) {
                    // This set notifies observers, which reaches onChangeViewModePassword and
                    // schedules a rebind that writes the same text back; the adapter's setText
                    // skips text that hasn't changed.
                    viewModePassword.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for viewMode.password.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[11]
            , (com.jalvavik.xzh.widget.PhoneEditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is also the bit that makes the next pass install the text watcher again.
                mDirtyFlags = 0x4L;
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
        // Only id 2 is handled; any other id returns false.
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
        this.mViewMode = ViewMode;
        synchronized(this) {
            // Flag 0x2 falls inside the 0x7 mask, so the next pass rereads password from the new
            // model and moves the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModePassword(androidx.databinding.ObservableField<java.lang.String> ViewModePassword, int fieldId) {
        // 0 is BR._all, sent by ObservableField.set
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags under the lock, so changes that arrive during the
            // pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModePassword = null;
        java.lang.String viewModePasswordGet = null;
        com.jalvavik.xzh.student.viewmodel.LoginViewModel viewMode = mViewMode;

        // 0x7 covers all three flags, so any change rereads the password.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewMode != null) {
                    // read viewMode.password
                    viewModePassword = viewMode.password;
                }
                // Moves the slot-0 subscription to the current field; with a null view model this
                // passes null and drops the old subscription.
                updateRegistration(0, viewModePassword);

                // For example, a password holding "1234" gives viewModePasswordGet "1234", which
                // the next block writes into the field; a null model or field leaves it null,
                // which clears the text.
                if (viewModePassword != null) {
                    // read viewMode.password.get()
                    viewModePasswordGet = viewModePassword.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginVerifyCode, viewModePasswordGet);
        }
        // Only a full invalidate installs the watcher, so setting a new view model keeps the
        // existing one.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginVerifyCodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewMode.password
        flag 1 (0x2L): viewMode
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
