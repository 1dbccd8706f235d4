/*
 * Binds a coupons list item: a root LinearLayout holding an included title binding, a RecyclerView
 * and a "more" TextView, with item data as the only bindable variable. Setting the item data or
 * invalidating sets dirty bits and requests a rebind. executeBindings then clears the bits, reads
 * the app from the item's coupons info and passes it to the included title. Last, it runs the
 * title's own pending bindings. The title shares this binding's lifecycle owner and counts toward
 * hasPendingBindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ItemAttentionGameCouponsBindingImpl extends ItemAttentionGameCouponsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the root, slot 1 the included title placed inside the
        // root, and slots 2 and 3 the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_attemtion_item_title"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_attemtion_item_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.coupons_rv, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.item_more, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemAttentionGameCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the four-slot array that the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAttentionGameCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included title, which onFieldChange receives as
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.mitanor.market.databinding.IncludeAttemtionItemTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.itemTitleBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated layout carried on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidateAll bit, so the first pass
        // pushes data to the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        itemTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts too, even when this binding's own bits are
        // clear.
        if (itemTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95: binding variable id of the item data
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameCoupons) variable);
        }
        else {
            // Any other id is refused so the caller can try another binding; a wrong object type
            // for id 95 fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameCoupons itemData) {
        this.mItemData = itemData;
        synchronized(this) {
            // Bit 0x2 marks the item data as changed so the next executeBindings reads it again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTitleBinding.setLifecycleOwner(lifecycleOwner);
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
                    // Bit 0x1 lies outside the 0x6 mask used in executeBindings, so a title change
                    // alone skips setAppJson but still reaches executeBindingsOn.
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
            // Snapshot and clear under the lock, so changes made during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameCoupons itemData = mItemData;
        com.mitanor.market.repository.entry.AppJson couponsInfoApp = null;
        com.mitanor.market.repository.entry.attention.AttentionGameCouponsInfo itemDataCouponsInfo = null;

        // Example: after setItemData the flags are 0x2, and 0x2 & 0x6 = 0x2, so the app is read;
        // with only 0x1 set the result is 0 and nothing is read.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemData != null) {
                    // read itemData.CouponsInfo
                    itemDataCouponsInfo = itemData.getCouponsInfo();
                }


                // A null item data or null coupons info leaves the app null, and that null is
                // still handed to the title.
                if (itemDataCouponsInfo != null) {
                    // read itemData.CouponsInfo.App
                    couponsInfoApp = itemDataCouponsInfo.getApp();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemTitleBinding.setAppJson(couponsInfoApp);
        }
        // Runs whatever the flags are, so the title always applies its own pending changes.
        executeBindingsOn(itemTitleBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTitle
        flag 1 (0x2L): itemData
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
