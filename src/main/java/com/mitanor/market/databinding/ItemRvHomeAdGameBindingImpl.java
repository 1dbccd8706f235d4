/*
 * Binds one ad-game entry to a row of three views: a root layout, a rounded icon image and a name
 * label. setItem sets dirty bit 0x1 and requests a rebind. executeBindings then copies and clears
 * the dirty bits under the object's lock and reads the icon and the nested app-info name. It
 * writes them to the views when the item bit or the full-refresh bit 0x4 is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvHomeAdGameBindingImpl extends ItemRvHomeAdGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRvHomeAdGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned for three bound views, which fill slots 0 to 2 of the array that the
        // next constructor casts; there are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeAdGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clRoot.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvAppName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; executeBindings tests mask 0x5, so either this
                // bit or the item bit 0x1 rewrites the views.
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
        // Id 95 routes to setItem and 96 to setPosition; any other id returns false.
        if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.AdGameInfo) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.AdGameInfo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        // Stored without a dirty bit or rebind, so changing only the position leaves the views
        // unchanged.
        this.position = position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem that runs during this pass sets a fresh bit
            // rather than being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String itemAppInfoName = null;
        java.lang.String itemIcon = null;
        com.mitanor.market.repository.entry.AdGameInfo item = this.item;
        com.mitanor.market.repository.entry.AdGameInfo.AppInfoDTO itemAppInfo = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, or an item without app info, icon and name stay null, so the
                // label gets null text.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.appInfo
                    itemAppInfo = item.getAppInfo();
                }


                if (itemAppInfo != null) {
                    // read item.appInfo.name
                    itemAppInfoName = itemAppInfo.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The default drawable and the dp_16 dimension in pixels go to the shared
            // rounded-image loader with the icon source.
            CommonBindingAdapter.loadRoundedImageFit(this.sivGameIcon, itemIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivGameIcon.getContext(), com.mitanor.market.R.drawable.icon_default), this.sivGameIcon.getResources().getDimension(com.mitanor.market.R.dimen.dp_16), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemAppInfoName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
