/*
 * Implements the grid binding for a layout with no variables and no binding expressions. The
 * constructor maps the single RecyclerView, clears its tag and requests a first pass. That pass
 * only clears the dirty flag, so binding never changes a view, and setVariable and onFieldChange
 * store nothing.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemRvNewAppListGridBindingImpl extends ItemRvNewAppListGridBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts and has no id-only views to look up.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvNewAppListGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, which holds the RecyclerView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvNewAppListGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange is never needed for a field.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.rvNewGameList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses.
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
        // Accepts any id and stores nothing, since the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; there is no view value to set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
