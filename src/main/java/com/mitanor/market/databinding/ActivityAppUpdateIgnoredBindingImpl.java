/*
 * Concrete binding for R.layout.activity_app_update_ignored that tracks pending work as a bit set
 * in mDirtyFlags. Setters and change callbacks OR bits into it under the object lock and then
 * request a rebind. executeBindings takes and clears the bits, pushes each changed view model into
 * its included binding and then runs both includes. Construction maps the views, links the
 * includes and calls invalidateAll, so the first pass binds everything.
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
import com.mitanor.market.viewmodel.activity.personalcenter.AppUpdateIgnoredVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

// IncludeAppToolbarCommonBinding 1
// IncludeSrlCommonBinding 2

/**
 * <p class="note">忽略更新</p>
 *
 */
public class ActivityAppUpdateIgnoredBindingImpl extends ActivityAppUpdateIgnoredBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x10 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Four slots: root at 0, toolbar include at 1, the include_srl_common include at 2,
        // divider at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit under the view at index 0 and fill slots 1 and 2 in the order of the
        // string array.
        sIncludes.setIncludes(0,
                new String[]{"include_app_toolbar_common", "include_srl_common"},
                new int[]{1, 2},
                new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // The divider is found by its id and goes to slot 3.
        sViewsWithIds.put(R.id.idVLine, 3);
    }


    public ActivityAppUpdateIgnoredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array from the view tree using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityAppUpdateIgnoredBindingImpl(DataBindingComponent bindingComponent,
                                               View root, Object[] bindings) {
        // Two local fields are observed, ids 0 and 1, which onFieldChange maps to the two included
        // bindings.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[2]
                , (IncludeAppToolbarCommonBinding) bindings[1]
                , (View) bindings[3]
        );
        this.rootLayout.setTag(null);
        // Ties each included binding to this one, so their rebinds run from this binding's
        // executeBindings.
        setContainedBinding(this.srlCommonBinding);
        setContainedBinding(this.appToolbarBinding);
        // Stores this binding on the root view so that a later bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone means a full refresh: it matches both the 0x14 and 0x18 masks in
            // executeBindings, so both view models are pushed.
            mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so they redo all of their own bindings.
        appToolbarBinding.invalidateAll();
        srlCommonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either include has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller can tell the variable does not belong
        // to this layout.
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else if (13 == variableId) {
            setAppUpdateIgnoredVM((AppUpdateIgnoredVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized (this) {
            // Bit 0x4 matches only the 0x14 mask, so this change re-pushes srlCommonVM alone.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setAppUpdateIgnoredVM(@Nullable AppUpdateIgnoredVM AppIgnoredVM) {
        this.appUpdateIgnoredVM = AppIgnoredVM;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed down so the includes share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 is the other include; any other id returns
        // false.
        switch (localFieldId) {
            case 0: {
                return onChangeAppToolbarBinding((IncludeAppToolbarCommonBinding) object, fieldId);
            }
            case 1: {
                return onChangeSrlCommonBinding((IncludeSrlCommonBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeAppToolbarBinding(IncludeAppToolbarCommonBinding IdITl, int fieldId) {
        // Only field id 0 marks this binding dirty; bit 0x1 is in neither mask of executeBindings,
        // so the rebind it triggers only runs the includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSrlCommonBinding(IncludeSrlCommonBinding IdISrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock, so a setter that runs during this pass sets bits for the
        // next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vmSrlCommonVM = this.srlCommonVM;
        com.mitanor.market.viewmodel.activity.personalcenter.AppUpdateIgnoredVM vmAppUpdateIgnoredVM = this.appUpdateIgnoredVM;

        // Example: after setSrlCommonVM the flags are 0x4; 0x4 & 0x14 is nonzero and 0x4 & 0x18 is
        // zero, so only this branch runs.
        if ((dirtyFlags & 0x14L) != 0) {
            this.srlCommonBinding.setVm(vmSrlCommonVM);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The toolbar include receives appUpdateIgnoredVM through its setBaseVM.
            this.appToolbarBinding.setBaseVM(vmAppUpdateIgnoredVM);
        }
        // The includes run last, after their variables have been set above.
        executeBindingsOn(appToolbarBinding);
        executeBindingsOn(srlCommonBinding);
    }
    /* flag mapping
        flag 0 (0x1L): appToolbarBinding
        flag 1 (0x2L): srlCommonBinding
        flag 2 (0x4L): srlCommonVM
        flag 3 (0x8L): appUpdateIgnoredVM
        flag 4 (0x10L): null
    flag mapping end*/
}
