/*
 * Concrete binding for the game-update list row: from the item's AppJson it fills the icon, the
 * mod badge image and its visibility, the name and a size label. Views 0 to 4 carry binding tags,
 * while versionName, the two size-change texts and the update-record button are located by id only
 * and are never written here. setAttentionInfo sets the item bit and requests a rebind.
 * executeBindings reads the item once, derives every value with null-tolerant defaults, then
 * applies them to the views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.attention.AttentionGameUpdateListInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvAttentionGameUpdateListBindingImpl extends ItemRvAttentionGameUpdateListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have ids but no expressions; their ids map to binding indices 5 to 8 so
        // mapBindings can still find them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVersionName, 5);
        sViewsWithIds.put(R.id.idGameSizeReduce, 6);
        sViewsWithIds.put(R.id.idGameSizeIncrease, 7);
        sViewsWithIds.put(R.id.idBtnUpdateRecord, 8);
    }

    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ItemRvAttentionGameUpdateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 9 objects: indices 0 to 4 come from tagged views and 5 to 8 from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvAttentionGameUpdateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the base constructor's parameter order, not numeric order: 8 is the
        // update-record button, 7 and 6 are the increase and reduce texts, and 5 is the version
        // name.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (ShapeableImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        // Clears tags only on views 0 to 4, the ones carrying binding tags.
        this.clAppContent.setTag(null);
        this.gameIcon.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.gameSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttentionGameUpdateListInfo attentionInfo = mAttentionInfo;
        String appJsonLogo = null;
        boolean appJsonWatermarkUrlEmpty = false;
        boolean appJsonWatermarkUrlAppJsonWatermarkUrlEmpty = false;
        AppJson appJson = null;
        long appJsonBytes = 0L;
        String appJsonWatermarkUrl = null;
        String appJsonName = null;
        String gameSizeText = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item or a null app leaves the defaults: size 0, and a null name, logo and
            // watermark.
            if (attentionInfo != null) {
                appJson = attentionInfo.getApp();
            }


            if (appJson != null) {
                appJsonBytes = appJson.getBytes();
                appJsonLogo = appJson.getLogo();
                appJsonName = appJson.getName();
                appJsonWatermarkUrl = appJson.getWatermarkUrl();
            }


            // Runs even with no app, so the label is then the prefix followed by whatever
            // formatFileSize returns for 0.
            String formattedSize = AppHelper.formatFileSize(appJsonBytes);
            // isEmpty is true for both null and an empty string; for example, a watermark of ""
            // yields empty true and a visibility flag of false.
            appJsonWatermarkUrlEmpty = TextUtils.isEmpty(appJsonWatermarkUrl);
            gameSizeText = "大小：" + formattedSize;
            appJsonWatermarkUrlAppJsonWatermarkUrlEmpty = !appJsonWatermarkUrlEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapter.loadImage(this.gameIcon, appJsonLogo, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            // Visibility is set first, but the watermark image is still loaded even when the flag
            // is false, with no placeholder.
            CommonBindingAdapter.setVisible(this.gameMod, appJsonWatermarkUrlAppJsonWatermarkUrlEmpty);
            CommonBindingAdapter.loadImage(this.gameMod, appJsonWatermarkUrl, null);
            TextViewBindingAdapter.setText(this.gameName, appJsonName);
            TextViewBindingAdapter.setText(this.gameSize, gameSizeText);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95: id of the bound item variable
        if (95 == variableId) {
            setAttentionInfo((AttentionGameUpdateListInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setAttentionInfo(@Nullable AttentionGameUpdateListInfo AttentionInfo) {
        this.mAttentionInfo = AttentionInfo;
        synchronized (this) {
            // Bit 0 combined with the mask 3 in executeBindings means every field is recomputed on
            // any item change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

}
