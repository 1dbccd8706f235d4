/*
 * Concrete binding for fragment_my_share_archive, driving the included include_srl_common layout
 * from the srlCommonVm model. setSrlCommonVm sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, passes the model to includeSrlCommon
 * when needed, then runs the include's own bindings. Changes from the include come back through
 * onFieldChange as bit 0x1.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentMyShareArchiveBindingImpl extends FragmentMyShareArchiveBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root ConstraintLayout and the include_srl_common layout inside it fills
        // slot 1, so mapBindings is asked for 2 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentMyShareArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentMyShareArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included binding, which onFieldChange handles as index 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        this.clRoot.setTag(null);
        // Registers the include as contained, so its rebind requests travel up through this
        // binding.
        setContainedBinding(this.includeSrlCommon);
        setRootTag(root);
        // Replaces the all-bits initial flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; it falls inside the 0x6 mask in executeBindings, so the
            // model is pushed to the include.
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
        boolean variableSet = true;
        // Only id 185 is accepted; any other id returns false and nothing is stored.
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
        this.srlCommonVm = SrlCommonVm;
        synchronized (this) {
            // Bit 0x2 marks a new model; notifyPropertyChanged then uses the same id 185 that
            // setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onSrlCommonChange(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommonBinding, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids return false and cause no rebind.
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
        // Snapshot and reset happen together, so a change made during the pass is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = this.srlCommonVm;
        // Mask 0x6 is 0x2 | 0x4. For example, after setSrlCommonVm the flags are 0x2 and 0x2 & 0x6
        // = 0x2, so setVm runs. After only an include change they are 0x1 and 0x1 & 0x6 = 0, so it
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            includeSrlCommon.setVm(srlCommonVm);
        }
        // Runs the include's pending work in this same pass, after any new model is set.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): srlCommon
        flag 1 (0x2L): srlCommonVm
        flag 2 (0x4L): null
    flag mapping end*/
}
