/*
 * Concrete binding for fragment_google_game that forwards its SrlCommonVM to the included
 * include_srl_common binding. dirtyFlags uses 0x1 for a change reported by the child, 0x2 for
 * setVm and 0x8 for invalidateAll. executeBindings hands vm to the child when 0x2 or 0x8 is set,
 * then always runs the child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into the child. setVariable accepts id 185 for vm and id 80 for
 * googleGameVm and rejects any other id.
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
import com.mitanor.market.viewmodel.fragment.home.GoogleGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentGoogleGameBindingImpl extends FragmentGoogleGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root ConstraintLayout, which includes include_srl_common as slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1},
                new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x8.
     */
    public long dirtyFlags = -1L;

    public FragmentGoogleGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    public FragmentGoogleGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IncludeSrlCommonBinding) bindings[1]
                );
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through it.
        setContainedBinding(this.includeSrlCommon);
        this.clContainer = (ConstraintLayout) bindings[0];
        this.clContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 forces vm to be handed to the child on the next pass; the child is invalidated
            // as well.
            dirtyFlags = 0x8L;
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
        // Child work counts as pending because executeBindings runs it.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 routes to setVm and 80 to setGoogleGameVm; any other id returns false.
        if (185 == variableId) {
            setVm((SrlCommonVM) variable);
        } else if (80 == variableId) {
            setGoogleGameVm((GoogleGameVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SrlCommonVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-send vm to the child; notifyPropertyChanged(185)
            // tells observers of this binding first.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setGoogleGameVm(@Nullable GoogleGameVM GoogleGameVm) {
        this.googleGameVm = GoogleGameVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChange((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onIncludeChange(IncludeSrlCommonBinding includeSrlCommon, int fieldId) {
        // Only fieldId 0 marks 0x1; that bit alone does not re-send vm, but the child still
        // rebinds through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a change arriving later queues another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM Vm = this.vm;
        // 0xa is 0x2 or 0x8. Example: after setVm the bits are 0x2, and 0x2 & 0xa = 0x2, so the
        // child receives the new vm; with only 0x1, 0x1 & 0xa = 0 and the child keeps its current
        // vm.
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeSrlCommon.setVm(Vm);
        }
        // Runs on every pass, so pending changes inside the child are applied even when no bit
        // here is set.
        executeBindingsOn(includeSrlCommon);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so it follows this lifecycle.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): vm
    flag mapping end*/
}
