/*
 * Binds an AppJson record onto the played-game item: its name into the text view, its logo into
 * the round icon and its watermark URL into the badge image. The badge is also hidden when that
 * URL is empty. Changes are tracked in a bit mask guarded by this object's lock. setItemData and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the mask, then
 * refreshes all four bound calls if a relevant bit was set. The item position is stored but takes
 * no part in that cycle.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvMinePlayedGamesChildBindingImpl extends ItemRvMinePlayedGamesChildBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvMinePlayedGamesChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the icon, badge and name views at 1 to 3, matched by
        // their binding tags since no includes or id-only views exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvMinePlayedGamesChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the badge sits in slot 2 and the icon in slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the binding tags leaves each view's tag free once the views are mapped.
        this.clRoot.setTag(null);
        this.ivGameMod.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-refresh bit; it also replaces the all-ones initial mask, which
                // is set before this constructor body runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 and 95 are the ids this class pairs with position and item data; any other id returns
        // false, so a caller can tell that it was not accepted.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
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
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // 0x2 marks item data as changed; OR keeps any bit already pending.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners under the same id 95 used in setVariable.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setItemData arriving mid-bind sets
        // fresh bits and earns its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataLogo = null;
        boolean itemDataWatermarkUrlNotEmpty = false;
        com.mitanor.market.repository.entry.AppJson itemData = mItemData;
        java.lang.String itemDataName = null;
        java.lang.String itemDataWatermarkUrl = null;

        // 0x6 covers the data bit 0x2 and the refresh bit 0x4; for example a mask of 0x2 gives 0x2
        // & 0x6 = 2, so values are read, while 0x1 alone gives 0 and nothing runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null item data all three strings stay null, so the name is cleared, the
                // badge is hidden and both images get a null source.
                if (itemData != null) {
                    // read itemData.watermarkUrl
                    itemDataWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }


            // the watermark badge is shown only when a watermark URL is set
            itemDataWatermarkUrlNotEmpty = !(TextUtils.isEmpty(itemDataWatermarkUrl));
        }
        // Same mask test as above; values read in the first block are applied to the views here.
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBindingAdapter.setVisible(this.ivGameMod, itemDataWatermarkUrlNotEmpty);
            // Runs even when the badge is hidden, so a null or empty URL is still handed to
            // loadImage.
            CommonBindingAdapter.loadImage(this.ivGameMod, itemDataWatermarkUrl, null);
            // The icon_default drawable is passed as the third argument each time, resolved from
            // the icon view's own context.
            CommonBindingAdapter.loadImage(this.sivGameIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, itemDataName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
