/*
 * Binds one CollectionInfo to a layout holding a ConstraintLayout and a ShapeableImageView, and
 * loads the item's cover into the image. Setting the item or invalidating sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits under the object
 * lock, then reloads the image when bit 0x1 or bit 0x2 was set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemWeekGameStyleBindingImpl extends ItemWeekGameStyleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemWeekGameStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots: slot 0 is the root ConstraintLayout and slot 1 is
        // the icon view, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemWeekGameStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation, so the first executeBindings loads the image even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 on its own already forces every binding.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller knows the value was not taken.
        if (95 == variableId) {
            setCollectionInfo((com.mitanor.market.repository.entry.CollectionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectionInfo(@Nullable com.mitanor.market.repository.entry.CollectionInfo ItemData) {
        this.mCollectionInfo = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. A null item still triggers the image load, with a
            // null cover.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectionInfo itemData = mCollectionInfo;
        String cover = null;

        // Mask 0x3 covers both bits. After setCollectionInfo the flags are 0x1, and 0x1 & 0x3 = 1.
        // After invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Either path reloads the image, and
        // flags of 0 touch nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemData != null) {
                    // read CollectionInfo.cover
                    cover = itemData.getCover();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The icon_default_third drawable goes to loadImage with the cover string, which stays
            // null when no item is set.
            CommonBindingAdapter.loadImage(this.iconView, cover, AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.icon_default_third));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collectionInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
