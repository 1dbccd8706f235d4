/*
 * Implements the child fragment binding, whose only work is passing the SrlCommonVM down to the
 * included IncludeSrlCommonBinding. setSrlCommonVM sets bit 0x2 and invalidateAll sets bit 0x4.
 * executeBindings hands the view model to the include when either bit is set, then runs the
 * include's own pending bindings. Invalidation, pending checks and the lifecycle owner are passed
 * on to the include as well.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentModGameChildBindingImpl extends FragmentModGameChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root at slot 0 contains include_srl_common, whose binding goes into slot
        // 1. No views are mapped by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_srl_common"}, new int[] {1}, new int[] {R.layout.include_srl_common});
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentModGameChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentModGameChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which is used for the included binding in onFieldChange.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        setContainedBinding(this.includeSrlCommon);
        // The root ConstraintLayout is slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and lies inside the 0x6 mask tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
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
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 185 is handled; any other id returns false.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM) {
        this.srlCommonVM = srlCommonVM;
        synchronized(this) {
            // Bit 0x2 marks a new view model, so the next pass hands it to the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeSrlCommonChange(com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only fieldId 0 from the include sets bit 0x1; other ids return false.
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
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        // 0x6 covers a new view model (0x2) and a full refresh (0x4). A null view model is passed
        // on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // Runs the include's pending bindings on every pass, after its view model has been
        // updated.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
