/*
 * Binds a phone-binding screen in both directions: text from the view model's observable fields
 * fills etPhone, etAuthCode and tvAuthCode, while two inverse listeners copy typed text back into
 * vm.phone and vm.authCode. executeBindings registers each observable it reads under a local slot
 * (0 description, 1 phone, 2 auth code, 3 toolbar include), and onFieldChange turns a change in
 * slot n into dirty bit 1<<n. setVm, setBaseVm and invalidateAll add bits 0x10, 0x20 and 0x40;
 * executeBindings consumes the bits and updates only the views whose masks match. Button taps
 * return through onItemClick, which calls the view model's SMS and bind actions.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.activity.personalcenter.BindPhoneVM;

import viewmodel.BaseVM;
/**
 * Implementing the click callback here lets both PositionClickListener instances dispatch into one
 * method, onItemClick.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIndexes;
    @Nullable
    public final View.OnClickListener bindPhoneClickListener;
    @Nullable
    public final View.OnClickListener authCodeClickListener;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Twelve binding slots in all; the root view in slot 0 holds one include, the common
        // toolbar layout, stored in slot 5.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(0,
                new String[]{"include_app_toolbar_common"},
                new int[]{5},
                new int[]{R.layout.include_app_toolbar_common});
        // Views that have ids but no bound expressions are mapped by id into the fixed slots 6 to
        // 11 so the superclass constructor can receive them.
        sparseViewIndexes = new SparseIntArray();
        sparseViewIndexes.put(R.id.idIvBg, 6);
        sparseViewIndexes.put(R.id.idVPhoneLine, 7);
        sparseViewIndexes.put(R.id.idVAuthCodeLine, 8);
        sparseViewIndexes.put(R.id.idTvPromptDesc, 9);
        sparseViewIndexes.put(R.id.idTvPrompt, 10);
        sparseViewIndexes.put(R.id.idVBottom, 11);
    }

    /**
     * Runs when etAuthCode's text changes: it reads the current text and stores it in vm.authCode,
     * doing nothing while vm or that field is null. The store fires the field's observer, which
     * sets bit 0x4 and makes executeBindings write the same text back; the androidx setText
     * adapter leaves the view alone when the text is unchanged, so this round trip does not loop.
     */
    public InverseBindingListener authCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.authCode
            //         is vm.authCode.set((java.lang.String) callbackArg_0)
            String vmAuthCodeGet = TextViewBindingAdapter.getTextString(etAuthCode);
            // localize variables for thread safety
            // vm.authCode
            ObservableField<String> vmAuthCodeVal = null;
            // vm.authCode != null
            boolean vmAuthCodeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            BaseAuthCodeVM vm = ActivityBindPhoneBindingImpl.this.vm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAuthCodeVal = vm.getAuthCode();

                vmAuthCodeJavaLangObjectNull = (vmAuthCodeVal) != (null);
                if (vmAuthCodeJavaLangObjectNull) {




                    vmAuthCodeVal.set(((java.lang.String) (vmAuthCodeGet)));
                }
            }
        }
    };
    /**
     * Same round trip as authCodeTextListener, for etPhone and vm.phone, whose change sets bit
     * 0x2; vm.phone is read as a field here rather than through a getter.
     */
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone
            //         is vm.phone.set((java.lang.String) callbackArg_0)
            String vmPhoneGet = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm.phone
            ObservableField<String> vmPhoneVal = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;
            // vm
            BaseAuthCodeVM vm = ActivityBindPhoneBindingImpl.this.vm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhoneVal = vm.phone;

                vmPhoneJavaLangObjectNull = (vmPhoneVal) != (null);
                if (vmPhoneJavaLangObjectNull) {




                    vmPhoneVal.set(((java.lang.String) (vmPhoneGet)));
                }
            }
        }
    };
    /**
     * Bit set of pending updates, guarded by synchronized(this); it starts with every bit set, and
     * the constructor's invalidateAll then replaces it with 0x40.
     */
    public long dirtyFlags = -1L;

    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12-slot array from the inflated tree using the include and id
        // tables built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sparseViewIndexes));
    }

    public ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four cases of onFieldChange; each cast
        // reads a slot index produced by mapBindings, so changing the layout tables means changing
        // these indexes too.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[7]
        );
        // Clearing the tags removes the binding markers on the bound views; the toolbar include is
        // attached as a child binding instead, so it is invalidated and executed together with
        // this one.
        this.etAuthCode.setTag(null);
        this.etPhone.setTag(null);
        setContainedBinding(this.includeAppToolbar);
        this.tvAuthCode.setTag(null);
        this.tvSave.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        bindPhoneClickListener = new PositionClickListener(this, 2);
        // The ids 2 and 1 given to the two listeners are the cases onItemClick switches on: 2
        // calls bindPhone, 1 requests the SMS code.
        authCodeClickListener = new PositionClickListener(this, 1);
        // Schedules the first full pass with bit 0x40, the only pass that also attaches text
        // watchers and click listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Both cases read vm at click time and do nothing while it is null.
        switch (position) {
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                BindPhoneVM vm = this.vm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.bindPhone();
                }
                break;
            }
            case 1: {
                // vm.phone
                ObservableField<String> vmPhoneVal = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.phone != null
                boolean vmPhoneJavaLangObjectNull = false;
                // vm
                BaseAuthCodeVM vm = this.vm;
                // vm.phone
                java.lang.String vmPhoneGet = null;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmPhoneVal = vm.phone;

                    vmPhoneJavaLangObjectNull = (vmPhoneVal) != (null);
                    if (vmPhoneJavaLangObjectNull) {




                        vmPhoneGet = vmPhoneVal.get();

                        // The phone text can still be null when the field holds null; the call is
                        // skipped only when vm or vm.phone itself is null, and the remaining
                        // arguments are fixed constants passed as they stand.
                        vm.sendSmsCode(vmPhoneGet, "1", 0, 2);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock, the included toolbar is asked separately, and
            // either one alone makes the result true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because 0x40 is in every mask executeBindings
            // tests, so it alone forces every read and every view update.
            dirtyFlags = 64;
        }
        includeAppToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 32 and 28 are the same ids setVm and setBaseVm pass to notifyPropertyChanged; any other
        // id returns false so the caller learns this layout has no such variable.
        if (32 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.personalcenter.BindPhoneVM) variable);
        } else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.BindPhoneVM Vm) {
        // Bit 0x10 is in the 0x51, 0x52 and 0x54 masks, so a new vm makes executeBindings re-read
        // all three text fields and move its observer registrations to the new vm's fields;
        // watchers and click listeners are not reattached.
        this.vm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        // Bit 0x20 reaches only the 0x60 branch, which hands baseVm to the included toolbar.
        this.baseVm = BaseVm;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, with slot 3
        // being the toolbar include; returning true asks for a rebind, false ignores the change.
        switch (localFieldId) {
            case 0:
                return onAuthCodeDescChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onPhoneValChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return updateAuthCodeVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onToolbarFieldChange((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Handler for slot 1 (vm.phone): fieldId 0 sets bit 0x2, which leads to a fresh read and
     * etPhone.setText; any other fieldId returns false.
     */
    public final boolean onPhoneValChange(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 3: fieldId 0 sets bit 0x8, which keeps dirtyFlags non-zero, and so
     * hasPendingBindings true, until the next executeBindings clears all bits.
     */
    public final boolean onToolbarFieldChange(IncludeAppToolbarCommonBinding includeAppToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 0 (the auth-code description): bit 0x1 re-reads the text and recomputes
     * tvAuthCode's enabled state.
     */
    public final boolean onAuthCodeDescChange(androidx.databinding.ObservableField<java.lang.String> ViewmodelAuthCodeDesc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 2 (vm.authCode): bit 0x4 re-reads the field and rewrites etAuthCode.
     */
    public final boolean updateAuthCodeVal(androidx.databinding.ObservableField<java.lang.String> ViewmodelAuthCodeVal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives while views
        // are being updated sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // vm.phone.get()
        java.lang.String viewmodelPhoneGet = null;
        // vm.authCode.get()
        java.lang.String vmAuthCodeGet = null;
        // vm.authCodeDesc.get()
        java.lang.String vmAuthCodeDescGet = null;
        // vm.authCodeDesc.get() still shows the default prompt
        boolean vmAuthCodeDescIsDefault = false;
        BaseAuthCodeVM vm = this.vm;
        BaseVM baseVm = this.baseVm;


        // 0x57 gathers every bit that needs a view-model read (0x1, 0x2, 0x4, vm's 0x10 and the
        // full-pass 0x40); for example, one typed phone digit leaves only 0x2, so only the 0x52
        // block runs and only etPhone is rewritten.
        if ((dirtyFlags & 0x57L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableField<String> vmAuthCodeDesc = null;
                if (vm != null) {
                    // read vm.authCodeDesc
                    vmAuthCodeDesc = vm.getAuthCodeText();
                }
                // Registering even when the field is null drops the observer from a previous vm's
                // field; slot 0 must stay paired with case 0 of onFieldChange.
                updateRegistration(0, vmAuthCodeDesc);
                // When vm or the field is null the text stays null, so TextUtils.equals returns
                // false and tvAuthCode ends up disabled with its text cleared.
                if (vmAuthCodeDesc != null) {
                    // read vm.authCodeDesc.get()
                    vmAuthCodeDescGet = vmAuthCodeDesc.get();
                }
                // the auth code button is clickable only while it shows its default prompt
                vmAuthCodeDescIsDefault = TextUtils.equals(vmAuthCodeDescGet, "\u83b7\u53d6\u9a8c\u8bc1\u7801");
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableField<String> vmPhoneVal = null;
                if (vm != null) {
                    // read vm.phone
                    vmPhoneVal = vm.phone;
                }
                // Slot 1 pairs with onPhoneValChange and bit 0x2.
                updateRegistration(1, vmPhoneVal);
                if (vmPhoneVal != null) {
                    // read vm.phone.get()
                    viewmodelPhoneGet = vmPhoneVal.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableField<String> vmAuthCode = null;
                if (vm != null) {
                    // read vm.authCode
                    vmAuthCode = vm.getAuthCode();
                }
                // Slot 2 pairs with updateAuthCodeVal and bit 0x4.
                updateRegistration(2, vmAuthCode);
                if (vmAuthCode != null) {
                    // read vm.authCode.get()
                    vmAuthCodeGet = vmAuthCode.get();
                }
            }
        }


        // batch finished
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAuthCode, vmAuthCodeGet);
        }
        // Watchers and click listeners are attached only on a full pass because they do not hold
        // vm: the inverse listeners and onItemClick look vm up when the event arrives.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAuthCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authCodeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvAuthCode, authCodeClickListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvSave, bindPhoneClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewmodelPhoneGet);
        }
        // Runs for a new baseVm (0x20) or a full pass; the toolbar binding applies it when
        // executeBindingsOn runs below.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.includeAppToolbar.setBaseVM(baseVm);
        }
        // The enabled state and the text both come from the same snapshot of the description read
        // above.
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            this.tvAuthCode.setEnabled(vmAuthCodeDescIsDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthCode, vmAuthCodeDescGet);
        }
        // The included toolbar's pending bindings run after this layout's, so the baseVM handed
        // over above takes effect in this same pass.
        executeBindingsOn(includeAppToolbar);
    }
}
