/*
 * Binds a single string to a row of two TextViews: the full string goes to tvProperty and its
 * first character to tvLogo. setItemData stores the string, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, derives the first character and
 * writes both views. The position variable is stored and exposed but does not affect the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLayoutGamePropertiesBindingImpl extends ItemLayoutGamePropertiesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLayoutGamePropertiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is tvLogo and 2 is tvProperty, matching
        // the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemLayoutGamePropertiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable is registered.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]
        );
        this.tvLogo.setTag(null);
        this.tvProperty.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after mboundView0 is assigned, so the first pass sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit. Together with data bit 0x1 it forms the 0x5 mask
            // in executeBindings.
            mDirtyFlags = 0x4L;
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
        // Id 95 carries the data string and id 96 the position. Other ids return false.
        if (95 == variableId) {
            setItemData((java.lang.String) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable String ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // Bit 0x1 marks new data. The OR keeps any earlier pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Sets no flag and requests no rebind.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the field inside the same lock lets a setter call during the pass schedule
            // another rebind instead of being lost.
            mDirtyFlags = 0;
        }

        java.lang.String itemDataSubstring0 = null;
        java.lang.String itemData = mItemData;

        if ((dirtyFlags & 0x5L) != 0) {

            // A non-empty string is required, because substring(0, 1) on "" throws
            // StringIndexOutOfBoundsException. For example, "Skins" gives "S". A null string skips
            // this and leaves the logo text null.
            if (itemData != null) {
                // read itemData.substring(0, 1)
                itemDataSubstring0 = itemData.substring(0, 1);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvLogo, itemDataSubstring0);
            // A null itemData clears both views.
            TextViewBindingAdapter.setText(this.tvProperty, itemData);
        }
    }
}
