/*
 * Binds one hot-game recommendation row. An ItemOnlineHotGameRecommendStyle item supplies an
 * observable OnlineGameEventInfo, whose content text and app fields fill the cover, icon, name,
 * remark, event text, video and watermark views and the download button's tag. Changes are tracked
 * as bits in mDirtyFlags: setItemData, a change of the observed field and invalidateAll each set a
 * bit and request a rebind, and executeBindings consumes the bits and pushes values to the views.
 * The included game-label binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed along with this one.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.utils.DownloadUrlUtils;

public class ItemOnlineHotGameRecommendBindingImpl extends ItemOnlineHotGameRecommendBinding {

    /**
     * One included layout, layout_game_label, sits inside view slot 0 (the root) and is stored at
     * slot 9 of the 11-slot bindings array.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"layout_game_label"},
                new int[]{9},
                new int[]{R.layout.layout_game_label});
        // mapBindings places the view with id idGameTitle at slot 10, and the constructor passes
        // that slot on as the title TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idGameTitle, 10);
    }

    // 0x1: hot game info, 0x2: game label, 0x4: item data, 0x8: everything invalidated
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an 11-slot array, whose indexes match the casts in
     * the other constructor.
     */
    public ItemOnlineHotGameRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemOnlineHotGameRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. Slot 0 is itemData's hotGameInfo ObservableField and slot 1
        // is the included label binding, matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (com.mitanor.market.widget.JzvdStdVolume) bindings[6]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[9]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the tag of each located view; downloadButton's tag is later reused in
        // executeBindings to carry the download URL or id.
        this.constraintLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.gameCover.setTag(null);
        this.gameEvent.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        this.gameRemark.setTag(null);
        this.gameVideo.setTag(null);
        // Attaches the included label binding to this one before the first bind.
        setContainedBinding(this.gameLabel);
        this.appTypeIcon.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8, which the 0xd mask accepts, so the first
        // executeBindings fills every view. If itemData is still null, the views receive null text
        // and images and false visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough: executeBindings tests 0xd = 0x1|0x4|0x8, so a hotGameInfo
            // change, a new itemData or a full invalidation each rebind every view.
            mDirtyFlags = 0x8L;
        }
        // The included label keeps its own flags, so it has to be invalidated separately.
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding's flags are nonzero; otherwise the answer comes from the
            // included label binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted, and the value is cast to
        // ItemOnlineHotGameRecommendStyle. Any other id returns false without storing anything.
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.online.ItemOnlineHotGameRecommendStyle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.online.ItemOnlineHotGameRecommendStyle ItemData) {
        // The reference is stored before the flag is set, and executeBindings reads mItemData
        // after taking the flags, so it sees the new item. For example, 0x4 & 0xd = 0x4 leads to a
        // full rebind.
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of id 95, then schedules the rebind.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included label binding observes under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which registered observable changed: 0 is the hotGameInfo field
        // registered through updateRegistration(0, ...), and 1 is the label binding. Any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onHotGameInfoChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.online.OnlineGameEventInfo>) object, fieldId);
            case 1:
                return onGameLabelChanged((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; other field ids
     * return false.
     */
    public final boolean onHotGameInfoChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.online.OnlineGameEventInfo> ItemDataHotGameInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, which lies outside the 0xd mask, so the rebind changes none of this row's own
     * views; the label refreshes itself through executeBindingsOn.
     */
    public final boolean onGameLabelChanged(com.mitanor.market.databinding.LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change arriving afterwards sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null or false, so a null itemData, null field value or null app
        // leaves these defaults to be pushed to the views.
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.online.OnlineGameEventInfo> itemDataHotGameInfo = null;
        com.mitanor.market.repository.entry.online.OnlineGameEventInfo itemDataHotGameInfoGet = null;
        java.lang.String itemDataHotGameInfoGetContent = null;
        com.mitanor.market.repository.entry.AppJson itemDataHotGameInfoGetApp = null;
        java.lang.String itemDataHotGameInfoContentText = null;
        java.lang.String itemDataHotGameInfoGetAppDownloadUrl = null;
        java.lang.String itemDataHotGameInfoGetAppName = null;
        java.lang.String itemDataHotGameInfoGetAppVideo = null;
        java.lang.String itemDataHotGameInfoGetAppCover = null;
        java.lang.String itemDataHotGameInfoGetAppLogo = null;
        java.lang.String itemDataHotGameInfoGetAppWatermarkUrl = null;
        boolean itemDataHotGameInfoGetAppHasVideo = false;
        boolean itemDataHotGameInfoGetAppHasWatermarkUrl = false;
        java.lang.String itemDataHotGameInfoGetAppRemark = null;
        com.mitanor.market.viewmodel.rv.item.online.ItemOnlineHotGameRecommendStyle itemData = this.mItemData;

        // 0xd covers 0x1, 0x4 and 0x8. For example, flags of 0x2 from a label change give 0x2 &
        // 0xd = 0, which skips both this block and the view writes.
        if ((dirtyFlags & 0xdL) != 0) {


            if (itemData != null) {
                // read itemData.hotGameInfo
                itemDataHotGameInfo = itemData.getHotGameInfo();
            }
            // Moves the listener in slot 0 to the field now held, or clears it when that field is
            // null, so a later set() on this field reaches onHotGameInfoChanged.
            updateRegistration(0, itemDataHotGameInfo);


            if (itemDataHotGameInfo != null) {
                // read itemData.hotGameInfo.get()
                itemDataHotGameInfoGet = itemDataHotGameInfo.get();
            }


            if (itemDataHotGameInfoGet != null) {
                // read itemData.hotGameInfo.get().content
                itemDataHotGameInfoGetContent = itemDataHotGameInfoGet.getContent();
                // read itemData.hotGameInfo.get().app
                itemDataHotGameInfoGetApp = itemDataHotGameInfoGet.getApp();
            }
            // Java string concatenation turns a null content into the text "null".
            itemDataHotGameInfoContentText = "" + itemDataHotGameInfoGetContent;
            // Called even when app is null; the result becomes downloadButton's tag.
            itemDataHotGameInfoGetAppDownloadUrl = DownloadUrlUtils.getDownloadUrlOrId(itemDataHotGameInfoGetApp);


            if (itemDataHotGameInfoGetApp != null) {
                // read itemData.hotGameInfo.get().app.name
                itemDataHotGameInfoGetAppName = itemDataHotGameInfoGetApp.getName();
                // read itemData.hotGameInfo.get().app.video
                itemDataHotGameInfoGetAppVideo = itemDataHotGameInfoGetApp.getVideo();
                // read itemData.hotGameInfo.get().app.cover
                itemDataHotGameInfoGetAppCover = itemDataHotGameInfoGetApp.getCover();
                // read itemData.hotGameInfo.get().app.logo
                itemDataHotGameInfoGetAppLogo = itemDataHotGameInfoGetApp.getLogo();
                // read itemData.hotGameInfo.get().app.watermarkUrl
                itemDataHotGameInfoGetAppWatermarkUrl = itemDataHotGameInfoGetApp.getWatermarkUrl();
                // read itemData.hotGameInfo.get().app.remark
                itemDataHotGameInfoGetAppRemark = itemDataHotGameInfoGetApp.getRemark();
            }


            // TextUtils.isEmpty is true for both null and "", so a missing or empty video URL
            // gives false.
            itemDataHotGameInfoGetAppHasVideo = !TextUtils.isEmpty(itemDataHotGameInfoGetAppVideo);
            itemDataHotGameInfoGetAppHasWatermarkUrl = !TextUtils.isEmpty(itemDataHotGameInfoGetAppWatermarkUrl);
        }
        // Uses the same mask as the block above, so views are written only when their values were
        // just computed.
        if ((dirtyFlags & 0xdL) != 0) {

            // The download URL or id is kept as the button's tag rather than shown.
            this.downloadButton.setTag(itemDataHotGameInfoGetAppDownloadUrl);
            // The cover and icon each get their own placeholder drawable; the watermark load below
            // passes null instead.
            CommonBindingAdapter.loadImage(this.gameCover, itemDataHotGameInfoGetAppCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameCover.getContext(), R.drawable.ic_app_detail_place_holder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameEvent, itemDataHotGameInfoContentText);
            CommonBindingAdapter.loadImage(this.gameIcon, itemDataHotGameInfoGetAppLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemDataHotGameInfoGetAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameRemark, itemDataHotGameInfoGetAppRemark);
            // Visibility follows the flags computed above; for example, a video of "" gives
            // setVisible false.
            CommonBindingAdapter.setVisible(this.gameVideo, itemDataHotGameInfoGetAppHasVideo);
            CommonBindingAdapter.setVisible(this.appTypeIcon, itemDataHotGameInfoGetAppHasWatermarkUrl);
            // Visibility is set before the image load, and with no watermark URL loadImage
            // receives null.
            CommonBindingAdapter.loadImage(this.appTypeIcon, itemDataHotGameInfoGetAppWatermarkUrl, null);
        }
        // Runs on every pass, whatever the flags, so the included label applies its own pending
        // changes.
        executeBindingsOn(gameLabel);
    }
}
