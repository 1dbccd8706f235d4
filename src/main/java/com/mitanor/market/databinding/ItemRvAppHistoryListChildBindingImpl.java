/*
 * Binds one row of an app history list to an AppJsonMultiVer item, showing its icon, name and
 * watermark and tagging the download button with its download URL or id. Setters store variables
 * and raise dirty bits, requestRebind schedules a pass, and executeBindings reads and clears the
 * bits under a lock before pushing values into the views. Only the item data affects the views.
 * The presenter and position are just held.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvAppHistoryListChildBindingImpl extends ItemRvAppHistoryListChildBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Views that have ids but no expressions take fixed slots 5 to 8. Slots 0 to 4 belong to
        // the five views bound in executeBindings, which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 5);
        sViewsWithIds.put(R.id.idTvAppDec, 6);
        sViewsWithIds.put(R.id.idSTitleEnd, 7);
        sViewsWithIds.put(R.id.idVLine, 8);
    }

    public ItemRvAppHistoryListChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }
    public ItemRvAppHistoryListChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so none are tracked and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (View) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other use, such as the URL later set on the download button.
        this.rootLayout.setTag(null);
        this.gameDownloadButton.setTag(null);
        this.gameMod.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the first pending state is 0x8 and not all
        // ones. That guarantees the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. executeBindings tests mask 0x9, so either this
                // bit or setItemData's 0x1 triggers a full bind.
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
        // Other ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJsonMultiVer) variable);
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
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJsonMultiVer ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Marks the item dirty under the same lock that executeBindings uses to take the
            // flags, so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
        // No dirty bit is set and no rebind is requested, so changing the presenter or position
        // never redraws the row.
        this.mItemPresenter = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so each set bit is consumed by exactly one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataDownloadUrl = null;
        java.lang.String itemDataWatermarkUrl = null;
        com.mitanor.market.repository.entry.AppJson itemData = this.mItemData;
        java.lang.String itemDataLogo = null;
        java.lang.String itemDataName = null;
        boolean itemDataWatermarkUrlNotEmpty = false;

        // Example: with only setItemData called, the flags are 0x1, and 0x1 & 0x9 is nonzero, so
        // values are read. With the flags at 0, every view keeps its content. The download lookup
        // runs even for a null item.
        if ((dirtyFlags & 0x9L) != 0) {



                // read DownloadUrlUtils.getDownloadUrlOrId(itemData)
                itemDataDownloadUrl = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemData);


            // For a null item the watermark, logo and name stay null, so the watermark test below
            // yields false.
            if (itemData != null) {
                // read itemData.watermarkUrl
                itemDataWatermarkUrl = itemData.getWatermarkUrl();
                // read itemData.logo
                itemDataLogo = itemData.getLogo();
                // read itemData.name
                itemDataName = itemData.getName();
            }


                // read !TextUtils.isEmpty(itemData.watermarkUrl)
                itemDataWatermarkUrlNotEmpty = !android.text.TextUtils.isEmpty(itemDataWatermarkUrl);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.gameDownloadButton.setTag(itemDataDownloadUrl);
            // The watermark image is visible only when its URL is non-empty. The same URL,
            // possibly null, is still passed to loadImage.
            binding.CommonBindingAdapter.setVisible(this.gameMod, itemDataWatermarkUrlNotEmpty);
            binding.CommonBindingAdapter.loadImage(this.gameMod, itemDataWatermarkUrl, null);
            // Only the app icon receives the icon_default drawable as the third argument. The
            // watermark receives null.
            binding.CommonBindingAdapter.loadImage(this.appIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, itemDataName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
