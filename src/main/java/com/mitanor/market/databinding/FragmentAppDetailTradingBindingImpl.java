/*
 * Binds the trading fragment layout: a root ConstraintLayout wrapping an included
 * include_srl_common layout that receives the SrlCommonVM. setSrlCommonVm and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, and passes
 * the view model to the include when needed. Invalidation, pending checks and the lifecycle owner
 * are passed on to the include so that both stay in step.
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
import com.mitanor.market.viewmodel.fragment.appDetail.AppdetailTradingVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentAppDetailTradingBindingImpl extends FragmentAppDetailTradingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: 0 is the root layout and 1 is the include declared inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 included binding changed, 0x2 srlCommonVm set, 0x8 invalidate all; the initial -1
     * stands until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentAppDetailTradingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    public FragmentAppDetailTradingBindingImpl(DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings
    ) {
        // Local field count 1 is for the included binding, observed as localFieldId 0.
        super(bindingComponent, root, 1, (IncludeSrlCommonBinding) bindings[1]);
        setContainedBinding(this.includeSrlCommon);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first pass to push the current, still null, view model into the include.
        invalidateAll();
    }

    @Override
    public void setTradingVm(@Nullable AppdetailTradingVM tradingVm) {
        // Sets no dirty bit and requests no rebind; executeBindings never reads tradingVm.
        this.tradingVm = tradingVm;
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm) {
        this.srlCommonVm = srlCommonVm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = this.srlCommonVm;

        // 0xa is 0x2 or 0x8; for example, after invalidateAll the flags are 0x8, and 0x8 & 0xa is
        // nonzero, so setVm runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeSrlCommon.setVm(srlCommonVm);
        }
        // Always runs so that work pending inside the include is flushed.
        executeBindingsOn(includeSrlCommon);
    }

    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 alone, which already matches the 0xa mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so that its LiveData-backed expressions follow the
        // same lifecycle.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (191 == variableId) {
            setTradingVm((com.mitanor.market.viewmodel.fragment.appDetail.AppdetailTradingVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
