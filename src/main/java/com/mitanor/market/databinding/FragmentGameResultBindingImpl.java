/*
 * Concrete binding for fragment_game_result that passes its SrlCommonVM down to the included
 * include_srl_common binding and keeps that child in step. Bits in dirtyFlags record what changed:
 * 0x1 when the child reports a change, 0x2 when setVm runs, and 0x4 after invalidateAll.
 * executeBindings forwards vm to the child only for 0x2 or 0x4, then always runs the child's own
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to
 * the child as well.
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

public class FragmentGameResultBindingImpl extends FragmentGameResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: slot 0 is the root ConstraintLayout, which includes
        // include_srl_common into slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1},
                new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows them to 0x4.
     */
    public long dirtyFlags = -1L;

    public FragmentGameResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    public FragmentGameResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange maps to the included binding.
        super(bindingComponent, root, 1
                , (IncludeSrlCommonBinding) bindings[1]
                );
        // Makes this binding the child's container, so the child's rebind requests are handled
        // through this binding.
        setContainedBinding(this.includeSrlCommon);
        this.clContainer = (ConstraintLayout) bindings[0];
        this.clContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 forces the vm hand-off in executeBindings; the child is invalidated too so it
            // redraws all of its views.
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
        // Pending work in the child counts as pending here, because executeBindings runs it.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 is the id of vm; any other id is reported as not set.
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
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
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
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 alone does not re-send vm; the child is still rebound through
                // executeBindingsOn.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM Vm = this.vm;
        // 0x6 is 0x2 (new vm) or 0x4 (full rebind). Example: with bits 0x1 only, 0x1 & 0x6 = 0, so
        // the child keeps its current vm and just runs its own bindings.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeSrlCommon.setVm(Vm);
        }
        // Runs regardless of the bits, so child changes made since the last pass are applied.
        executeBindingsOn(includeSrlCommon);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so it observes on the same lifecycle.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): vm
    flag mapping end*/
}
