/*
 * Connects the bind-email screen's views to the view model in mBindEmailVM and to a BaseVM that
 * goes to the included toolbar. Setters and observable-field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and updates only the
 * views whose inputs changed. Text typed into the two EditTexts flows back into the view model's
 * observable fields through the inverse listeners. Clicks on the two TextViews go through
 * onItemClick to the view model, and the constructor's invalidateAll starts the first full pass.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.activity.personalcenter.BindEmailVM;

import viewmodel.BaseVM;
public class ActivityBindEmailBindingImpl extends ActivityBindEmailBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Inverse binding for etAuthCode: copies the typed text into the view model's authCode field,
     * and drops it when the model or field is null. Setting the field fires onAuthCodeFieldChange,
     * which marks bit 0x8 and schedules a pass that writes the same text back.
     */
    public InverseBindingListener authCodeChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(etAuthCode)
            String callbackArg0 = TextViewBindingAdapter.getTextString(etAuthCode);
            // bindEmailVM
            BaseAuthCodeVM bindEmailVM = mBindEmailVM;
            if (bindEmailVM != null) {
                // bindEmailVM.authCode
                ObservableField<String> bindEmailVMAuthCode = bindEmailVM.getAuthCode();
                if (bindEmailVMAuthCode != null) {
                    bindEmailVMAuthCode.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Same round trip as authCodeChangeListener, but for etPhone and the phone2 field, which is
     * dirty bit 0x1.
     */
    public InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(etPhone)
            String callbackArg0 = TextViewBindingAdapter.getTextString(etPhone);
            // bindEmailVM
            BaseAuthCodeVM bindEmailVM = mBindEmailVM;
            if (bindEmailVM != null) {
                // bindEmailVM.phone2
                ObservableField<String> bindEmailVMPhone2 = bindEmailVM.getPhone2();
                if (bindEmailVMPhone2 != null) {
                    bindEmailVMPhone2.set(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback16;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"include_app_toolbar_common"},
                new int[]{5},
                new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBg, 6);
        sViewsWithIds.put(R.id.idVEmailLine, 7);
        sViewsWithIds.put(R.id.idVAuthCodeLine, 8);
        sViewsWithIds.put(R.id.idTvPromptDesc, 9);
        sViewsWithIds.put(R.id.idTvPrompt, 10);
        sViewsWithIds.put(R.id.idVBottom, 11);
    }

    public ActivityBindEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 12 slots from the inflated root; the slot indices read in the next
        // constructor must agree with sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityBindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (IncludeAppToolbarCommonBinding) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (View) bindings[8]
                , (View) bindings[11]
                , (View) bindings[7]
        );
        // The tags were needed only to find these views in mapBindings and are reset now that the
        // references are held.
        this.etAuthCode.setTag(null);
        this.etPhone.setTag(null);
        // Makes the toolbar a child binding, so its changes reach onToolbarFieldChange and its
        // pending work counts in hasPendingBindings.
        setContainedBinding(this.includeAppToolbar);
        this.tvAuthCode.setTag(null);
        this.tvSave.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new PositionClickListener(this, 1);
        mCallback16 = new PositionClickListener(this, 2);
        // Sets bit 0x40 so the first executeBindings pass runs every branch, including the one
        // that attaches listeners.
        invalidateAll();
    }


    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // bindEmailVM
                BaseAuthCodeVM bindEmailVM = mBindEmailVM;
                if (bindEmailVM != null) {
                    // bindEmailVM.phone2
                    ObservableField<String> bindEmailVMPhone2 = bindEmailVM.getPhone2();
                    if (bindEmailVMPhone2 != null) {
                        bindEmailVM.sendEmailCode(bindEmailVMPhone2.get(), "2");
                    }
                }
                break;
            }
            case 2: {
                // bindEmailVM
                BindEmailVM bindEmailVM = mBindEmailVM;
                if (bindEmailVM != null) {
                    bindEmailVM.bindEmail();
                }
                break;
            }
        }
    }

    @Override
    public void setBindEmailVM(@Nullable BindEmailVM BindEmailVM) {
        this.mBindEmailVM = BindEmailVM;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPhoneFieldChange((ObservableField<String>) object, fieldId);
            case 1:
                return onToolbarFieldChange((IncludeAppToolbarCommonBinding) object, fieldId);
            case 2:
                return onAuthCodeDescFieldChange((ObservableField<String>) object, fieldId);
            case 3:
                return onAuthCodeFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onPhoneFieldChange(ObservableField<String> BindEmailVMPhoneVal, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField.set reports, is handled;
        // any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Toolbar changes set bit 0x2, which no mask in executeBindings reads; the toolbar refreshes
     * itself through executeBindingsOn.
     */
    public final boolean onToolbarFieldChange(IncludeAppToolbarCommonBinding IdITl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Auth-code label changes set bit 0x4.
     */
    public final boolean onAuthCodeDescFieldChange(ObservableField<String> BindEmailVMAuthCodeDesc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * authCode changes set bit 0x8.
     */
    public final boolean onAuthCodeFieldChange(ObservableField<String> BindEmailVMAuthCodeVal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included toolbar gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeAppToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a bit set by a change during this pass stays
        // set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // bindEmailVM
        BaseAuthCodeVM bindEmailVM = mBindEmailVM;
        // baseVM
        BaseVM baseVM = mBaseVM;
        // TextUtils.equals(authCodeDescStr,"获取验证码")
        boolean authCodeDescIsDefault = false;
        // bindEmailVM.phone2.get()
        String bindEmailVMPhone2Get;
        // bindEmailVM.authCodeDesc.get()
        String authCodeDescStr;
        // bindEmailVM.authCode.get()
        String authCodeStr;

        // 0x5d is the union of the three read masks. If none match, all strings stay null and the
        // view writes below are skipped. Example: only authCode changed gives 0x8, so only the
        // 0x58 branch reads and only etAuthCode is written.
        if ((dirtyFlags & 0x5dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // read bindEmailVM.phone2
                ObservableField<String> bindEmailVMPhone2;
                if (bindEmailVM != null) {
                    bindEmailVMPhone2 = bindEmailVM.getPhone2();
                } else {
                    bindEmailVMPhone2 = null;
                }
                // Moves the listener from any earlier phone2 field to this one, or drops it when
                // null, so a later set on it arrives as local field 0.
                updateRegistration(0, bindEmailVMPhone2);
                if (bindEmailVMPhone2 != null) {
                    bindEmailVMPhone2Get = bindEmailVMPhone2.get();
                } else {
                    bindEmailVMPhone2Get = null;
                }
            } else {
                bindEmailVMPhone2Get = null;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                // read bindEmailVM.authCodeDesc
                ObservableField<String> bindEmailVMAuthCodeDesc;
                if (bindEmailVM != null) {
                    bindEmailVMAuthCodeDesc = bindEmailVM.getAuthCodeText();
                } else {
                    bindEmailVMAuthCodeDesc = null;
                }
                updateRegistration(2, bindEmailVMAuthCodeDesc);
                if (bindEmailVMAuthCodeDesc != null) {
                    authCodeDescStr = bindEmailVMAuthCodeDesc.get();
                } else {
                    authCodeDescStr = null;
                }
                // the button is only clickable while no countdown is shown
                authCodeDescIsDefault = TextUtils.equals(authCodeDescStr, "获取验证码");
            } else {
                authCodeDescStr = null;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                // read bindEmailVM.authCode
                ObservableField<String> bindEmailVMAuthCode;
                if (bindEmailVM != null) {
                    bindEmailVMAuthCode = bindEmailVM.getAuthCode();
                } else {
                    bindEmailVMAuthCode = null;
                }
                updateRegistration(3, bindEmailVMAuthCode);
                if (bindEmailVMAuthCode != null) {
                    authCodeStr = bindEmailVMAuthCode.get();
                } else {
                    authCodeStr = null;
                }
            } else {
                authCodeStr = null;
            }
        } else {
            authCodeStr = null;
            bindEmailVMPhone2Get = null;
            authCodeDescStr = null;
        }
        // 0x60 is 0x20 plus 0x40, so the toolbar gets its model when baseVM changed or on a full
        // pass.
        long baseVMDirtyFlags = dirtyFlags & 0x60L;

        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.etAuthCode, authCodeStr);
        }
        // 0x40 is only set by invalidateAll(), i.e. on the first binding pass
        if ((dirtyFlags & 0x40L) != 0) {
            // Text watchers and debounced click listeners are attached only on passes that carry
            // 0x40, not on every rebind.
            TextViewBindingAdapter.setTextWatcher(this.etAuthCode, null, null, null, authCodeChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneChangeListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvAuthCode, mCallback15);
            CommonBindingAdapter.setDebouncingClickListener(this.tvSave, mCallback16);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is equal, so the
            // write-back after typing does not reset the field.
            TextViewBindingAdapter.setText(this.etPhone, bindEmailVMPhone2Get);
        }
        if (baseVMDirtyFlags != 0) {
            this.includeAppToolbar.setBaseVM(baseVM);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The button is enabled only when the label equals the fixed default text; a null
            // label gives false and disables it.
            this.tvAuthCode.setEnabled(authCodeDescIsDefault);
            TextViewBindingAdapter.setText(this.tvAuthCode, authCodeDescStr);
        }
        // The toolbar's own pending bindings run after its model was set above, so it sees the new
        // BaseVM in this same pass.
        executeBindingsOn(includeAppToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 0x40L;
        }
        includeAppToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setBindEmailVM((BindEmailVM) variable);
        } else if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
}
