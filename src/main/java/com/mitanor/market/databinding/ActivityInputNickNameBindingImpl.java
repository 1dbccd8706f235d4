/*
 * Implements the nickname and password screen binding as a two-way link between three edit texts
 * and the view model's observable strings. Each setter and observed change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags, rereads only
 * the fields whose masks match, re-registers them as observed fields and pushes the text into the
 * views. Edits go back the other way through three inverse listeners that write into the same
 * ObservableFields. The login text's click runs through a PositionClickListener into onItemClick,
 * which calls the model's register.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import com.mitanor.market.viewmodel.activity.personalcenter.InputNickNameVM;

import viewmodel.BaseVM;
public class ActivityInputNickNameBindingImpl extends ActivityInputNickNameBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 to 4 are the views with expressions, 5 is the included
        // toolbar, and 6 to 11 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {5},
            new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.idVNickNameLine, 7);
        sViewsWithIds.put(R.id.idVPwdLine, 8);
        sViewsWithIds.put(R.id.idVPwdSureLine, 9);
        sViewsWithIds.put(R.id.idTvPromptDesc, 10);
        sViewsWithIds.put(R.id.idTvPrompt, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback1;
    // Inverse binding: write the edited text back into the view model
    public InverseBindingListener nickNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the typed nickname into vm.nickName. If the model or its field is null, the
            // edit is dropped and nothing is stored.
            String callbackArgVm_nickNameGet = TextViewBindingAdapter.getTextString(etNickName);
            InputNickNameVM vm = mVm;
            if (vm != null) {
                ObservableField<String> vmNickName = vm.getNickName();
                if (vmNickName != null) {
                    vmNickName.set(callbackArgVm_nickNameGet);
                }
            }
        }
    };
    /**
     * Writes etPwd's text into vm.password, with the same null skips as the nickname listener.
     */
    public InverseBindingListener pwdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArgVm_passwordGet = TextViewBindingAdapter.getTextString(etPwd);
            InputNickNameVM vm = mVm;
            if (vm != null) {
                ObservableField<String> vmPassword = vm.getPassword();
                if (vmPassword != null) {
                    vmPassword.set(callbackArgVm_passwordGet);
                }
            }
        }
    };
    /**
     * Writes etPwdSure's text into vm.passwordSure. The setText that follows the field change
     * compares against the current text, so it does not loop back.
     */
    public InverseBindingListener pwdSureWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArgVm_passwordSureGet = TextViewBindingAdapter.getTextString(etPwdSure);
            InputNickNameVM vm = mVm;
            if (vm != null) {
                ObservableField<String> vmPasswordSure = vm.getPasswordSure();
                if (vmPasswordSure != null) {
                    vmPasswordSure.set(callbackArgVm_passwordSureGet);
                }
            }
        }
    };

    public ActivityInputNickNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityInputNickNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers ids 0 to 3: passwordSure, toolbar, password and nickName, the
        // same ids onFieldChange switches on.
        super(bindingComponent, root, 4
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (IncludeAppToolbarCommonBinding) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            );
        // Tags on these views served only to locate them during mapping, so they are cleared once
        // the fields hold the views.
        this.etNickName.setTag(null);
        this.etPwd.setTag(null);
        this.etPwdSure.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvLogin.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back to onItemClick; it is built before invalidateAll so the first
        // pass can attach it to tvLogin.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit. It is included in every mask in
                // executeBindings, so the first pass reads all fields and also attaches the
                // watchers and the click listener.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        }
        else if (90 == variableId) {
            // Returns false, not an exception, for an unknown id; a wrong object type for a known
            // id fails on the cast.
            setVm((InputNickNameVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable InputNickNameVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in the passwordSure, password and nickName masks, so a new model rereads
            // all three fields and re-registers them on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Sets the variable {@code baseVM}.
     *
     * @param baseVm the object to set.
     */
    @Override
    public void setBaseVm(@Nullable BaseVM baseVm) {
        this.mBaseVm = baseVm;
        synchronized(this) {
            // Bit 0x10 is only in the 0x50 mask, so a new base model only re-sets the toolbar's
            // model and leaves the edit texts alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which bit is set: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8. The
        // field id 0 checks below accept only whole-value changes.
        switch (localFieldId) {
            case 0: {
                return onChangePwdSure((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            }
            case 2: {
                return onChangePwd((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeNickName((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onChangePwdSure(ObservableField<String> vmPasswordSure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePwd(ObservableField<String> vmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNickName(ObservableField<String> vmNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar does not get the owner on its own, so it is passed down here.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made during the pass sets
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM mBaseBaseVM = mBaseVm;
        InputNickNameVM vm = mVm;
        String vmPasswordSureGet = null;
        String vmPasswordGet = null;
        String vmNickNameGet = null;

        // 0x6d is the union of the three field masks below. For example, if only nickName changed
        // (0x8), 0x8 & 0x6d is nonzero, 0x8 & 0x68 is nonzero, and the 0x61 and 0x64 blocks are
        // skipped.
        if ((dirtyFlags & 0x6dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> vmPasswordSure = null;
                if (vm != null) {
                    // read vm.passwordSure
                    vmPasswordSure = vm.getPasswordSure();
                }
                // Registering slot 0 with the current field (or null) moves the change listener
                // off any old ObservableField, so edits to a replaced model stop dirtying this
                // binding.
                updateRegistration(0, vmPasswordSure);
                if (vmPasswordSure != null) {
                    // read vm.passwordSure.get()
                    vmPasswordSureGet = vmPasswordSure.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> vmPassword = null;
                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
                updateRegistration(2, vmPassword);
                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> vmNickName = null;
                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.getNickName();
                }
                updateRegistration(3, vmNickName);
                if (vmNickName != null) {
                    // read vm.nickName.get()
                    vmNickNameGet = vmNickName.get();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.etNickName, vmNickNameGet);
        }
        // Only the full-invalidate bit reaches this block, so the watchers and the click listener
        // are attached once per invalidateAll, not on each text change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etNickName, null, null, null, nickNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPwd, null, null, null, pwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPwdSure, null, null, null, pwdSureWatcher);
            CommonBindingAdapter.setDebouncingClickListener(this.tvLogin, mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.etPwd, vmPasswordGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.etPwdSure, vmPasswordSureGet);
        }
        // 0x50 covers a new base model (0x10) and a full invalidate (0x40); the toolbar change bit
        // 0x2 is not part of it.
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbar.setBaseVM(mBaseBaseVM);
        }
        // Runs the toolbar binding's pending work in this same pass, after its base model is set.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onItemClick(int position, View clickView) {
        // The position and clicked view are ignored; with no model set, the click does nothing.
        InputNickNameVM vm = mVm;
        if (vm != null) {
            vm.register();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
