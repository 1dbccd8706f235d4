/*
 * Binds a layout whose root ConstraintLayout holds one included include_srl_common layout, and
 * passes a SrlCommonVM down to that included binding. Setters and change callbacks only set bits
 * in mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits, and it pushes the VM into the include only when the matching bits are set.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the included binding, so
 * the two stay in step.
 */
package com.mitanor.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentMyBuyRecordBindingImpl extends FragmentMyBuyRecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    // dirty bits: 0x1 srlCommon, 0x2 srlCommonVm, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    public FragmentMyBuyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has two slots: 0 for the root ConstraintLayout and 1 for the included binding,
        // as set up in INCLUDES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
    }

    public FragmentMyBuyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field is tracked, id 0, which is the included binding; onFieldChange routes it
        // to onSrlCommonChanged.
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        setContainedBinding(this.srlCommon);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the full-invalidate bit, so the first pass calls setVm
        // even when no VM was given, passing null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Routes the two known variable ids to their setters; any other id returns false, so the
        // caller knows this binding did not take it.
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (141 == variableId) {
            setBuyRecordVm((com.mitanor.market.viewmodel.fragment.trading.MyBuyRecordVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setBuyRecordVm(@Nullable com.mitanor.market.viewmodel.fragment.trading.MyBuyRecordVM BuyRecordVm) {
        this.buyRecordVm = BuyRecordVm;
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
        // Only fieldId 0 sets bit 0x1 and reports a change; any other id returns false and
        // requests nothing.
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
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter that runs during binding sets
            // fresh bits and gets its own later pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;
        // 0xa is 0x2 (new VM) plus 0x8 (full invalidate). After construction the flags are 0x8,
        // and 0x8 & 0xa is nonzero, so setVm runs.
        if ((dirtyFlags & 0xaL) != 0) {
            srlCommon.setVm(srlCommonVm);
        }
        // Runs on every pass, whatever bits were set, so the include applies its own pending work
        // right after it receives the VM.
        executeBindingsOn(srlCommon);
    }
}
