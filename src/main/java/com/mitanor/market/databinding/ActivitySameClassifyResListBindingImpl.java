/*
 * Drives the same-classify resource list screen. It places a toolbar include and an Srl include
 * under the root and pushes the BaseVM and SrlCommonVM into them. Each setter raises one dirty bit
 * and requests a rebind. executeBindings consumes the bits, forwards only what changed, and lets
 * each include run its own pending bindings. invalidateAll marks a full refresh here and in both
 * includes, and the lifecycle owner and pending-binding checks also cover the includes.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySameClassifyResListBindingImpl extends ActivitySameClassifyResListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root ConstraintLayout, 1 the toolbar include and 2 the Srl
        // include, matching the order of the arrays below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common, com.mitanor.market.R.layout.include_srl_common});
        // No views are looked up by id, so the map is null.
        sViewsWithIds = null;
    }
    // bit flags of the bindings still to be executed
    public long mDirtyFlags = -1L;

    public ActivitySameClassifyResListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySameClassifyResListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two tracked local fields, one per include, reported as ids 0 and 1 in onFieldChange.
        // Note that bindings[2] becomes includeSrl and bindings[1] becomes includeToolbar.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        // Makes each include forward its rebind requests to this binding.
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit legend: 0x1 toolbar include changed, 0x2 Srl include changed, 0x4 SrlCommonVM set, 0x8
     * BaseVM set, 0x10 full refresh. Assigning 0x10 drops the other bits, since a full refresh
     * pushes every value anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includeToolbar.invalidateAll();
        includeSrl.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own bit is set or either include still has bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 185 selects SrlCommonVM and 28 selects BaseVM; any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (28 == variableId) {
            setBaseVM((viewmodel.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before raising bit 0x4, so the pass triggered by the rebind reads the new
     * view model.
     */
    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVM(@Nullable viewmodel.BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the toolbar include and 1 the Srl include; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeSrlBinding((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: it sets bit 0x2 and returns true.
     */
    public final boolean onChangeSrlBinding(com.mitanor.market.databinding.IncludeSrlCommonBinding Srl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarBinding(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock keeps a concurrent setter's bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        viewmodel.BaseVM baseVM = mBaseVM;
        // 0x14 is full refresh 0x10 | SrlCommonVM 0x4. For example, with dirtyFlags 0x8 after
        // setBaseVM alone, 0x8 & 0x14 is 0, so the Srl include is left alone, while 0x8 & 0x18 is
        // 0x8, so the toolbar gets the new BaseVM.
        long dirtyFlagsForIncludeSrl = dirtyFlags & 0x14L;
        long dirtyFlagsForIncludeToolbar = dirtyFlags & 0x18L;
        if (dirtyFlagsForIncludeSrl != 0) {
            this.includeSrl.setVm(srlCommonVM);
        }
        if (dirtyFlagsForIncludeToolbar != 0) {
            this.includeToolbar.setBaseVM(baseVM);
        }
        // The includes execute after receiving their new view models, so they bind them in this
        // same pass.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSrl);
    }
}
