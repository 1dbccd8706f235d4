/*
 * Binds a fragment layout whose root ConstraintLayout holds one included layout,
 * include_srl_common, and forwards a single SrlCommonVM into that included binding. setVm, and
 * changes reported by the included binding, set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, hands the vm to srlCommon when
 * bit 0x2 or 0x4 is set, and then runs the included binding's own pending bindings. The
 * constructor must register srlCommon as a contained binding before invalidateAll so that the
 * first pass reaches it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentOnlineGameBindingImpl extends FragmentOnlineGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root view and the include sits in slot 1 of the two-slot bindings array,
        // which is why the constructor reads bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(
                2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{
                        1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentOnlineGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentOnlineGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field id 0 for the included binding, which onFieldChange
        // routes to onSrlCommonChanged.
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        setContainedBinding(this.srlCommon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 instead of OR-ing replaces the all-ones starting value, so after
            // construction only the full-invalidation bit remains. Because 0x4 is inside the 0x6
            // mask, the next executeBindings pushes vm even if it is still null.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any other id leaves variableSet false, so the caller can tell the variable was not
        // consumed.
        if (185 == variableId) {
            setVm((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SrlCommonVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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

    public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        SrlCommonVM vm = this.vm;

        // Mask 0x6 covers the vm-set bit 0x2 and the invalidation bit 0x4. A lone 0x1 from the
        // included binding skips setVm but still reaches executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srlCommon.setVm(vm);
        }
        executeBindingsOn(srlCommon);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
