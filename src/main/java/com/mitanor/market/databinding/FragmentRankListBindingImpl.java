/*
 * Binds a fragment layout whose root ConstraintLayout holds one included layout, and passes a
 * SrlCommonVM down to that included binding. A set of dirty bits records what changed: 0x1 when
 * the included binding reports field 0 changed, 0x2 when the view model is set, and 0x4 for a full
 * invalidation. Setters and invalidateAll mark bits and request a rebind. executeBindings then
 * consumes the bits and forwards the view model, and the lifecycle owner is passed on to the
 * included binding too.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentRankListBindingImpl extends FragmentRankListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    static {
        // The include at root index 0 goes into binding slot 1 and is inflated from
        // include_srl_common.
        includedLayouts.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
    }

    public long dirtyFlags = -1L;

    public FragmentRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 is
        // the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    public FragmentRankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[1]);
        this.clRoot.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned, not OR'd, and executeBindings treats 0x4 like a view model
            // change (mask 0x6), so the view model is pushed again.
            dirtyFlags = 0x4L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so this returns true even when this
        // binding's own flags are clear.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 is handled; any other id returns false.
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 alone does not re-push the view model, but executeBindingsOn below still runs the
     * included binding.
     */
    public final boolean onIncludeSrlCommonChanged(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during binding for the next pass.
            // For example, flags 0x2 give 0x2 & 0x6 = 0x2, so setVm runs.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SrlCommonVM vm = mSrlCommonVm;
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSrlCommon.setVm(vm);
        }
        executeBindingsOn(includeSrlCommon);
    }
}
