/*
 * Binds the game-state list layout, with the root ConstraintLayout in slot 0 and two included
 * layouts in slots 1 and 2, and forwards the SrlCommonVM from setVm to the included srlCommon
 * binding. setVm and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, calls srlCommon.setVm when bit 0x4 or 0x8 is set, then runs both
 * children's bindings. onFieldChange turns whole-object changes from the children into bits 0x1
 * and 0x2.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSimulatorGameStateListBindingImpl extends FragmentSimulatorGameStateListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both included layouts sit directly under slot 0, and their bindings fill slots 1 and 2.
        sIncludes.setIncludes(0,
                new String[]{"layout_simulator_auto_load_setting_header", "include_srl_common"},
                new int[]{1, 2},
                new int[]{com.mitanor.market.R.layout.layout_simulator_auto_load_setting_header,
                        com.mitanor.market.R.layout.include_srl_common});
        // No plain views need ids here, so only the root and the includes are mapped.
        sViewsWithIds = null;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSimulatorGameStateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentSimulatorGameStateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the header and 1 for srlCommon.
        super(bindingComponent, root, 2
                , (com.mitanor.market.databinding.LayoutSimulatorAutoLoadSettingHeaderBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
        );
        setContainedBinding(this.autoLoadSettingHeader);
        // Clears the root's tag that mapBindings used to locate it; setRootTag then ties this
        // binding to root.
        this.clRoot.setTag(null);
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped; 0x8 alone still passes
            // the 0xc mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        autoLoadSettingHeader.invalidateAll();
        // The children are invalidated too, so their own next pass rebinds everything.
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
        if (autoLoadSettingHeader.hasPendingBindings()) {
            return true;
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 185 is the same id notified by setVm; other ids return false.
        if (185 == variableId) {
            setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told the vm property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so bits set during this pass survive to the next one.
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = this.mVm;
        // Example: setVm gives 0x4, and 0x4 & 0xc = 0x4, so vm is pushed. If only the children
        // changed, the flags are at most 0x3, and 0x3 & 0xc = 0, so this step is skipped while the
        // children below still execute.
        if ((dirtyFlags & 0xcL) != 0) {
            this.srlCommon.setVm(vm);
        }
        executeBindingsOn(autoLoadSettingHeader);
        executeBindingsOn(srlCommon);
    }

    public final boolean onHeaderChanged(LayoutSimulatorAutoLoadSettingHeaderBinding AutoLoadSettingHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Returning true tells the base class the change was handled; field ids other
                    // than 0 are ignored.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((LayoutSimulatorAutoLoadSettingHeaderBinding) object, fieldId);
            case 1:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        this.autoLoadSettingHeader.setLifecycleOwner(lifecycleOwner);
        this.srlCommon.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): autoLoadSettingHeader
        flag 1 (0x2L): srlCommon
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
