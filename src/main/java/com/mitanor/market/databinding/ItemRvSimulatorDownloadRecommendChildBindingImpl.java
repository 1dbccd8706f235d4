/*
 * Implements the recommended-app child binding and fills its views from an AppJson item.
 * setItemData stores the item, sets dirty bit 0x2 and requests a rebind. invalidateAll sets bit
 * 0x8. executeBindings takes and clears the bits under the lock, then writes the views whenever
 * either bit was set. Position and presenter are only stored, and no view reads them.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSimulatorDownloadRecommendChildBindingImpl extends ItemRvSimulatorDownloadRecommendChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id table, so all five views are located by their binding tags and
        // land in slots 0 to 4.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvSimulatorDownloadRecommendChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorDownloadRecommendChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views. executeBindings later
        // puts a new tag on downloadButton.
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.appTypeIcon.setTag(null);
        this.appIcon.setTag(null);
        this.appTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. setItemData adds 0x2.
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
        // Routes the variable ids 96, 95 and 97 to the matching setter. Any other id returns
        // false.
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        // Stores the value without a dirty bit or a rebind, so setting position alone changes no
        // view. setPresenter behaves the same way.
        this.position = position;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson itemData) {
        this.itemData = itemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers that variable 95 changed, then schedules the rebind that
        // applies the 0x2 bit.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable presenter2.Marker presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during binding
        // therefore sets a new bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataWatermarkUrl = null;
        java.lang.String itemDataLogo = null;
        boolean hasWatermark = false;
        java.lang.String itemDataName = null;
        com.mitanor.market.repository.entry.AppJson itemData = this.itemData;
        java.lang.String urlDownload = null;

        // item data changed or everything invalidated
        if ((dirtyFlags & 0xaL) != 0) {

                // Computed from itemData before the null check, so it is passed to
                // getDownloadUrlOrId even when itemData is null.
                urlDownload = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemData);
            // With a null item, the watermark, logo and name stay null, and the views are bound
            // with null.
            if (itemData != null) {
                // read itemData.watermarkUrl
                itemDataWatermarkUrl = itemData.getWatermarkUrl();
                // read itemData.logo
                itemDataLogo = itemData.getLogo();
                // read itemData.name
                itemDataName = itemData.getName();
            }


                // A null or empty watermark URL gives false, so the type icon gets false for
                // visibility.
                hasWatermark = !android.text.TextUtils.isEmpty(itemDataWatermarkUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The button's tag carries the download URL or id so code outside the binding can read
            // it from the view.
            this.downloadButton.setTag(urlDownload);
            CommonBindingAdapter.setVisible(this.appTypeIcon, hasWatermark);
            // The watermark image has no placeholder, while the app logo below falls back to
            // icon_default.
            CommonBindingAdapter.loadImage(this.appTypeIcon, itemDataWatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.appIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTitle, itemDataName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
