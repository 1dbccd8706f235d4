/*
 * Binds a fragment layout whose root ConstraintLayout includes one nested include_srl_common
 * layout, and passes a single SrlCommonVM into that nested binding. Setters and the nested
 * binding's change callback set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, pushes the view model into srl when its bit
 * or the full-invalidate bit is set, and then runs the nested binding's own pass. Invalidation and
 * the lifecycle owner are handed down to srl as well.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentRemarkBindingImpl extends FragmentRemarkBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has two binding slots: the include is recorded at the root (index 0), and its
        // binding goes into slot 1 of the mapped array, which the constructor then casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the watched nested binding, which onFieldChange reports
        // as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.srl);
        setRootTag(root);
        // Field initializers have already run right after super(), so this call replaces the
        // all-ones start value of mDirtyFlags with only the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because a full invalidate makes any other pending
                // bit redundant: 0x4 alone already passes the view model check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        srl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, so the caller learns that this layout has no such
        // variable.
        if (185 == variableId) {
            setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mVm = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srl.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onIncludeSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding IdISrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so a nested change does not re-push the
                    // view model; executeBindingsOn(srl) still runs on every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use, so a bit set during
        // this pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.mVm;
        // Example: after setVm alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the view model is
        // pushed; after only a nested change (0x1) the result is 0 and the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srl.setVm(srlCommonVM);
        }
        executeBindingsOn(srl);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSrlCommon
        flag 1 (0x2L): srlCommonVM
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
