/*
 * Binds the fragment_my_dynamic_message layout: a ConstraintLayout root with one included
 * include_srl_common layout, plus a Group, an ImageView, a TextView and two Spaces that are looked
 * up but never bound to data. The SrlCommonVM given to setSrlCommonVM is forwarded to the include
 * during executeBindings. Changes are recorded as bits in mDirtyFlags under the object lock, and
 * executeBindings takes and clears them before acting. The include is also invalidated, polled and
 * given the lifecycle owner together with this binding.
 */
package com.mitanor.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentMyDynamicMessageBindingImpl extends FragmentMyDynamicMessageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are seven slots: 0 is the root, 1 the included binding, and 2 to 6 the views found
        // by id below.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are located by id, and mapBindings stores each one in the slot given here.
        sViewsWithIds.put(R.id.idGFailed, 2);
        sViewsWithIds.put(R.id.idSTop, 3);
        sViewsWithIds.put(R.id.idIvNoNet, 4);
        sViewsWithIds.put(R.id.idTvNoNet, 5);
        sViewsWithIds.put(R.id.idSBottom, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    // dirty bits: 0x1 includeSrlCommon, 0x2 srlCommonVM, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public FragmentMyDynamicMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    public FragmentMyDynamicMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts follow the slot map. spaceBottom is slot 6 (idSBottom) and spaceTop is slot 3
        // (idSTop), so the argument order differs from the slot order. The 1 is the local field
        // count, with the include as field 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.Space) bindings[6]
                , (android.widget.Space) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        setContainedBinding(this.includeSrlCommon);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x4, so the first pass forwards the VM, or null if none
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 185 is accepted; any other id returns false.
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include, so the included binding follows the same lifecycle
        // as this one.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        // 0x6 is 0x2 (new VM) or 0x4 (full invalidate). A change reported only by the include sets
        // just 0x1, which skips setVm but still reaches executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {
            includeSrlCommon.setVm(srlCommonVM);
        }
        executeBindingsOn(includeSrlCommon);
    }
}
