/*
 * Forwards the SrlCommonVM into the single included layout and passes invalidation, pending-work
 * checks and the lifecycle owner on to that included binding. setSrlCommonVm marks bit 0x2 and
 * requests a rebind, and invalidateAll sets bit 0x8. executeBindings reads and clears the bits and
 * calls setVm when either bit is present. MyArchiveGameVM, set through setArchiveGameVm or
 * setVariable id 99, is only kept on its field, and executeBindings does not read it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyArchiveGameBindingImpl extends FragmentMyArchiveGameBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root view and slot 1 the binding of the include_srl_common layout
        // inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    // dirty bits: 0x1 included layout, 0x2 SrlCommonVM, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    public FragmentMyArchiveGameBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentMyArchiveGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the one observed local field, the included binding, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        this.clRoot.setTag(null);
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        // Sets bit 0x8 so that the first pass forwards the current SrlCommonVM, even when it is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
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
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 185 goes to setSrlCommonVm and id 99 to setArchiveGameVm, and any other id returns
        // false. A non-null value of the wrong type throws at the cast.
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (99 == variableId) {
            setArchiveGameVm((com.mitanor.market.viewmodel.fragment.archive.MyArchiveGameVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.mSrlCommonVm = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setArchiveGameVm(@Nullable com.mitanor.market.viewmodel.fragment.archive.MyArchiveGameVM archiveGameVm) {
        // Only stores the reference, so this call on its own sets no flag and schedules no rebind.
        this.archiveGameVm = archiveGameVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this binding.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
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
        // Reading and zeroing the flags under one lock lets a setter that runs during a pass mark
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = mSrlCommonVm;

        // Mask 0xa is 0x8 | 0x2. Flags 0x8 or 0x2 forward vm, while 0x1 alone gives 0x1 & 0xa = 0
        // and skips setVm.
        if ((dirtyFlags & 0xaL) != 0) {
                srlCommon.setVm(vm);
        }
        // The included binding runs its own pending work on every pass, whatever bits were set.
        executeBindingsOn(srlCommon);
    }

}
