/*
 * Fills the recommend row from an AppJsonOfficial item. setItemData stores the item, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings later reads the item's name, logo, score,
 * byte size and watermark URL and writes them into the views. mDirtyFlags, guarded by
 * synchronizing on this, records what changed between a setter call and the next pass.
 * setItemPosition only stores the position, so it never starts a pass on its own. titleText,
 * recommendText, titleEndSpace and bottomLine are found by id only and are never written here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;

public class ItemRvHomeClassifyRecommendBindingImpl extends ItemRvHomeClassifyRecommendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no bound expression take slots 7 to 10 of the binding array,
        // while the bound views take slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
        sViewsWithIds.put(R.id.idTvAppRecommend, 8);
        sViewsWithIds.put(R.id.idSTitleEnd, 9);
        sViewsWithIds.put(R.id.idVLineBottom, 10);
    }

    // 0x1: itemData changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public ItemRvHomeClassifyRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 6 for the bound views and 7 to 10 for the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeClassifyRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: appIcon is slot 1, watermarkImage 2, downloadButton 6
        // and recommendText 8. Putting a slot in the wrong position would still compile when both
        // views are TextViews.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Space) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[10]
        );
        // Clears the binding tags on the seven bound views once they are held in fields; the
        // id-only views are not touched.
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.watermarkImage.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.playedNumText.setTag(null);
        this.scoreText.setTag(null);

        setRootTag(root);
        // Marks a full rebind (0x4) so that the first pass fills every view even if setItemData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 alone already makes the 0x5 mask in
            // executeBindings match.
            mDirtyFlags = 0x4L;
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
        // Id 95 goes to setItemData and id 96 to setItemPosition. Any other id returns false, so
        // the caller learns that this layout has no such variable. A value of the wrong type
        // throws ClassCastException at the cast.
        if (95 == variableId) {
            setItemData((AppJsonOfficial) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable AppJsonOfficial ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // ORing keeps a pending 0x4 set, so an earlier full rebind is not narrowed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on id 95, the same id that setVariable routes to this
        // setter.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Sets no dirty bit and requests no rebind; the value is only kept for getItemPosition.
        this.mItemPosition = ItemPosition;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets the flags under the lock, so a setter that runs while
            // the views are being written sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingImmutableDataCommonViewDataBindingAdapterDownloadUrlOrId = null;
        float itemDataScore = 0f;
        java.lang.String itemDataWatermarkUrl = null;
        long itemDataBytes = 0;
        java.lang.String androidxDatabindingImmutableDataCommonViewDataBindingAdapterFormatFileSize = null;
        // mItemData is held through its AppJson supertype, which supplies the getters used below.
        AppJson itemData = mItemData;
        boolean androidxDatabindingImmutableDataCommonCommonTextUtileIsEmptyItemDataWatermarkUrl = false;
        java.lang.String itemDataLogo = null;
        java.lang.String androidxDatabindingImmutableDataCommonViewDataBindingAdapterFloatScoreJavaLangString = null;
        java.lang.String itemDataName = null;

        // Mask 0x5 matches either an item change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // Runs before the null check, so getDownloadUrlOrId receives null when no item is
                // set.
                androidxDatabindingImmutableDataCommonViewDataBindingAdapterDownloadUrlOrId = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemData);
                // With a null item the defaults stay: bytes 0, score 0f and null strings. The row
                // then shows formatFileSize(0), the score "0.0" and a hidden watermark, and
                // loadImage gets a null logo.
                if (itemData != null) {
                    // read itemData.bytes
                    itemDataBytes = itemData.getBytes();
                    // read itemData.watermarkUrl
                    itemDataWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.score
                    itemDataScore = itemData.getScore();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
                androidxDatabindingImmutableDataCommonViewDataBindingAdapterFormatFileSize = com.mitanor.market.utils.AppHelper.formatFileSize(itemDataBytes);
                androidxDatabindingImmutableDataCommonCommonTextUtileIsEmptyItemDataWatermarkUrl = android.text.TextUtils.isEmpty(itemDataWatermarkUrl);
                // String concatenation formats the float like Float.toString, so a score of 4.5f
                // shows as "4.5" and 8f shows as "8.0".
                androidxDatabindingImmutableDataCommonViewDataBindingAdapterFloatScoreJavaLangString = "" + itemDataScore;
        }
        // Uses the same mask as above: all values are worked out first, and then every view is
        // written in one block.
        if ((dirtyFlags & 0x5L) != 0) {
            // The download URL or id goes into the button's tag and is not shown as text.
            this.downloadButton.setTag(androidxDatabindingImmutableDataCommonViewDataBindingAdapterDownloadUrlOrId);
            // Visible only when the watermark URL is non-empty; both null and "" hide the image.
            CommonBindingAdapter.setVisible(this.watermarkImage, !androidxDatabindingImmutableDataCommonCommonTextUtileIsEmptyItemDataWatermarkUrl);
            CommonBindingAdapter.loadImage(this.watermarkImage, itemDataWatermarkUrl, (Drawable) null);
            // Unlike the watermark, the icon load gets the icon_default drawable as its fallback
            // argument.
            CommonBindingAdapter.loadImage(this.appIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, itemDataName);
            // playedNumText receives the item's byte count as formatted by formatFileSize.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playedNumText, androidxDatabindingImmutableDataCommonViewDataBindingAdapterFormatFileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, androidxDatabindingImmutableDataCommonViewDataBindingAdapterFloatScoreJavaLangString);
        }
    }
}
