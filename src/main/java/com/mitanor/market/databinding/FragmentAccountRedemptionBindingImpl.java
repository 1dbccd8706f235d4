/*
 * Concrete binding for the account-redemption layout, whose root includes include_srl_common as a
 * child binding. The constructor wires the child, registers itself as the child's container and
 * invalidates both. Invalidation, pending-binding checks and the lifecycle owner are all forwarded
 * to the child. executeBindings pushes the SrlCommonVM into the child when it changed or on a full
 * rebind, and then runs the child's own bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.trading.AccountRedemptionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentAccountRedemptionBindingImpl extends FragmentAccountRedemptionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for the two binding slots; the include in the root view (slot 0) is tagged
        // include_srl_common, and its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
                , new String[]{"include_srl_common"}
                , new int[]{1}
                , new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAccountRedemptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the included child binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentAccountRedemptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot; slot 0 receives change notifications from the included
        // binding through onFieldChange.
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        // Registers this binding as the child's container so the child's rebinds run through this
        // binding.
        setContainedBinding(this.includeSrlCommon);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 means full rebind, and it falls inside the 0xa mask in executeBindings, so a
            // full rebind also pushes srlCommonVm into the child.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own views are refreshed on the same pass.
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
        // A child with pending work makes this binding report pending work too, even when its own
        // flags are 0.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 and 152 are the BR ids of the SrlCommonVM and AccountRedemptionVM variables
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else if (152 == variableId) {
            setAccountRedemptionVm((AccountRedemptionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        // Stored before the dirty bit is set so the requested rebind sees the new value; bit 1 is
        // one of the bits tested by the 0xa mask.
        this.mSrlCommonVm = SrlCommonVm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setAccountRedemptionVm(@Nullable AccountRedemptionVM AccountRedemptionVm) {
        this.mAccountRedemptionVm = AccountRedemptionVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so any lifecycle-aware values it observes follow the
        // fragment's lifecycle.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onIncludeSrlCommonChange(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        // Field id 0 is a whole-object change; returning true tells the framework a rebind is
        // needed.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;

        // 0xa is bits 1 and 3. Example: after setSrlCommonVm alone the flags are 0x2, 0x2 & 0xa is
        // non-zero and setVm runs; with only bit 0 set, 0x1 & 0xa is 0 and nothing is pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeSrlCommon.setVm(srlCommonVm);
        }
        // Runs on every pass, whatever the flags, so the child's pending bindings complete within
        // this binding's pass.
        executeBindingsOn(includeSrlCommon);
    }

    // bit 0: includeSrlCommon changed, bit 1: srlCommonVm changed, bit 3: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
