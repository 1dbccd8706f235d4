/*
 * Connects the edit-nickname screen's views to an EditNickNameVM and a BaseVM through a bitmask of
 * dirty flags. Setters and observable callbacks only set bits and request a rebind, and
 * executeBindings later snapshots and clears the mask and refreshes just the views whose bits are
 * set. The nickname field is two-way: vm.nickName fills the EditText, and edits flow back through
 * an InverseBindingListener. A click on the save text reaches onItemClick through a
 * PositionClickListener, which calls updateNickName on the view model. The toolbar include is kept
 * in step by forwarding invalidation, the lifecycle owner, pending checks and execution to it.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;
import viewmodel.BaseVM;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public class ActivityEditNickNameBindingImpl extends ActivityEditNickNameBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Copies the EditText's current text into vm.nickName, doing nothing if vm or its nickName
     * field is null. Setting the field notifies its observers, which sets bit 0x4 through
     * onChangeVmNickName and schedules a rebind.
     */
    public InverseBindingListener nickNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.nickName.get()
            //         is vm.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameEdit);
            // vm.nickName
            androidx.databinding.ObservableField<java.lang.String> vmNickName = null;
            // vm
            com.mitanor.market.viewmodel.activity.personalcenter.EditNickNameVM vm = ActivityEditNickNameBindingImpl.this.mVm;
            // vm.nickName != null
            boolean vmNickNameJavaLangObjectNull = false;



            vmNickNameJavaLangObjectNull = (vm) != (null);
            if (vmNickNameJavaLangObjectNull) {




                vmNickName = vm.getNickName();

                vmNickNameJavaLangObjectNull = (vmNickName) != (null);
                if (vmNickNameJavaLangObjectNull) {




                    vmNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 toolbar include, 0x2 vm.user, 0x4 vm.nickName, 0x8 baseVm, 0x10 vm, 0x20 full
     * refresh. It starts as -1 until the constructor's invalidateAll sets it to 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Eleven slots: slot 0 is the root layout, which holds the toolbar include at slot 4;
        // slots 1 to 3 are bound views, and slots 5 to 10 are views known only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{4}, new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBg, 5);
        sViewsWithIds.put(R.id.idTvTitle, 6);
        sViewsWithIds.put(R.id.idTvPromptDesc, 7);
        sViewsWithIds.put(R.id.idTvPrompt, 8);
        sViewsWithIds.put(R.id.idVBottom, 9);
        sViewsWithIds.put(R.id.idSBottom, 10);
    }

    public ActivityEditNickNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityEditNickNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.EditText) bindings[2]
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Space) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[9]
        );
        this.nickNameEdit.setTag(null);
        setContainedBinding(this.appToolbarCommon);
        this.saveText.setTag(null);
        this.topHintText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Sets the full-refresh bit so the first pass fills every view and installs the text
        // watcher and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x20 alone satisfies every mask tested in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        appToolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, even when this binding's own mask is 0.
        if (appToolbarCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 goes to setBaseVm and 68 to setVm; any other id returns false, so the caller knows
        // the variable is not used by this layout.
        if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        } else if (68 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.personalcenter.EditNickNameVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVm(@Nullable BaseVM baseVm) {
        this.mBaseVm = baseVm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.EditNickNameVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x10 makes the next pass re-read vm.user and vm.nickName and re-register both
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appToolbarCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the slots given to updateRegistration: 1 for vm.user, 2 for vm.nickName, and
        // 0 for the toolbar include.
        switch (localFieldId) {
            case 0:
                return onChangeAppToolbarCommon((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onChangeVmUser((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
            case 2:
                return onChangeVmNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAppToolbarCommon(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding AppToolbarCommon, int fieldId) {
        // Only a fieldId of 0 sets the bit; changes to any other property id are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmUser(ObservableField<User> VmUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmNickName(ObservableField<String> VmNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while views update sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserName = null;
        androidx.databinding.ObservableField<com.mitanor.base.repository.User> vmUser = null;
        com.mitanor.base.repository.User vmUserGet = null;
        com.mitanor.market.viewmodel.activity.personalcenter.EditNickNameVM vm = this.mVm;
        androidx.databinding.ObservableField<java.lang.String> vmNickName = null;
        java.lang.String vmNickNameGet = null;
        java.lang.String stringFormatTextNickNameVmUserGetName = null;
        BaseVM baseVM = this.mBaseVm;

        // 0x36 combines vm, vm.user, vm.nickName and full refresh. For example, setVm alone (0x10)
        // enters both inner branches, while a nickName change (0x4) enters only the second.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Re-subscribes slot 1 to the current user field, or drops the subscription when
                // it is null, so later set() calls on it arrive as local field 1.
                updateRegistration(1, vmUser);


                if (vmUser != null) {
                    // read vm.user.get()
                    vmUserGet = vmUser.get();
                }


                if (vmUserGet != null) {
                    // read vm.user.get().name
                    vmUserName = vmUserGet.getName();
                }


                // If vm, user or its name is missing, vmUserName stays null and string
                // concatenation appends the text null; a name of abc gives the prefix followed by
                // abc.
                stringFormatTextNickNameVmUserGetName = "您的当前昵称： " + vmUserName;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.getNickName();
                }
                // Slot 2 tracks vm.nickName, so each edit written back by the inverse listener
                // returns here with bit 0x4.
                updateRegistration(2, vmNickName);


                if (vmNickName != null) {
                    // read vm.nickName.get()
                    vmNickNameGet = vmNickName.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEdit, vmNickNameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher and click listener depend on neither view model, so they are installed
            // only on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nickNameEditandroidTextAttrChanged);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.saveText, mCallback2);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.appToolbarCommon.setBaseVM(baseVM);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topHintText, stringFormatTextNickNameVmUserGetName);
        }
        // Lets the include apply its own pending bindings after this one.
        executeBindingsOn(appToolbarCommon);
    }

    /**
     * Ignores sourceId and the view, since mCallback2 is the only listener created here; does
     * nothing while vm is unset.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // vm
        com.mitanor.market.viewmodel.activity.personalcenter.EditNickNameVM vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.updateNickName();
        }
    }
}
