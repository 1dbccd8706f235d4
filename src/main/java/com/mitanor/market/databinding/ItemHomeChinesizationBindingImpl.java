/*
 * Binds a list row whose root is a LinearLayout holding a TextView and a RecyclerView, and accepts
 * item, position and handler variables without storing them. The constructor maps the inflated
 * views into a three-slot array, hands the text and list views to the parent class, and then marks
 * the binding fully dirty. executeBindings only clears the dirty flags, so hasPendingBindings
 * turns false after the first pass and no view is filled from data.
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

public class ItemHomeChinesizationBindingImpl extends ItemHomeChinesizationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids of views that carry no binding tag, each mapped to its slot in the bindings
     * array; these two fill slots 1 and 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296511, 1);
        sViewsWithIds.put(2131296512, 2);
    }
    /**
     * Pending-rebind bits; starts as all ones until the constructor's invalidateAll narrows it to
     * 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemHomeChinesizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 3 slots: the root at 0 and the two
        // id-mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemHomeChinesizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked; slot 1 must be a TextView and slot 2 a RecyclerView,
        // or the casts throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last so the first scheduled pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-invalidation bit alone; requestRebind then schedules a pass that
            // calls executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1, 3 and 4 are routed to the item, position and handler setters and return true; any
        // other id returns false so the caller knows the variable does not belong here. A value of
        // the wrong type fails the cast.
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
     * Ignores its argument, like the position and handler setters, so no view or dirty bit
     * changes.
     */
    public void setItem(@Nullable ItemBase Item) {
    }

    public void setPosition(@Nullable Integer Position) {
    }

    public void setHandler(@Nullable Marker Handler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; no view is written.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
