/*
 * Binds the search-like item layout: mapBindings collects the root and three registered views into
 * an array, and the constructor hands three of them to the base class as typed handles. Variables
 * arrive through setVariable or the typed setters, which only store them. executeBindings clears
 * the dirty flags without touching any view, so the flags only drive hasPendingBindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemSearchLike;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.callback.ItemCallback;

public class ItemSearchLikeBindingImpl extends ItemSearchLikeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, then title 1, refresh 2 and search_like_rv 3, matching the indices
        // the constructor reads.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.search_like_rv, 3);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemSearchLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemSearchLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor order refreshView, searchLikeRecycler,
        // titleView, so the slots are read as 2, 3, 1 rather than in id order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (RecyclerView) bindings[3],
                (MediumBoldTextView) bindings[1]
        );
        // The root takes index 0 without needing an id entry in sViewsWithIds.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is nonzero, so hasPendingBindings turns true until executeBindings runs.
            mDirtyFlags = 8;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 90, 91 and 92 route to the view model, position and extra setters; any other id
        // returns false.
        if (90 == variableId) {
            setViewModel((ItemSearchLike) variable);
        } else if (91 == variableId) {
            setPosition((Integer) variable);
        } else if (92 == variableId) {
            setExtra((ItemCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemSearchLike ViewModel) {
        // Stores into the base class field that getViewModel reads; no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setExtra(@Nullable ItemCallback Extra) {
        this.mExtra = Extra;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state under the lock; no view is written from mViewModel,
            // mPosition or mExtra.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
