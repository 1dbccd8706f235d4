/*
 * Concrete binding for activity_app_activities. The constructor maps the inflated views into three
 * slots (root, toolbar include, list include), takes charge of both includes and forces a first
 * full bind. Setters and include changes only set bits in mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits, passes the SrlCommonVM to
 * the list include when needed, and then runs both includes.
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

public class ActivityAppActivitiesBindingImpl extends ActivityAppActivitiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and its two includes go to slots 1 and 2 in the order of the name
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"include_app_toolbar_common", "include_srl_common"}
                , new int[]{1, 2}
                , new int[]{R.layout.include_app_toolbar_common,
                        R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // Bits: 1 toolbar include, 2 list include, 4 srlCommonVM, 8 full rebind
    private long mDirtyFlags = -1L;

    public ActivityAppActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAppActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local field ids, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (IncludeSrlCommonBinding) bindings[2]
                , (IncludeAppToolbarCommonBinding) bindings[1]
        );
        // Makes this binding the container of each include, so a rebind request from an include is
        // handled here and its bindings run from executeBindingsOn.
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbarCommon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: earlier bits are dropped, because bit 8 alone
            // already passes the mask tested in executeBindings.
            mDirtyFlags = 8;
        }
        includeAppToolbarCommon.invalidateAll();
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
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same id is sent to notifyPropertyChanged in setSrlCommonVM. Any other id returns
        // false, so the caller knows this layout has no such variable. An object of the wrong type
        // fails the cast.
        if (121 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAppToolbarCommonChanged((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAppToolbarCommonChanged(IncludeAppToolbarCommonBinding IncludeAppToolbarCommon, int fieldId) {
        // Only field id 0 marks the include dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSrlCommonChanged(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that both includes observe with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;

        // 0xc covers bits 4 and 8. After invalidateAll the flags are 8, and 8 & 0xc is 8, so setVm
        // runs. If only bit 1 is set, 1 & 0xc is 0 and setVm is skipped, but both includes still
        // execute. A null view model is passed on as null.
        if ((dirtyFlags & 0xcL) != 0) {
            includeSrlCommon.setVm(srlCommonVM);
        }
        executeBindingsOn(includeAppToolbarCommon);
        executeBindingsOn(includeSrlCommon);
    }
}
