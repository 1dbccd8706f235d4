/*
 * Keeps the account and password EditTexts in two-way sync with LoginFgtVM's observable fields and
 * routes four debounced clicks to that view model. setLoginVm, invalidateAll and the field-change
 * callbacks record changes as bits in mDirtyFlags and then request a rebind. executeBindings takes
 * and clears those bits under the instance lock and updates only the views those bits cover. Edits
 * flow back through the two inverse listeners, and clicks arrive through PositionClickListener in
 * onItemClick. The model can be swapped or cleared at any time, because every path reads mLoginVm
 * into a local and skips its work when that local is null.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.login.LoginFgtVM;

/**
 * Implements ClickCallback so that a single onItemClick serves all four click listeners, which are
 * told apart by their source id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their slot in the bindings array.
        // Slots 0 to 6 hold the tagged views the constructor reads directly: the root, both inputs
        // and four clickable texts. These entries therefore start at 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvTopBanner, 7);
        sViewsWithIds.put(R.id.loginType, 8);
        sViewsWithIds.put(R.id.idTvLoginDesc, 9);
        sViewsWithIds.put(R.id.idVAccountLine, 10);
        sViewsWithIds.put(R.id.ivEtPwdEye, 11);
        sViewsWithIds.put(R.id.idVPwdLine, 12);
        sViewsWithIds.put(R.id.idTvLoginRecordType, 13);
        sViewsWithIds.put(R.id.idTvContactOfficial, 14);
        sViewsWithIds.put(R.id.idSBottom, 15);
        sViewsWithIds.put(R.id.idSLeft, 16);
        sViewsWithIds.put(R.id.idIbWxLogin, 17);
        sViewsWithIds.put(R.id.idIbQQLogin, 18);
        sViewsWithIds.put(R.id.idSRight, 19);
        sViewsWithIds.put(R.id.idCbAgreementPolicy, 20);
        sViewsWithIds.put(R.id.idTvAgreementPolicy, 21);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Listener fields are named in creation order, not by the id each carries; the constructor
     * shows which id belongs to which view.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of etAccount once executeBindings installs it as a text watcher; with
        // no model, or a null account field, the edit stays only in the view.
        @Override
        public void onChange() {
            // push the edited text back into loginVm.account
            String textString = TextViewBindingAdapter.getTextString(etAccount);
            // Read once into a local, so the null check and the write use the same model even if
            // setLoginVm runs in between.
            LoginFgtVM loginVm = mLoginVm;
            if (loginVm != null) {
                ObservableField<String> loginVmAccount = loginVm.getAccount();
                if (loginVmAccount != null) {
                    // Setting the field fires onChangeLoginVmAccount, which raises 0x1 and leads
                    // to a rebind of etAccount. TextViewBindingAdapter.setText leaves the view
                    // alone when the text is unchanged, so the edit does not loop.
                    loginVmAccount.set(textString);
                }
            }
        }
    };
    /**
     * Mirror of the account listener for etPwd and the password field; a write raises flag 0x2.
     */
    public InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into loginVm.password
            String textString = TextViewBindingAdapter.getTextString(etPwd);
            LoginFgtVM loginVm = mLoginVm;
            if (loginVm != null) {
                ObservableField<String> loginVmPassword = loginVm.getPassword();
                if (loginVmPassword != null) {
                    loginVmPassword.set(textString);
                }
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array size: indices 0 to 21 cover the seven tagged views plus every
        // entry of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves slots 0 (account) and 1 (password) for updateRegistration.
        // Each cast takes the bindings index mapBindings filled for that view, and the order must
        // match FragmentLoginBinding's constructor.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
            );
        // The layout tags only served to locate these views during mapBindings, so they are
        // cleared once the views are found.
        this.etAccount.setTag(null);
        this.etPwd.setTag(null);
        this.mtvFgtPwd.setTag(null);
        this.mtvLogin.setTag(null);
        this.tvAuthCodeLogin.setTag(null);
        this.tvPhoneLogin.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it instead of
        // mapping again.
        setRootTag(root);
        // listeners
        this.mCallback3 = new PositionClickListener(this, 4);
        this.mCallback1 = new PositionClickListener(this, 2);
        this.mCallback4 = new PositionClickListener(this, 3);
        this.mCallback2 = new PositionClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x8 and requests the first pass. 0x8 falls
        // inside every mask executeBindings tests, so that pass reads both fields and installs the
        // watchers and listeners.
        invalidateAll();
    }

    @Override
    public void setLoginVm(@Nullable com.mitanor.market.viewmodel.fragment.login.LoginFgtVM Vm) {
        this.mLoginVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model re-reads and re-registers both fields.
            // Watchers and listeners are not reinstalled, since they read mLoginVm only when they
            // fire.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding under 102, the same id setVariable accepts.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits raised while executeBindings is
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 102 is handled; any other id returns false and the value is ignored, telling the
        // caller this layout has no such variable.
        if (102 == variableId) {
            setLoginVm((com.mitanor.market.viewmodel.fragment.login.LoginFgtVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for account, 1 for password.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginVmAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoginVmAccount(androidx.databinding.ObservableField<java.lang.String> LoginVmAccount, int fieldId) {
        // Only fieldId 0 raises the account flag; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginVmPassword(androidx.databinding.ObservableField<java.lang.String> LoginVmPassword, int fieldId) {
        // Same rule for the password field, raising 0x2.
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
            // Flags are copied and cleared together under the lock. A change that arrives mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginVmAccountGet = null;
        com.mitanor.market.viewmodel.fragment.login.LoginFgtVM loginVm = mLoginVm;
        java.lang.String loginVmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> loginVmAccount = null;
        androidx.databinding.ObservableField<java.lang.String> loginVmPassword = null;

        // 0xf covers every defined flag, and the inner masks pick which fields to read. For
        // example, an account edit sets 0x1: 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so only
        // etAccount is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (loginVm != null) {
                        // read loginVm.account
                        loginVmAccount = loginVm.getAccount();
                    }
                    // Runs even when loginVmAccount is null, so slot 0 always tracks the field the
                    // current model returns and stops observing a previous model's field.
                    updateRegistration(0, loginVmAccount);


                    if (loginVmAccount != null) {
                        // read loginVm.account.get()
                        loginVmAccountGet = loginVmAccount.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (loginVm != null) {
                        // read loginVm.password
                        loginVmPassword = loginVm.getPassword();
                    }
                    // Same tracking for slot 1 and the password field, also run when that field is
                    // null.
                    updateRegistration(1, loginVmPassword);


                    if (loginVmPassword != null) {
                        // read loginVm.password.get()
                        loginVmPasswordGet = loginVmPassword.get();
                    }
            }
        }
        // A null value from a missing model or field is handed to setText like any other.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, loginVmAccountGet);
        }
        // Only 0x8 reaches this block, and only invalidateAll sets it. Watchers and click
        // listeners are therefore attached once per full invalidation and never on ordinary field
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            CommonBindingAdapter.setDebouncingClickListener(this.mtvFgtPwd, mCallback1);
            CommonBindingAdapter.setDebouncingClickListener(this.mtvLogin, mCallback4);
            CommonBindingAdapter.setDebouncingClickListener(this.tvAuthCodeLogin, mCallback3);
            CommonBindingAdapter.setDebouncingClickListener(this.tvPhoneLogin, mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, loginVmPasswordGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mLoginVm once and does nothing while it is null. Ids 1 (tvPhoneLogin), 2
        // (mtvFgtPwd) and 4 (tvAuthCodeLogin) call moveTab with first arguments 1, 3 and 0 and
        // second argument 4. Id 3 (mtvLogin) hands the agreement CheckBox to onLoginClick.
        switch (sourceId) {
        case 1: {
        // localize variables for thread safety
        // loginVm
        LoginFgtVM loginVm = mLoginVm;
        // loginVm != null
        boolean loginVmJavaLangObjectNull = (loginVm) != (null);
        if (loginVmJavaLangObjectNull) {
            loginVm.moveTab(1, 4);
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        // loginVm
        LoginFgtVM loginVm = mLoginVm;
        // loginVm != null
        boolean loginVmJavaLangObjectNull = (loginVm) != (null);
        if (loginVmJavaLangObjectNull) {
            loginVm.moveTab(3, 4);
        }
        break;
        }
        case 3: {
        // localize variables for thread safety
        // loginVm
        LoginFgtVM loginVm = mLoginVm;
        // loginVm != null
        boolean loginVmJavaLangObjectNull = (loginVm) != (null);
        if (loginVmJavaLangObjectNull) {
            loginVm.onLoginClick(cbAgreementPolicy);
        }
        break;
        }
        case 4: {
        // localize variables for thread safety
        // loginVm
        LoginFgtVM loginVm = mLoginVm;
        // loginVm != null
        boolean loginVmJavaLangObjectNull = (loginVm) != (null);
        if (loginVmJavaLangObjectNull) {
            loginVm.moveTab(0, 4);
        }
        break;
        }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginVm.account
        flag 1 (0x2L): loginVm.password
        flag 2 (0x4L): loginVm
        flag 3 (0x8L): text watchers and click listeners
    flag mapping end*/
}
