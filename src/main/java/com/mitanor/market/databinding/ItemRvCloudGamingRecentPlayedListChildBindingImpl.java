/*
 * Binds an AppJson to a recent-played list row: cover, watermark badge visibility and image, and
 * the name. setItemData stores the app, sets bit 0x2 and requests a rebind. executeBindings
 * snapshots and clears the bits and, under mask 0x6, reads the app's fields directly, with no
 * nested getter as in the rank item, then calls the adapters. The two time text views are located
 * by id only and receive no data here. The position is stored without triggering any work.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvCloudGamingRecentPlayedListChildBindingImpl extends ItemRvCloudGamingRecentPlayedListChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two time views are found by id into slots 4 and 5, because they carry no binding
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvPlayedTime, 4);
        sViewsWithIds.put(R.id.idTvLastPlayTime, 5);
    }

    public ItemRvCloudGamingRecentPlayedListChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four from tagged views (0 to 3) and two from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvCloudGamingRecentPlayedListChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in view order: slot 5 (last-play time) comes before slot 3
        // (name) and slot 4 (played time), to match the superclass parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Only the four tagged views are reset; the two id-only views never had a binding tag to
        // clear.
        this.clRoot.setTag(null);
        this.ivCover.setTag(null);
        this.ivGameMod.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starts the first full bind so the fallback cover and the badge visibility are set even
        // with no item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the all-ones field initializer with just the invalidate-all bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 96 routes to setItemPosition and 95 to setItemData; any other id returns false.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Stores the value without setting a bit or requesting a rebind, since no view reads the
        // position.
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Here bit 0x2 is itemData, matching the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits atomically means a setter called mid-bind schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataWatermarkUrl = null;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataCover = null;
        java.lang.String itemDataAppTitleColor = null;
        java.lang.String itemDataName = null;
        boolean ivGameModVisibleItemDataAppWatermarkUrlBooleanTrue = false;
        AppJson itemData = this.itemData;

        // For example, flags 0x2 after setItemData give 0x2 & 0x6 = 0x2, so the row rebinds; a
        // lone 0x1 gives 0 and nothing is touched.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null app, every string stays null, and the views are still updated with those
            // nulls.
            if (itemData != null) {
                // read itemData.cover
                itemDataCover = itemData.getCover();
                // read itemData.watermarkUrl
                itemDataWatermarkUrl = itemData.getWatermarkUrl();
                // read itemData.title
                itemDataTitle = itemData.getTitle();
                // read itemData.title_color
                itemDataAppTitleColor = itemData.getTitleColor();
                // read itemData.name
                itemDataName = itemData.getName();
            }


            // read !TextUtils.isEmpty(itemData.watermarkUrl)
            ivGameModVisibleItemDataAppWatermarkUrlBooleanTrue = !android.text.TextUtils.isEmpty(itemDataWatermarkUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The cover loads with icon_default_third as a fallback and the dp_7 dimension
            // resolved to pixels.
            CommonBindingAdapter.loadRoundedImageFit(this.ivCover, itemDataCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default_third), this.ivCover.getResources().getDimension(R.dimen.dp_7), null);
            // Visibility is set before the image load, and the load still runs when the badge is
            // hidden.
            CommonBindingAdapter.setVisible(this.ivGameMod, ivGameModVisibleItemDataAppWatermarkUrlBooleanTrue);
            CommonBindingAdapter.loadRoundedImageFit(this.ivGameMod, itemDataWatermarkUrl, (android.graphics.drawable.Drawable) null, 0.0f, null);
            // Name, title and title colour are passed together; the adapter chooses what the
            // middle-ellipsizing view displays.
            com.mitanor.market.utils.ColorBindingAdapters.bindEllipsizeText(this.tvName, itemDataName, itemDataTitle, itemDataAppTitleColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPosition
        flag 1 (0x2L): itemData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
