/*
 * Binds the cloud game home layout. The root holds two includes: a toolbar that receives the
 * BaseVM, and an srl part that receives the SrlCommonVM. Each setter stores its value, sets its
 * own dirty bit under the lock and requests a rebind. executeBindings checks a separate mask for
 * each include, so each include gets only the value that changed, and then runs both includes'
 * pending bindings. Invalidation, pending checks and the lifecycle owner are passed to both
 * includes so the three bindings stay in step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.BaseVM;
public class ActivityCloudGameHomeBindingImpl extends ActivityCloudGameHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the toolbar include and 2 the include_srl_common include;
        // both includes are declared inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"include_app_toolbar_common", "include_srl_common"},
                new int[]{1, 2},
                new int[]{com.mitanor.market.R.layout.include_app_toolbar_common, com.mitanor.market.R.layout.include_srl_common});
        // No view is looked up by id alone; every view used is either the root or an include.
        sViewsWithIds = null;
    }

    public ActivityCloudGameHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityCloudGameHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the toolbar binding and 1 for the srl binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.srlCommonBinding);
        setContainedBinding(this.appToolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks everything stale and is covered by both masks in executeBindings,
                // so the first pass sends both view models into the includes; both includes are
                // invalidated as well.
                mDirtyFlags = 0x10L;
        }
        appToolbarBinding.invalidateAll();
        srlCommonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM Vm) {
        this.mVm = Vm;
        // Bit layout: 0x1 toolbar changed, 0x2 srl changed, 0x4 vm, 0x8 base vm, 0x10 everything.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setBaseVm(@Nullable BaseVM baseVm) {
        this.mBaseVm = baseVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include keeps its own lifecycle owner, so each one must be given the owner as well.
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding AppToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change inside either include (bit 0x1 or 0x2) falls outside both masks, so
                    // it only reruns that include's own bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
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
            // The flags are copied and cleared under one lock, so a setter that runs during the
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = mVm;
        BaseVM baseVm = mBaseVm;
        // Example: after only setVm, dirtyFlags is 0x4. Since 0x4 & 0x14 is nonzero, the srl
        // include gets vm. Since 0x4 & 0x18 is zero, the toolbar is left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.srlCommonBinding.setVm(vm);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.appToolbarBinding.setBaseVM(baseVm);
        }
        // Runs the includes' own pending bindings after the new values are set, toolbar first and
        // then srl.
        executeBindingsOn(appToolbarBinding);
        executeBindingsOn(srlCommonBinding);
    }

    // bit set of pending rebinds; all bits set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
