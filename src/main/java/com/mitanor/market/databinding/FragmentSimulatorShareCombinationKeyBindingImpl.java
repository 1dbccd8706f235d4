/*
 * Concrete binding for the share-combination-key layout: a root ConstraintLayout containing only
 * the included common refresh layout, into which the SrlCommonVM is passed. setSrlCommonVM,
 * srlCommon's change callback and invalidateAll record what changed as bits in mDirtyFlags, always
 * under the instance lock. executeBindings takes and clears the bits. It calls srlCommon.setVm
 * only when the VM bit or the full-invalidation bit is set, then runs srlCommon's pending work at
 * once. invalidateAll and setLifecycleOwner are mirrored into srlCommon, so both bindings refresh
 * and observe together.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentSimulatorShareCombinationKeyBindingImpl extends FragmentSimulatorShareCombinationKeyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: index 0 for the root and 1 for the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        // There are no views with ids but no expressions, so no id table is needed.
        sViewsWithIds = null;
    }

    public FragmentSimulatorShareCombinationKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-element array that the next constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentSimulatorShareCombinationKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: srlCommon at id 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        // Starting fully invalidated makes the first pass push the current VM, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment leaves only bit 0x4, which on its own triggers the VM push in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Without this the included layout would keep stale values after a full invalidation.
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding or srlCommon still has dirty bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 185 is the same id that setSrlCommonVM notifies; any other id returns false.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x2 marks the VM as changed, and OR keeps any bits already set.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that property 185 changed before the rebind runs.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only a whole-object change sets bit 0x1; other field ids are ignored and return false.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData used by the included layout then follows the same lifecycle as this one.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets updates that arrive during the pass queue up for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;

        // Flags 0x4 or 0x2 give a nonzero result with 0x6 and push the VM; flags of only 0x1 give
        // 0 and skip the push.
        if ((dirtyFlags & 0x6L) != 0) {
            srlCommon.setVm(srlCommonVM);
        }
        // This runs srlCommon's pending bindings now, so both layouts update in this same pass.
        executeBindingsOn(srlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): srlCommon
        flag 1 (0x2L): srlCommonVM
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
