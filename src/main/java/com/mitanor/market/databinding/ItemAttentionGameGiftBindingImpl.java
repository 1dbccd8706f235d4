/*
 * Binds a gift list item: a root LinearLayout with an included title, a gift RecyclerView and a
 * "more" TextView, driven by one item-data variable. Setters and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits, takes the app from the item's
 * gift info and gives it to the title, then flushes the title's own bindings. The title shares the
 * lifecycle owner and its pending state.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ItemAttentionGameGiftBindingImpl extends ItemAttentionGameGiftBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included title inside it, and slots 2 and 3 the id-mapped
        // views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_attemtion_item_title"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_attemtion_item_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.gift_rv, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.item_more, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemAttentionGameGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAttentionGameGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included title, reported to onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.mitanor.market.databinding.IncludeAttemtionItemTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Makes the include a child of this binding so its rebind requests go through here.
        setContainedBinding(this.itemTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to just the invalidateAll bit, so the first pass always sends the app to
        // the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, since this binding's bits do not track the child's state.
        itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True also when only the included title has work queued.
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95: binding variable id of the item data
        if (95 == variableId) {
            // A value that is not an ItemAttentionGameGift fails this cast.
            setItemData((com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameGift itemData) {
        this.mItemData = itemData;
        synchronized(this) {
            // Bit 0x2 flags new item data for the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title observes under the same owner.
        itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((com.mitanor.market.databinding.IncludeAttemtionItemTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemTitle(com.mitanor.market.databinding.IncludeAttemtionItemTitleBinding IdITl, int fieldId) {
        // 0: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask, so a title-only change does not call
                    // setAppJson; the child is still run by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset inside the lock, so updates made while binding are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameGift itemData = mItemData;
        com.mitanor.market.repository.entry.AppJson giftInfoApp = null;
        com.mitanor.market.repository.entry.attention.AttentionGameGiftInfo itemDataGiftInfo = null;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the gift app is
        // read again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemData != null) {
                    // read itemData.GiftInfo
                    itemDataGiftInfo = itemData.getGiftInfo();
                }


                // With no item data or no gift info, the app stays null and the title receives
                // null.
                if (itemDataGiftInfo != null) {
                    // read itemData.GiftInfo.App
                    giftInfoApp = itemDataGiftInfo.getApp();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemTitle.setAppJson(giftInfoApp);
        }
        // Always called, so the title applies its own changes even when this binding had none.
        executeBindingsOn(itemTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTitle
        flag 1 (0x2L): itemData
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
