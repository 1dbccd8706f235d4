/*
 * Connects the phone login screen's views to a LoginFgtVM in both directions. Account and password
 * text are pushed from the model's ObservableFields into the two EditTexts, and user edits flow
 * back through two inverse listeners. Four debounced click handlers route to onItemClick, which
 * calls moveTab or onLoginClick on the model. Pending work is kept as bits in dirtyFlags: 0x1
 * account field changed, 0x2 password field changed, 0x4 model replaced, 0x8 everything invalid.
 * Setters and field callbacks only set bits and request a rebind; executeBindings later reads and
 * clears the bits and applies just the matching updates.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.login.LoginFgtVM;
import com.google.android.material.textview.MaterialTextView;

public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots in the array that mapBindings fills. Slots 7 to 17 hold views
        // with no binding expressions; slot 0 is the root and slots 1 to 6 are the six views the
        // bindings touch, as the constructor casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvTopBanner, 7);
        sViewsWithIds.put(R.id.loginType, 8);
        sViewsWithIds.put(R.id.idVAccountLine, 9);
        sViewsWithIds.put(R.id.idVPwdLine, 10);
        sViewsWithIds.put(R.id.idCbAgreementPolicy, 11);
        sViewsWithIds.put(R.id.idTvAgreementPolicy, 12);
        sViewsWithIds.put(R.id.idSBottom, 13);
        sViewsWithIds.put(R.id.idSLeft, 14);
        sViewsWithIds.put(R.id.idIbWxLogin, 15);
        sViewsWithIds.put(R.id.idIbQQLogin, 16);
        sViewsWithIds.put(R.id.idSRight, 17);
    }

    /**
     * Runs when the account EditText's text changes and copies that text into
     * loginVm.getAccount(). If loginVm or its account field is null, the edit is dropped. Setting
     * the field fires onChangeLoginVmAccount, which sets bit 0x1, so the text returns to the view
     * through executeBindings.
     */
    public InverseBindingListener accountInputandroidTextAttrChanged =
        new InverseBindingListener() {

            @Override
            public void onChange() {

                String inputAccountLoginVmAccountGet = TextViewBindingAdapter.getTextString(accountInput);

                LoginFgtVM loginVm = FragmentPhoneLoginBindingImpl.this.loginVm;
                // loginVm != null
                boolean loginVmJavaLangObjectNull = false;
                // loginVm.getAccount()
                ObservableField<String> loginVmAccount = null;
                // loginVm.getAccount() != null
                boolean loginVmAccountJavaLangObjectNull = false;

                loginVmJavaLangObjectNull = (loginVm) != (null);
                if (loginVmJavaLangObjectNull) {


                    loginVmAccount = loginVm.getAccount();

                    loginVmAccountJavaLangObjectNull = (loginVmAccount) != (null);
                    if (loginVmAccountJavaLangObjectNull) {




                        loginVmAccount.set(((String) (inputAccountLoginVmAccountGet)));
                    }
                }
            }
        };
    /**
     * Same flow for the password EditText and loginVm.getPassword(); on the way back the change
     * sets bit 0x2.
     */
    public InverseBindingListener pwdInputandroidTextAttrChanged =
        new InverseBindingListener() {

            @Override
            public void onChange() {

                String inputPwdLoginVmPasswordGet = TextViewBindingAdapter.getTextString(pwdInput);

                LoginFgtVM loginVm = FragmentPhoneLoginBindingImpl.this.loginVm;
                // loginVm != null
                boolean loginVmJavaLangObjectNull = false;
                // loginVm.getPassword()
                ObservableField<String> loginVmPassword = null;
                // loginVm.getPassword() != null
                boolean loginVmPasswordJavaLangObjectNull = false;

                loginVmJavaLangObjectNull = (loginVm) != (null);
                if (loginVmJavaLangObjectNull) {



                    loginVmPassword = loginVm.getPassword();

                    loginVmPasswordJavaLangObjectNull = (loginVmPassword) != (null);
                    if (loginVmPasswordJavaLangObjectNull) {




                        loginVmPassword.set(((String) (inputPwdLoginVmPasswordGet)));
                    }
                }
            }
        };
    /**
     * Taken from slot 0 of the bindings array; its tag is cleared in the constructor like the tags
     * of the other bound views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The four click handlers carry ids 1 to 4, which onItemClick switches on. executeBindings
     * attaches id 1 to forgetPwdText, 2 to loginText, 3 to phoneLoginText and 4 to registerText.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Starts as all ones, but the constructor's call to invalidateAll replaces it with 0x8 before
     * any binding runs. Every read and write below holds this object's lock, because setters and
     * field callbacks set bits while executeBindings reads and clears them.
     */
    public long dirtyFlags = -1L;

    /**
     * Asks mapBindings for 18 slots, one for each index from 0 to 17 used below; sIncludes is null
     * because this layout has no included bindings.
     */
    public FragmentPhoneLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public FragmentPhoneLoginBindingImpl(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for the account field and slot 1 for the
        // password field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (CheckBox) bindings[11], (EditText) bindings[1], (EditText) bindings[2], (ImageButton) bindings[16], (ImageButton) bindings[15], (ImageView) bindings[7], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (Space) bindings[13], (Space) bindings[14], (Space) bindings[17], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[9], (View) bindings[10], (TextView) bindings[8]);
        // Clears the tags on the bound views and the root, which mapBindings used to find them.
        this.accountInput.setTag(null);
        this.pwdInput.setTag(null);
        this.forgetPwdText.setTag(null);
        this.loginText.setTag(null);
        this.phoneLoginText.setTag(null);
        this.registerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Sets bit 0x8 and requests a rebind, so the first executeBindings pass installs the text
        // watchers and click handlers.
        invalidateAll();
    }

    /**
     * Each case reads loginVm at click time, so a model set after binding is used, and each does
     * nothing while it is null. Cases 1, 3 and 4 call moveTab with 3, 0 and 1 as the first
     * argument and 4 as the second; case 2 passes the agreement CheckBox itself to onLoginClick.
     */
    @Override
    public final void onItemClick(int mSourceId, View v) {
        switch (mSourceId) {
            case 1: {
                // loginVm != null
                boolean loginVmJavaLangObjectNull = false;
                // loginVm
                LoginFgtVM loginVm = this.loginVm;


                loginVmJavaLangObjectNull = (loginVm) != (null);
                if (loginVmJavaLangObjectNull) {



                    loginVm.moveTab(3, 4);
                }
                break;
            }
            case 2: {
                // loginVm != null
                boolean loginVmJavaLangObjectNull = false;
                // loginVm
                LoginFgtVM loginVm = this.loginVm;


                loginVmJavaLangObjectNull = (loginVm) != (null);
                if (loginVmJavaLangObjectNull) {



                    loginVm.onLoginClick(agreementCheckBox);
                }
                break;
            }
            case 3: {
                // loginVm != null
                boolean loginVmJavaLangObjectNull = false;
                // loginVm
                LoginFgtVM loginVm = this.loginVm;


                loginVmJavaLangObjectNull = (loginVm) != (null);
                if (loginVmJavaLangObjectNull) {



                    loginVm.moveTab(0, 4);
                }
                break;
            }
            case 4: {
                // loginVm != null
                boolean loginVmJavaLangObjectNull = false;
                // loginVm
                LoginFgtVM loginVm = this.loginVm;


                loginVmJavaLangObjectNull = (loginVm) != (null);
                if (loginVmJavaLangObjectNull) {



                    loginVm.moveTab(1, 4);
                }
                break;
            }
        }
    }

    /**
     * Reports only this binding's own bits, since this layout has no nested binding to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs 0x8, which drops any finer bits; 0x8 already passes both text masks,
     * 0xd and 0xe, as well as the listener mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Accepts only id 102, the same id setLoginVm announces, and returns false for any other id so
     * the caller knows the value was not taken; a value that is not a LoginFgtVM makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (102 == variableId) {
            setLoginVm((LoginFgtVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 falls inside both 0xd and 0xe, so the next pass re-reads the account and password
     * fields of the new model and re-registers observers on them. It does not re-attach listeners,
     * which only bit 0x8 does. notifyPropertyChanged(102) tells this binding's observers that
     * loginVm changed.
     */
    @Override
    public void setLoginVm(@Nullable LoginFgtVM LoginVm) {
        this.loginVm = LoginVm;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Called when the field observed in slot 0 or slot 1 changes; a true return means the change
     * was recorded as dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginVmAccount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLoginVmPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which is what ObservableField's own change notice carries, counts as a
     * change; any other id returns false and leaves the bits unchanged.
     */
    public final boolean onChangeLoginVmAccount(ObservableField<String> LoginVmAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the password slot, setting bit 0x2.
     */
    public final boolean onChangeLoginVmPassword(ObservableField<String> LoginVmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock and then works from the copy, so a bit set while
     * this pass runs is kept for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringLoginVmAccountGet = null;
        java.lang.String currentDataLoginVmPasswordJavaLangObjectNullFalse = null;
        // loginVm
        LoginFgtVM loginVm = this.loginVm;
        // loginVm.getAccount()
        ObservableField<String> loginVmAccount = null;
        // loginVm.getPassword()
        ObservableField<String> loginVmPassword = null;

        // 0xf is the union of every bit. The inner masks choose which field to re-read: 0xd is
        // bits 0x8, 0x4 and 0x1, and 0xe is 0x8, 0x4 and 0x2. For example, a password edit sets
        // only 0x2, so 0xd fails and only the password is read and written back.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {

                    if (loginVm != null) {
                        // read loginVm.getAccount()
                        loginVmAccount = loginVm.getAccount();
                    }
                    // Runs even when loginVmAccount is null, so slot 0 drops its observer on the
                    // old field once the model or the field is gone.
                    updateRegistration(0, loginVmAccount);


                    // With no model or no field, the text stays null and null is written to
                    // accountInput.
                    if (loginVmAccount != null) {
                        // read loginVm.getAccount().get()
                        javaLangStringLoginVmAccountGet = loginVmAccount.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (loginVm != null) {
                        // read loginVm.getPassword()
                        loginVmPassword = loginVm.getPassword();
                    }
                    updateRegistration(1, loginVmPassword);


                    if (loginVmPassword != null) {
                        // read loginVm.getPassword().get()
                        currentDataLoginVmPasswordJavaLangObjectNullFalse = loginVmPassword.get();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so the EditText is written only when its value
            // has just been fetched.
            TextViewBindingAdapter.setText(this.accountInput, javaLangStringLoginVmAccountGet);
        }
        // Only a full invalidate reaches this branch. The watchers feed the two inverse listeners,
        // and the click handlers are wrapped by CommonBindingAdapter with debouncing. A rebind
        // caused only by a model or field change never re-attaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pwdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pwdInputandroidTextAttrChanged);
            CommonBindingAdapter.setDebouncingClickListener(this.forgetPwdText, mCallback1);
            CommonBindingAdapter.setDebouncingClickListener(this.loginText, mCallback2);
            CommonBindingAdapter.setDebouncingClickListener(this.phoneLoginText, mCallback3);
            CommonBindingAdapter.setDebouncingClickListener(this.registerText, mCallback4);
        }
        // Writes the value fetched under mask 0xe, which is null when there is no model or no
        // password field.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.pwdInput, currentDataLoginVmPasswordJavaLangObjectNullFalse);
        }
    }
}
