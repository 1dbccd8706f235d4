/*
 * Binds the import-list fragment layout and forwards a SrlCommonVM to the included srlCommon
 * binding. The root ConstraintLayout holds two included layouts and a hint TextView. Setting the
 * view model or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, pushes the view model down when bit 0x4 or 0x8 is set, and then
 * runs the pending bindings of both included layouts. Changes reported by the included bindings
 * arrive through onFieldChange and set their own bits, while invalidation and the lifecycle owner
 * are passed on to both children.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSimulatorGameStateImportListBindingImpl extends FragmentSimulatorGameStateImportListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four view slots in total; setIncludes(0, ...) records that the two named layouts are
        // included directly under the view in slot 0 and that their bindings go in slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_simulator_auto_load_setting_header", "include_srl_common"},
            new int[] {1, 2},
            new int[] {com.mitanor.market.R.layout.layout_simulator_auto_load_setting_header,
                com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // idTvTopHint has no expression, but recording it makes mapBindings put that view in slot
        // 3, which the constructor hands on as the TextView.
        sViewsWithIds.put(com.mitanor.market.R.id.idTvTopHint, 3);
    }

    public FragmentSimulatorGameStateImportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-element array: 0 is the root
        // ConstraintLayout, 1 and 2 are the included bindings, and 3 is the hint TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSimulatorGameStateImportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is autoLoadSetting and id 1 is
        // srlCommon, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.mitanor.market.databinding.LayoutSimulatorAutoLoadSettingHeaderBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Links each included binding to this one so that their changes and rebinds run through
        // it.
        setContainedBinding(this.autoLoadSetting);
        this.clRoot.setTag(null);
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        // This runs after the field initializer of mDirtyFlags, so the all-ones start value is
        // replaced by 0x8 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        autoLoadSetting.invalidateAll();
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or either included binding still has work;
            // the checks run in that order and the first true wins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (autoLoadSetting.hasPendingBindings()) {
            return true;
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 185 is accepted; any other id returns false and leaves state unchanged,
        // so the caller can tell the variable was not for this layout.
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed; with the 0xc mask in executeBindings, this
            // makes the next pass push it to srlCommon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a bit set while binding runs is
            // kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = mViewModel;
        // 0xc covers bit 0x4 (view model set) and bit 0x8 (full invalidation). Example: after the
        // constructor the flags are 0x8, and 0x8 & 0xc = 0x8, so setVm runs even while the view
        // model is null; flags of 0x3 from child changes alone give 0 and skip it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.srlCommon.setVm(viewModel);
        }
        // The children are bound on every pass, whatever bits were set.
        executeBindingsOn(autoLoadSetting);
        executeBindingsOn(srlCommon);
    }

    public final boolean onAutoLoadSettingChanged(LayoutSimulatorAutoLoadSettingHeaderBinding AutoLoadSetting, int fieldId) {
        // Only field id 0, the id data binding uses for a change to the whole object, counts as a
        // change; other ids return false.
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
                return onAutoLoadSettingChanged((LayoutSimulatorAutoLoadSettingHeaderBinding) object, fieldId);
            case 1:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so that LiveData in them is observed with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.autoLoadSetting.setLifecycleOwner(lifecycleOwner);
        this.srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autoLoadSetting
        flag 1 (0x2L): srlCommon
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
