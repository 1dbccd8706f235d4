/*
 * Binds fragment_search_collection, whose only data-driven part is the included include_srl_common
 * layout. Setting the SrlCommonVM ORs 0x2 into mDirtyFlags and requests a rebind. executeBindings
 * then hands the model to includeSrl.setVm and lets the included binding run its own pending work
 * on every pass. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * included binding, so the outer and inner bindings act as one unit. The BaseVM variable is only
 * stored.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class FragmentSearchCollectionBindingImpl extends FragmentSearchCollectionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include, include_srl_common, which mapBindings places in
        // slot 1 as its binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentSearchCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentSearchCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        // Registers includeSrl as a child of this binding.
        setContainedBinding(this.includeSrl);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes the 0xa mask in executeBindings, so the model is sent to the include
                // again after invalidation.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags apart from mDirtyFlags, so it has to be
        // invalidated separately.
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 185 routes to setSrlCommonVm and id 28 to setBaseVm. Any other id returns false.
            if (185 == variableId) {
                setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (28 == variableId) {
                setBaseVm((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        // Only stored, with no dirty bit, notification or rebind, and executeBindings never reads
        // it.
        this.mBaseVm = BaseVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeSrlChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeSrlChange(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets 0x1 and returns true. Other field ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;
        // 0xa is 0x2 plus 0x8: a new model or a full invalidation. For example, flags of 0x1 alone
        // give 0x1 & 0xa = 0, so setVm is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeSrl.setVm(srlCommonVm);
        }
        // Outside the mask, so the include applies its own dirty state on every pass of this
        // binding.
        executeBindingsOn(includeSrl);
    }
    // dirty bits: 0x1 included layout, 0x2 SrlCommonVM, 0x8 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
