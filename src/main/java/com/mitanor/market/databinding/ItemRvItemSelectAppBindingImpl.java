/*
 * Binds one selectable app row: it fills an icon, a name, a score, a size and an optional overlay
 * image from an AppJson, and hosts an included game-label layout. Setting the data object sets a
 * dirty bit and requests a rebind. executeBindings later copies and clears the bits under the
 * instance lock. When the data bit or the full-rebind bit is set, it reads every value first and
 * then writes them to the views. The included label binding shares this binding's lifecycle owner,
 * pending state and invalidation, and it is executed at the end of every pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.utils.AppHelper;

public class ItemRvItemSelectAppBindingImpl extends ItemRvItemSelectAppBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The binding array has eight slots; slot 0, the root, contains the label layout that is
        // included at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{6}, new int[]{R.layout.layout_game_label});
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier is located by its view id rather than by a tag, and it goes into slot 7.
        sViewsWithIds.put(R.id.idBarrierScore, 7);
    }

    public ItemRvItemSelectAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an 8-element array indexed by the slots
        // set above; the next constructor casts those entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemRvItemSelectAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the included label, and
        // onFieldChange depends on that slot.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.cl.setTag(null);
        // Links the included label binding to this one as its parent.
        setContainedBinding(this.includeGameLabel);
        this.ivGameMod.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameScore.setTag(null);
        this.tvGameSize.setTag(null);
        setRootTag(root);
        // The field initializer has already set all dirty bits; this call narrows them to the
        // full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit 0x8 on its own still passes the 0xa mask in executeBindings, so every view
            // is rebound; the label is invalidated separately because it keeps its own state.
            mDirtyFlags = 0x8L;
        }
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if it has dirty bits of its own or if the included label
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included label observes under the same lifecycle.
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any unknown id returns false, so a caller can tell that the variable does not belong to
        // this layout; a value of the wrong type throws ClassCastException at the cast.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        // The bit 0x2 makes the next executeBindings read every field of this object again.
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id that setVariable routes to this setter, then
        // schedules a rebind.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // The value is only stored and no dirty bit is set, so a new position on its own refreshes
        // no view.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGameLabelChanged((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onGameLabelChanged(com.mitanor.market.databinding.LayoutGameLabelBinding includeGameLabel, int fieldId) {
        // A change reported with field id 0 sets the label bit 0x1 and returns true to report it;
        // every other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataName = null;
        java.lang.String itemDataLogo = null;
        long itemDataBytes = 0;
        float itemDataScore = 0;
        java.lang.String formatFileSizeItemDataBytes = null;
        java.lang.String itemDataScoreItemDataScoreEtc = null;
        java.lang.String itemDataWatermarkUrl = null;
        boolean itemDataWatermarkUrlIsEmpty = false;
        com.mitanor.market.repository.entry.AppJson itemData = mItemData;
        float itemDataScoreEtc = 0;

        // The mask 0xa combines the data bit 0x2 and the full-rebind bit 0x8; a change to the
        // label alone (0x1) skips both blocks and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0xaL) != 0) {


            // With null data the defaults stay: the size is formatted from 0 bytes, the score text
            // becomes "0.0", and the overlay URL is null.
            if (itemData != null) {
                // read itemData.name
                itemDataName = itemData.getName();
                // read itemData.logo
                itemDataLogo = itemData.getLogo();
                // read itemData.bytes
                itemDataBytes = itemData.getBytes();
                // read itemData.score
                itemDataScore = itemData.getScore();
                // read itemData.watermarkUrl
                itemDataWatermarkUrl = itemData.getWatermarkUrl();
            }


            // read AppHelper.formatFileSize(itemData.bytes)
            formatFileSizeItemDataBytes = AppHelper.formatFileSize(itemDataBytes);
            // read itemData.score+""
            itemDataScoreEtc = itemDataScore;
            // read itemData.score + ""
            itemDataScoreItemDataScoreEtc = java.lang.String.valueOf(itemDataScoreEtc);
            // read TextUtils.isEmpty(itemData.watermarkUrl)
            itemDataWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(itemDataWatermarkUrl);
        }
        // For example, a score of 4.5f becomes "4.5" through String.valueOf. A null or empty
        // watermark URL makes isEmpty true, so the overlay view is hidden, and loadImage is still
        // called for it with that URL and no fallback drawable.
        if ((dirtyFlags & 0xaL) != 0) {

            // CommonBindingAdapter.setVisible(view, value);
            CommonBindingAdapter.setVisible(this.ivGameMod, !itemDataWatermarkUrlIsEmpty);
            // CommonBindingAdapter.loadImage(ImgView, url, placeErrorDrawable);
            CommonBindingAdapter.loadImage(this.ivGameMod, itemDataWatermarkUrl, null);
            // CommonBindingAdapter.loadImage(ImgView, url, placeErrorDrawable);
            CommonBindingAdapter.loadImage(this.sivGameIcon, itemDataLogo, AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default));
            // TextViewBindingAdapter.setText(this.tvGameName, itemDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, itemDataName);
            // TextViewBindingAdapter.setText(this.tvGameScore, itemDataScoreItemDataScoreEtc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameScore, itemDataScoreItemDataScoreEtc);
            // TextViewBindingAdapter.setText(this.tvGameSize, formatFileSizeItemDataBytes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameSize, formatFileSizeItemDataBytes);
        }
        // Runs whatever the mask is, so pending label changes are applied in the same pass.
        executeBindingsOn(includeGameLabel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: includeGameLabel
        0x2L: itemData
        0x8L: full rebind
    flag mapping end*/
}
