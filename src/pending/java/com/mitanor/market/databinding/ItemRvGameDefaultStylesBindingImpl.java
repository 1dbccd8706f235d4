/*
 * Binds an AppJson record to a game list row. setAppJson sets dirty bit 0x1 and schedules a
 * rebind. executeBindings then reads the app's name, logo, watermark, score, remark and byte size,
 * formats the score and size, and writes them, with the app's tag, to the download button and the
 * views. Bit 0x8 marks a full invalidation. The user setter only stores its value, and the
 * position setter ignores its value.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.AppHelper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.app.base.data.ItemHandler;
import lib.app.feature.helper.AppTagHelper;

public class ItemRvGameDefaultStylesBindingImpl extends ItemRvGameDefaultStylesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRvGameDefaultStylesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvGameDefaultStylesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; slot 7, the
        // DownloadProgressButton, comes first.
        super(bindingComponent, root, 0
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[7]
            , (com.mitanor.common.widget.ShapedImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.downloadButton.setTag(null);
        this.cover.setTag(null);
        this.rootLayout.setTag(null);
        this.watermark.setTag(null);
        this.nameView.setTag(null);
        this.scoreView.setTag(null);
        this.remarkView.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x8 and 0x1 form the 0x9 mask tested in executeBindings, so either a new
                // AppJson or a full invalidation rewrites every view.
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
        if (48 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (50 == variableId) {
            // Id 48 goes to setAppJson, 50 to setUser and 49 to setPosition; other ids return
            // false.
            setUser((ItemHandler) variable);
        }
        else if (49 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson appJson) {
        this.mAppJson = appJson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 48, the same id setVariable maps to this setter, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setUser(@Nullable ItemHandler user) {
        // Only stores the handler; with no dirty bit set, this call refreshes no view.
        this.mUser = user;
    }
    public void setPosition(@Nullable java.lang.Integer position) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an AppJson set during binding
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appJsonName = null;
        java.lang.String appJsonWatermarkUrl = null;
        java.lang.String appJsonLogo = null;
        com.mitanor.market.repository.entry.AppJson appJson = mAppJson;
        java.lang.String appJsonRemark = null;
        java.lang.String stringValueOfScoreScore = null;
        java.lang.String stringValueOfFormatFileSizeAppJsonBytes = null;
        long appJsonBytes = 0;
        float appJsonScore = 0;
        long appJsonTag = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // read AppTagHelper.getTag(appJson)
                appJsonTag = AppTagHelper.getTag(appJson);

                // With a null AppJson the text and image values stay null while score and bytes
                // stay 0, and those zeros are still formatted below.
                if (appJson != null) {
                    // read appJson.name
                    appJsonName = appJson.getName();
                    // read appJson.watermarkUrl
                    appJsonWatermarkUrl = appJson.getWatermarkUrl();
                    // read appJson.logo
                    appJsonLogo = appJson.getLogo();
                    // read appJson.score
                    appJsonScore = appJson.getScore();
                    // read appJson.remark
                    appJsonRemark = appJson.getRemark();
                    // read appJson.bytes
                    appJsonBytes = appJson.getBytes();
                }


                // read the formatted score text
                stringValueOfScoreScore = scoreView.getResources().getString(2131821485, appJsonScore);
                // read AppHelper.formatFileSize(appJson.bytes)
                stringValueOfFormatFileSizeAppJsonBytes = AppHelper.formatFileSize(appJsonBytes);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The long tag is boxed to a Long when it is set on the download button.
            this.downloadButton.setTag(appJsonTag);
            android.widget.ImageView coverView = this.cover;
            lib.app.common.binding.adapter.ImageBindingAdapter.loadImage(coverView, appJsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverView.getContext(), 2131230936));
            // The watermark gets null as its third argument, unlike the cover, which gets a
            // drawable from its context.
            lib.app.common.binding.adapter.ImageBindingAdapter.loadImage(this.watermark, appJsonWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, appJsonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, stringValueOfScoreScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, appJsonRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, stringValueOfFormatFileSizeAppJsonBytes);
        }
    }
    /**
     * Starts with every bit set; the initializer runs before the constructor body, whose
     * invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
