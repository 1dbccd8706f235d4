/*
 * Keeps the registration form and two view models in step in both directions. Edits in the four
 * EditTexts flow through InverseBindingListeners into ObservableField<String> values of authCodeVM
 * and registerVM. Changes to those fields, or to the view models themselves, set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits, re-reads
 * only the affected fields, moves its observer registrations to the current fields in slots 0 to
 * 4, and writes text and enabled state back to the views. Clicks on the two buttons reach
 * onItemClick with PositionClickListener ids 1 and 2, and every access to mDirtyFlags happens
 * under synchronized(this).
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.fragment.login.RegisterVM;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements PositionClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array for views found by id, positions 7 to 16;
     * positions 0 to 6 are the root and the expression-bound views, whose tags the constructor
     * clears after mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idIvTopBanner, 7);
        sViewsWithIds.put(R.id.loginType, 8);
        sViewsWithIds.put(R.id.idVPhoneLine, 9);
        sViewsWithIds.put(R.id.idVAuthCodeLine, 10);
        sViewsWithIds.put(R.id.ivEtPwdEye, 11);
        sViewsWithIds.put(R.id.idVPwdLine, 12);
        sViewsWithIds.put(R.id.ivEtTwoPwdEye, 13);
        sViewsWithIds.put(R.id.idVPwdSureLine, 14);
        sViewsWithIds.put(R.id.idCbAgreementPolicy, 15);
        sViewsWithIds.put(R.id.idTvAgreementPolicy, 16);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Both click listeners are built once in the constructor and attached only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener authCodeClickListener;
    @Nullable
    public final android.view.View.OnClickListener registerClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener authCodeChangeListener = new InverseBindingListener() {
        // Runs when the user changes authCodeEdit's text, through the watcher attached under bit
        // 0x80. The text is written only if authCodeVM and its authCode field are both non-null;
        // otherwise the edit stays in the view and the model is left untouched. A successful set
        // notifies slot 0, which marks bit 0x1 and rebinds the same text back to the EditText.
        @Override
        public void onChange() {
            // Inverse of authCodeVM.authCode
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(authCodeEdit);
            // authCodeVM.authCode
            androidx.databinding.ObservableField<java.lang.String> authCodeVMAuthCode = null;
            // authCodeVM != null
            boolean authCodeVMJavaLangObjectNull = false;
            // authCodeVM
            BaseAuthCodeVM authCodeVM = mAuthCodeVM;

            authCodeVMJavaLangObjectNull = (authCodeVM) != (null);
            if (authCodeVMJavaLangObjectNull) {

                authCodeVMAuthCode = authCodeVM.getAuthCode();

                if (authCodeVMAuthCode != null) {
                    authCodeVMAuthCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        // Same pattern for phoneEdit into authCodeVM.phone2: the set reaches slot 1 and bit 0x2,
        // and is skipped while the view model or field is null.
        @Override
        public void onChange() {
            // Inverse of authCodeVM.phone2
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // authCodeVM.phone2
            androidx.databinding.ObservableField<java.lang.String> authCodeVMPhone2 = null;
            // authCodeVM != null
            boolean authCodeVMJavaLangObjectNull = false;
            // authCodeVM
            BaseAuthCodeVM authCodeVM = mAuthCodeVM;

            authCodeVMJavaLangObjectNull = (authCodeVM) != (null);
            if (authCodeVMJavaLangObjectNull) {

                authCodeVMPhone2 = authCodeVM.getPhone2();

                if (authCodeVMPhone2 != null) {
                    authCodeVMPhone2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener pwdChangeListener = new InverseBindingListener() {
        // Writes pwdEdit's text into registerVM.password, feeding slot 4 and bit 0x10; a null view
        // model or field drops the edit from the model.
        @Override
        public void onChange() {
            // Inverse of registerVM.password
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(pwdEdit);
            // registerVM
            RegisterVM registerVM = mRegisterVM;
            // registerVM.password
            androidx.databinding.ObservableField<java.lang.String> registerVMPassword = null;
            // registerVM != null
            boolean registerVMJavaLangObjectNull = false;

            registerVMJavaLangObjectNull = (registerVM) != (null);
            if (registerVMJavaLangObjectNull) {

                registerVMPassword = registerVM.getPassword();

                if (registerVMPassword != null) {
                    registerVMPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener pwdSureChangeListener = new InverseBindingListener() {
        // Writes pwdSureEdit's text into registerVM.confirmPassword, feeding slot 2 and bit 0x4,
        // under the same null checks.
        @Override
        public void onChange() {
            // Inverse of registerVM.confirmPassword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(pwdSureEdit);
            // registerVM
            RegisterVM registerVM = mRegisterVM;
            // registerVM != null
            boolean registerVMJavaLangObjectNull = false;
            // registerVM.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> registerVMConfirmPassword = null;

            registerVMJavaLangObjectNull = (registerVM) != (null);
            if (registerVMJavaLangObjectNull) {

                registerVMConfirmPassword = registerVM.getConfirmPassword();

                if (registerVMConfirmPassword != null) {
                    registerVMConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 authCode, 0x2 phone2, 0x4 confirmPassword, 0x8 authCodeText, 0x10
     * password, 0x20 authCodeVM replaced, 0x40 registerVM replaced, 0x80 full rebind. The starting
     * -1L is replaced by 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Maps the 17 views of the layout, indices 0 to 16, into one array before handing it to the
     * main constructor.
     */
    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the five cases of onFieldChange. Arguments
        // follow the base constructor's parameter order, not array order: for example bindings[2]
        // becomes authCodeEdit and bindings[1] becomes phoneEdit.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
            );
        this.authCodeEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.pwdEdit.setTag(null);
        this.pwdSureEdit.setTag(null);
        this.registerText.setTag(null);
        this.authCodeText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the root view to this binding, so a later lookup of the binding from the root finds
        // this instance.
        setRootTag(root);
        // listeners
        authCodeClickListener = new PositionClickListener(this, 1);
        // Ids 1 and 2 are the values onItemClick switches on; swapping them would swap the actions
        // of the two buttons.
        registerClickListener = new PositionClickListener(this, 2);
        // Schedules the first pass with only bit 0x80 set, which enters every branch of
        // executeBindings and attaches the text watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so any
                // other pending bit is already covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any change bit waits for executeBindings; there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 26 and 153 are the only ids accepted, the same ids the setters pass to
     * notifyPropertyChanged; any other id returns false and changes nothing, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setAuthCodeVM((BaseAuthCodeVM) variable);
        }
        else if (153 == variableId) {
            setRegisterVM((RegisterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 makes the next pass re-read authCode, phone2 and authCodeText from the new view
     * model and move slots 0, 1 and 3 to its fields. Passing null clears those three views,
     * disables the code button and drops their registrations.
     */
    @Override
    public void setAuthCodeVM(@Nullable BaseAuthCodeVM AuthCodeVM) {
        this.mAuthCodeVM = AuthCodeVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x40 re-reads password and confirmPassword and moves slots 4 and 2; the auth-code views
     * are not touched because 0x40 is in none of their masks.
     */
    @Override
    public void setRegisterVM(@Nullable RegisterVM RegisterVM) {
        this.mRegisterVM = RegisterVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * Slot numbers must match the updateRegistration calls in executeBindings: 0 authCode, 1
     * phone2, 2 confirmPassword, 3 authCodeText, 4 password. A true result makes the base class
     * request a rebind; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAuthCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPwdSureChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAuthCodeDescChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPwdChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, authCode, maps to bit 0x1.
     */
    public final boolean onAuthCodeChanged(androidx.databinding.ObservableField<java.lang.String> AuthCodeVMAuthCode, int fieldId) {
        // ObservableField.set notifies with field id 0, the whole-value change; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, confirmPassword, maps to bit 0x4.
     */
    public final boolean onPwdSureChanged(androidx.databinding.ObservableField<java.lang.String> registerVMConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, authCodeText, maps to bit 0x8, which also recomputes the code button's enabled
     * state.
     */
    public final boolean onAuthCodeDescChanged(androidx.databinding.ObservableField<java.lang.String> AuthCodeVMAuthCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, password, maps to bit 0x10.
     */
    public final boolean onPwdChanged(androidx.databinding.ObservableField<java.lang.String> registerVMPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, phone2, maps to bit 0x2.
     */
    public final boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> AuthCodeVMPhone2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // authCodeVM.authCode
        androidx.databinding.ObservableField<java.lang.String> authCodeVMAuthCode = null;
        androidx.databinding.ObservableField<java.lang.String> registerVMConfirmPassword = null;
        // authCodeVM.authCode.get()
        java.lang.String authCodeVMAuthCodeGet = null;
        java.lang.String authCodeVMPhone2Get = null;
        java.lang.String registerVMConfirmPasswordGet = null;
        boolean authCodeTextIsDefault = false;
        java.lang.String authCodeVMAuthCodeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> authCodeVMPhone2 = null;
        androidx.databinding.ObservableField<java.lang.String> authCodeVMAuthCodeText = null;
        androidx.databinding.ObservableField<java.lang.String> registerVMPassword = null;
        java.lang.String registerVMPasswordGet = null;
        // authCodeVM
        BaseAuthCodeVM authCodeVM = mAuthCodeVM;
        // registerVM
        RegisterVM registerVM = mRegisterVM;

        // 0xab is every bit that touches authCodeVM fields (0x1, 0x2, 0x8, 0x20, 0x80). For
        // example, after setRegisterVM only 0x40 is set, so this whole block is skipped and the
        // auth-code views keep their text.
        if ((dirtyFlags & 0xabL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {

                    if (authCodeVM != null) {
                        // read authCodeVM.authCode
                        authCodeVMAuthCode = authCodeVM.getAuthCode();
                    }
                    // Called even with null, so a field of a replaced or cleared view model is
                    // unregistered and its later changes no longer mark this binding.
                    updateRegistration(0, authCodeVMAuthCode);


                    if (authCodeVMAuthCode != null) {
                        // read authCodeVM.authCode.get()
                        authCodeVMAuthCodeGet = authCodeVMAuthCode.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (authCodeVM != null) {
                        // read authCodeVM.phone2
                        authCodeVMPhone2 = authCodeVM.getPhone2();
                    }
                    updateRegistration(1, authCodeVMPhone2);


                    if (authCodeVMPhone2 != null) {
                        // read authCodeVM.phone2.get()
                        authCodeVMPhone2Get = authCodeVMPhone2.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (authCodeVM != null) {
                        // read authCodeVM.authCodeText
                        authCodeVMAuthCodeText = authCodeVM.getAuthCodeText();
                    }
                    updateRegistration(3, authCodeVMAuthCodeText);


                    // With no view model or field the text stays null; TextUtils.equals(null, the
                    // constant) is false, so the button below ends up disabled with empty text.
                    if (authCodeVMAuthCodeText != null) {
                        // read authCodeVM.authCodeText.get()
                        authCodeVMAuthCodeTextGet = authCodeVMAuthCodeText.get();
                    }
                    // the code button is clickable only while it shows the default "get code" label
                    authCodeTextIsDefault = TextUtils.equals(authCodeVMAuthCodeTextGet, "\u83b7\u53d6\u9a8c\u8bc1\u7801");
            }
        }
        // 0xd4 covers the registerVM bits 0x4, 0x10 and 0x40 plus 0x80.
        if ((dirtyFlags & 0xd4L) != 0) {

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (registerVM != null) {
                        // read registerVM.confirmPassword
                        registerVMConfirmPassword = registerVM.getConfirmPassword();
                    }
                    // Slot 2 follows the current confirmPassword field, or is released when it is
                    // null.
                    updateRegistration(2, registerVMConfirmPassword);


                    if (registerVMConfirmPassword != null) {
                        // read registerVM.confirmPassword.get()
                        registerVMConfirmPasswordGet = registerVMConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (registerVM != null) {
                        // read registerVM.password
                        registerVMPassword = registerVM.getPassword();
                    }
                    // Slot 4 follows the current password field the same way.
                    updateRegistration(4, registerVMPassword);


                    if (registerVMPassword != null) {
                        // read registerVM.password.get()
                        registerVMPasswordGet = registerVMPassword.get();
                    }
            }
        }
        // Writes the model value back even when the change came from typing in this field: typing
        // sets authCode, bit 0x1 is marked and this branch runs with the same text.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeEdit, authCodeVMAuthCodeGet);
        }
        // Only on a full rebind: the watchers and click listeners read mAuthCodeVM and mRegisterVM
        // at call time, so replacing a view model needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authCodeChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdSureEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdSureChangeListener);
            CommonBindingAdapter.setDebouncingClickListener(this.registerText, registerClickListener);
            CommonBindingAdapter.setDebouncingClickListener(this.authCodeText, authCodeClickListener);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, authCodeVMPhone2Get);
        }
        // 0xd0 is bits 0x10, 0x40 and 0x80, the cases where password may have changed.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit, registerVMPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdSureEdit, registerVMConfirmPasswordGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Enabled state and label change together, and only when bit 0x8, 0x20 or 0x80 is set.
            this.authCodeText.setEnabled(authCodeTextIsDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeText, authCodeVMAuthCodeTextGet);
        }
    }

    // sourceId 1: auth code button, 2: register button
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // authCodeVM
        BaseAuthCodeVM authCodeVM = mAuthCodeVM;
        // registerVM
        RegisterVM registerVM = mRegisterVM;
        // authCodeVM != null
        boolean authCodeVMJavaLangObjectNull = false;
        // registerVM != null
        boolean registerVMJavaLangObjectNull = false;



            {
                // sourceId
                int callbackSourceId = sourceId;
                // Ids other than 1 and 2 match no case and do nothing; a null view model for the
                // clicked button also makes the click a no-op.
                switch(callbackSourceId) {
                    case 1: {

                        authCodeVMJavaLangObjectNull = (authCodeVM) != (null);
                        if (authCodeVMJavaLangObjectNull) {


                            // Passes the same fixed arguments on every click.
                            authCodeVM.sendCode("1", 0, 5);
                        }
                        break;
                    }
                    case 2: {

                        registerVMJavaLangObjectNull = (registerVM) != (null);
                        if (registerVMJavaLangObjectNull) {



                            // Hands over the checkbox view itself rather than its checked state.
                            registerVM.onRegisterClick(agreementCheckBox);
                        }
                        break;
                    }
                }
            }
    }
}
