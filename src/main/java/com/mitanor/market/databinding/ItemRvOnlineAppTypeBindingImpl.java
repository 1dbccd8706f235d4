/*
 * Concrete binding for item_rv_online_app_type. It maps the four inflated views into slots and
 * tracks pending work in a lock-guarded dirty-bit field. On each binding pass it shows the item's
 * logo, and it shows the watermark badge only when the item has a watermark URL. setItemData and
 * invalidateAll mark bits and request a rebind, while executeBindings snapshots and clears those
 * bits before updating the views. The layout includes no other bindings and observes no fields.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvOnlineAppTypeBindingImpl extends ItemRvOnlineAppTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the game name view is found by ID, in slot 3; slots 0 to 2 come from binding tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.idTvGameName, 3);
    }

    /**
     * Starts with all bits set until invalidateAll replaces it with 0x4; bit 0x2 marks new item
     * data and 0x4 a full invalidation.
     */
    public long dirtyFlags = -1L;

    public ItemRvOnlineAppTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public ItemRvOnlineAppTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootContainer.setTag(null);
        this.gameModImage.setTag(null);
        this.gameIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes the 0x6 mask in executeBindings, forcing a full refresh on the next pass.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only IDs 96 and 95 are accepted; others return false so the caller knows this layout has
        // no such variable.
        if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (95 == variableId) {
            setItemData((AppJson) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stores only; it neither sets a dirty bit nor requests a rebind.
        this.mPosition = Position;
    }

    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        // Sets bit 0x2 so that the next pass reloads both images: a snapshot of 0x2 gives 0x2 &
        // 0x6 = 0x2.
        this.mItemData = ItemData;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setItemData arriving mid-pass marks the
        // field again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean mItemDataWatermarkUrlNotNoGmodNull = false;
        com.mitanor.market.repository.entry.AppJson mItemData = this.mItemData;
        java.lang.String mItemDataWatermarkUrl = null;
        java.lang.String mItemDataIconUrl = null;
        if ((dirtyFlags & 0x6L) != 0) {


            // With null item data both URLs stay null, the badge is hidden, and the image loaders
            // receive null, with icon_default still given for the icon.
            if (mItemData != null) {
                mItemDataWatermarkUrl = mItemData.getWatermarkUrl();
                mItemDataIconUrl = mItemData.getLogo();
            }


            mItemDataWatermarkUrlNotNoGmodNull = !TextUtils.isEmpty(mItemDataWatermarkUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Badge visibility depends only on a non-empty watermark URL, and the icon is loaded
            // with icon_default as its placeholder.
            CommonBindingAdapter.setVisible(this.gameModImage, mItemDataWatermarkUrlNotNoGmodNull);
            CommonBindingAdapter.loadImage(this.gameModImage, mItemDataWatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.gameIcon, mItemDataIconUrl, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can request a rebind.
        return false;
    }
}
