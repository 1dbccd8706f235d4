/*
 * Implements the horizontal list binding, which has no variables and no binding expressions. It
 * only wires up the RecyclerView and keeps the usual dirty-flag bookkeeping, and the root view is
 * itself the RecyclerView.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemRvCloudGamingListHorBindingImpl extends ItemRvCloudGamingListHorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    public long dirtyFlags = -1L;

    public ItemRvCloudGamingListHorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one slot, for the root RecyclerView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseViewIds));
    }

    public ItemRvCloudGamingListHorBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Uses zero local fields because nothing observable is tracked.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it just marks the binding as pending until executeBindings
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so a pass only clears the flags, after
            // which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
