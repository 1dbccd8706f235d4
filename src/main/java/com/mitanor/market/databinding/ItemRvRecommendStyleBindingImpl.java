/*
 * Binds one AppJson item into a recommend-style row: the name text, a label built from the first
 * tip and a formatted file size, an icon image, and a watermark image that is visible only when
 * its URL is non-empty. Setting the AppJson marks bit 0x1 and requests a rebind, and invalidateAll
 * marks bit 0x8. executeBindings takes and clears the bits under the object lock and rewrites
 * every view when either bit is set. The presenter and position setters only store their values.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public class ItemRvRecommendStyleBindingImpl extends ItemRvRecommendStyleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits are 0x1 for a new AppJson and 0x8 for a full refresh; any non-zero value means a
     * bind is pending.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 alone is enough because the executeBindings mask
            // 0x9 covers it, so every view is rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 95, 97 and 96 go to the AppJson, presenter and position setters. Any other id
        // returns false, so the caller learns this layout has no such variable. A value of the
        // wrong type throws ClassCastException at the cast.
        if (95 == variableId) {
            setAppJson((AppJson) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppJson(@Nullable AppJson ItemData) {
        this.appJson = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public ItemRvRecommendStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five view slots with no included layouts and no id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvRecommendStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: slot 4 is the classify text, 1 the icon,
        // 2 the watermark image, 3 the name and 0 the root layout. With zero local fields nothing
        // is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.tvGameClassify.setTag(null);
        this.ivGameIcon.setTag(null);
        this.ivGameMod.setTag(null);
        this.tvGameName.setTag(null);
        this.layoutRecommend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appJsonGetTipsGetAppJsonTipsGetBytesAppJson = null;
        java.lang.String appJsonTipsTxt = null;
        java.lang.String appJsonGetTipsGetAppJsonTips = null;
        java.util.List<java.lang.String> appJsonGetTips = null;
        java.lang.String appJsonLogo = null;
        boolean isShowGameMod = false;
        java.lang.String appJsonWatermarkUrl = null;
        java.lang.String appJsonName = null;
        long appJsonGetBytesAppJson = 0;
        com.mitanor.market.repository.entry.AppJson appJson = this.appJson;

        // Example: tips ["RPG", "Idle"] gives "RPG·" followed by the formatFileSize text for the
        // bytes; only the first tip is used.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null AppJson every read keeps its default. The name and both images then get
            // null, and the label becomes the formatted size of 0 bytes.
            if (appJson != null) {
                // read appJson.tips
                appJsonGetTips = appJson.getTips();
                // read appJson.bytes
                appJsonGetBytesAppJson = appJson.getBytes();
                // read appJson.watermarkUrl
                appJsonWatermarkUrl = appJson.getWatermarkUrl();
                // read appJson.logo
                appJsonLogo = appJson.getLogo();
                // read appJson.name
                appJsonName = appJson.getName();
            }


            // If tips is null or empty, the first tip stays null. The label below then leaves out
            // the tip and the separator.
            if (appJsonGetTips != null) {
                // read appJson.getTips().get(0)
                appJsonGetTipsGetAppJsonTips = ViewDataBinding.getFromList(appJsonGetTips, 0);
            }
            // read com.mitanor.market.utils.AppHelper.formatFileSize(appJson.getBytes())
            appJsonGetTipsGetAppJsonTipsGetBytesAppJson = com.mitanor.market.utils.AppHelper.formatFileSize(appJsonGetBytesAppJson);

            // Example: a null or "" watermark URL gives false and hides the watermark image; any
            // other string shows it.
            isShowGameMod = !android.text.TextUtils.isEmpty(appJsonWatermarkUrl);
            // read (appJson.getTips().get(0)) + ("·")
            appJsonGetTipsGetAppJsonTips = appJsonGetTipsGetAppJsonTips == null ? "" : appJsonGetTipsGetAppJsonTips + ("\u00b7");
            // read (((appJson.getTips().get(0)) + ("·")) + (com.mitanor.market.utils.AppHelper.formatFileSize(appJson.getBytes())))
            appJsonTipsTxt = appJsonGetTipsGetAppJsonTips + appJsonGetTipsGetAppJsonTipsGetBytesAppJson;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            binding.CommonBindingAdapter.setVisible(this.ivGameMod, isShowGameMod);
            // Only the icon load below passes R.drawable.icon_default as its third argument; the
            // watermark load passes null.
            binding.CommonBindingAdapter.loadImage(this.ivGameMod, appJsonWatermarkUrl, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, appJsonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameClassify, appJsonTipsTxt);
            binding.CommonBindingAdapter.loadImage(this.ivGameIcon, appJsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivGameIcon.getContext(), R.drawable.icon_default));
        }
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        // Stored without a dirty bit, notification or rebind, and executeBindings never reads it.
        this.itemPresenter = ItemPresenter;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Like the presenter, the position is only kept on the field.
        this.itemPosition = ItemPosition;
    }
}
