/*
 * Backs LayoutGameLabelBinding for a layout that is just a RecyclerView. The id table is null
 * because the only view is the root, so mapBindings needs one slot and slot 0 becomes
 * recyclerView. The flag methods then only track a pending rebind that has nothing to apply.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class LayoutGameLabelBindingImpl extends LayoutGameLabelBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public long mDirtyFlags = -1L;

    public LayoutGameLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 1: slot 0, the root, is the only view collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LayoutGameLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // The RecyclerView is also the root view, so the marker tag mapBindings used is cleared on
        // it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // There are no expressions to apply, so running bindings only resets the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
