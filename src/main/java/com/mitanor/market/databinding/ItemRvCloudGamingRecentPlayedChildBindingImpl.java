/*
 * Binds an AppJson to the recent-played child item's icon and name. setItemData stores the app,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears the bits
 * and, when the app or invalidate-all bit is set, loads the logo and sets the name text. Here the
 * bit order differs from the sibling bindings: itemData is 0x1 and itemPosition is 0x2. The
 * position is stored but never drives a rebind.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvCloudGamingRecentPlayedChildBindingImpl extends ItemRvCloudGamingRecentPlayedChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because every one of the three views is located through its binding tag, and none
        // is looked up by id alone.
        sViewsWithIds = null;
    }

    public ItemRvCloudGamingRecentPlayedChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, icon and name, in the order the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvCloudGamingRecentPlayedChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The tags held the markers used by mapBindings; clearing them frees the views' tags.
        this.clRoot.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvAppName.setTag(null);
        setRootTag(root);
        // Triggers the first full bind, so the icon fallback and the name are set even if
        // setItemData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the all-ones field initializer; constructor bodies run after field
                // initializers, so this value wins.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 goes to setItemData and 96 to setItemPosition; unknown ids return false.
        if (95 == variableId) {
            setItemData((AppJson) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only assigns the value: no dirty bit and no rebind, since no binding expression here
        // reads it.
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // In this class bit 0x1 means itemData, and executeBindings masks with 0x5 to match.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 95 are notified before the rebind is requested.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so updates made during binding
            // mark the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataLogo = null;
        java.lang.String itemDataName = null;
        AppJson itemData = this.itemData;

        // Mask 0x5 is itemData (0x1) plus invalidate-all (0x4). For example, right after
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the views bind. A lone position
        // bit 0x2 gives 0 and binds nothing.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null app leaves the logo and name null, and both views are still updated with
            // null.
            if (itemData != null) {
                // read itemData.logo
                itemDataLogo = itemData.getLogo();
                // read itemData.name
                itemDataName = itemData.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The logo loads with the icon_default drawable as a fallback and 0.0f as the
            // dimension argument.
            CommonBindingAdapter.loadRoundedImageFit(this.sivGameIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default), 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemDataName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): itemPosition
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
