/*
 * Concrete binding for fragment_mobile, which holds just a ConstraintLayout root and the
 * include_srl_common include. The constructor maps two slots, links the include as a child, stores
 * the root in mboundView0 and schedules a first pass. setSrlCommonVm and the include's change
 * callback mark bits in mDirtyFlags under the object lock. executeBindings takes and clears those
 * bits, passes the view model to the include when bit 0x2 or 0x4 is set, and flushes the include.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentMobileBindingImpl extends FragmentMobileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root, 1 the include_srl_common binding inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        // No other views have ids worth mapping, so only the root and the include are filled.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used by the include so its changes come in as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        setContainedBinding(this.includeSrlCommon);
        // The base class has no field for the root, so this subclass keeps it and clears the tag
        // used to find it during mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones initializer, with 0x4, which is inside
                // the 0x6 mask and forces the first view model push.
                mDirtyFlags = 0x4L;
        }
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
        // True while either this binding or the include still has dirty bits.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized(this) {
            // 0x2 flags a new view model; with 0x4 from invalidateAll it makes the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeSrlCommonChange(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask, so an include change only causes a rebind,
                    // triggered by the base class because true is returned, and never pushes the
                    // view model.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock keeps bits set by a concurrent setter for the next
            // pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;
        // Example: after setSrlCommonVm the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // include gets the new view model, null included.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVm);
        }
        // Flushes the include at once so its views reflect the view model set just above.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
