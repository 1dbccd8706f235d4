/*
 * Fills the remove-list row from an UpResInfo record. Setting the item data marks a dirty bit and
 * schedules a rebind; executeBindings later copies the logo, title, removal description and
 * formatted update date into the views. A long bit mask tracks what changed: 0x1 for item data and
 * 0x8 for a full invalidate. Every access to the mask is synchronized, so setters and the binding
 * pass see a consistent value. Position and presenter are only stored and never trigger a rebind.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvMyUpResRemoveBindingImpl extends ItemRvMyUpResRemoveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the fixed slots 5 to 7 in the array
        // that mapBindings fills. Slots 0 to 4 hold the bound views found through their layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idCbSelected, 5);
        sViewsWithIds.put(R.id.idTvAuditStatus, 6);
        sViewsWithIds.put(R.id.idTvHandle, 7);
    }
    public long mDirtyFlags = -1L;

    public ItemRvMyUpResRemoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates eight slots, matching the indexes 0 through 7 used in the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvMyUpResRemoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings locates the bound views through their tags. Once the references are held,
        // those tags are cleared for views 0 to 4.
        this.clRoot.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.createDate.setTag(null);
        this.failedReason.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every bound view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than ORing it, which replaces the initial -1. The bit 8
                // lies inside the 0x9 mask that executeBindings checks.
                mDirtyFlags = 8L;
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
        // Generic entry point keyed by numeric variable id. It returns false for any id this
        // layout does not handle, so callers can tell the value was ignored.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.UpResInfo) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((presenter2.Marker) variable);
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
    public void setItemData(@Nullable com.mitanor.market.repository.entry.UpResInfo ItemData) {

        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks item data. Together with invalidateAll's 0x8 it makes up the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass then
            // sets a fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.UpResInfo itemData = mItemData;
        java.lang.String itemDataLogo = null;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataOutDesc = null;
        long itemDataUpdatedAt = 0;
        java.lang.String removeDescText = null;
        java.lang.String removeDateText = null;

        // Example: after only setItemData the flags are 0x1, and 0x1 & 0x9 is nonzero, so the
        // values are recomputed. Flags of 0 would skip all the work.
        if ((dirtyFlags & 0x9L) != 0) {
            // With null item data, the locals keep their defaults (null strings and a 0
            // timestamp), and the views below are still written from them.
            if (itemData != null) {
                itemDataUpdatedAt = itemData.getUpdatedAt();
                itemDataLogo = itemData.getLogo();
                itemDataTitle = itemData.getTitle();
                itemDataOutDesc = itemData.getOutDesc();
            }
            // updatedAt is in seconds
            removeDescText = "下架说明：" + itemDataOutDesc;
            // Example: an updatedAt of 86400 becomes 86400000 ms before it is formatted as
            // year-month-day.
            removeDateText = "下架时间：" + DateTimeUtils.formatMillisWith(itemDataUpdatedAt * 1000L, "yyyy-MM-dd");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The icon_default drawable is resolved again on every pass and handed to loadImage
            // together with the logo string.
            CommonBindingAdapter.loadImage(this.appIcon, itemDataLogo, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appName, itemDataTitle);
            TextViewBindingAdapter.setText(this.createDate, removeDateText);
            TextViewBindingAdapter.setText(this.failedReason, removeDescText);
        }
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker itemPresenter) {
        this.mItemPresenter = itemPresenter;
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        // Stores the value without marking anything dirty, so a new position shows no change until
        // something else triggers a rebind.
        this.mItemPosition = itemPosition;
    }
}
