/*
 * Keeps the two EditTexts of the login layout and the account and password ObservableFields of
 * AccountLoginVM in two-way sync. Changes are recorded as bits in mDirtyFlags: setVm sets 0x4,
 * onFieldChange sets 0x1 or 0x2, and invalidateAll sets 0x8. executeBindings takes and clears
 * those bits under the lock, re-reads only the affected fields, re-registers them as observed
 * fields 0 and 1, and writes their text into the EditTexts. The reverse path runs through
 * accountTextListener and pwdTextListener, which are attached as text watchers and copy each edit
 * back into the view model.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.auth.AccountLoginVM;

public class FragmentAccountLoginBindingImpl extends FragmentAccountLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots 3 to 18 in the bindings array. Slots 0 to 2 (root layout,
     * etAccount, etPwd) are absent here; the constructor reads them by index and clears their
     * tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvTopBanner, 3);
        sViewsWithIds.put(R.id.idTvTopDesc, 4);
        sViewsWithIds.put(R.id.idVAccountLine, 5);
        sViewsWithIds.put(R.id.idVPwdLine, 6);
        sViewsWithIds.put(R.id.idMtvFgtPwd, 7);
        sViewsWithIds.put(R.id.idMtvLogin, 8);
        sViewsWithIds.put(R.id.idTvContactOfficial, 9);
        sViewsWithIds.put(R.id.idSMid, 10);
        sViewsWithIds.put(R.id.idTvOtherLogin, 11);
        sViewsWithIds.put(R.id.idTvOtherLoginDesc, 12);
        sViewsWithIds.put(R.id.idSLeft, 13);
        sViewsWithIds.put(R.id.idIbQQLogin, 14);
        sViewsWithIds.put(R.id.idCbAgreementPolicy, 15);
        sViewsWithIds.put(R.id.idTvAgreementPolicy, 16);
        sViewsWithIds.put(R.id.idIbWxLogin, 17);
        sViewsWithIds.put(R.id.idSRight, 18);
    }
    /**
     * Slot 0 of the bindings array, kept here because the base class has no field for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener accountTextListener = new InverseBindingListener() {
        // Runs when etAccount's text changes and copies the text into vm.account. The edit is
        // dropped silently if no view model or no account field is bound.
        @Override
        public void onChange() {
            // Inverse of vm.account.get()
            //         is vm.account.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // vm
            AccountLoginVM vm = mVm;
            // vm.account
            ObservableField<String> vmAccount = null;
            // vm.account != null
            boolean vmAccountJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccount = vm.getAccount();

                vmAccountJavaLangObjectNull = (vmAccount) != (null);
                if (vmAccountJavaLangObjectNull) {




                    vmAccount.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener pwdTextListener = new InverseBindingListener() {
        // Mirror of the account listener, for etPwd and vm.password.
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPwd);
            // vm
            AccountLoginVM vm = mVm;
            // vm.password
            ObservableField<String> vmPassword = null;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPassword = vm.getPassword();

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 for vm.account and id 1 for vm.password,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.etAccount.setTag(null);
        this.etPwd.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all views are assigned so the first binding pass can read them. It replaces
        // the all-ones starting value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 alone selects everything: 0x8 & 0xd and 0x8
                // & 0xe are both nonzero, and 0x8 also attaches the text watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; sIncludes is null, so there are no
            // included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id for vm, the same id setVm reports through notifyPropertyChanged; any other
        // id returns false.
        if (1 == variableId) {
            setVm((AccountLoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AccountLoginVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 passes both the 0xd and 0xe masks, so the next pass re-reads account and
            // password from the new model. It skips reattaching the watchers, which only 0x8 does.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for account, 1 for password.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onAccountFieldChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onPwdFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onAccountFieldChange(ObservableField<String> Vm3Account, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1. Returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    public final boolean onPwdFieldChange(ObservableField<String> Vm3Password, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAccountGet = null;
        java.lang.String vmPasswordGet = null;
        com.mitanor.market.viewmodel.fragment.auth.AccountLoginVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccount = null;

        // 0xf covers all four flags. The inner masks pick by field: 0xd means account, model or
        // full refresh; 0xe means password, model or full refresh. Example: a password change sets
        // 0x2, which fails 0xd (0x2 & 0xd = 0) and passes 0xe, so only etPwd is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.account
                        vmAccount = vm.getAccount();
                    }
                    // Runs even when vmAccount is null, so a field observed before is released
                    // when the model or its field goes away.
                    updateRegistration(0, vmAccount);


                    // A null model or field leaves vmAccountGet null, and that null is what gets
                    // written to etAccount.
                    if (vmAccount != null) {
                        // read vm.account.get()
                        vmAccountGet = vmAccount.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.password
                        vmPassword = vm.getPassword();
                    }
                    updateRegistration(1, vmPassword);


                    if (vmPassword != null) {
                        // read vm.password.get()
                        vmPasswordGet = vmPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountGet);
        }
        // The inverse listeners are attached only on a full refresh from invalidateAll, not on
        // every model or field change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdTextListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, vmPasswordGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.account
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
