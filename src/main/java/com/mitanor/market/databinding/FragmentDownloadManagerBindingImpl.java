/*
 * Binds the download-manager fragment layout: a constraint-layout root with one included
 * pull-to-refresh layout. Changes are tracked as bits in mDirtyFlags under a lock. Setting the
 * DownloadMangerVM sets 0x2, a change reported by the include sets 0x1, and invalidateAll sets
 * 0x4. executeBindings takes and clears the mask, hands the DownloadMangerVM to the include's
 * setVm when 0x2 or 0x4 is set, then runs the include's own pending bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.DownloadMangerVM;

public class FragmentDownloadManagerBindingImpl extends FragmentDownloadManagerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 contains include_srl_common, whose binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Pending-change bits, replaced with 0x4 by invalidateAll before construction finishes.
     */
    public long mDirtyFlags = -1L;

    public FragmentDownloadManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentDownloadManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, with the included binding as field 0.
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        // Rebind requests from the include are routed through this binding.
        setContainedBinding(this.includeSrlCommon);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate-all bit for this binding, then resets the include as well, so
            // both rebind on the next pass.
            mDirtyFlags = 0x4L;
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
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 63 is accepted; any other id returns false and leaves the model as it is.
        if (63 == variableId) {
            setDownloadMangerVM((DownloadMangerVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDownloadMangerVM(@Nullable DownloadMangerVM DownloadMangerVM) {
        this.mDownloadMangerVM = DownloadMangerVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces id 63, the same id setVariable maps here, then schedules a rebind.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes with the same lifecycle owner.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        // Only field id 0 marks the include as changed and is reported as handled.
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
            // Copy and clear in one locked step, so bits set concurrently are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadMangerVM downloadMangerVM = this.mDownloadMangerVM;
        // 0x6 is the model bit 0x2 plus invalidate-all 0x4. A new model (0x2) or a full reset
        // (0x4) passes, while an include change alone (0x1) does not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSrlCommon.setVm(downloadMangerVM);
        }
        // The include's own bindings run in this pass.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): include_srl
        flag 1 (0x2L): downloadMangerVM
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
