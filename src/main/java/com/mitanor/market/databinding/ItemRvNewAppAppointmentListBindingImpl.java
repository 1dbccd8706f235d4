/*
 * Turns an app record into the contents of an appointment row. setAppData stores the record, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock. If the record bit or the full-refresh bit was set, it pushes the record's
 * name, remark, logo, watermark, opening-time text and download tag into the views. Position and
 * presenter are stored but never trigger a refresh.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

import presenter2.Marker;

public class ItemRvNewAppAppointmentListBindingImpl extends ItemRvNewAppAppointmentListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists the views that have ids but no bound expressions. Each gets a fixed slot after the
        // seven bound views: 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
        sViewsWithIds.put(R.id.idSTitleEnd, 8);
        sViewsWithIds.put(R.id.idVLine, 9);
    }

    /**
     * Bit 0x1 marks the app record as changed and bit 0x8 requests a full refresh. The starting
     * value of -1 has every bit set until invalidateAll replaces it during construction.
     */
    public long mDirtyFlags = -1L;

    public ItemRvNewAppAppointmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the row's ten views into an array indexed by slot, which the other constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvNewAppAppointmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (DownloadProgressButton) bindings[4]
                , (ImageView) bindings[2]
                , (Space) bindings[8]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[9]
        );
        // Clears the tags on the seven bound views. The dpbGame tag is set again in
        // executeBindings.
        this.clRoot.setTag(null);
        this.dpbGame.setTag(null);
        this.ivAppMod.setTag(null);
        this.sivAppLogo.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppOpenTime.setTag(null);
        this.tvAppRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit remains. That is enough, because executeBindings tests the
            // mask 0x9, which includes 0x8.
            mDirtyFlags = 0x8L;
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
        // Variable ids 95, 97 and 96 route to the app record, presenter and position setters. Any
        // other id returns false so the caller knows it was not handled.
        if (95 == variableId) {
            setAppData((AppJsonOfficial) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppData(@Nullable AppJsonOfficial AppData) {
        this.mAppData = AppData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        // Schedules executeBindings instead of updating the views here. Several changes made
        // before the next pass are applied together.
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so the views do
        // not change in response.
        this.mPosition = Position;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this row, so every change notification is
        // ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long appDataOnlineTime = 0L;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass sets
            // fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String appDataDownloadTag = null;
        String appDataWatermarkUrl = null;
        String appDataLogo = null;
        String appDataRemark = null;
        String appDataName = null;
        boolean appDataHasWatermark = false;
        String appDataOpenTimeText = null;
        AppJson appData = mAppData;

        // Mask 0x9 joins the record bit 0x1 and the full-refresh bit 0x8. After construction the
        // flags are 0x8, and 0x8 & 0x9 = 0x8, so the views are filled. DownloadUrlUtils is called
        // here even when the record is null.
        if ((dirtyFlags & 0x9L) != 0) {
            // read DownloadUrlUtils.getDownloadUrlOrId(appData)
            appDataDownloadTag = DownloadUrlUtils.getDownloadUrlOrId(appData);
            // With a null record, every string stays null and onlineTime stays 0, yet the time
            // text is still built. The online time is multiplied by 1000 before formatting (1700
            // becomes 1700000), and the result is appended to a fixed label prefix.
            if (appData != null) {
                // read appData.onlineTime
                appDataOnlineTime = appData.getOnlineTime();
                // read appData.watermarkUrl
                appDataWatermarkUrl = appData.getWatermarkUrl();
                // read appData.logo
                appDataLogo = appData.getLogo();
                // read appData.remark
                appDataRemark = appData.getRemark();
                // read appData.name
                appDataName = appData.getName();
            }

            // read (appData.onlineTime) * (1000L)
            long appDataOnlineTime1000L = appDataOnlineTime * 1000L;
            // read android.text.TextUtils.isEmpty(appData.watermarkUrl)
            boolean appDataWatermarkUrlIsEmpty = TextUtils.isEmpty(appDataWatermarkUrl);
            // read DateTimeUtils.formatFuture((appData.onlineTime) * (1000L))
            String appDataOnlineTimeFormatted = DateTimeUtils.formatFuture(appDataOnlineTime1000L);
            // read !(android.text.TextUtils.isEmpty(appData.watermarkUrl))
            appDataHasWatermark = !appDataWatermarkUrlIsEmpty;
            // read "上线时间：" + (DateTimeUtils.formatFuture((appData.onlineTime) * (1000L)))
            appDataOpenTimeText = "\u4e0a\u7ebf\u65f6\u95f4\uff1a" + appDataOnlineTimeFormatted;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The download button carries the record's URL or id as its tag.
            this.dpbGame.setTag(appDataDownloadTag);
            // The watermark view is visible only when watermarkUrl is non-empty. It is still
            // passed to loadImage, with no placeholder.
            CommonBindingAdapter.setVisible(this.ivAppMod, appDataHasWatermark);
            CommonBindingAdapter.loadImage(this.ivAppMod, appDataWatermarkUrl, (android.graphics.drawable.Drawable)null);
            // The logo uses icon_default as its placeholder drawable.
            CommonBindingAdapter.loadImage(this.sivAppLogo, appDataLogo, AppCompatResources.getDrawable(this.sivAppLogo.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppName, appDataName);
            TextViewBindingAdapter.setText(this.tvAppOpenTime, appDataOpenTimeText);
            TextViewBindingAdapter.setText(this.tvAppRemark, appDataRemark);
        }
    }
}
