/*
 * Binds one AppJson item to a row layout. The watermark image view is shown only when the item's
 * watermark URL is non-empty and is loaded from that URL, and the logo is loaded into the icon
 * view with a default drawable passed as the third argument. Setting the item data ORs bit 0x2
 * into dirtyFlags, and invalidateAll sets bit 0x4; both then request a rebind. executeBindings
 * takes and clears the flags under the object's lock, and pushes values to the views whenever
 * either bit was set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvHomeNewAppWeekBindingImpl extends ItemRvHomeNewAppWeekBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 3 is found by its id and is cast to the TextView passed as the last view argument
        // of the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 3);
    }

    // 0x2L: itemData changed, 0x4L: full rebind
    public long dirtyFlags = -1;

    public ItemRvHomeNewAppWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots match the indices 0 to 3 that the other constructor reads out of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeNewAppWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Tags are cleared once the slots have been resolved, and before the first binding pass.
        this.rootLayout.setTag(null);
        this.appTypeImage.setTag(null);
        this.appIconImage.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with flag 0x4 even if no item is ever set, which hides the
        // watermark view and loads the default icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces the starting -1 and any pending 0x2 bit; that is enough
            // because executeBindings tests 0x4 and 0x2 together.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 96 and 95 route to the position and data setters; any other id returns false,
        // meaning this binding has no such variable.
        if (96 == variableId) {
            // A value that is not an Integer makes this cast throw ClassCastException.
            setItemPosition((Integer) variable);
        } else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the position; dirtyFlags is not touched and no rebind is requested.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // OR keeps a pending 0x4 bit so that a full rebind is not downgraded.
            dirtyFlags |= 0x2L;
        }
        // 95 is the same id that setVariable maps to this setter.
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
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a setItemData that runs after this
            // point sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean Boolean = false;
        java.lang.String AppJsonWatermarkUrl = null;
        java.lang.String AppJsonLogo = null;
        com.mitanor.market.repository.entry.AppJson itemData = mItemData;

        // 0x6 is 0x2 | 0x4. After construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so values
        // are computed and applied.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item both strings stay null, so the watermark view is hidden and both
            // loadImage calls receive null URLs.
            if (itemData != null) {
                // read itemData.watermarkUrl
                AppJsonWatermarkUrl = itemData.getWatermarkUrl();
                // read itemData.logo
                AppJsonLogo = itemData.getLogo();
            }


            // read !TextUtils.isEmpty(itemData.watermarkUrl)
            Boolean = !TextUtils.isEmpty(AppJsonWatermarkUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBindingAdapter.setVisible(this.appTypeImage, Boolean);
            CommonBindingAdapter.loadImage(this.appTypeImage, AppJsonWatermarkUrl, null);
            // Only the icon gets a fallback drawable, resolved from the icon view's own context;
            // the watermark view gets null.
            CommonBindingAdapter.loadImage(this.appIconImage, AppJsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(appIconImage.getContext(), R.drawable.icon_default));
        }
    }
}
