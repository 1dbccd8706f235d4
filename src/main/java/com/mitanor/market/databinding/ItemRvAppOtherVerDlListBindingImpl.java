/*
 * Concrete binding for the version list row; it only forwards work to the included merge binding,
 * because executeBindings reads neither variable. Construction maps two views (the root at index 0
 * and the include at index 1), registers the include as observed local field 0, and marks
 * everything dirty. After that, invalidateAll sets bit 0x8, a change reported by the child sets
 * bit 0x1, and executeBindings clears this row's flags and then runs the child's pending bindings.
 * A nonzero flag on either binding counts as a pending binding.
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

import presenter2.Marker;

public class ItemRvAppOtherVerDlListBindingImpl extends ItemRvAppOtherVerDlListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0, the root, holds one include, the merge layout, whose binding lands at bindings
        // index 1; the array size 2 matches the view count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] { "item_rv_app_other_ver_dl_merge" },
                new int[] { 1 },
                new int[] { R.layout.item_rv_app_other_ver_dl_merge });
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public ItemRvAppOtherVerDlListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemRvAppOtherVerDlListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // @formatter:off
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (ItemRvAppOtherVerDlMergeBinding) bindings[1]
                );
        // @formatter:on
        this.clRoot.setTag(null);
        // Registers the included binding as this one's child so that its change notifications
        // reach onFieldChange as local field 0.
        setContainedBinding(this.mergeBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child also counts, so a parent whose own flags are zero is still
        // reported as pending while the merge binding is dirty.
        if (mergeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        mergeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 96 and 97 are accepted; any other id returns false so the caller knows the
        // value was not taken.
        if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mergeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mPosition = Position;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(mergeBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onMergeBindingChanged((ItemRvAppOtherVerDlMergeBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A child notification with fieldId 0 sets bit 0x1 and returns true; any other field id is
     * ignored and returns false.
     */
    public final boolean onMergeBindingChanged(ItemRvAppOtherVerDlMergeBinding MergeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
