/*
 * Concrete binding for the wonderful-collection layout: it maps the root and its two included
 * layouts, then forwards the Srl view model to the included Srl binding and the base view model to
 * the included toolbar binding. setSrlVm, setBaseVm and invalidateAll record work as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the bits, pushes only
 * the variables whose bits are set, and then runs the included bindings' own pending work.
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

import viewmodel.BaseVM;
public class ActivityWonderfulCollectionBindingImpl extends ActivityWonderfulCollectionBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 toolbar include, 0x2 Srl include, 0x4 srlVm, 0x8 baseVm, 0x10 full invalidation;
     * the starting -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Three slots: the root at 0, the toolbar include at 1 and the Srl include at 2. No view
        // is found by id alone, so the id table is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common", "include_srl_common"}, new int[]{1, 2}, new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public ActivityWonderfulCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityWonderfulCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches ids 0 and 1, which onFieldChange routes to the two
        // included bindings.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (IncludeSrlCommonBinding) bindings[2], (IncludeAppToolbarCommonBinding) bindings[1]);
        this.clRoot.setTag(null);
        // Owning both included bindings routes their rebind requests through this binding.
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeAppToolbar);
        setRootTag(root);
        // 使变量失效
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeAppToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone pushes both view models, since it lies in both masks, 0x14 and 0x18, that
            // executeBindings tests.
            this.mDirtyFlags = 0x10L;
        }
        this.includeAppToolbar.invalidateAll();
        this.includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // Id 0 is the toolbar include and id 1 the Srl include; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeMboundView1((IncludeAppToolbarCommonBinding) localFieldObject, fieldId);
            case 1:
                return onChangeMboundView10((IncludeSrlCommonBinding) localFieldObject, fieldId);
        }
        return false;
    }

    public final boolean onChangeMboundView1(IncludeAppToolbarCommonBinding idITl, int fieldId) {
        // Only field id 0 sets a bit and returns true; other field ids return false here and in
        // the handler below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMboundView10(IncludeSrlCommonBinding idISrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeAppToolbar.setLifecycleOwner(lifecycleOwner);
        this.includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one lock so a change made during binding sets a new bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SrlCommonVM vmSrlVm = mSrlVm;
        BaseVM vmBaseVm = mBaseVm;

        // Example: after setSrlVm only 0x4 is set; 0x4 & 0x14 is non-zero so includeSrl gets the
        // new vm, while 0x4 & 0x18 is 0 so the toolbar is left as it is. A null vm is passed on as
        // null.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeSrl.setVm(vmSrlVm);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeAppToolbar.setBaseVM(vmBaseVm);
        }
        // The included bindings run after receiving their variables, so the values set just above
        // are bound in this same pass.
        executeBindingsOn(includeAppToolbar);
        executeBindingsOn(includeSrl);
    }

    @Override
    public void setSrlVm(@Nullable SrlCommonVM SrlVm) {
        this.mSrlVm = SrlVm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 185 is the id setVariable maps to setSrlVm; 28 below plays that role for setBaseVm.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.mBaseVm = BaseVm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 185 and 28 return false and leave both variables unchanged.
        if (185 == variableId) {
            setSrlVm((SrlCommonVM) variable);
        } else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
