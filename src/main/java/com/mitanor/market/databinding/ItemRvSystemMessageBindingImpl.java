/*
 * Fills a system-message row from a MsgList: title, content, a time string derived from createdAt,
 * and visibility of a state icon while the message is unread. Only setItemData (bit 0x2) and
 * invalidateAll (bit 0x8) set dirty bits and request a rebind. setItemPosition and
 * setItemPresenter just store their values, and executeBindings never reads them. executeBindings
 * takes a snapshot of the flags and clears them under the lock, then updates all four views when
 * either bit is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvSystemMessageBindingImpl extends ItemRvSystemMessageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRvSystemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 state icon, 3 date, 4 description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass wants views in the order root, icon, date, description, title, so the slot
     * indices here run 0, 2, 3, 4, 1. They must match the slots mapBindings filled, or a cast
     * fails.
     */
    public ItemRvSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.clRoot.setTag(null);
        this.ivMsgState.setTag(null);
        this.tvMsgDate.setTag(null);
        this.tvMsgDesc.setTag(null);
        this.tvMsgTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. Assignment folds a pending itemData bit into
                // it, because mask 0xa covers both.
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
        // Ids 96, 95 and 97 route to position, data and presenter. An object of the wrong type
        // throws ClassCastException, and unknown ids return false.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.MsgList) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((presenter2.Marker) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stored: no dirty bit is set and no rebind is requested.
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.MsgList ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // OR keeps a full-refresh bit that may already be pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
        this.itemPresenter = ItemPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear are done under the lock, so a setItemData call during the bind marks
        // its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when itemData is null.
        boolean itemDataIsReadNot = false;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataContent = null;
        long itemDataCreatedAt = 0;
        boolean itemDataIsRead = false;
        java.lang.String itemDataTime = null;
        com.mitanor.market.repository.entry.MsgList itemData = this.itemData;

        // Mask 0xa is bit 0x2 (itemData) plus bit 0x8 (full refresh).
        if ((dirtyFlags & 0xaL) != 0) {



                // With null itemData, isRead stays false, so the icon gets true. The texts get
                // null, and a createdAt of 0 is still formatted.
                if (itemData != null) {
                    // read itemData.isRead
                    itemDataIsRead = itemData.isIsRead();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.content
                    itemDataContent = itemData.getContent();
                    // read itemData.createdAt
                    itemDataCreatedAt = itemData.getCreatedAt();
                }


                // read !itemData.isRead
                itemDataIsReadNot = !itemDataIsRead;
            // format itemData.createdAt, scaled by 1000, as the date text
            itemDataTime = app.storage2.DateTimeUtils.formatTimeAgo(app.storage2.DateTimeUtils.normalizeDate((itemDataCreatedAt) * (1000L), "yyyy-MM-dd HH:mm"));
        }
        // createdAt is multiplied by 1000L as a long, so 90 becomes 90000, before normalizeDate
        // with "yyyy-MM-dd HH:mm" and then formatTimeAgo. The product only overflows above
        // Long.MAX_VALUE / 1000.
        if ((dirtyFlags & 0xaL) != 0) {

            // setVisible receives true for an unread message and false once isRead is true.
            CommonBindingAdapter.setVisible(this.ivMsgState, itemDataIsReadNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgDate, itemDataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgDesc, itemDataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgTitle, itemDataTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
