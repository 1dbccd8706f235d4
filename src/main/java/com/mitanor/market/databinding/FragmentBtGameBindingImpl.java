/*
 * Concrete binding for fragment_bt_game that passes its SrlCommonVM down to the included
 * include_srl_common binding. setSrlVM stores the value, sets dirty bit 0x2 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, calls setVm on the child
 * when bit 0x2 or 0x8 is set, and runs the child's pending bindings. Invalidation, pending checks
 * and the lifecycle owner are forwarded to the child so both stay in step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.viewmodel.fragment.home.BtGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentBtGameBindingImpl extends FragmentBtGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include entry for the root at index 0, placing include_srl_common at bindings index
        // 1; size 2 covers the root plus that include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FragmentBtGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentBtGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the included binding watched field 0, which onFieldChange
        // routes to onChangeSrlCommonBinding.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        // Registers the child with this binding so its rebinds run as part of this binding's
        // passes.
        setContainedBinding(this.srlCommonBinding);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidation; executeBindings tests the mask 0xa (0x8 | 0x2),
                // so invalidating re-pushes srlVM to the child just as a new srlVM would.
                mDirtyFlags = 0x8L;
        }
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
        // Work still pending in the child counts as pending here even when this binding's own
        // flags are clear.
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 selects srlVM and 36 selects btGameVM; any other id returns false.
        if (185 == variableId) {
            setSrlVM((SrlCommonVM) variable);
        }
        else if (36 == variableId) {
            setBtGameVM((BtGameVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlVM(@Nullable SrlCommonVM SrlVM) {
        this.mSrlVM = SrlVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear that srlVM changed before the rebind runs.
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBtGameVM(@Nullable BtGameVM BtGameVM) {
        this.mBtGameVM = BtGameVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSrlCommonBinding((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommonBinding(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommonBinding, int fieldId) {
        // Field id 0 stands for the child as a whole; it sets bit 0x1 and returns true so a rebind
        // is scheduled, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called while binding runs sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlVM = mSrlVM;
        // Example: after setSrlVM the flags are 0x2, and 0x2 & 0xa is nonzero, so setVm runs;
        // after only a child change they are 0x1, 0x1 & 0xa is 0, and the child keeps its vm.
        if ((dirtyFlags & 0xaL) != 0) {
            srlCommonBinding.setVm(srlVM);
        }
        // Runs the child's bindings in this same pass, so it reflects the vm just set.
        executeBindingsOn(srlCommonBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its observations follow the same lifecycle as this
        // binding.
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }
}
