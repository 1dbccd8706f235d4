/*
 * Binds a layout whose root ConstraintLayout holds an included common refresh layout and a hint
 * TextView, and passes one SrlCommonVM down into the included binding. setVm, the included
 * binding's change callback and invalidateAll set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits. It hands the VM to iSrl
 * only when the VM bit or the full-invalidation bit is set, then runs iSrl's pending work in the
 * same pass. Invalidation and the lifecycle owner are passed to iSrl as well, so the two bindings
 * stay in step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentSimulatorOnlineGameStateListBindingImpl extends FragmentSimulatorOnlineGameStateListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the root, 1 is the included layout and 2 is the hint view
        // registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include tagged "include_srl_common" inside the view at index 0 is inflated from
        // R.layout.include_srl_common and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // The hint view has an id but no expression, so it is looked up by id and placed in slot
        // 2.
        sViewsWithIds.put(R.id.idTvTopHint, 2);
    }

    public FragmentSimulatorOnlineGameStateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-element array from the root using the two static tables, and the
        // next constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentSimulatorOnlineGameStateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included binding is observed as local field 0, which
        // is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.iSrl);
        setRootTag(root);
        // The first pass then pushes the VM into iSrl even if setVm was never called, in which
        // case it pushes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x4, which on its own is enough
                // because executeBindings tests the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        iSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 185 is accepted; any other id returns false, telling the caller this
        // layout does not declare it.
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
        this.mVm = Vm;
        synchronized(this) {
            // ORing keeps bits that are already pending, so a VM change made before a pass does
            // not erase a full invalidation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding Srl, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0x1; a change to a
        // single property returns false and schedules nothing.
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
        iSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = mVm;

        // 0x6 is 0x2 | 0x4. After setVm the flags are 0x2, and 0x2 & 0x6 = 2, so the VM is pushed.
        // After only onChangeSrl the flags are 0x1, and 0x1 & 0x6 = 0, so it is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            iSrl.setVm(vm);
        }
        executeBindingsOn(iSrl);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iSrl
        flag 1 (0x2L): srlCommonVM
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
