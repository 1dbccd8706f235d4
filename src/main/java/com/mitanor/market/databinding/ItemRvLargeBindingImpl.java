/*
 * Implements the large-item row, whose only bound view is a text showing the item's name. setItem
 * sets bit 0x1 and requests a rebind. executeBindings takes the bits under the lock and writes the
 * name when the item bit or the full-rebind bit is present. The presenter and position setters
 * store their values without setting any bit.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.repository.entry.LargeItem;

import presenter2.Marker;

public class ItemRvLargeBindingImpl extends ItemRvLargeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no views located by id, so both bound views are found
        // through their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvLargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the root layout and 1 holds the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemRvLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, onFieldChange never receives observable changes.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.largeText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial bits with the full-rebind bit 0x8 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Returns false for any other id, so callers can detect a variable that this layout does
        // not declare.
        if (95 == variableId) {
            setItem((LargeItem) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LargeItem ItemData) {
        // Sets bit 0x1 and notifies with id 95, the same id that setVariable routes to this
        // setter.
        this.item = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        // The value is stored only; no dirty bit is set, so no rebind follows.
        this.itemPresenter = ItemPresenter;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so setters running at the same time schedule
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataName = null;
        com.mitanor.market.repository.entry.LargeItem itemData = item;

        // The mask 0x9 is the item bit 0x1 plus the full-rebind bit 0x8; for example, after
        // setItem the flags are 0x1, which passes the mask.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null item leaves the name null, and the text view is then set with null.
            if (itemData != null) {
                // read itemData.name
                itemDataName = itemData.getName();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText(this.largeText, itemDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.largeText, itemDataName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: itemData
        0x8L: full rebind
    flag mapping end*/
}
