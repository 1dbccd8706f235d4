/*
 * Concrete binding for a banner child cell: when the AppJsonOfficial item is set, it loads the
 * item's logo into the app icon and its watermark URL into the mod badge, toggling the badge's
 * visibility. setItem marks bit 0x2 and requests a rebind, and invalidateAll uses 0x4.
 * executeBindings clears the flags and applies both under the 0x6 mask. The position is stored but
 * drives no expression, and no observable fields are tracked.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvHomeDiscountBannerChildBindingImpl extends ItemRvHomeDiscountBannerChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvHomeDiscountBannerChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the icon, 2 the mod badge; all are found by binding tags,
        // so no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeDiscountBannerChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.clRoot.setTag(null);
        this.ivGameMod.setTag(null);
        this.sivAppIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the constructor's call binds the views on the
                // first pass.
                mDirtyFlags = 0x4L;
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
        // 96 selects the position and 95 the item; any other id returns false and changes nothing.
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.AppJsonOfficial) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // No dirty bit or rebind follows, and no expression in executeBindings reads the position.
        this.mPosition = Position;
    }
    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.AppJsonOfficial Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear of the change before the rebind is scheduled, even when the same item is
        // set again.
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
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setItem during the bind starts
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJsonOfficial item = mItem;
        java.lang.String itemWaterMarkUrl = null;
        java.lang.String itemLogo = null;
        boolean itemWaterMarkUrlNotEmpty = false;

        // For example, after setItem the flags are 0x2, and 0x2 & 0x6 is nonzero; a watermark of
        // "" makes isEmpty true, so the badge is hidden.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // A null item leaves both URLs null, so the badge is hidden and the icon is
                    // passed a null URL with icon_default as fallback.
                    itemWaterMarkUrl = item.getWatermarkUrl();
                    itemLogo = item.getLogo();
                }
                // the mod badge is shown only when a watermark url is present
                itemWaterMarkUrlNotEmpty = !TextUtils.isEmpty(itemWaterMarkUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBindingAdapter.setVisible(this.ivGameMod, itemWaterMarkUrlNotEmpty);
            // The badge has no placeholder; the null is cast to Drawable so the call resolves to
            // the overload that takes a Drawable.
            CommonBindingAdapter.loadImage(this.ivGameMod, itemWaterMarkUrl, (android.graphics.drawable.Drawable) null);
            CommonBindingAdapter.loadImage(this.sivAppIcon, itemLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
        }
    }
}
