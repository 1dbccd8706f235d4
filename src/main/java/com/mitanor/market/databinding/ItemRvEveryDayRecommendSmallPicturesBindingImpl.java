/*
 * Binds one recommendation row to an AppJson, showing its logo, watermark, name and a date-only
 * update time. setApp, also reached through setVariable id 1, stores the app, sets dirty bit 0x2
 * and requests a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the bits
 * under the lock and refreshes all four views when either bit is present (mask 0xa).
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import presenter2.Marker;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvEveryDayRecommendSmallPicturesBindingImpl extends ItemRvEveryDayRecommendSmallPicturesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, every view found by mapBindings comes from a binding tag in the
        // layout.
        sViewsWithIds = null;
    }

    public ItemRvEveryDayRecommendSmallPicturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one per bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvEveryDayRecommendSmallPicturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout and slot 1 the time text, so the slot order differs
        // from the parameter order.
        super(bindingComponent, root, 0
            , (ShapedImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.logoImage.setTag(null);
        this.root.setTag(null);
        this.watermarkImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside mask 0xa, so one invalidate refreshes every view.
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
    @SuppressWarnings("RedundantIfStatement")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 3 and 4 return true although their setters keep nothing; only id 1 changes what
            // is shown.
            if (3 == variableId) {
                setPosition((Integer) variable);
            }
            else if (1 == variableId) {
                setApp((AppJson) variable);
            }
            else if (4 == variableId) {
                setClickHandler((Marker) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setApp(@Nullable AppJson App) {
        this.mApp = App;
        synchronized(this) {
            // 0x2 is the app bit tested through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
    }
    public void setClickHandler(@Nullable Marker ClickHandler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setApp that arrives during the
            // pass set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appName = null;
        long appUpdatedAt = 0;
        java.lang.String appWatermarkUrl = null;
        java.lang.String appLogo = null;
        AppJson app = mApp;
        java.lang.String stampToDateTimeStringGAppUpdatedAtTimesLong = null;

        if ((dirtyFlags & 0xaL) != 0) {
                // A null app leaves name, logo and watermark null and updatedAt 0, and that 0
                // still goes through the formatter.
                if (app != null) {
                    // read app.updatedAt
                    appUpdatedAt = app.getUpdatedAt();
                    // read app.watermarkUrl
                    appWatermarkUrl = app.getWatermarkUrl();
                    // read app.logo
                    appLogo = app.getLogo();
                    // read app.name
                    appName = app.getName();
                }

                // read DateTimeUtils.formatMillisWith(app.updatedAt * 1000L, DateTimeUtils.DATE_PATTERN)
                stampToDateTimeStringGAppUpdatedAtTimesLong = DateTimeUtils.formatMillisWith(appUpdatedAt * 1000L, DateTimeUtils.DATE_PATTERN);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Both images load with null as the third argument.
            CommonBindingAdapter.loadImage(this.logoImage, appLogo, null);
            CommonBindingAdapter.loadImage(this.watermarkImage, appWatermarkUrl, null);
            TextViewBindingAdapter.setText(this.nameText, appName);
            TextViewBindingAdapter.setText(this.timeText, stampToDateTimeStringGAppUpdatedAtTimesLong);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
