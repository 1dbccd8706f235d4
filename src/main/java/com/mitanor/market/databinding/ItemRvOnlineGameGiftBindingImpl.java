/*
 * Binds one online game event to its row views. setEventInfo stores the OnlineGameEventInfo, sets
 * a dirty bit and requests a rebind. executeBindings later copies the event content and the app's
 * logo, name, card count, watermark and download key into the views. Dirty state is one long
 * guarded by synchronizing on this, so setters and the binding pass agree on what changed. The
 * constructor clears the view tags and calls invalidateAll, so the first pass runs even before an
 * event is set and then writes null or zero values.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvOnlineGameGiftBindingImpl extends ItemRvOnlineGameGiftBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view is the only one looked up by id, into slot 7 of the bindings array. Slots
        // 0 to 6 hold the other views that the constructor casts.
        sViewsWithIds.put(R.id.idGameTitle, 7);
    }

    /**
     * Bit 0x1 marks a new event and 0x2 a full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first executeBindings clears the field.
     */
    public long mDirtyFlags = -1L;

    public ItemRvOnlineGameGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots, because the next constructor casts bindings indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemRvOnlineGameGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[2]
        );
        // With the tags cleared, the download button's tag can later carry the download URL or id,
        // and other views carry nothing extra.
        this.downloadButton.setTag(null);
        this.gameEventTimeText.setTag(null);
        this.gameGiftText.setTag(null);
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameNameText.setTag(null);
        this.gameModImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any earlier bits rather than OR-ing them, and 0x2 alone still passes
            // every 0x3 mask in executeBindings, so every view is written again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value, from invalidateAll or setEventInfo, means executeBindings has not
            // yet taken the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted. Any other id returns false, so callers can tell the
        // value was not taken.
        if (95 == variableId) {
            setEventInfo((com.mitanor.market.repository.entry.online.OnlineGameEventInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventInfo(@Nullable com.mitanor.market.repository.entry.online.OnlineGameEventInfo ItemData) {
        // The field is assigned before the bit is set, so a pass started by that bit reads the new
        // event.
        this.mEventInfo = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        // The views do not change here. They update only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so field changes never cause a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.online.OnlineGameEventInfo eventInfo = this.mEventInfo;

        java.lang.String appEventInfoContent = null;
        com.mitanor.market.repository.entry.AppJson appEventInfoApp = null;
        int appEventInfoAppCardNum = 0;
        java.lang.String appEventInfoAppIcon = null;
        java.lang.String appEventInfoAppName = null;
        boolean appEventInfoAppIsNull = false;
        java.lang.String gameGiftTextAndroidStringIdGiftAppEventInfoAppCardNum = null;
        java.lang.String downloadUrlOrId = null;
        java.lang.String appEventInfoContentGameEventTimeTextAndroidStringIdAppEventInfoContent = null;
        java.lang.String appEventInfoAppWatermarkUrl = null;
        boolean appEventInfoAppIsNullModImageIsShowGameModImageViewVISIBLEGONE = false;
        boolean appEventInfoAppIsNotNull = false;

        // The 0x3 mask covers both the event bit and the invalidate bit, so any dirty pass
        // recomputes everything. For example, after invalidateAll 0x2 & 0x3 = 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            if (eventInfo != null) {
                // read eventInfo.content
                appEventInfoContent = eventInfo.getContent();
                // read eventInfo.app
                appEventInfoApp = eventInfo.getApp();
            }


            // With a null event or a null app, the card count stays 0 and the logo and name stay
            // null.
            if (appEventInfoApp != null) {
                // read eventInfo.app.cardNum
                appEventInfoAppCardNum = appEventInfoApp.getCardNum();
                // read eventInfo.app.logo
                appEventInfoAppIcon = appEventInfoApp.getLogo();
                // read eventInfo.app.name
                appEventInfoAppName = appEventInfoApp.getName();
            }


            // read eventInfo.app == null
            appEventInfoAppIsNull = (appEventInfoApp) == (null);
            // read eventInfo.app != null
            appEventInfoAppIsNotNull = !appEventInfoAppIsNull;
            // read DownloadUrlUtils.getDownloadUrlOrId(eventInfo.app)
            downloadUrlOrId = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(appEventInfoApp);


            // 0x8 and 0x10 mark a present app, 0x4 and 0x20 a missing one
            if ((dirtyFlags & 0x3L) != 0) {
                if (appEventInfoAppIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (appEventInfoAppIsNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            appEventInfoContentGameEventTimeTextAndroidStringIdAppEventInfoContent = appEventInfoContent;
            // The gift text joins a fixed prefix, the card count and a fixed suffix. With no app
            // the count is 0, so the text still appears, with 0 in it.
            gameGiftTextAndroidStringIdGiftAppEventInfoAppCardNum = ("" + ("专属福利：")) + (appEventInfoAppCardNum);
            gameGiftTextAndroidStringIdGiftAppEventInfoAppCardNum = gameGiftTextAndroidStringIdGiftAppEventInfoAppCardNum + ("个礼包");
        }

        // The mask 0x18 holds the present-app bits 0x8 and 0x10, so the watermark is read only
        // when an app exists.
        if ((dirtyFlags & 0x18L) != 0) {

            if (appEventInfoApp != null) {
                // read eventInfo.app.watermarkUrl
                appEventInfoAppWatermarkUrl = appEventInfoApp.getWatermarkUrl();
            }

            // This is true only for a non-empty watermark URL. Null and an empty string both hide
            // the mod image.
            if ((dirtyFlags & 0x8L) != 0) {
                // read !TextUtils.isEmpty(eventInfo.app.watermarkUrl)
                appEventInfoAppIsNullModImageIsShowGameModImageViewVISIBLEGONE = !TextUtils.isEmpty(appEventInfoAppWatermarkUrl);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // read eventInfo.app != null ? !TextUtils.isEmpty(eventInfo.app.watermarkUrl) : false
            appEventInfoAppIsNullModImageIsShowGameModImageViewVISIBLEGONE = appEventInfoAppIsNotNull ? appEventInfoAppIsNullModImageIsShowGameModImageViewVISIBLEGONE : false;

            // read eventInfo.app == null ? "" : eventInfo.app.watermarkUrl
            if (appEventInfoAppIsNull) {
                appEventInfoAppWatermarkUrl = "";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The download URL or id goes on the button as its tag, so code that holds the button
            // can read it back with getTag.
            this.downloadButton.setTag(downloadUrlOrId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameEventTimeText, appEventInfoContentGameEventTimeTextAndroidStringIdAppEventInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameGiftText, gameGiftTextAndroidStringIdGiftAppEventInfoAppCardNum);
            // The default drawable is resolved from the icon's own context on every pass and
            // handed to loadImage with the logo URL.
            binding.CommonBindingAdapter.loadImage(this.gameIcon, appEventInfoAppIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, appEventInfoAppName);
            // Visibility is set before the watermark load, and the load runs even when the image
            // is hidden. A missing app gives an empty URL here.
            binding.CommonBindingAdapter.setVisible(this.gameModImage, appEventInfoAppIsNullModImageIsShowGameModImageViewVISIBLEGONE);
            binding.CommonBindingAdapter.loadImage(this.gameModImage, appEventInfoAppWatermarkUrl, null);
        }
    }
}
