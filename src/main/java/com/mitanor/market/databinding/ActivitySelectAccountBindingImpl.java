/*
 * Implements the select-account binding. It maps the inflated tree into the root ConstraintLayout
 * plus the app-toolbar and srl_common includes and stores three view-models, two of which it feeds
 * down: SrlCommonVM to the srl include and BaseVM to the toolbar include. Setters and include
 * callbacks record bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * swaps the bits out under the lock and forwards each view-model whose bit or the full-invalidate
 * bit 0x20 is set. It then flushes both includes. invalidateAll and setLifecycleOwner are passed
 * down to both includes.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivitySelectAccountBindingImpl extends ActivitySelectAccountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are three binding slots: index 0 is the root, and indices 1 and 2 are the
        // includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common,
                com.mitanor.market.R.layout.include_srl_common});
        // No view is captured by id, so the id map is null and only the root and the two includes
        // are mapped.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 means the toolbar include changed, 0x2 the srl include changed, 0x4 SrlCommonVm
     * was set, 0x8 BaseVm was set, and 0x20 is a full invalidation. The constructor's
     * invalidateAll replaces the starting -1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Instantiates a new Activity select account binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ActivitySelectAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivitySelectAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two includes, ids 0 (toolbar) and 1 (srl) in
        // onFieldChange. The super arguments list index 0, then 2, then 1, to match the parameter
        // order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.includeSrlCommon);

        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All bits are replaced with 0x20. That bit satisfies both masks in
                // executeBindings, so both view-models are forwarded on the next pass.
                mDirtyFlags = 0x20l;
        }
        includeToolbar.invalidateAll();
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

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
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Ids 185, 28 and 170 go to the three setters, and an unknown id returns false. Only the
          // first two setters report their id back through notifyPropertyChanged.
          if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else  if (28 == variableId) {
            setBaseVm((viewmodel.BaseVM) variable);
        }
        else  if (170 == variableId) {
            setSelectAccountVm((com.mitanor.market.viewmodel.activity.trading.SelectAccountVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.mBaseVm = BaseVm;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees 0x8. Id 28 is then
            // reported to property listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSelectAccountVm(@Nullable com.mitanor.market.viewmodel.activity.trading.SelectAccountVM selectAccountVm) {
        // This only stores the reference. No bit is set and no rebind is requested, and
        // executeBindings does not read this field.
        this.mSelectAccountVm = selectAccountVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner reaches this binding and both includes, so LiveData inside each include is
        // observed against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar include is local field 0 and the srl include is 1. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbarCommon((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding srlCommon, int fieldId) {
        // Only a BR._all change counts. Bits 0x1 and 0x2 keep hasPendingBindings true, but no mask
        // in executeBindings tests them.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppToolbarCommon(IncludeAppToolbarCommonBinding appToolbarCommon, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means setters that run during the pass queue
            // their bits for the next pass.
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;
        viewmodel.BaseVM baseVm = mBaseVm;

        // 0x24 is 0x20 | 0x4. After only setBaseVm, flags are 0x8, so 0x8 & 0x24 = 0 and the srl
        // include is left alone, while 0x8 & 0x28 = 8 forwards BaseVm.
        if ((dirtyFlags & 0x24l) != 0) {
            this.includeSrlCommon.setVm(srlCommonVm);
        }
        if ((dirtyFlags & 0x28l) != 0) {
            this.includeToolbar.setBaseVM(baseVm);
        }
        // Both includes are flushed on every pass whatever the flags are.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSrlCommon);
    }

}
