/*
 * Binds a fragment layout whose root ConstraintLayout holds one included include_srl_common
 * layout, and passes the SrlCommonVM variable on to that nested binding. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and hands the view model to the included binding when its bit
 * or the invalidate bit is set. Invalidation, pending-state checks and the lifecycle owner are all
 * passed on to the included binding, so parent and child rebind together.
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

public class FragmentAnnualNewGameBindingImpl extends FragmentAnnualNewGameBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: index 0 is the root layout, and the include is declared inside layout
        // 0 and lands in slot 1, which the constructor casts to IncludeSrlCommonBinding.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 means the included binding reported a change, 0x2 means the view model was set,
     * and 0x4 means invalidate all. It starts at -1 so every bit counts as dirty until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentAnnualNewGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    public FragmentAnnualNewGameBindingImpl(DataBindingComponent bindingComponent,
                                            View root,
                                            Object[] bindings
    ) {
        // A local field count of 1 because only the included binding is observed, as localFieldId
        // 0 in onFieldChange.
        super(bindingComponent, root, 1, (IncludeSrlCommonBinding) bindings[1]);
        setContainedBinding(this.includeSrlCommon);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view in the inflated tree.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current view model (still
        // null here) into the include.
        invalidateAll();
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM) {
        this.mSrlCommonVM = srlCommonVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 185 is the same variable id that setVariable routes to this setter.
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
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.mSrlCommonVM;

        // 0x6 is 0x2 or 0x4, so the view model is reassigned after setSrlCommonVM or
        // invalidateAll; a bit set only by onChangeSrlCommon (0x1) skips the reassignment.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // Runs on every pass, so pending work inside the included binding is flushed even when
        // none of this binding's bits call for it.
        executeBindingsOn(includeSrlCommon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here, because
        // executeBindings flushes it.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x4 alone already satisfies every mask that
            // executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, which tells the caller this layout has no such variable.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
