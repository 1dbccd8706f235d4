/*
 * Implements the activity binding. The include bindings are located from the root through a static
 * include table and registered as contained bindings, and bits in mDirtyFlags record what changed.
 * Setting srlCommonVm or invalidating sets bits that executeBindings reads and clears under the
 * lock; it then hands the view model to the srl include and runs both include bindings. The
 * lifecycle owner and invalidation are forwarded to both includes.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailRemarkAmwayVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivityAppDetailRemarkAmwayBindingImpl extends ActivityAppDetailRemarkAmwayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 holds two includes in binding slots 1 and 2, paired by position with
        // the layout names. The 3 is the total slot count that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {R.layout.include_app_toolbar_common,
                R.layout.include_srl_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAppDetailRemarkAmwayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three entries: [0] the root LinearLayout, [1] the toolbar include
        // and [2] the srl include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAppDetailRemarkAmwayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two includes, which onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        // Registering the includes as contained ties their bindings to this one.
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbarCommon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating in the constructor makes the first executeBindings push the current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every other bit with the invalidate-all bit, which executeBindings
                // treats as covering srlCommonVm.
                mDirtyFlags = 0x10L;
        }
        includeAppToolbarCommon.invalidateAll();
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags or either include still has bindings to
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 121 selects srlCommonVm and 119 selects appDetailVm. Any other id returns false, which tells
     * the caller the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (121 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        }
        else if (119 == variableId) {
            setAppDetailVm((AppDetailRemarkAmwayVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no flag, sends no notification and requests no rebind, and
     * executeBindings does not read it.
     */
    @Override
    public void setAppDetailVm(@Nullable AppDetailRemarkAmwayVM AppDetailVm) {
        this.appDetailVm = AppDetailVm;
    }
    /**
     * Sets bit 0x4 and then requests a rebind, so the next pass hands the view model to the srl
     * include.
     */
    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        this.srlCommonVm = SrlCommonVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar include and 1 is the srl include. A fieldId of 0 means the
     * whole object changed; the matching bit is set and true is returned to ask for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeAppToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so changes made during the pass land in the
     * next one. Mask 0x14 combines the srlCommonVm bit 0x4 with the invalidate-all bit 0x10. After
     * invalidateAll the flags are 0x10, so setVm runs with the current value, which may be null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = this.srlCommonVm;
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVm);
        }
        // The include bindings run last, after the view model has been handed down.
        executeBindingsOn(includeAppToolbarCommon);
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppToolbarCommon
        flag 1 (0x2L): includeSrlCommon
        flag 2 (0x4L): srlCommonVm
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
