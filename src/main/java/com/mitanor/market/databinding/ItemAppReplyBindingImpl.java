/*
 * Binds one reply entry to its row: executeBindings reads the ItemAppReply's replyInfo, derives a
 * relative time text and a watermark flag, then writes images and text into the views held by the
 * base class. A new item arrives through setVariable or setItemData, which sets bit 0x1 in
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2. Both bits are read and
 * cleared under the object's lock at the start of executeBindings, so a change that arrives while
 * views are being written sets fresh bits and leads to another pass.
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
import com.mitanor.market.repository.entry.dynamic.AppReplyInfo;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemAppReply;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.storage2.DateTimeUtils;

@SuppressWarnings("all")
public class ItemAppReplyBindingImpl extends ItemAppReplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of the views bound to no value onto slots 6 to 11 of the 12-slot
        // bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClUserContent, 6);
        sViewsWithIds.put(R.id.idTvRemarkType, 7);
        sViewsWithIds.put(R.id.idTvReplyContent, 8);
        sViewsWithIds.put(R.id.idRemarkContent, 9);
        sViewsWithIds.put(R.id.idGameCl, 10);
        sViewsWithIds.put(R.id.idMtvGameName, 11);
    }

    public ItemAppReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry per view the base class keeps, and the second constructor
        // casts each entry by position, so these indices must match the layout and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemAppReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (MaterialTextView) bindings[11]
            , (TextView) bindings[9]
            , (ShapeableImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        // mapBindings has already used these views' tags to find them, so the tags are cleared
        // here.
        this.rootLayout.setTag(null);
        this.gameModIcon.setTag(null);
        this.imageView.setTag(null);
        this.gameIconImage.setTag(null);
        this.remarkDateText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass even if setItemData is never called; every value is then bound
        // at its default (null text and URLs, time from 0).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the item bit; assigning instead of OR-ing
                // loses nothing, because both fall inside the 0x3 mask that executeBindings
                // checks.
                mDirtyFlags = 0x2L;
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
        // 95 is the only variable id this binding accepts; any other id returns false, so the
        // caller can tell the variable was not applied here.
        if (95 == variableId) {
            setItemData((ItemAppReply) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemAppReply ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Makes the next pass re-read replyInfo; for example, flags of 0x2 after construction
            // become 0x3 here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setItemData call that lands during
            // the view updates below is not lost but triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAppReply itemData = this.itemData;
        String cpItemDataReplyInfoAppLogo = null;
        String itemDataReplyInfoUserAvatar = null;
        boolean hasWatermark = false;
        String cpItemDataReplyInfoUserName = null;
        String appWatermarkUrl = null;
        // Stays 0 when itemData or replyInfo is null, so the time text is still formatted, from 0,
        // instead of being skipped.
        long createdAt = 0;
        String cpItemDataReplyInfoCreatedAt = null;

        // Either bit recomputes every value. createdAt is multiplied by 1000L before formatting,
        // e.g. 90 becomes 90000. hasWatermark is false for a null or an empty appWatermarkUrl.
        if ((dirtyFlags & 0x3L) != 0) {
                AppReplyInfo itemDataReplyInfo = null;
                if (itemData != null) {
                    // read itemData.replyInfo
                    itemDataReplyInfo = itemData.getReplyInfo();
                }

                // Without replyInfo every string stays null, yet the views below are still
                // written, so a reused row does not keep the previous entry's values.
                if (itemDataReplyInfo != null) {
                    // read itemData.replyInfo.userAvatar
                    itemDataReplyInfoUserAvatar = itemDataReplyInfo.getUserAvatar();
                    // read itemData.replyInfo.createdAt
                    createdAt = itemDataReplyInfo.getCreatedAt();
                    // read itemData.replyInfo.appLogo
                    cpItemDataReplyInfoAppLogo = itemDataReplyInfo.getAppLogo();
                    // read itemData.replyInfo.appWatermarkUrl
                    appWatermarkUrl = itemDataReplyInfo.getAppWatermarkUrl();
                    // read itemData.replyInfo.userName
                    cpItemDataReplyInfoUserName = itemDataReplyInfo.getUserName();
                }

                // read itemData.replyInfo.createdAt * 1000L
                cpItemDataReplyInfoCreatedAt = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(createdAt * 1000L, "yyyy-MM-dd HH:mm"));

                // read !TextUtils.isEmpty(itemData.replyInfo.appWatermarkUrl)
                hasWatermark = !(TextUtils.isEmpty(appWatermarkUrl));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The watermark view's visibility and its image follow the same URL: it is hidden when
            // the URL is null or empty, and it is loaded with a null placeholder.
            CommonBindingAdapter.setVisible(this.gameModIcon, hasWatermark);
            CommonBindingAdapter.loadImage(this.gameModIcon, appWatermarkUrl, null);
            // The avatar and the app logo both fall back to R.drawable.icon_default, resolved
            // through AppCompatResources from each view's own context.
            CommonBindingAdapter.loadImage(this.imageView, itemDataReplyInfoUserAvatar, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.loadImage(this.gameIconImage, cpItemDataReplyInfoAppLogo, AppCompatResources.getDrawable(this.gameIconImage.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.remarkDateText, cpItemDataReplyInfoCreatedAt);
            TextViewBindingAdapter.setText(this.userNameText, cpItemDataReplyInfoUserName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2
     * before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
