/*
 * Implements the single-TextView binding with no variables. Its dirty state is one flag:
 * invalidateAll sets it, and executeBindings clears it without writing to any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutItemRvCommunityPostsForwardPostsDeletedBindingImpl extends LayoutItemRvCommunityPostsForwardPostsDeletedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutItemRvCommunityPostsForwardPostsDeletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the layout holds only its root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LayoutItemRvCommunityPostsForwardPostsDeletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Frees the tag that was used to locate the view.
        this.forwardDeletedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 keeps hasPendingBindings true until the next executeBindings runs.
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
        // No observable fields exist, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
