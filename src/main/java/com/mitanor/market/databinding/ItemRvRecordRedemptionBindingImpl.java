/*
 * Fills one redemption row from an AccountRecycleInfo. The constructor maps the inflated views
 * into nine slots and schedules the first pass. executeBindings then formats jindou, child name
 * with game zone, app name, logo and redeemAt, and writes them into five views. mDirtyFlags,
 * guarded by synchronized(this), is shared between the setters that mark work and the pass that
 * consumes it. Only the itemData variable is bindable.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountRecycleInfo;

public class ItemRvRecordRedemptionBindingImpl extends ItemRvRecordRedemptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvGameTitle, 6);
        sViewsWithIds.put(R.id.idTvHit, 7);
        sViewsWithIds.put(R.id.idTvDelRecord, 8);
    }

    public ItemRvRecordRedemptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine is the array length, one slot per view field, and must stay above every slot index
        // used below.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvRecordRedemptionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow field order, not slot order; for example, slot 5 feeds tvJidou and slot
        // 3 feeds mtvGameZone.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[5]);
        // Tags are cleared only on the views found by tag, not on the three found by id.
        this.clView.setTag(null);
        this.ivLogo.setTag(null);
        this.mtvGameAccount.setTag(null);
        this.mtvGameZone.setTag(null);
        this.tvGameName.setTag(null);
        this.tvJidou.setTag(null);
        setRootTag(root);
        // Called last, so the pass it schedules sees all fields assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough here, because any bit within 0x3 makes executeBindings
            // recompute everything.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false; a non-AccountRecycleInfo under 95 throws a
        // ClassCastException at the cast.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AccountRecycleInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable AccountRecycleInfo ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 95 are notified before the rebind is requested, even if the item
        // is unchanged.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed at field level, since the local field count is zero.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means a later setItemData sets a new bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataGameZone = null;
        int itemDataJindou = 0;
        java.lang.String itemDataChildName = null;
        java.lang.String javaLangStringItemDataJindou = null;
        long itemDataRedeemAt = 0;
        java.lang.String stringBuilderJavaLangStringItemDataChildNameItemDataGameZone = null;
        com.mitanor.market.repository.entry.AccountRecycleInfo itemData = mItemData;
        com.mitanor.market.repository.entry.AppJson itemDataApp = null;
        java.lang.String itemDataAppName = null;
        java.lang.String itemDataLogo = null;
        java.lang.String stringBuilderJavaLangStringItemDataRedeemAtJavaLangString = null;
        java.lang.String itemDataChildNameItemDataGameZone = null;
        java.lang.String itemDataRedeemAtJavaLangString = null;
        java.lang.String itemDataLogo2 = null;
        long stringBuilderJavaLangStringItemDataRedeemAtLong = 0;


        // Any dirty bit rebuilds all values; for example, redeemAt 1600000000 seconds becomes
        // 1600000000000 milliseconds for formatting, jindou 7 becomes "7", and childName "A" with
        // gameZone "B" becomes "A B".
        if ((dirtyFlags & 0x3L) != 0) {


            // If itemData is null, the reads are skipped: jindou shows "0", the zone text reads
            // "null null" and the logo string is null.
            if (itemData != null) {
                // read itemData.jindou
                itemDataJindou = itemData.getJindou();
                // read itemData.gameZone
                itemDataGameZone = itemData.getGameZone();
                // read itemData.childName
                itemDataChildName = itemData.getChildName();
                // read itemData.redeemAt
                itemDataRedeemAt = itemData.getRedeemAt();
                // read itemData.logo
                itemDataLogo = itemData.getLogo();
                // read itemData.app
                itemDataApp = itemData.getApp();
            }


            // read String.valueOf(itemData.jindou)
            javaLangStringItemDataJindou = java.lang.String.valueOf(itemDataJindou);
            // read itemData.childName + " "
            stringBuilderJavaLangStringItemDataChildNameItemDataGameZone = (itemDataChildName) + (" ");
            // read itemData.redeemAt * 1000l
            stringBuilderJavaLangStringItemDataRedeemAtLong = (itemDataRedeemAt) * (1000l);

            // app may be absent, and then tvGameName receives null.
            if (itemDataApp != null) {
                // read itemData.app.name
                itemDataAppName = itemDataApp.getName();
            }


            // read itemData.childName + " " + itemData.gameZone
            itemDataChildNameItemDataGameZone =
                    (stringBuilderJavaLangStringItemDataChildNameItemDataGameZone) +
                            (itemDataGameZone);
            // read DateTimeUtils.formatDateTimeMillis((itemData.redeemAt) * (1000l))
            itemDataRedeemAtJavaLangString = app.storage2.DateTimeUtils.formatDateTimeMillis(
                    stringBuilderJavaLangStringItemDataRedeemAtLong);
            // read ("赎回时间：") + (DateTimeUtils.formatDateTimeMillis((itemData.redeemAt) * (1000l)))
            stringBuilderJavaLangStringItemDataRedeemAtJavaLangString =
                    ("赎回时间：") + (itemDataRedeemAtJavaLangString);
            // read itemData.logo
            itemDataLogo2 = itemDataLogo;
        }
        // The same mask gates the writes, which run only after every value is ready; the logo call
        // also receives the icon_default drawable, loaded with ivLogo's context.
        if ((dirtyFlags & 0x3L) != 0) {

            binding.CommonBindingAdapter.loadImage(this.ivLogo, itemDataLogo2,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            this.ivLogo.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.mtvGameAccount, stringBuilderJavaLangStringItemDataRedeemAtJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.mtvGameZone, itemDataChildNameItemDataGameZone);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvGameName, itemDataAppName);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvJidou, javaLangStringItemDataJindou);
        }
    }
    /**
     * Starts all ones, but invalidateAll in the constructor sets it to 0x2 first; 0x1 is set by
     * setItemData.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
