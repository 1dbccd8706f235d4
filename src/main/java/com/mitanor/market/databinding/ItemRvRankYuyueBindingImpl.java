/*
 * Binds one ItemRvRankYuYue row: the item's AppJson fills the logo, name, remark, watermark icon,
 * download tag and an online-time line. Only the item data setter sets a dirty bit and requests a
 * rebind; the presenter and position are stored without affecting any view. executeBindings copies
 * and clears the bits under the lock and rewrites the data views only when bit 0x1 or the
 * full-rebind bit 0x8 is set. invalidateAll, called from the constructor, sets 0x8 so the first
 * pass writes everything.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankYuYue;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

import presenter2.Marker;

public class ItemRvRankYuyueBindingImpl extends ItemRvRankYuyueBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts. The id-only views (title, spacer and divider) fill
        // slots 7 to 9 of the 10-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
        sViewsWithIds.put(R.id.idSTitleEnd, 8);
        sViewsWithIds.put(R.id.idVLine, 9);
    }

    // Dirty bits: 0x1 item data, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public ItemRvRankYuyueBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills 10 slots, matching the indexes 0 to 9 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvRankYuyueBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (DownloadProgressButton) bindings[4], (ImageView) bindings[2], (Space) bindings[8], (ShapeableImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[9]);

        // Clears the mapping tag on the root and on each view that receives a bound value.
        clRoot.setTag(null);
        dpbGame.setTag(null);
        ivAppMod.setTag(null);
        sivAppLogo.setTag(null);
        tvAppName.setTag(null);
        tvAppOpenTime.setTag(null);
        tvAppRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 95, 97 and 96 route to the data, presenter and position setters, and any other id
        // returns false. Unlike the horizontal row, id 4 is not accepted here.
        if (95 == variableId) {
            this.setItemData((ItemRvRankYuYue) variable);
        } else if (97 == variableId) {
            this.setItemPresenter((Marker) variable);
        } else {
            if (96 != variableId) {
                return false;
            }
            this.setItemPosition((Integer) variable);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included layout, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x8. The data mask 0x9 contains that bit, so the next pass rewrites
            // every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setItemData(@Nullable ItemRvRankYuYue itemData) {
        // The value is stored before bit 0x1 is set, so the requested rebind reads it.
        this.itemData = itemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPresenter(@Nullable Marker itemPresenter) {
        // The presenter and position are only stored. executeBindings never reads them, so setting
        // them does not trigger a rebind.
        this.itemPresenter = itemPresenter;
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemRvRankYuYue itemData = this.itemData;
        boolean hasWatermark = false;
        // The mask 0x9 combines the item-data bit 0x1 and the full-rebind bit 0x8.
        long dataFlags = dirtyFlags & 0x9L;
        String watermarkUrl;
        String name;
        String logo;
        String remark;
        String downloadTag;
        String openTimeText;

        if (dataFlags != 0L) {
            AppJson appJson;
            // A null item or null AppJson gives null strings and an online time of 0. The tag
            // helper still receives the null appJson.
            if (itemData != null) {
                appJson = itemData.getAppJson();
            } else {
                appJson = null;
            }
            long onlineTime;
            if (appJson != null) {
                watermarkUrl = appJson.getWatermarkUrl();
                onlineTime = appJson.getOnlineTime();
                name = appJson.getName();
                logo = appJson.getLogo();
                remark = appJson.getRemark();
            } else {
                logo = null;
                remark = null;
                onlineTime = 0L;
                watermarkUrl = null;
                name = null;
            }
            downloadTag = DownloadUrlUtils.getDownloadUrlOrId(appJson);
            boolean watermarkEmpty = TextUtils.isEmpty(watermarkUrl);
            // online time is in seconds
            openTimeText = "\u4E0A\u7EBF\u65F6\u95F4\uFF1A" + DateTimeUtils.formatFuture(onlineTime * 1000L);
            // Both a null and an empty watermark URL hide the mod icon.
            hasWatermark = !watermarkEmpty;
        } else {
            watermarkUrl = null;
            name = null;
            downloadTag = null;
            openTimeText = null;
            logo = null;
            remark = null;
        }
        // All data views are written together, and when neither bit is set none is touched. The
        // logo uses icon_default as its placeholder, while the mod icon gets none.
        if (dataFlags != 0L) {
            this.dpbGame.setTag(downloadTag);
            CommonBindingAdapter.setVisible(this.ivAppMod, hasWatermark);
            CommonBindingAdapter.loadImage(this.ivAppMod, watermarkUrl, null);
            ImageView logoView = this.sivAppLogo;
            CommonBindingAdapter.loadImage(logoView, logo, AppCompatResources.getDrawable(logoView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppName, name);
            TextViewBindingAdapter.setText(this.tvAppOpenTime, openTimeText);
            TextViewBindingAdapter.setText(this.tvAppRemark, remark);
        }
    }
}
