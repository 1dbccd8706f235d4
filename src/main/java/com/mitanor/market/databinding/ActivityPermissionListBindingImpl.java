/*
 * Implements ActivityPermissionListBinding with two includes and two model variables. The
 * constructor maps four slots, adopts both includes as children and invalidates all. Each setter
 * or include change ORs one bit into mDirtyFlags under this object's lock and requests a rebind.
 * executeBindings snapshots and clears the flags and tests one mask per include. SrlCommonVM goes
 * to includeSrl on its own bit or invalidate-all, and BaseVM goes to includeAppToolbar on its own
 * bit or invalidate-all. It then flushes the toolbar include before the srl include.
 * hasPendingBindings, invalidateAll and setLifecycleOwner each reach both includes.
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

import viewmodel.BaseVM;
public class ActivityPermissionListBindingImpl extends ActivityPermissionListBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 root layout, 1 toolbar include, 2 srl include, 3 divider. Both includes
        // are declared inside the root at slot 0, in that index order.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"include_app_toolbar_common", "include_srl_common"},
                new int[]{1, 2},
                new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id. The root and both includes come from sIncludes.
        sViewsWithIds.put(R.id.idVLine, 3);
    }

    // bit 0: toolbar include, bit 1: srl include, bit 2: srl view model, bit 3: view model, bit 4: invalidate all
    public long mDirtyFlags = -1L;

    public ActivityPermissionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must equal the IncludedLayouts size, or mapBindings would leave out or
        // overflow slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPermissionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the toolbar include and id 1 the srl include, matching the
        // cases in onFieldChange and the low two dirty bits.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[2]
                , (IncludeAppToolbarCommonBinding) bindings[1]
                , (android.view.View) bindings[3]
        );
        // Clears the mapping tag on the root, which is held as rootLayout instead of a separate
        // field.
        rootLayout.setTag(null);
        setContainedBinding(includeSrl);
        setContainedBinding(includeAppToolbar);

        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10, so the first pass pushes both models.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbar.hasPendingBindings()) {
            return true;
        }
        // Either include having pending work makes this binding pending.
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        includeAppToolbar.invalidateAll();
        // Both children are invalidated, so a full refresh reaches every included layout.
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true and is cleared only when neither known id matches.
        boolean variableSet = true;
        // 185: id of the srl view model variable, 28: id of the view model variable
        if (185 == variableId) {
            setSrlViewModel((SrlCommonVM) variable);
        } else if (28 == variableId) {
            setViewModel((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlViewModel(@Nullable SrlCommonVM srlViewModel) {
        this.srlViewModel = srlViewModel;
        synchronized (this) {
            // Bit 2. The next executeBindings passes this model to includeSrl and leaves the
            // toolbar untouched unless its own bit is also set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3. The next pass forwards this model to includeAppToolbar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes need the owner, so LiveData in their own layouts follows the same
        // lifecycle.
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order in which the includes are counted: toolbar 0, srl 1.
        // Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onSrlChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding includeAppToolbar, int fieldId) {
        // 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSrlChanged(IncludeSrlCommonBinding includeSrl, int fieldId) {
        // 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 mirrors the toolbar's bit 0. It keeps hasPendingBindings true until the
                // next executeBindings clears it.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock. A setter that runs after this point sets its bit
            // again and requests another pass.
            mDirtyFlags = 0;
        }
        SrlCommonVM srlViewModel = this.srlViewModel;
        BaseVM viewModel = this.viewModel;
        // 0x14 is bits 2 and 4. Calling setSrlViewModel alone leaves 0x4, and 0x4 & 0x14 = 0x4, so
        // includeSrl gets the model. After invalidateAll, 0x10 & 0x14 = 0x10, so it is pushed as
        // well.
        if ((dirtyFlags & 0x14L) != 0) {
            includeSrl.setVm(srlViewModel);
        }
        // 0x18 is bits 3 and 4. An srl-only change, 0x4 & 0x18 = 0, skips this push, while
        // setViewModel's 0x8 or invalidateAll's 0x10 trigger it.
        if ((dirtyFlags & 0x18L) != 0) {
            includeAppToolbar.setBaseVM(viewModel);
        }
        // Both includes are flushed in this pass, toolbar first and then the srl include, whether
        // or not their models changed.
        ViewDataBinding.executeBindingsOn(includeAppToolbar);
        ViewDataBinding.executeBindingsOn(includeSrl);
    }
}
