/*
 * Binds the discount-account fragment layout, whose root constraint layout holds one included
 * pull-to-refresh layout with its own binding. A bit mask in mDirtyFlags records what changed.
 * Setters and the include's change callback set bits under a lock, and executeBindings takes and
 * clears the mask. It then pushes the SrlCommonVM into the include when the model bit or the
 * full-invalidate bit is set. Every pass also runs the include's pending bindings, and the
 * lifecycle owner is forwarded to the include.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.trading.DiscountAccountVM;

import viewmodel.BaseVM;
public class FragmentDiscountAccountBindingImpl extends FragmentDiscountAccountBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Describes the include for mapBindings: the view in slot 0 (the root) contains
        // include_srl_common, whose binding is stored in slot 1 of the two-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit mask of pending changes, read and written only under synchronized (this). The -1 start
     * value is replaced with 0x10 by invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1L;

    public FragmentDiscountAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout and 1 for the included binding, matching the indices
        // read in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentDiscountAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, with the included binding as field 0, which is what the case
        // 0 in onFieldChange relies on.
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        // Registers the include as a child of this binding, so rebind requests from the include
        // are routed through this binding.
        setContainedBinding(this.includeSrlCommon);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during view mapping.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit, which the 0x12 mask in executeBindings includes,
            // so the next pass pushes the view model into the include. The include is invalidated
            // too, so its own views are rebound.
            mDirtyFlags = 0x10L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id is routed to its typed setter, and an unknown id returns false and stores
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (60 == variableId) {
            setDiscountAccountVM((DiscountAccountVM) variable);
        } else if (28 == variableId) {
            setDiscountInfo((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 marks the view model as changed. The same id 185 that setVariable accepts is
        // announced to observers before a rebind is scheduled.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setDiscountAccountVM(@Nullable DiscountAccountVM DiscountAccountVM) {
        this.mDiscountAccountVM = DiscountAccountVM;
    }

    @Override
    public void setDiscountInfo(@Nullable BaseVM DiscountInfo) {
        this.mDiscountInfo = DiscountInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware values it binds are observed
        // with that lifecycle.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the included binding registered in the constructor, and any other id
                // is ignored.
                return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        // Only field id 0 from the include marks bit 0x1 and returns true; other field ids are
        // ignored.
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
        synchronized (this) {
            // Copy and clear under the lock, so a bit set by a setter during this pass is kept for
            // the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.mSrlCommonVM;
        // 0x12 is the view-model bit 0x2 plus the invalidate-all bit 0x10. After setSrlCommonVM
        // the flags are 0x2, and 0x2 & 0x12 is non-zero, so the model is pushed. A lone include
        // change of 0x1 gives 0 and skips this step.
        if ((dirtyFlags & 0x12L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // Runs the include's pending bindings in this same pass, whether or not its model was
        // replaced.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): include_srl
        flag 1 (0x2L): srlCommonVM
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
