/*
 * Binds a layout whose root ConstraintLayout holds one included include_srl_common layout, exposed
 * as srlBinding. setSrlVM sets a dirty bit and schedules a rebind. executeBindings then takes and
 * clears the bits under the object lock, passes the model to the included binding and runs that
 * binding's pending work. Changes reported by the include come in through onFieldChange.
 * invalidateAll, pending checks and the lifecycle owner are also forwarded to the include.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentMySellRecordBindingImpl extends FragmentMySellRecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: the root is slot 0, and the include_srl_common layout inside it goes
        // to slot 1. That is why the constructor reads bindings[1] as the included binding. No
        // other view needs an id, so sViewsWithIds stays null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public FragmentMySellRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentMySellRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one, index 0, is the included
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to locate this view while the bindings were mapped.
        this.clRoot.setTag(null);
        // Links the include to this binding, so the include's rebind requests go through this one.
        setContainedBinding(this.srlBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone forces a full pass, because executeBindings tests mask 0xa, which
            // contains it.
            mDirtyFlags = 0x8L;
        }
        srlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unmatched id leaves variableSet false, telling the caller the variable does not
        // belong to this layout.
        if (185 == variableId) {
            setSrlVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (141 == variableId) {
            setSellRecordVM((com.mitanor.market.viewmodel.fragment.trading.MySellRecordVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlVM) {
        this.mSrlVM = SrlVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setSellRecordVM(@Nullable com.mitanor.market.viewmodel.fragment.trading.MySellRecordVM SellRecordVM) {
        this.mSellRecordVM = SellRecordVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware data it binds follows
        // the same lifecycle.
        srlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onSrlCommonChange(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id is ignored and returns
        // false.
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
        // The flags are copied and reset in one locked step, so a setter running during the pass
        // sets fresh bits for the next pass rather than losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlVM = this.mSrlVM;
        // Mask 0xa is 0x2 | 0x8, meaning a new srlVM or invalidateAll. If only the include
        // changed, the flags are 0x1 and 0x1 & 0xa = 0, so setVm is skipped but the include still
        // runs below.
        if ((dirtyFlags & 0xaL) != 0) {
            srlBinding.setVm(srlVM);
        }
        // Runs the include's pending bindings now, so it uses the model set just above in the same
        // pass.
        executeBindingsOn(srlBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): srl
        flag 1 (0x2L): srlVM
        flag 3 (0x8L): null
    flag mapping end*/
}
