/*
 * Concrete recommend-row binding whose only view is the root RecyclerView. It has no variables and
 * writes nothing to the views, so its dirty bits only track whether a bind is pending.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRvOneDiscountHomeRecommendBindingImpl extends ItemRvOneDiscountHomeRecommendBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // There are no includes and no id-mapped views, so mapBindings finds just the tagged root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvOneDiscountHomeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Produces a one-slot array holding the root recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvOneDiscountHomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        // Clears the root's binding tag after mapping.
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         // Accepts any id and stores nothing, returning true although this binding has no
         // variables.
         return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all a bind does here.
            mDirtyFlags = 0;
        }
    }
}
