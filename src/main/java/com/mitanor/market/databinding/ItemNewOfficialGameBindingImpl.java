/*
 * Concrete binding for the official-game row. It finds the root LinearLayout, the "more" text and
 * the RecyclerView, and stores the item, position and listener passed in through setVariable or
 * the setters. None of the stored values is written to a view, because executeBindings only clears
 * the dirty bit that invalidateAll set.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import presenter2.Marker;

public class ItemNewOfficialGameBindingImpl extends ItemNewOfficialGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_official_game_more, 1);
        // Indices 1 and 2 are found by id. Index 0 is the root, so three slots are requested.
        sViewsWithIds.put(R.id.new_official_game, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNewOfficialGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNewOfficialGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here rather than in the base class, and its tag is cleared once it has
        // been located.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit used, and hasPendingBindings reports true until
                // executeBindings zeroes it.
                mDirtyFlags = 0x8L;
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
        // Ids 55, 56 and 57 route to item, position and listener in that order. An unknown id
        // returns false and stores nothing.
        if (55 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.ItemNewOfficialGame) variable);
        }
        else if (56 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (57 == variableId) {
            setListener((presenter2.Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.ItemNewOfficialGame Item) {
        // Like setPosition and setListener, this setter only assigns its field; it neither sets a
        // dirty bit nor requests a rebind.
        this.mItem = Item;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
    }

    @Override
    public void setListener(@Nullable Marker listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state without reading mItem, mPosition or mListener.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
