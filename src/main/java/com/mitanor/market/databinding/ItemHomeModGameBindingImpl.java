/*
 * Binds a list row made of a root LinearLayout, a TextView and a RecyclerView, taking item,
 * position and handler variables but keeping none of them. Construction maps three view slots,
 * hands the list and text views to the parent, and sets the full-invalidation bit 0x8.
 * executeBindings just clears the flags, so once it has run hasPendingBindings reports false and
 * no view receives data.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import presenter2.Marker;
import adapter.item.ItemBase;

public class ItemHomeModGameBindingImpl extends ItemHomeModGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views without binding tags and the bindings slot each lands in: slot 1 and slot 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297861, 1);
        sViewsWithIds.put(2131297860, 2);
    }
    /**
     * Pending-rebind bits; all ones until the constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemHomeModGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Yields three slots: root at 0 and the two views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemHomeModGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView comes from slot 2 and the TextView from slot 1, in the parent's
        // parameter order; no observable fields are tracked.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Placed last so the scheduled first pass runs with every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x8 before scheduling a pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the starting -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1, 3 and 4 reach the item, position and handler setters; any other id returns false.
        // A value of the wrong type throws at the cast.
        if (1 == variableId) {
            setItem((ItemBase) variable);
        } else if (3 == variableId) {
            setPosition((Integer) variable);
        } else if (4 == variableId) {
            setHandler((Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Discards its argument, as the position and handler setters do.
     */
    public void setItem(@Nullable ItemBase Item) {
    }

    public void setPosition(@Nullable Integer Position) {
    }

    public void setHandler(@Nullable Marker Handler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only clears flags; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
