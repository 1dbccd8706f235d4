/*
 * Binds a list item whose root LinearLayout holds a TextView and a RecyclerView, and which has no
 * included layouts and no observed fields. Views are found by id through sViewsWithIds. The dirty
 * flags only record full invalidation, which executeBindings clears without updating any view.
 * setVariable accepts three ids.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import presenter2.Marker;
import adapter.item.ItemBase;

public class ItemHomeBigGameBindingImpl extends ItemHomeBigGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes; the two views are reached through the id table instead.
        sIncludes = null;
        // Two view ids are mapped to slots 1 and 2, which the constructor casts to the TextView
        // and the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296440, 1);
        sViewsWithIds.put(2131296439, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemHomeBigGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout and indexes 1 and 2 are the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemHomeBigGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange can return false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so hasPendingBindings reports true until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included child, only this binding's own flags decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for ids 1, 3 and 4 and false for any other id.
        if (1 == variableId) {
            setBigGameItemVM((ItemBase) variable);
        }
        else if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setCategoryInfo((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBigGameItemVM(@Nullable ItemBase ItemBase) {
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
    }
    public void setCategoryInfo(@Nullable Marker Marker) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, because no view is bound to a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
