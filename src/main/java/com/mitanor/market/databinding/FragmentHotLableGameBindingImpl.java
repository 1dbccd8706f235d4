/*
 * Binds a root ConstraintLayout around one included layout and feeds it the SrlCommonVM. Calls to
 * setSrlCommonVM and change reports from the child set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings consumes the bits and calls setVm on the child only for a VM
 * change or a full invalidation, then runs the child's bindings. The child is also included in
 * invalidateAll, hasPendingBindings and setLifecycleOwner.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentHotLableGameBindingImpl extends FragmentHotLableGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots are used: slot 0 is the root and contains the include, and slot 1 receives the
        // include_srl_common binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHotLableGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a two-element array: index 0 is the root ConstraintLayout and index
        // 1 is the included binding, which the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentHotLableGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included binding, as id 0.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with the invalidate-all bit means the first pass pushes the current VM, even
        // when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, since 0x8 alone already makes
                // executeBindings do all its work.
                mDirtyFlags = 0x8L;
        }
        // Without this, the child's own views would not be refreshed by a full invalidation.
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 74 matches the id that setSrlCommonVM notifies. The method returns true for ids 74
        // and 1 and false for anything else.
        if (74 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (1 == variableId) {
            setClassifyHotLableVM((com.mitanor.market.viewmodel.fragment.home.ClassifyHotLableVM) variable);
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
            // Bit 0x2 marks the VM as changed for the 0xa test in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setClassifyHotLableVM(@Nullable com.mitanor.market.viewmodel.fragment.home.ClassifyHotLableVM ClassifyHotLableVM) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included child, exists. Any other id falls through and
                // returns false.
                return onChangeSrlCommonVM((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommonVM(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommonVM, int fieldId) {
        // Only fieldId 0 from the child sets bit 0x1 and reports a change. Other ids return false
        // and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout uses the same lifecycle as this one.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed atomically, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        // 0xa is 0x2 | 0x8. With flags 0x8 from invalidateAll, 0x8 & 0xa is non-zero and setVm
        // runs. With flags 0x1 from a child change, 0x1 & 0xa = 0 and setVm is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            includeSrlCommon.setVm(srlCommonVM);
        }
        // The child's bindings run in the same pass either way.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSrlCommon
        flag 1 (0x2L): srlCommonVM
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
