/*
 * Binds a fragment layout whose root ConstraintLayout holds one included layout, and passes a
 * single SrlCommonVM down to that included binding. setViewModel and setVariable store the model,
 * set a dirty bit and request a rebind. executeBindings later reads and clears the bits and calls
 * setVm only when the model bit or the invalidate-all bit is present. Invalidation, pending-work
 * checks and the lifecycle owner are passed on to srlBinding as well.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyArchiveBindingImpl extends FragmentMyArchiveBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are two slots: index 0 holds the root view and index 1 the binding of the
        // include_srl_common layout found inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    // dirty bits: 0x1 included layout, 0x2 view model, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public FragmentMyArchiveBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentMyArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the one observed local field, the included binding, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        this.clRoot.setTag(null);
        setContainedBinding(this.srlBinding);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first executeBindings pushes the current model
        // into the included layout, even when that model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        srlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 is accepted and every other id returns false. A non-null value that is not
        // an SrlCommonVM throws ClassCastException at the cast.
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Field id 0 marks bit 0x1, which keeps hasPendingBindings true until the next
        // executeBindings clears it.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setViewModel call that arrives
        // during a pass sets its bit again and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = mViewModel;

        // Mask 0x6 covers the model bit and the invalidate-all bit. Flags 0x2 or 0x4 forward vm,
        // while 0x1 alone gives 0x1 & 0x6 = 0 and skips setVm.
        if ((dirtyFlags & 0x6L) != 0) {
                srlBinding.setVm(vm);
        }
        // The included binding runs its own pending work on every pass, whichever bits were set.
        executeBindingsOn(srlBinding);
    }

}
