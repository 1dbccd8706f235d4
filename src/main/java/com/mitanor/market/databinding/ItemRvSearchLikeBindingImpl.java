/*
 * Binds an item_rv_search_like row from an AppJson: the logo is loaded into the icon view, and the
 * watermark URL both sets the mod image's visibility and is loaded into it. setItemData sets bit
 * 0x2 and invalidateAll sets bit 0x8; executeBindings takes and clears the bits under lock and
 * applies values when either bit is set. The position and presenter setters only store their
 * values, and the name view, found by id, receives nothing here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSearchLikeBindingImpl extends ItemRvSearchLikeBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The name view is found by id into slot 3 of the four-slot array instead of by a binding
        // tag, so it is neither retagged nor bound below.
        sViewsWithIds.put(R.id.game_name, 3);
    }

    public ItemRvSearchLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvSearchLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the RelativeLayout root, yet it is passed last because the superclass takes
        // the root as its fourth view parameter.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.gameIconView.setTag(null);
        this.gameModView.setTag(null);
        this.searchLikeLayoutView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind once all view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside the 0xa mask used in executeBindings, so a full invalidate
                // rebinds from the current item.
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
        // Ids other than the three handled here return false.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((presenter2.Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Setting the bit under the snapshot lock in executeBindings keeps a change that
            // arrives mid-bind for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
        // Sets no dirty bit, so changing only the presenter does not cause a rebind.
        this.itemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step leaves later bits set for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String gameModViewWatermarkUrl = null;
        boolean gameModViewVisible = false;
        com.mitanor.market.repository.entry.AppJson itemData = this.itemData;
        java.lang.String gameIconViewLogoUrl = null;

        // 0xa is 0x2 | 0x8; for example, after setItemData alone, 0x2 & 0xa = 0x2, which is
        // nonzero.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null item leaves both URLs null and visibility false, and those values are
                // still applied below.
                if (itemData != null) {
                    // read itemData.watermarkUrl
                    gameModViewWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    gameIconViewLogoUrl = itemData.getLogo();
                }


                // read !TextUtils.isEmpty(itemData.watermarkUrl)
                gameModViewVisible = !TextUtils.isEmpty(gameModViewWatermarkUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.widget.ImageView view = this.gameIconView;
            // The icon loader receives the icon_default drawable resolved from the view's context;
            // the mod image load below passes null instead.
            CommonBindingAdapter.loadImage(view, gameIconViewLogoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.icon_default));
            // Passes false when the watermark URL is null or empty.
            CommonBindingAdapter.setVisible(this.gameModView, gameModViewVisible);
            CommonBindingAdapter.loadImage(this.gameModView, gameModViewWatermarkUrl, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
