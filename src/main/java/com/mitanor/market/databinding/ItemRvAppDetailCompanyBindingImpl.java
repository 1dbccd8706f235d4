/*
 * Implements the company-row binding. setItemData stores an AppJson, sets bit 0x2 and requests a
 * rebind. invalidateAll sets 0x8. When either bit is set, executeBindings loads the logo and
 * watermark images and sets the name. Position and presenter are only stored and request no
 * rebind. mDirtyFlags is shared between the setters and executeBindings and is read and written
 * only under synchronized (this).
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public class ItemRvAppDetailCompanyBindingImpl extends ItemRvAppDetailCompanyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no views found only by id, so all four views are located through
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits start set until invalidateAll in the constructor replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAppDetailCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: slot 0 for the root layout and slots 1 to 3 for the icon, watermark and name
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvAppDetailCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.gameIcon.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.companyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside the 0xa mask, so the next pass rewrites all four views.
            mDirtyFlags = 0x8L;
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
        // Ids 96, 95 and 97 go to position, data and presenter. Any other id returns false, and a
        // wrong value type throws ClassCastException.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else if (95 == variableId) {
            setItemData((AppJson) variable);
        } else if (97 != variableId) {
            variableSet = false;
        } else {
            setItemPresenter((Marker) variable);
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable AppJson Item) {
        this.mItemData = Item;
        synchronized (this) {
            // Bit 0x2 is the data half of the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer position) {
        // Stored without a dirty bit or rebind, like the presenter below.
        this.mPosition = position;
    }

    @Override
    public void setItemPresenter(@Nullable Marker Presenter) {
        this.mItemPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so a setItemData call after this point is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJson Item = mItemData;
        String itemDataWatermarkUrl = null;
        String itemDataLogo = null;
        String itemDataName = null;
        boolean androidTextTextUtilsIsEmptyItemDataWatermarkUrl = false;

        // Nonzero when bit 0x2 (data set) or bit 0x8 (invalidateAll) is pending.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null item leaves all three strings null, which makes the watermark flag below
            // false.
            if (Item != null) {
                // read item.watermarkUrl
                itemDataWatermarkUrl = Item.getWatermarkUrl();
                // read item.logo
                itemDataLogo = Item.getLogo();
                // read item.name
                itemDataName = Item.getName();
            }

            // read !TextUtils.isEmpty(item.watermarkUrl)
            androidTextTextUtilsIsEmptyItemDataWatermarkUrl = !TextUtils.isEmpty(itemDataWatermarkUrl);
        }
        // Same mask, so the views are written only in passes that computed their values.
        if ((dirtyFlags & 0xaL) != 0) {
            // icon_default is the placeholder drawable for the logo.
            binding.CommonBindingAdapter.loadImage(this.gameIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), com.mitanor.market.R.drawable.icon_default));
            // gameMod is visible only for a non-empty watermarkUrl. For example, "" or null hides
            // it, while the load below still runs with a null placeholder.
            binding.CommonBindingAdapter.setVisible(this.gameMod, androidTextTextUtilsIsEmptyItemDataWatermarkUrl);
            binding.CommonBindingAdapter.loadImage(this.gameMod, itemDataWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemDataName);
        }
    }
}
