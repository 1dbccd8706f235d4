/*
 * Binds one horizontal cloud-gaming rank item, an ItemRvCloudGamingRankHor, to a cover image, a
 * watermark badge, a description and a name view. Setting the item sets a dirty bit and schedules
 * a rebind. executeBindings later takes a snapshot of the bits and clears them, then reads the
 * item's AppJson through getAppJsonGly and pushes its strings into the views through the binding
 * adapters. The bindable itemPosition is stored but never read during binding. All changes to
 * mDirtyFlags are made under the instance lock.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvCloudGamingRankHor;

public class ItemRvCloudGamingRankHorBindingImpl extends ItemRvCloudGamingRankHorBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 5 is the only view that mapBindings locates by its id rather than by a binding tag.
        // It is the TextView passed fifth to the superclass. It never receives data, and its tag
        // is not cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvLaunch, 5);
    }

    public ItemRvCloudGamingRankHorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a six-slot array: slots 0 to 4 come
        // from tagged views and slot 5 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvCloudGamingRankHorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[3]
        );
        // The views' tags held the markers that mapBindings used to find them. Resetting them to
        // null leaves the tags free for other use.
        this.clRoot.setTag(null);
        this.ivCover.setTag(null);
        this.ivGameMod.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Forces the first full bind. Without this call the views would stay empty until
        // setItemData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces whatever bits were pending, including the all-ones initial value of the
                // field, with the single invalidate-all bit.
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
        // Generic entry point used by layout variable ids: 96 goes to setItemPosition and 95 to
        // setItemData. Any other id returns false so the caller knows it was not handled.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((ItemRvCloudGamingRankHor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the value. It sets no dirty bit and requests no rebind, because no view
        // expression depends on the position.
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable ItemRvCloudGamingRankHor ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Marks itemData dirty before the rebind request, so the pending executeBindings pass
            // sees the bit.
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers registered for id 95 that the item changed, then schedules the
        // rebind.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields; the superclass was given a local
        // field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataWatermarkUrl = null;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataCover = null;
        java.lang.String itemDataRemark = null;
        ItemRvCloudGamingRankHor itemData = this.itemData;
        java.lang.String itemDataAppTitleColor = null;
        java.lang.String itemDataName = null;
        boolean ivGameModVisibleItemDataAppWatermarkUrlBooleanTrue = false;
        AppJson itemDataApp = null;

        // Mask 0x6 covers itemData (0x2) and invalidate-all (0x4). For example, after the
        // constructor the flags are 0x4, and 0x4 & 0x6 = 0x4, so every view is bound. A lone 0x1
        // (position) would give 0 and bind nothing.
        if ((dirtyFlags & 0x6L) != 0) {

            // When itemData or its AppJson is null, every string below stays null, and the views
            // are still bound with those nulls.
            if (itemData != null) {
                // read itemData.appJsonGly
                itemDataApp = itemData.getAppJsonGly();
            }
            // read itemData.app.watermarkUrl
            itemDataWatermarkUrl = (itemDataApp != null) ? itemDataApp.getWatermarkUrl() : null;
            // read itemData.app.title
            itemDataTitle = (itemDataApp != null) ? itemDataApp.getTitle() : null;
            // read itemData.app.title_color
            itemDataAppTitleColor = (itemDataApp != null) ? itemDataApp.getTitleColor() : null;
            // read itemData.app.name
            itemDataName = (itemDataApp != null) ? itemDataApp.getName() : null;
            // read itemData.app.cover
            itemDataCover = (itemDataApp != null) ? itemDataApp.getCover() : null;
            // read itemData.app.remark
            itemDataRemark = (itemDataApp != null) ? itemDataApp.getRemark() : null;


            // read !TextUtils.isEmpty(itemData.app.watermarkUrl)
            ivGameModVisibleItemDataAppWatermarkUrlBooleanTrue = !android.text.TextUtils.isEmpty(itemDataWatermarkUrl);
        }
        // Same mask as above, so values are only pushed to the views when they were recomputed in
        // this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // The cover is loaded with the icon_default_third drawable as a fallback, and the dp_7
            // dimension is passed already converted to pixels.
            CommonBindingAdapter.loadRoundedImageFit(this.ivCover, itemDataCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default_third), this.ivCover.getResources().getDimension(R.dimen.dp_7), null);
            // The badge is hidden when watermarkUrl is null or empty, yet the loader on the next
            // line still runs with that value.
            CommonBindingAdapter.setVisible(this.ivGameMod, ivGameModVisibleItemDataAppWatermarkUrlBooleanTrue);
            CommonBindingAdapter.loadRoundedImageFit(this.ivGameMod, itemDataWatermarkUrl, (android.graphics.drawable.Drawable) null, 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDataRemark);
            // Name, title and title colour are handed over together, so the adapter decides which
            // text the ellipsizing view shows.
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
