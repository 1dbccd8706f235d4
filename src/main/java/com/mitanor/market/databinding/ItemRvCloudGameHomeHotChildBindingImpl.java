/*
 * Implements the hot-child row binding, which shows a cover image and a name from an AppJson item.
 * setItemData and invalidateAll record bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings takes and clears those bits and picks the vertical cover when it is
 * non-empty, falling back to the horizontal cover otherwise. It then loads the chosen URL with a
 * default drawable and sets the name text.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvCloudGameHomeHotChildBindingImpl extends ItemRvCloudGameHomeHotChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvCloudGameHomeHotChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are mapped; the next constructor casts slot 0 to the root, 1 to the
        // cover and 2 to the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvCloudGameHomeHotChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only 0x2, the full-rebind bit that the
                // 0x3 mask in executeBindings recognises.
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
        // Only id 95 maps to a variable here; every other id returns false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; ORing keeps a pending full rebind.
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
            // Snapshot and clear happen under the setters' lock, so a change made meanwhile is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJson itemData = this.itemData;
        java.lang.String itemDataName = null;
        java.lang.String itemDataCoverVertical = null;
        boolean itemDataCoverVertical_Empty = false;
        java.lang.String itemDataCover = null;

        // Bits 0x1 (item changed) and 0x2 (full rebind) both lead into the same recomputation.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemData != null) {
                    // read itemData.coverVertical
                    itemDataCoverVertical = itemData.getCoverVertical();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }

                // read TextUtils.isEmpty(itemData.coverVertical)
                itemDataCoverVertical_Empty = android.text.TextUtils.isEmpty(itemDataCoverVertical);
            // Bits 0x4 and 0x8 are set only on the local copy, to record which cover branch
            // applies; they never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataCoverVertical_Empty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read itemData.cover
                itemDataCover = ((dirtyFlags & 0x8L) != 0) ? (itemData != null) ? itemData.getCover() : null : null;
        }

        java.lang.String imageUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to the horizontal cover when there is no vertical one
            imageUrl = itemDataCoverVertical_Empty ? itemDataCover : itemDataCoverVertical;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image and the name are pushed together, so any change refreshes both views.
            binding.CommonBindingAdapter.loadImage(this.coverImage, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemDataName);
        }
    }
    // dirty flag: 0x1 itemData changed, 0x2 rebind everything, 0x4/0x8 coverVertical present/empty
    public long mDirtyFlags = 0xffffffffffffffffL;
}
