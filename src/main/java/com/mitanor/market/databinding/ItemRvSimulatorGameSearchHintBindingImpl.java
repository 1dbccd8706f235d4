/*
 * Fills a simulator game search-hint row from an AppJsonSimulator: logo, name, a size-and-language
 * line, and a second image shown only when the item has a watermark URL. setItemData stores the
 * item, sets bit 0 of mDirtyFlags under the lock and requests a rebind. executeBindings then
 * snapshots and clears the flags and pushes all item-derived values to the views in one pass. The
 * item position is accepted and stored, but no view reads it.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.utils.AppHelper;

public class ItemRvSimulatorGameSearchHintBindingImpl extends ItemRvSimulatorGameSearchHintBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // idVLineBottom goes to slot 5 so the divider is found by id; it has no expression, so its
        // tag is not reset below.
        sViewsWithIds.put(R.id.idVLineBottom, 5);
    }

    // bit 0: item data, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ItemRvSimulatorGameSearchHintBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // Six slots: the root and five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvSimulatorGameSearchHintBindingImpl(DataBindingComponent bindingComponent,
                                                    View root,
                                                    Object[] bindings) {
        // Slot 2 becomes ivGameMod and slot 1 becomes sivLogo, and slot 4 precedes slot 3,
        // matching the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
        );
        this.clRoot.setTag(null);
        this.ivGameMod.setTag(null);
        this.sivLogo.setTag(null);
        this.tvAppSize.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit, which on its own satisfies the 0x5
            // mask in executeBindings.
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
        // Id 95 goes to setItemData and 96 to setItemPosition; any other id returns false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Sets no dirty bit and requests no rebind, so a new position alone never redraws the row.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable AppJsonSimulator ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // Locked so the OR cannot interleave with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Setter calls made after this block set new bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemDataGameModBkgUrlIsEmptyViewGoneViewVisible = false;
        java.lang.String formatFileSizeItemDataBytes = null;
        com.mitanor.market.repository.entry.AppJsonSimulator itemData = this.mItemData;
        long itemDataBytes = 0;
        java.lang.String itemDataGameModBkgUrl = null;
        java.lang.String itemDataLanguageDesc = null;
        java.lang.String itemDataIcon = null;
        java.lang.String itemDataName = null;
        java.lang.String formatFileSizeItemDataBytesSpaceSpaceSpaceItemDataLanguageDesc = null;

        // Runs on an item change or a full rebind; a null item leaves every field at its default,
        // so bytes stays 0 and is still passed to AppHelper.formatFileSize.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemData != null) {
                itemDataBytes = itemData.getBytes();
                itemDataGameModBkgUrl = itemData.getWatermarkUrl();
                itemDataLanguageDesc = itemData.getLanguageDesc();
                itemDataIcon = itemData.getLogo();
                itemDataName = itemData.getName();
            }
            formatFileSizeItemDataBytes = AppHelper.formatFileSize(itemDataBytes);
            // The formatted size and the language description are joined by a space, a middle dot
            // and a space.
            formatFileSizeItemDataBytesSpaceSpaceSpaceItemDataLanguageDesc = formatFileSizeItemDataBytes + " \u00b7 " + itemDataLanguageDesc;
            // The watermark image is visible only for a non-null, non-empty URL, because
            // TextUtils.isEmpty treats null as empty.
            itemDataGameModBkgUrlIsEmptyViewGoneViewVisible = !TextUtils.isEmpty(itemDataGameModBkgUrl);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            CommonBindingAdapter.setVisible(this.ivGameMod, itemDataGameModBkgUrlIsEmptyViewGoneViewVisible);
            // The watermark is loaded with no placeholder and a zero radius, unlike the logo
            // below, which uses icon_default and the dp_6 dimension.
            CommonBindingAdapter.loadRoundedImageFit(this.ivGameMod, itemDataGameModBkgUrl, null, 0.0F, null);
            CommonBindingAdapter.loadRoundedImageFit(this.sivLogo, itemDataIcon, AppCompatResources.getDrawable(this.sivLogo.getContext(), R.drawable.icon_default), this.sivLogo.getResources().getDimension(R.dimen.dp_6), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppSize, formatFileSizeItemDataBytesSpaceSpaceSpaceItemDataLanguageDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDataName);
        }
    }
}
