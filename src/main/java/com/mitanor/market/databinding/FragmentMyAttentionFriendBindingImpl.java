/*
 * Binds a fragment layout whose root ConstraintLayout contains one included layout, and feeds it
 * the SrlCommonVM held in mSrlCommonVm. A new model enters through setSrlCommonVm, directly or
 * through setVariable id 185, which raises bit 0x2 and requests a rebind. executeBindings then
 * reads and clears the flags and forwards the model with setVm when bit 0x2 or 0x4 is set.
 * Invalidation, pending-work checks and the lifecycle owner are passed on to srlCommon.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyAttentionFriendBindingImpl extends FragmentMyAttentionFriendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots are used: slot 0 holds the root view and slot 1 the binding created for the
        // include_srl_common layout inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    // dirty bits: 0x1 included layout, 0x2 view model, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public FragmentMyAttentionFriendBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentMyAttentionFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the one observed local field, which is the included binding at id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        this.clRoot.setTag(null);
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings forwards the model, even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards any earlier bits, which is enough because mask 0x6 in
            // executeBindings includes 0x4.
            mDirtyFlags = 4;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked under the lock first, and the included binding is asked
            // only when they are zero.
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
        // Any id other than 185 returns false. A non-null value that is not an SrlCommonVM throws
        // at the cast.
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.mSrlCommonVm = ViewModel;
        synchronized (this) {
            // Under the lock, bit 0x2 cannot be lost to the read-and-clear in executeBindings.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 sets bit 0x1, which keeps hasPendingBindings true until the next pass clears
        // it. Other field ids return false.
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
        // The flags are taken and zeroed in one locked step, so a setter that runs during a pass
        // marks its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = mSrlCommonVm;

        // Example: flags 0x2 give 0x2 & 0x6 = 0x2 and forward vm, while flags 0x1 give 0 and skip
        // setVm.
        if ((dirtyFlags & 0x6L) != 0) {
                srlCommon.setVm(vm);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(srlCommon);
    }

}
