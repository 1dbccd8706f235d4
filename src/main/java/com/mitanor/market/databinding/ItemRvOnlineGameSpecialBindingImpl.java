/*
 * Binds one OnlineGameEventInfo to a special game row: the event content, the app's logo, name and
 * remark, and a type icon shown only when a watermark URL exists. setItemData stores the item,
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the dirty long under a lock
 * and writes every view. The constructor clears the view tags and calls invalidateAll, so a first
 * pass runs even before any item is set.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvOnlineGameSpecialBindingImpl extends ItemRvOnlineGameSpecialBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view is the only one found by id, in slot 6. Slots 0 to 5 hold the views cast
        // in the constructor.
        sViewsWithIds.put(R.id.idGameTitle, 6);
    }

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. The initial -1 makes
     * hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public ItemRvOnlineGameSpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, matching bindings indexes 0 through 6 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvOnlineGameSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
        );
        this.gameLayout.setTag(null);
        this.gameEvent.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        this.gameRemark.setTag(null);
        this.appTypeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, which passes the 0x3 mask, so the next pass rewrites every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 95 is the only one accepted here. Others return false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.online.OnlineGameEventInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.online.OnlineGameEventInfo ItemData) {
        // The item is stored before the dirty bit, so the scheduled pass sees the new value.
        this.itemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing under the lock lets a concurrent setter schedule a fresh pass
            // instead of losing its bit.
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.online.OnlineGameEventInfo itemData = this.itemData;

        java.lang.String appEventInfoContent = null;
        com.mitanor.market.repository.entry.AppJson appEventInfoApp = null;
        java.lang.String appEventInfoAppIcon = null;
        java.lang.String appEventInfoAppRemark = null;
        java.lang.String appEventInfoAppName = null;
        boolean appEventInfoAppWatermarkUrlIsIsNotNull = false;
        java.lang.String appEventInfoAppWatermarkUrl = null;
        java.lang.String gameEventAndroidStringIdAppEventInfoContent = null;

        // Any dirty bit, 0x1 or 0x2, recomputes every value in this pass.
        if ((dirtyFlags & 0x3L) != 0) {


            if (itemData != null) {
                // read itemData.content
                appEventInfoContent = itemData.getContent();
                // read itemData.app
                appEventInfoApp = itemData.getApp();
            }


            // When the item or its app is null, the logo, remark, name and watermark all stay
            // null, which hides the type icon.
            if (appEventInfoApp != null) {
                // read itemData.app.logo
                appEventInfoAppIcon = appEventInfoApp.getLogo();
                // read itemData.app.remark
                appEventInfoAppRemark = appEventInfoApp.getRemark();
                // read itemData.app.name
                appEventInfoAppName = appEventInfoApp.getName();
                // read itemData.app.watermarkUrl
                appEventInfoAppWatermarkUrl = appEventInfoApp.getWatermarkUrl();
            }


            // read !TextUtils.isEmpty(itemData.app.watermarkUrl)
            appEventInfoAppWatermarkUrlIsIsNotNull = !TextUtils.isEmpty(appEventInfoAppWatermarkUrl);


            // Null content becomes an empty string rather than null. For example, null gives ""
            // and "Live" gives "Live".
            gameEventAndroidStringIdAppEventInfoContent = "" + (appEventInfoContent != null ? appEventInfoContent : "");
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameEvent, gameEventAndroidStringIdAppEventInfoContent);
            binding.CommonBindingAdapter.loadImage(this.gameIcon, appEventInfoAppIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, appEventInfoAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameRemark, appEventInfoAppRemark);
            // Visibility is set before the load, and the watermark URL is still passed to
            // loadImage when it is empty or null.
            binding.CommonBindingAdapter.setVisible(this.appTypeIcon, appEventInfoAppWatermarkUrlIsIsNotNull);
            binding.CommonBindingAdapter.loadImage(this.appTypeIcon, appEventInfoAppWatermarkUrl, null);
        }
    }
}
