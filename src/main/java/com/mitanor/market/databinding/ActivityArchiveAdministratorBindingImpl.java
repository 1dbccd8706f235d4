/*
 * Binds the archive administrator screen: a root ConstraintLayout holding two included layouts, a
 * search toolbar and a shared refresh-list part, and passes a SrlCommonVM down to the list part.
 * Setters and child-change callbacks OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits. It pushes the view model to the list part only
 * when that view model's bit or the full-rebind bit is set, and then runs both child bindings.
 * Lifecycle owner, invalidation and pending checks are passed on to both includes.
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
import com.mitanor.market.viewmodel.activity.archive.ArchiveManagementVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivityArchiveAdministratorBindingImpl extends ActivityArchiveAdministratorBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bits are 1 for a search toolbar change, 2 for a list part change, 4 for
     * SrlCommonVM and 16 for a full rebind. The field starts as all ones, and the constructor
     * resets it to 16 through invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_search_toolbar", "include_srl_common"}, new int[]{1, 2}, new int[]{R.layout.include_search_toolbar, R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public ActivityArchiveAdministratorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 3 slots: 0 the root layout, 1 the
        // toolbar include binding and 2 the list include binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityArchiveAdministratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (IncludeSrlCommonBinding) bindings[2], (IncludeSearchToolbarBinding) bindings[1], (ConstraintLayout) bindings[0]);
        // Marking the includes as contained routes their rebind requests through this binding, so
        // one executeBindings pass updates the whole screen.
        setContainedBinding(this.srlCommonBinding);
        setContainedBinding(this.searchToolbarBinding);
        // Clears the tag that data binding placed on the root view during mapping, leaving
        // setRootTag to tag the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so LiveData bound inside them is observed against the
        // screen's lifecycle.
        this.searchToolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search toolbar include and slot 1 the list include. Any other slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeSearchToolbar((IncludeSearchToolbarBinding) object, fieldId);
            case 1:
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeSearchToolbar(IncludeSearchToolbarBinding object, int fieldId) {
        // Only field id 0, a change to the whole object, sets bit 1. Any other property id returns
        // false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding object, int fieldId) {
        // Same rule as for the toolbar, but this marks bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 185 and 214 route to the two setters. Any other id returns false to report
        // that the variable is not declared on this layout.
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else if (214 == variableId) {
            setArchiveManagementVM((ArchiveManagementVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // com.mitanor.market.databinding.ActivityArchiveAdministratorBinding
    public void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM) {
        this.srlCommonVM = srlCommonVM;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a set made during a bind pass waits for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(185);
        // Schedules executeBindings, which reads the field stored above.
        super.requestRebind();
    }

    @Override // com.mitanor.market.databinding.ActivityArchiveAdministratorBinding
    public void setArchiveManagementVM(@Nullable ArchiveManagementVM archiveManagementVM) {
        this.archiveManagementVM = archiveManagementVM;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step means updates made while binding set fresh bits
        // for the following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SrlCommonVM srlCommon = this.srlCommonVM;
        // bit 4: SrlCommonVM changed, bit 16: full rebind
        long dirtyFlags2 = 20 & dirtyFlags;
        if (dirtyFlags2 != 0) {
            this.srlCommonBinding.setVm(srlCommon);
        }
        // Both includes run on every pass, whatever the flags are, so their own pending work is
        // flushed in the same pass.
        ViewDataBinding.executeBindingsOn(this.searchToolbarBinding);
        ViewDataBinding.executeBindingsOn(this.srlCommonBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing it drops any other bits, and 16 alone already makes
            // executeBindings push the view model.
            this.mDirtyFlags = 16L;
        }
        this.searchToolbarBinding.invalidateAll();
        this.srlCommonBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either include still has work, even when its own flags
        // are clear.
        if (this.searchToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
