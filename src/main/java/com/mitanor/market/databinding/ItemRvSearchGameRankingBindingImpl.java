/*
 * Binds one game-ranking search row from an AppJson item, putting its watermark URL, logo, name
 * and remark into five of the row's views. setItemData sets bit 0x1 in mDirtyFlags and
 * invalidateAll sets bit 0x10; each then requests a rebind. executeBindings takes and clears those
 * bits under this object's lock, and writes to the views only when one of the two bits is set. The
 * presenter, position and adapter setters only store their values.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSearchGameRankingBindingImpl extends ItemRvSearchGameRankingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view is found by its id rather than by a binding tag and goes into slot 5 of
        // the six-slot bindings array; no binding expression writes to it below.
        sViewsWithIds.put(R.id.idMtvGameTitle, 5);
    }

    public ItemRvSearchGameRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array with one slot per indexed
        // view, which the next constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvSearchGameRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that let mapBindings find each bound view; the title view at slot 5 was
        // found by id, so it is left alone.
        this.idClRoot.setTag(null);
        this.idIvGameMod.setTag(null);
        this.idMtvGameName.setTag(null);
        this.idSivGameIcon.setTag(null);
        this.idTvRemark.setTag(null);
        setRootTag(root);
        // Comes last so that the first scheduled bind finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending item bit with 0x10 alone, which the 0x11 mask in
                // executeBindings still accepts, so a full invalidate rebinds everything from the
                // current item.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a set or invalidate has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not handle, so a caller that sets variables
        // generically can tell whether this binding took the value.
        boolean variableSet = true;
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Setting the bit under the same lock as the snapshot in executeBindings means a
            // change that arrives during a bind stays set for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setPresenter(@Nullable presenter2.Marker ItemPresenter) {
        this.mPresenter = ItemPresenter;
    }
    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields, so no observed field exists and this never asks
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step keeps any bit set after the
            // snapshot for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remarkViewRemark = null;
        com.mitanor.market.repository.entry.AppJson itemData = this.mItemData;
        java.lang.String gameIconViewLogoUrl = null;
        java.lang.String gameNameViewAppName = null;
        java.lang.String appTypeViewWatermarkUrl = null;
        boolean appTypeViewVisible = false;

        // The 0x11 mask accepts either the item bit or the invalidate bit: after setItemData, 0x1
        // & 0x11 = 0x1; after invalidateAll, 0x10 & 0x11 = 0x10; both are nonzero.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null item, every string stays null and visibility stays false, so the row
                // is still bound in that state rather than skipped.
                if (itemData != null) {
                    // read itemData.watermarkUrl
                    appTypeViewWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    gameIconViewLogoUrl = itemData.getLogo();
                    // read itemData.remark
                    remarkViewRemark = itemData.getRemark();
                    // read itemData.name
                    gameNameViewAppName = itemData.getName();
                }


                // read !TextUtils.isEmpty(itemData.watermarkUrl)
                appTypeViewVisible = !TextUtils.isEmpty(appTypeViewWatermarkUrl);
        }
        // Uses the same mask as the compute step, so the values computed above are applied in the
        // same pass.
        if ((dirtyFlags & 0x11L) != 0) {

            // Passes false when the watermark URL is null or empty, true for any other string.
            CommonBindingAdapter.setVisible(this.idIvGameMod, appTypeViewVisible);
            CommonBindingAdapter.loadImage(this.idIvGameMod, appTypeViewWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idMtvGameName, gameNameViewAppName);
            android.widget.ImageView view = this.idSivGameIcon;
            // The icon loader receives the icon_default drawable, resolved from the view's own
            // context, as its third argument; the watermark load above passes null there.
            CommonBindingAdapter.loadImage(view, gameIconViewLogoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvRemark, remarkViewRemark);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
