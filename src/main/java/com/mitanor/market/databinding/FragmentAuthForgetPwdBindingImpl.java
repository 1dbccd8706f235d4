/*
 * Keeps the forgot-password form and its view models in sync in both directions. The two password
 * EditTexts write user edits back into the ForgetPwdVM fields through inverse listeners, and
 * changes to those fields come back as dirty bits. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose mask matches. The nested partPhoneAuth binding gets the
 * auth-code VM and its fixed settings, and is executed in the same pass. A click on tvSubmit
 * reaches _internalCallbackOnClick, which calls submitReset.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthForgetPwdBindingImpl extends FragmentAuthForgetPwdBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in total: 0 is the root, 1–3 are the tagged views, 4 is the included
        // part_phone_auth layout, and 5–7 are views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"part_phone_auth"},
            new int[] {4},
            new int[] {com.mitanor.market.R.layout.part_phone_auth});
        // These three views are found by resource id, not by binding tag. That is why the
        // constructor clears no tags on vPwdLine, sBottom or tvContactOfficial.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idVPwdLine, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idSBottom, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvContactOfficial, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Created once in the constructor with source id 1, and installed on tvSubmit during the
     * full-rebind pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    // listeners
    public androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etPwd's text changes and copies the current text into forgetPwdVM.password.
        // Setting that field triggers slot 0 and a rebind. TextViewBindingAdapter.setText skips
        // writing text that already matches, so the round trip settles.
        @Override
        public void onChange() {
            // Inverse of mForgetPwdVM.password.get()
            //         is mForgetPwdVM.getPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            com.mitanor.market.viewmodel.fragment.auth.ForgetPwdVM forgetPwdVM = mForgetPwdVM;
            // With no VM, or a VM whose password field is null, the typed text is dropped and not
            // stored anywhere.
            if (forgetPwdVM != null) {
                androidx.databinding.ObservableField<java.lang.String> forgetPwdVMPassword = forgetPwdVM.getPassword();
                if (forgetPwdVMPassword != null) {
                    forgetPwdVMPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the etPwd listener for the confirmation field, writing into passwordSure, which is
     * registration slot 1.
     */
    public androidx.databinding.InverseBindingListener etPwdSureandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetPwdVM.passwordSure.get()
            //         is mForgetPwdVM.getPasswordSure().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwdSure);
            com.mitanor.market.viewmodel.fragment.auth.ForgetPwdVM forgetPwdVM = mForgetPwdVM;
            if (forgetPwdVM != null) {
                androidx.databinding.ObservableField<java.lang.String> forgetPwdVMPasswordSure = forgetPwdVM.getPasswordSure();
                if (forgetPwdVMPasswordSure != null) {
                    forgetPwdVMPasswordSure.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree into the 8-slot array, using sIncludes and sViewsWithIds
     * to place each view.
     */
    public FragmentAuthForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentAuthForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots: password, passwordSure and partPhoneAuth. The
        // array indices match the slot numbers documented on sIncludes.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.mitanor.market.databinding.PartPhoneAuthBinding) bindings[4]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views, which leaves the
        // tag slot free for other use.
        this.etPwd.setTag(null);
        this.etPwdSure.setTag(null);
        // Links the included binding to this one.
        setContainedBinding(this.partPhoneAuth);
        this.tvSubmit.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 1);
        // Queues the first full bind. The field initializer set mDirtyFlags to all ones, and
        // invalidateAll narrows it to the all-bindings bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-bindings bit, and it enables every mask checked in
                // executeBindings. For example, 0x20 & 0x29 is non-zero, so etPwd text is written
                // on the first pass.
                mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated as well, so executeBindingsOn refreshes it too.
        partPhoneAuth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Counts as pending if this binding has dirty bits or the included binding still has work
        // to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partPhoneAuth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the two setters. Any other id
        // returns false so the caller knows the variable does not belong to this layout.
        if (73 == variableId) {
            setForgetPwdVM((com.mitanor.market.viewmodel.fragment.auth.ForgetPwdVM) variable);
        }
        else if (26 == variableId) {
            setAuthCodeVM((com.mitanor.market.viewmodel.BaseAuthCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgetPwdVM(@Nullable com.mitanor.market.viewmodel.fragment.auth.ForgetPwdVM ForgetPwdVM) {
        this.mForgetPwdVM = ForgetPwdVM;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x29 and 0x2a. Replacing the VM therefore re-reads both
            // password fields and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding, which is itself observable, before the rebind is
        // scheduled.
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setAuthCodeVM(@Nullable com.mitanor.market.viewmodel.BaseAuthCodeVM AuthCodeVM) {
        this.mAuthCodeVM = AuthCodeVM;
        synchronized(this) {
            // Bit 0x10 only meets mask 0x30, so a new auth-code VM just re-pushes setViewModel on
            // partPhoneAuth.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 and 1 are the ObservableFields registered in
        // executeBindings, and 2 is the included binding. An unknown slot returns false, which
        // means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeForgetPwdVMPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeForgetPwdVMPasswordSure((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePartPhoneAuth((com.mitanor.market.databinding.PartPhoneAuthBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeForgetPwdVMPassword(androidx.databinding.ObservableField<java.lang.String> ForgetPwdVMPassword, int fieldId) {
        // ObservableField.set notifies with field id 0, which means the whole object changed. Any
        // other id is ignored and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeForgetPwdVMPasswordSure(androidx.databinding.ObservableField<java.lang.String> ForgetPwdVMPasswordSure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePartPhoneAuth(com.mitanor.market.databinding.PartPhoneAuthBinding PartPhoneAuth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use. Bits set while the
        // views are being updated are therefore kept for the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forgetPwdVMPassword = null;
        java.lang.String forgetPwdVMPasswordSure = null;
        com.mitanor.market.viewmodel.fragment.auth.ForgetPwdVM forgetPwdVM = mForgetPwdVM;
        com.mitanor.market.viewmodel.BaseAuthCodeVM authCodeVM = mAuthCodeVM;
        androidx.databinding.ObservableField<java.lang.String> forgetPwdVMPasswordJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> forgetPwdVMPasswordSureJavaLangObjectNull = null;

        // 0x2b is the union of both field masks: all-bindings, VM, password and passwordSure. It
        // skips both reads when only authCodeVM or partPhoneAuth changed.
        if ((dirtyFlags & 0x2bL) != 0) {

                // 0x29 is all-bindings, VM and password. Editing passwordSure (0x2) alone does not
                // re-read or re-set etPwd.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (forgetPwdVM != null) {
                            // read forgetPwdVM.password
                            forgetPwdVMPasswordJavaLangObjectNull = forgetPwdVM.getPassword();
                        }
                        // Moves slot 0's listener to whatever field object the current VM returns,
                        // or drops it when that is null. A replaced VM's old field then stops
                        // triggering rebinds.
                        updateRegistration(0, forgetPwdVMPasswordJavaLangObjectNull);

                        if (forgetPwdVMPasswordJavaLangObjectNull != null) {
                            // read forgetPwdVM.password.get()
                            forgetPwdVMPassword = forgetPwdVMPasswordJavaLangObjectNull.get();
                        }
                }
                // 0x2a is all-bindings, VM and passwordSure. It re-reads the confirmation field
                // and re-registers slot 1.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (forgetPwdVM != null) {
                            // read forgetPwdVM.passwordSure
                            forgetPwdVMPasswordSureJavaLangObjectNull = forgetPwdVM.getPasswordSure();
                        }
                        updateRegistration(1, forgetPwdVMPasswordSureJavaLangObjectNull);

                        if (forgetPwdVMPasswordSureJavaLangObjectNull != null) {
                            // read forgetPwdVM.passwordSure.get()
                            forgetPwdVMPasswordSure = forgetPwdVMPasswordSureJavaLangObjectNull.get();
                        }
                }
        }
        // Example: typing in etPwd sets password, which gives dirty 0x1. Then 0x1 & 0x29 is
        // non-zero and etPwd is re-set, while 0x1 & 0x2a is zero, so etPwdSure is untouched.
        if ((0x29L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, forgetPwdVMPassword);
        }
        // Runs only on the all-bindings pass: it installs the two-way text watchers, the click
        // listener and the constant settings, which never change afterwards.
        if ((0x20L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwdSure, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdSureandroidTextAttrChanged);
            // Fixed values set on the included layout. They are applied only on full rebinds, and
            // no variable here feeds them.
            this.partPhoneAuth.setDivisor(4);
            this.partPhoneAuth.setSelfType(0);
            this.partPhoneAuth.setType("1");
            CommonBindingAdapter.setDebouncingClickListener(this.tvSubmit, mCallback4);
        }
        if ((0x2aL & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwdSure, forgetPwdVMPasswordSure);
        }
        // 0x30 is all-bindings or authCodeVM. A null authCodeVM is passed through as null.
        if ((dirtyFlags & 0x30L) != 0) {

            this.partPhoneAuth.setViewModel(authCodeVM);
        }
        // Runs the included binding's pending updates now, so both layouts reflect the same
        // snapshot.
        executeBindingsOn(partPhoneAuth);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId and the clicked view are not used, because this layout has only one click
        // callback. Without a VM the click is ignored.
        com.mitanor.market.viewmodel.fragment.auth.ForgetPwdVM forgetPwdVM = mForgetPwdVM;
        // forgetPwdVM != null
        boolean forgetPwdVMJavaLangObjectNull = (forgetPwdVM) != (null);
        if (forgetPwdVMJavaLangObjectNull) {
            forgetPwdVM.submitReset();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgetPwdVM.password
        flag 1 (0x2L): forgetPwdVM.passwordSure
        flag 2 (0x4L): partPhoneAuth
        flag 3 (0x8L): forgetPwdVM
        flag 4 (0x10L): authCodeVM
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
