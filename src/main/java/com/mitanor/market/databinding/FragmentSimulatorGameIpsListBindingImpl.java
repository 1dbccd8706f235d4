/*
 * Concrete binding that feeds vm into the included srlCommon binding and ties the child's refresh
 * to its own. Bit 0x1 records a change reported by the child, 0x2 a setVm call, and 0x4 a full
 * invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner all reach into srlCommon
 * as well. executeBindings first hands vm to the child when needed, then runs the child's pending
 * bindings inside the same pass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentSimulatorGameIpsListBindingImpl extends FragmentSimulatorGameIpsListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five slots match the mapBindings count. The include lives under slot 0 (the root),
        // is inflated from include_srl_common, and its binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"include_srl_common"}
                , new int[] {1}
                , new int[] {R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold the plain id-mapped views. Slot 0 is the root and slot 1 the include.
        sViewsWithIds.put(R.id.idVTop, 2);
        sViewsWithIds.put(R.id.idTvTitle, 3);
        sViewsWithIds.put(R.id.idTvTopHint, 4);
    }

    public FragmentSimulatorGameIpsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSimulatorGameIpsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the contained srlCommon binding, handled
        // in onFieldChange case 0. Array slots are cast by index, so slot 3 becomes tvTitle.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.clRoot.setTag(null);
        // Registers srlCommon as local field 0, so child changes return through onFieldChange.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-invalidation bit and then invalidates
                // the child, so both bindings redo everything on the next pass.
                mDirtyFlags = 0x4L;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the child has work, since executeBindings runs the child's bindings
        // too.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the same id that setVm sends to notifyPropertyChanged. Other ids return false
        // and leave vm untouched.
        if (185 == variableId) {
            setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM Vm) {
        // Assigned before the flag, so a pass started by the flag sees the new value.
        this.vm = Vm;
        synchronized(this) {
            // ORs in bit 0x2, so a pending 0x4 full invalidation survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner for its observations.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludedChange(com.mitanor.market.databinding.IncludeSrlCommonBinding object, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole child as changed. Other ids return false and set no bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically, so updates arriving mid-pass trigger a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = this.vm;
        // 0x6 combines the vm and full-invalidation bits. After setVm the flags hold 0x2, and 0x2
        // & 0x6 = 2, so the child gets the new vm. A child-only change gives 0x1 & 0x6 = 0, so
        // this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                this.srlCommon.setVm(vm);
        }
        // Runs unconditionally, so the child's own pending work is applied even when only bit 0x1
        // was set.
        executeBindingsOn(srlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): srlCommon
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
