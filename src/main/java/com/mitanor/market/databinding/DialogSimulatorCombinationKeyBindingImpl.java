/*
 * Binds a dialog whose root ConstraintLayout includes the include_srl_common layout, and passes
 * one SrlCommonVM down to that included binding. Setting the model, invalidating, or a change
 * reported by the included binding each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits. It re-sends the model only for the model
 * or full-invalidate bits, and then runs the included binding's pending work.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class DialogSimulatorCombinationKeyBindingImpl extends DialogSimulatorCombinationKeyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 0x1: included layout changed, 0x2: view model changed, 0x4: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        // Two slots in all: setIncludes says slot 0, the root, holds include_srl_common in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public DialogSimulatorCombinationKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DialogSimulatorCombinationKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the included binding field id 0, which onFieldChange
        // routes to onChangeSrlCommon.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[1]
        );
        this.root.setTag(null);
        // Registers srlCommon as a child so that its changes come back through onFieldChange.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-invalidate bit is left set.
            mDirtyFlags = 4;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, since executeBindings runs it.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 is the binding id handled by setVm
        if (185 == variableId) {
            setViewModel((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SrlCommonVM Vm) {
        this.mViewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM vm = mViewModel;
        // Example: flags of 0x1 alone give 0x1 & 0x6 = 0, so the model is not re-sent; flags of
        // 0x4 after invalidateAll give 0x4, so it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srlCommon.setVm(vm);
        }
        executeBindingsOn(srlCommon);
    }
}
