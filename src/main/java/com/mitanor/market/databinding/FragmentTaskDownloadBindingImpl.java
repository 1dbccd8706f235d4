/*
 * Binds the task-download fragment layout, whose root ConstraintLayout holds one included layout
 * exposed as IncludeSrlCommonBinding. mDirtyFlags records what changed: 0x1 for the included
 * binding, 0x2 for the SrlCommonVM variable and 0x8 for a full rebind. executeBindings takes and
 * clears those bits under the lock, passes the view model to the included binding when 0x2 or 0x8
 * is set, and then runs the included binding's own pending work. setTaskDownloadVM only stores its
 * value and marks nothing dirty, so setting it does not trigger a rebind here.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentTaskDownloadBindingImpl extends FragmentTaskDownloadBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The include sits inside the view at slot 0 and fills slot 1, so mapBindings returns a
        // 2-entry array: the root at index 0 and the included binding at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentTaskDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentTaskDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included binding, and onFieldChange
        // routes that slot to onChangeSrlCommon.
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        // Calling invalidateAll last sets the full-rebind bit, so the first executeBindings pass
        // pushes the view model even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x8, and the 0xa mask in
            // executeBindings includes that bit.
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so a full rebind also reaches its views.
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The method checks this binding's bits first and then the included binding's, so
            // pending work in either one reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the ids 185 and 187 are accepted here; any other id returns false to tell the
        // caller the variable does not belong to this layout.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (187 == variableId) {
            setTaskDownloadVM((com.mitanor.market.viewmodel.fragment.TaskDownloadVM) variable);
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
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setTaskDownloadVM(@Nullable com.mitanor.market.viewmodel.fragment.TaskDownloadVM TaskDownloadVM) {
        this.mTaskDownloadVM = TaskDownloadVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and other property ids from the included binding return
        // false. Because 0x1 is outside the 0xa mask, it leads only to executeBindingsOn and never
        // to setVm.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.mSrlCommonVM;

        // 0xa: view model set or full rebind
        if ((dirtyFlags & 0xaL) != 0) {
            this.srlCommon.setVm(srlCommonVM);
        }
        // This runs on every pass, whatever the flags, so the included binding applies its own
        // dirty state.
        executeBindingsOn(srlCommon);
    }
}
