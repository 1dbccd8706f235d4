/*
 * Passes the quest list's single SrlCommonVM into the included refresh-list binding.
 * setSrlCommonVM and change reports from the include set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits under the lock, calls setVm on the include when the view-model
 * bit or the initial-bind bit is set, and then runs the include's own bindings. Lifecycle owner,
 * invalidation and pending-state checks are forwarded to the include.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentAllQuestListBindingImpl extends FragmentAllQuestListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(2);
        // The root (index 0) includes include_srl_common at index 1 of a two-entry array.
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    /**
     * Bit 0 means the include changed, bit 1 means a view model was set, and bit 2 means the
     * initial bind; the value is -1 until invalidateAll in the constructor replaces it.
     */
    public long mDirtyFlags = -1L;

    public FragmentAllQuestListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentAllQuestListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the included binding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (IncludeSrlCommonBinding) bindings[1]);
        this.clRoot.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the include as well, so both bindings redo their work on the next pass.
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
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 matches the id passed to notifyPropertyChanged; other ids return false.
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {

        this.mSrlCommonVM = SrlCommonVM;
        synchronized (this) {
            // Bit 1 falls inside the 0x6 mask, so the next pass hands the new view model to the
            // include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 exists; any other slot returns false.
                return onIncludeSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onIncludeSrlCommonChanged(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0 is outside the 0x6 mask, so a change in the include does not repeat
                    // setVm but still leads to executeBindingsOn.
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
        // Snapshot and reset under the lock so that changes arriving during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVM = mSrlCommonVM;
        // For example, the first pass with 0x4 passes the current view model, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // Runs on every pass, even when no bits matched, so the include's pending work is always
        // flushed.
        executeBindingsOn(includeSrlCommon);
    }
}
