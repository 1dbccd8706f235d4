/*
 * Concrete binding for the online event layout, whose only bound content is the included
 * IncludeSrlCommonBinding. A model set through setVm is not applied to any view here. Instead,
 * executeBindings hands it to srlCommon.setVm and then runs the included binding's own pass, so
 * both bindings update together. invalidateAll, hasPendingBindings and setLifecycleOwner are also
 * forwarded to srlCommon, which keeps the pair in step. Changes reported by the included binding
 * arrive in local slot 0.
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

/**
 * <p>
 * DataBinding实现类
 */
public class FragmentOnlineEventBindingImpl extends FragmentOnlineEventBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root at 0 and the include at 1. setIncludes tells mapBindings that slot 0
        // contains the include_srl_common layout, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public FragmentOnlineEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 matches the slot count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentOnlineEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, used for the included binding's change reports (slot 0 in
        // onFieldChange).
        super(bindingComponent, root, 1, (IncludeSrlCommonBinding) bindings[1]);

        // Links srlCommon to this binding as its container.
        setContainedBinding(this.srlCommon);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its first pass rebinds all of its own views.
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding runs the child's
        // pass.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 185 is accepted; any other id returns false.
        if (185 == variableId) {
            setVm((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SrlCommonVM SrlCommonVM) {
        super.vm = SrlCommonVM;
        synchronized (this) {
            // Bit 0x2 makes the next pass push the new model into srlCommon.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChange((IncludeSrlCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onSrlCommonChange(IncludeSrlCommonBinding IdISrl, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit schedules a pass, but it lies outside mask 0x6, so
        // vm is not pushed again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = this.vm;
        // 0x6 is bits 0x2 and 0x4, so the model is pushed after setVm or invalidateAll. Example:
        // setVm leaves 0x2, 0x2 & 0x6 is nonzero, and srlCommon.setVm runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srlCommon.setVm(vm);
        }
        // Runs on every pass whatever the bits are, so the child's own pending changes are applied
        // now.
        executeBindingsOn(this.srlCommon);
    }
    /* flag mapping
        flag 0 (0x1L): include srl_common
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
