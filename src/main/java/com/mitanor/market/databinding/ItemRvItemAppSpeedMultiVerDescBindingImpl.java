/*
 * Implements the multi-version row binding: setItemData stores an AppJsonMultiVer, sets dirty bit
 * 0x2 and asks for a rebind, while invalidateAll sets bit 0x4. executeBindings takes and clears
 * those bits under the lock and reads version, updatedAt and channelName once. It then turns
 * updatedAt into display text and writes the three TextViews. The five line views are looked up by
 * id but never bound, and the position is stored without causing a redraw.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonMultiVer;

import app.storage2.DateTimeUtils;

public class ItemRvItemAppSpeedMultiVerDescBindingImpl extends ItemRvItemAppSpeedMultiVerDescBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five line views have ids but no bindings, so this table makes mapBindings place them
        // in slots 4 through 8 of the nine-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVLineLeft, 4);
        sViewsWithIds.put(R.id.idVLineMid01, 5);
        sViewsWithIds.put(R.id.idVLineMid02, 6);
        sViewsWithIds.put(R.id.idVLineRight, 7);
        sViewsWithIds.put(R.id.idVLineBottom, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Nine slots: slot 0 is the ConstraintLayout root, slots 1 to 3 are the bound text views and
     * slots 4 to 8 are the line views from the id table.
     */
    public ItemRvItemAppSpeedMultiVerDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvItemAppSpeedMultiVerDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the version text and slot 3 the update-time text, following the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.tvAppName.setTag(null);
        this.tvUpdateTime.setTag(null);
        this.tvVerName.setTag(null);
        // The root is kept in its own field because the base class declares no reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks everything stale, and together with 0x2 from setItemData it makes
                // up the 0x6 mask.
                mDirtyFlags = 0x4L;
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

    /**
     * Id 96 goes to the position and 95 to the item data. Any other id returns false, and a value
     * of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((AppJsonMultiVer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit, so it never redraws the row.
     */
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable AppJsonMultiVer ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // This bit is what lets a new item pass the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // A snapshot and clear under the lock, so a setter that races this pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataVerName = null;
        long itemDataUpdatedAt = 0;
        java.lang.String itemDataUpdatedAtDateTimeUtilsFormatMillisWithItemDataUpdatedAt1000yyyyMMDD = null;
        java.lang.String itemDataChannelName = null;
        com.mitanor.market.repository.entry.AppJsonMultiVer itemData = mItemData;
        boolean ItemDataUpdatedAt = false;

        // An updatedAt of -1 selects a fixed label instead of a date. Any other value is
        // multiplied by 1000 and formatted as yyyy-MM-dd, so 86,400 becomes 86,400,000 before
        // formatting. With a null itemData, updatedAt stays 0, which is not -1, so zero
        // milliseconds gets formatted and both strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemData != null) {
                    // read itemData.version
                    itemDataVerName = itemData.getVersion();
                    // read itemData.updatedAt
                    itemDataUpdatedAt = itemData.getUpdatedAt();
                    // read itemData.channelName
                    itemDataChannelName = itemData.getChannelName();
                }

                // read (itemData.updatedAt) == (-1)
                ItemDataUpdatedAt = (itemDataUpdatedAt) == (-1);
            if((dirtyFlags & 0x6L) != 0) {
                if(ItemDataUpdatedAt) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ((itemData.updatedAt) == (-1)) ? "上架时间" : (DateTimeUtils.formatMillisWith(itemData.updatedAt * 1000, "yyyy-MM-dd"))
                itemDataUpdatedAtDateTimeUtilsFormatMillisWithItemDataUpdatedAt1000yyyyMMDD = ((ItemDataUpdatedAt) ? ("上架时间") : (DateTimeUtils.formatMillisWith(itemDataUpdatedAt * 1000, "yyyy-MM-dd")));
        }
        // The three texts are written under the same mask as the reads.
        if ((dirtyFlags & 0x6L) != 0) {

            // tvAppName shows the channel name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemDataChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateTime, itemDataUpdatedAtDateTimeUtilsFormatMillisWithItemDataUpdatedAt1000yyyyMMDD);
            // tvVerName shows itemData.version.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerName, itemDataVerName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
