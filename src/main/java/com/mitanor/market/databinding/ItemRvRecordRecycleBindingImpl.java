/*
 * Fills one record row from an AccountRecycleInfo. The constructor maps the inflated views into a
 * ten-slot array, hands them to the base fields and marks everything dirty. Later, executeBindings
 * turns the item into strings and pushes them into the logo, account, zone, name and jindou views.
 * mDirtyFlags is the shared state, guarded by synchronized(this): setItemData and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears them before reading
 * mItemData.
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

public class ItemRvRecordRecycleBindingImpl extends ItemRvRecordRecycleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvGameTitle, 6);
        sViewsWithIds.put(R.id.idTvTime, 7);
        sViewsWithIds.put(R.id.idTvRedemption, 8);
        sViewsWithIds.put(R.id.idTvDelRecord, 9);
    }

    public ItemRvRecordRecycleBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten is the array length, one slot per view field, so it must exceed the highest slot
        // used here or in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvRecordRecycleBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order differs from argument order; for example, slot 4 becomes mtvGameAccount and
        // slot 2 becomes tvGameName.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[7]);
        // Only the views located by tag are cleared; the id-found views in slots 6 to 9 keep
        // theirs.
        this.clView.setTag(null);
        this.ivLogo.setTag(null);
        this.mtvGameAccount.setTag(null);
        this.mtvGameZone.setTag(null);
        this.tvGameName.setTag(null);
        this.tvJidou.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since executeBindings treats either bit under 0x3 as a
            // reason to rebuild every value.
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
        // 95 is the only id accepted, for itemData; a value of another type under it fails the
        // cast with a ClassCastException.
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
        // Fires even when the same item is set again, because no equality check is made.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setItemData arriving during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataGameZone = null;
        int itemDataJindou = 0;
        java.lang.String itemDataChildName = null;
        java.lang.String itemDataLogo = null;
        java.lang.String javaLangStringItemDataJindou = null;
        long itemDataCreatedAt = 0;
        java.lang.String stringBuilderJavaLangStringItemDataChildNameItemDataGameZone = null;
        com.mitanor.market.repository.entry.AccountRecycleInfo itemData = mItemData;
        com.mitanor.market.repository.entry.AppJson itemDataApp = null;
        java.lang.String itemDataAppName = null;
        java.lang.String itemDataCreatedAtJavaLangString = null;
        java.lang.String stringCreated = null;
        java.lang.String itemDataChildNameItemDataGameZone = null;
        java.lang.String itemDataLogo2 = null;
        long stringBuilderJavaLangStringItemDataCreatedAtLong = 0;


        // Either bit leads here and all values are rebuilt; for example, jindou 25 becomes "25",
        // childName "A" with gameZone "B" becomes "A B", and createdAt 1700000000 seconds becomes
        // 1700000000000 milliseconds before formatting.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item every read keeps its default: jindou shows "0", the zone text
            // becomes "null null" and the logo string stays null.
            if (itemData != null) {
                // read itemData.jindou
                itemDataJindou = itemData.getJindou();
                // read itemData.gameZone
                itemDataGameZone = itemData.getGameZone();
                // read itemData.childName
                itemDataChildName = itemData.getChildName();
                // read itemData.logo
                itemDataLogo = itemData.getLogo();
                // read itemData.createdAt
                itemDataCreatedAt = itemData.getCreatedAt();
                // read itemData.app
                itemDataApp = itemData.getApp();
            }


            // read String.valueOf(itemData.jindou)
            javaLangStringItemDataJindou = java.lang.String.valueOf(itemDataJindou);
            // read itemData.childName + " "
            stringBuilderJavaLangStringItemDataChildNameItemDataGameZone = (itemDataChildName) + (" ");
            // read itemData.createdAt * 1000l
            stringBuilderJavaLangStringItemDataCreatedAtLong = (itemDataCreatedAt) * (1000l);

            // With no app, tvGameName is given null.
            if (itemDataApp != null) {
                // read itemData.app.name
                itemDataAppName = itemDataApp.getName();
            }


            // read itemData.childName + " " + itemData.gameZone
            itemDataChildNameItemDataGameZone =
                    (stringBuilderJavaLangStringItemDataChildNameItemDataGameZone) +
                            (itemDataGameZone);
            // read DateTimeUtils.formatDateTimeMillis((itemData.createdAt) * (1000l))
            itemDataCreatedAtJavaLangString = app.storage2.DateTimeUtils.formatDateTimeMillis(
                    stringBuilderJavaLangStringItemDataCreatedAtLong);
            // read ("回收时间：") + (DateTimeUtils.formatDateTimeMillis((itemData.createdAt) * (1000l)))
            stringCreated = ("回收时间：") + (itemDataCreatedAtJavaLangString);
            // read itemData.logo
            itemDataLogo2 = itemDataLogo;
        }
        // Views are written only after every value is computed; the logo call also gets the
        // icon_default drawable, loaded with the view's own context.
        if ((dirtyFlags & 0x3L) != 0) {

            binding.CommonBindingAdapter.loadImage(this.ivLogo, itemDataLogo2,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            this.ivLogo.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.mtvGameAccount, stringCreated);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.mtvGameZone, itemDataChildNameItemDataGameZone);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvGameName, itemDataAppName);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvJidou, javaLangStringItemDataJindou);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-bits start with 0x2 before any pass; bit
     * 0x1 marks a new itemData.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
