/*
 * Binds the forget-password layout to two view models in both directions. executeBindings copies
 * forgetPwdVM's password fields and authCodeVM's code, phone and label fields into the views, and
 * four InverseBindingListeners write typed text back into the same ObservableFields. One dirty bit
 * exists per observed field and per model, plus 0x80 for a full refresh; the setters and
 * onFieldChange OR in bits and request a rebind. executeBindings takes and clears the bits under
 * the lock, then re-reads, re-subscribes and rewrites only the parts those bits select. Clicks on
 * tvAuthCode and tvSubmit are routed to _internalCallbackOnItemClick by source id.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentForgetPwdBindingImpl extends FragmentForgetPwdBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that no expression touches are located by id and put into slots 7 to 16 of the
        // bindings array; slots 0 to 6 are the root and the bound views, which the constructor
        // later untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvTopBanner, 7);
        sViewsWithIds.put(R.id.loginType, 8);
        sViewsWithIds.put(R.id.idVPhoneLine, 9);
        sViewsWithIds.put(R.id.idVAuthCodeLine, 10);
        sViewsWithIds.put(R.id.ivEtPwdEye, 11);
        sViewsWithIds.put(R.id.idVPwdLine, 12);
        sViewsWithIds.put(R.id.ivEtPwdSureEye, 13);
        sViewsWithIds.put(R.id.idVPwdSureLine, 14);
        sViewsWithIds.put(R.id.idSBottom, 15);
        sViewsWithIds.put(R.id.idTvContactOfficial, 16);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback2 is attached to tvAuthCode and mCallback3 to tvSubmit in executeBindings; both are
     * created in the constructor before invalidateAll, so they exist by the first pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener authCodeChangeListener = new androidx.databinding.InverseBindingListener() {

        // Runs when etAuthCode's text changes, once the watcher is attached under flag 0x80. It
        // copies the text into authCodeVM.authCode, and drops it if either the model or the field
        // is null. The write fires slot 1, which sets flag 0x2 and calls setText on etAuthCode
        // with the same string; TextViewBindingAdapter.setText skips text that has not changed, so
        // the round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of authCodeVM.authCode.get()
            //         is authCodeVM.authCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAuthCode);
            // localize variables for thread safety
            // authCodeVM != null
            boolean authCodeVMJavaLangObjectNull = false;
            // authCodeVM.authCode != null
            boolean authCodeVMAuthCodeJavaLangObjectNull = false;
            // authCodeVM.authCode
            androidx.databinding.ObservableField<java.lang.String> authCodeVMAuthCode = null;
            // authCodeVM
            com.mitanor.market.viewmodel.BaseAuthCodeVM authCodeVM = mAuthCodeVM;

            // The model was copied into a local first, so a concurrent setAuthCodeVM cannot
            // replace it between this null check and the write.
            authCodeVMJavaLangObjectNull = (authCodeVM) != (null);
            if (authCodeVMJavaLangObjectNull) {
                authCodeVMAuthCode = authCodeVM.getAuthCode();
                authCodeVMAuthCodeJavaLangObjectNull = (authCodeVMAuthCode) != (null);
                if (authCodeVMAuthCodeJavaLangObjectNull) {
                    authCodeVMAuthCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for etPhone into authCodeVM.phone2, which comes back through slot 2 and flag
     * 0x4.
     */
    public androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of authCodeVM.phone2.get()
            //         is authCodeVM.phone2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // authCodeVM
            com.mitanor.market.viewmodel.BaseAuthCodeVM authCodeVM = mAuthCodeVM;
            // authCodeVM.phone2
            androidx.databinding.ObservableField<java.lang.String> authCodeVMPhone2 = null;
            // authCodeVM != null
            boolean authCodeVMJavaLangObjectNull = false;
            // authCodeVM.phone2 != null
            boolean authCodeVMPhone2JavaLangObjectNull = false;

            authCodeVMJavaLangObjectNull = (authCodeVM) != (null);
            if (authCodeVMJavaLangObjectNull) {
                authCodeVMPhone2 = authCodeVM.getPhone2();
                authCodeVMPhone2JavaLangObjectNull = (authCodeVMPhone2) != (null);
                if (authCodeVMPhone2JavaLangObjectNull) {
                    authCodeVMPhone2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for etPwd into forgetPwdVM.password, which comes back through slot 0 and
     * flag 0x1.
     */
    public androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetPwdVM.password.get()
            //         is forgetPwdVM.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // forgetPwdVM
            com.mitanor.market.viewmodel.fragment.login.ForgetPwdVM forgetPwdVM = mForgetPwdVM;
            // forgetPwdVM != null
            boolean forgetPwdVMJavaLangObjectNull = false;
            // forgetPwdVM.password != null
            boolean forgetPwdVMPasswordJavaLangObjectNull = false;
            // forgetPwdVM.password
            androidx.databinding.ObservableField<java.lang.String> forgetPwdVMPassword = null;

            forgetPwdVMJavaLangObjectNull = (forgetPwdVM) != (null);
            if (forgetPwdVMJavaLangObjectNull) {
                forgetPwdVMPassword = forgetPwdVM.getPassword();
                forgetPwdVMPasswordJavaLangObjectNull = (forgetPwdVMPassword) != (null);
                if (forgetPwdVMPasswordJavaLangObjectNull) {
                    forgetPwdVMPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for etPwdSure into forgetPwdVM.passwordConfirm, which comes back through
     * slot 3 and flag 0x8.
     */
    public androidx.databinding.InverseBindingListener etPwdSureandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetPwdVM.passwordConfirm.get()
            //         is forgetPwdVM.passwordConfirm.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwdSure);
            // localize variables for thread safety
            // forgetPwdVM.passwordConfirm
            androidx.databinding.ObservableField<java.lang.String> forgetPwdVMPasswordConfirm = null;
            // forgetPwdVM != null
            boolean forgetPwdVMJavaLangObjectNull = false;
            // forgetPwdVM.passwordConfirm != null
            boolean forgetPwdVMPasswordConfirmJavaLangObjectNull = false;
            // forgetPwdVM
            com.mitanor.market.viewmodel.fragment.login.ForgetPwdVM forgetPwdVM = mForgetPwdVM;

            forgetPwdVMJavaLangObjectNull = (forgetPwdVM) != (null);
            if (forgetPwdVMJavaLangObjectNull) {
                forgetPwdVMPasswordConfirm = forgetPwdVM.getPasswordConfirm();
                forgetPwdVMPasswordConfirmJavaLangObjectNull = (forgetPwdVMPasswordConfirm) != (null);
                if (forgetPwdVMPasswordConfirmJavaLangObjectNull) {
                    forgetPwdVMPasswordConfirm.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: 0 is the root, 1 to 6 are the tagged views with expressions, and 7 to
        // 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange. Array
        // slots feed the parent's parameters by position; for example, bindings[2] becomes
        // etAuthCode and bindings[1] becomes etPhone.
        super(bindingComponent, root, 5
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.Space) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
        );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.etAuthCode.setTag(null);
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.etPwdSure.setTag(null);
        this.tvAuthCode.setTag(null);
        this.tvSubmit.setTag(null);
        // The root sits in slot 0 and is kept only here, because the parent class has no field for
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 2);
        // The numbers 2 and 1 match the mSourceId cases in _internalCallbackOnItemClick: 2 runs
        // resetPassword and 1 runs sendCode.
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x80. Every mask in executeBindings includes that
            // bit, so all views are rewritten. The text watchers and click listeners are applied
            // only under this bit, so this is also where they get attached.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 73 stores forgetPwdVM and id 26 stores authCodeVM; any other id stores nothing and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (73 == variableId) {
            setForgetPwdVM((com.mitanor.market.viewmodel.fragment.login.ForgetPwdVM) variable);
        } else if (26 == variableId) {
            setAuthCodeVM((com.mitanor.market.viewmodel.BaseAuthCodeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForgetPwdVM(@Nullable com.mitanor.market.viewmodel.fragment.login.ForgetPwdVM ForgetPwdVM) {
        // Sets bit 0x40, which only the masks 0xc9, 0xc1 and 0xc8 contain, so the next pass
        // re-reads password and passwordConfirm from the new model and leaves the code and phone
        // fields untouched.
        this.mForgetPwdVM = ForgetPwdVM;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setAuthCodeVM(@Nullable com.mitanor.market.viewmodel.BaseAuthCodeVM AuthCodeVM) {
        // Sets bit 0x20, which the masks 0xb6, 0xa2, 0xa4 and 0xb0 contain, so only authCode,
        // phone2 and authCodeText are re-read and rewritten.
        this.mAuthCodeVM = AuthCodeVM;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot n maps to bit 1
        // shifted left by n, so slot 3 sets 0x8. Returning true makes the library schedule a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeForgetPwdVMPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAuthCodeVMAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAuthCodeVMPhone2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeForgetPwdVMPasswordConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAuthCodeVMAuthCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeForgetPwdVMPassword(androidx.databinding.ObservableField<java.lang.String> ForgetPwdVMPassword, int fieldId) {
        // Only a whole-object change, the id an ObservableField sends from set, marks the bit; any
        // other property id is ignored and returns false.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAuthCodeVMAuthCode(androidx.databinding.ObservableField<java.lang.String> AuthCodeVMAuthCode, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAuthCodeVMPhone2(androidx.databinding.ObservableField<java.lang.String> AuthCodeVMPhone2, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeForgetPwdVMPasswordConfirm(androidx.databinding.ObservableField<java.lang.String> ForgetPwdVMPasswordConfirm, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAuthCodeVMAuthCodeText(androidx.databinding.ObservableField<java.lang.String> AuthCodeVMAuthCodeText, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.BaseAuthCodeVM authCodeVM = mAuthCodeVM;
        com.mitanor.market.viewmodel.fragment.login.ForgetPwdVM forgetPwdVM = mForgetPwdVM;
        androidx.databinding.ObservableField<java.lang.String> authCodeVMAuthCode = null;
        java.lang.String authCodeVMAuthCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> authCodeVMPhone2 = null;
        java.lang.String authCodeVMPhone2Get = null;
        androidx.databinding.ObservableField<java.lang.String> authCodeVMAuthCodeText = null;
        java.lang.String authCodeVMAuthCodeTextGet = null;
        boolean authCodeVMAuthCodeTextEquals = false;
        androidx.databinding.ObservableField<java.lang.String> forgetPwdVMPassword = null;
        java.lang.String forgetPwdVMPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> forgetPwdVMPasswordConfirm = null;
        java.lang.String forgetPwdVMPasswordConfirmGet = null;

        // 0xb6 is 0x80, 0x20, 0x10, 0x4 and 0x2 combined: a full refresh, a new authCodeVM, or a
        // change in any of its three fields.
        if ((dirtyFlags & 0xb6L) != 0) {

            if ((dirtyFlags & 0xa2L) != 0) {

                    if (authCodeVM != null) {
                        // read authCodeVM.authCode
                        authCodeVMAuthCode = authCodeVM.getAuthCode();
                    }
                    // Runs even when authCodeVM is null, so the subscription moves off the old
                    // model's field; passing null leaves slot 1 watching nothing.
                    updateRegistration(1, authCodeVMAuthCode);


                if (authCodeVMAuthCode != null) {
                    // read authCodeVM.authCode.get()
                    authCodeVMAuthCodeGet = authCodeVMAuthCode.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (authCodeVM != null) {
                        // read authCodeVM.phone2
                        authCodeVMPhone2 = authCodeVM.getPhone2();
                    }
                    updateRegistration(2, authCodeVMPhone2);


                if (authCodeVMPhone2 != null) {
                    // read authCodeVM.phone2.get()
                    authCodeVMPhone2Get = authCodeVMPhone2.get();
                }
            }
            // Reached on bit 0x10 or a new authCodeVM. The label text is read and compared to the
            // fixed literal; a null model, field or value compares false.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (authCodeVM != null) {
                        // read authCodeVM.authCodeText
                        authCodeVMAuthCodeText = authCodeVM.getAuthCodeText();
                    }
                    updateRegistration(4, authCodeVMAuthCodeText);


                if (authCodeVMAuthCodeText != null) {
                    // read authCodeVM.authCodeText.get()
                    authCodeVMAuthCodeTextGet = authCodeVMAuthCodeText.get();
                }


                // read TextUtils.equals(authCodeVM.authCodeText.get(), "获取验证码")
                authCodeVMAuthCodeTextEquals = TextUtils.equals(authCodeVMAuthCodeTextGet, "获取验证码");
            }
        }
        // 0xc9 is 0x80, 0x40, 0x8 and 0x1 combined: a full refresh, a new forgetPwdVM, or a change
        // in password or passwordConfirm.
        if ((dirtyFlags & 0xc9L) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (forgetPwdVM != null) {
                        // read forgetPwdVM.password
                        forgetPwdVMPassword = forgetPwdVM.getPassword();
                    }
                    updateRegistration(0, forgetPwdVMPassword);


                if (forgetPwdVMPassword != null) {
                    // read forgetPwdVM.password.get()
                    forgetPwdVMPasswordGet = forgetPwdVMPassword.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (forgetPwdVM != null) {
                        // read forgetPwdVM.passwordConfirm
                        forgetPwdVMPasswordConfirm = forgetPwdVM.getPasswordConfirm();
                    }
                    updateRegistration(3, forgetPwdVMPasswordConfirm);


                if (forgetPwdVMPasswordConfirm != null) {
                    // read forgetPwdVM.passwordConfirm.get()
                    forgetPwdVMPasswordConfirmGet = forgetPwdVMPasswordConfirm.get();
                }
            }
        }
        // Each write below uses the same mask as the read above it, so a view is set only from a
        // value read in this same pass.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAuthCode, authCodeVMAuthCodeGet);
        }
        // Watchers and click listeners are attached only on a full refresh, not on model changes;
        // that works because they read mAuthCodeVM and mForgetPwdVM at the moment they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAuthCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authCodeChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwdSure, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdSureandroidTextAttrChanged);
            CommonBindingAdapter.setDebouncingClickListener(this.tvAuthCode, mCallback2);
            CommonBindingAdapter.setDebouncingClickListener(this.tvSubmit, mCallback3);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, authCodeVMPhone2Get);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, forgetPwdVMPasswordGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwdSure, forgetPwdVMPasswordConfirmGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // The code button is enabled only while its label equals the fixed literal; any other
            // text, or null, disables it.
            this.tvAuthCode.setEnabled(authCodeVMAuthCodeTextEquals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthCode, authCodeVMAuthCodeTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int mSourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // forgetPwdVM != null
        boolean forgetPwdVMJavaLangObjectNull = false;
        // forgetPwdVM
        com.mitanor.market.viewmodel.fragment.login.ForgetPwdVM forgetPwdVM = mForgetPwdVM;
        // authCodeVM
        com.mitanor.market.viewmodel.BaseAuthCodeVM authCodeVM = mAuthCodeVM;
        // authCodeVM != null
        boolean authCodeVMJavaLangObjectNull = false;

        // Both models were read into locals at entry. A click while the matching model is null
        // does nothing, and source ids other than 1 and 2 fall through with no action.
        switch(mSourceId) {
            case 2: {
                forgetPwdVMJavaLangObjectNull = (forgetPwdVM) != (null);
                if (forgetPwdVMJavaLangObjectNull) {
                    forgetPwdVM.resetPassword();
                }
                break;
            }
            case 1: {
                authCodeVMJavaLangObjectNull = (authCodeVM) != (null);
                if (authCodeVMJavaLangObjectNull) {
                    authCodeVM.sendCode("1", 0, 4);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgetPwdVM.password
        flag 1 (0x2L): authCodeVM.authCode
        flag 2 (0x4L): authCodeVM.phone2
        flag 3 (0x8L): forgetPwdVM.passwordConfirm
        flag 4 (0x10L): authCodeVM.authCodeText
        flag 5 (0x20L): authCodeVM
        flag 6 (0x40L): forgetPwdVM
        flag 7 (0x80L): null
    flag mapping end*/
}
