/*
 * Concrete binding for the reservation layout. It maps the root ConstraintLayout and one nested
 * include_srl_common binding from a two-slot array, and forwards the SrlCommonVM it receives into
 * that nested binding. Setters and the nested change callback set bits in mDirtyFlags under a lock
 * and ask for a rebind. executeBindings takes and clears those bits, calls setVm on the nested
 * binding when the view model bit or the full-invalidate bit is set, and then runs the nested
 * pass. Invalidation, pending checks and the lifecycle owner all reach the nested binding too.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentReservationGameBindingImpl extends FragmentReservationGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two slots: the include sits in the root at index 0, and its binding lands in
        // slot 1, which the constructor hands to the superclass.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentReservationGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentReservationGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        // This ties the nested binding to this one as its container.
        setContainedBinding(this.includeSrlCommon);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by the single full-invalidate bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidate flag here and bit 0x4 is unused, so the mask in
                // executeBindings is 0x2 | 0x8 = 0xa.
                mDirtyFlags = 0x8L;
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
        // A pending pass in the nested binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch hands the value to a typed setter; an unknown id leaves variableSet false.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (165 == variableId) {
            setReservationVM((com.mitanor.market.viewmodel.fragment.home.ReservationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setReservationVM(@Nullable com.mitanor.market.viewmodel.fragment.home.ReservationVM ReservationVM) {
        this.reservationVM = ReservationVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onIncludeSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding IdISrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This records a nested change under local field 0; bit 0x1 is not in the 0xa
                    // mask, so it does not re-push the view model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped under the lock, so a setter running meanwhile keeps its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        // Example: setSrlCommonVM leaves 0x2, and 0x2 & 0xa = 0x2, so setVm runs; a fresh
        // invalidateAll leaves 0x8, which also passes, so even a null view model is pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSrlCommon
        flag 1 (0x2L): srlCommonVM
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
