/*
 * Fills a list row from an OnlineGameEventInfo. Its content and start date go into text views, and
 * its nested AppJson supplies the name, the logo and the watermark image. setEventInfo sets bit 1
 * and requests a rebind, and invalidateAll sets bit 4. executeBindings takes and clears
 * mDirtyFlags under the lock, then refreshes every view when either bit is set. The layout has no
 * includes and no observed fields, so onFieldChange has nothing to handle.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

public class ItemRvHomeDiscountNewBindingImpl extends ItemRvHomeDiscountNewBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1;

    public ItemRvHomeDiscountNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeDiscountNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six slots with zero observed fields; the positions map 0 to the root, 1 to the date, 2
        // to the description, 3 to the icon, 4 to the mode icon and 5 to the name.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ShapeableImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5]);
        this.rootLayout.setTag(null);
        this.gameModeIcon.setTag(null);
        this.gameIcon.setTag(null);
        this.appDesc.setTag(null);
        this.dateText.setTag(null);
        this.gameName.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row shows defaults before any event is set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (95 == variableId) {
            setEventInfo((OnlineGameEventInfo) variable);
        } else if (96 != variableId) {
            return false;
        } else {
            setPosition((Integer) variable);
        }
        return true;
    }

    @Override // com.mitanor.market.databinding.ItemRvHomeDiscountNewBinding
    public void setEventInfo(@Nullable OnlineGameEventInfo eventInfo) {
        this.eventInfo = eventInfo;
        synchronized (this) {
            // Bit 1 together with the full-invalidation bit 4 forms the mask 5 that
            // executeBindings checks.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override // com.mitanor.market.databinding.ItemRvHomeDiscountNewBinding
    public void setPosition(@Nullable Integer position) {
        // executeBindings never reads the position, so storing it needs no dirty bit or rebind.
        this.position = position;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnlineGameEventInfo eventInfo = this.eventInfo;
        String eventInfoStartDate = null;
        String eventInfoAppWatermarkUrl = null;
        long eventInfoStartAt = 0;
        String eventInfoContent = null;
        String eventInfoAppLogo = null;
        String eventInfoAppName = null;
        boolean eventInfoAppWatermarkUrlNotEmpty = false;
        AppJson eventInfoApp = null;
        if ((dirtyFlags & 5) != 0) {
            // A null eventInfo leaves startAt 0 and app null; a null app leaves the logo, name and
            // watermark null, so the mode icon is hidden and the icon gets only the placeholder.
            if (eventInfo != null) {
                eventInfoContent = eventInfo.getContent();
                // startAt is scaled by 1000 below, e.g. 1,000,000 seconds becomes 1,000,000,000
                // milliseconds before formatting with the MM-dd pattern.
                eventInfoStartAt = eventInfo.getStartAt();
                eventInfoApp = eventInfo.getApp();
            }
            if (eventInfoApp != null) {
                eventInfoAppLogo = eventInfoApp.getLogo();
                eventInfoAppName = eventInfoApp.getName();
                eventInfoAppWatermarkUrl = eventInfoApp.getWatermarkUrl();
            }
            // startAt is in seconds
            eventInfoStartDate = DateTimeUtils.formatDayLabel(eventInfoStartAt * 1000, "MM-dd");
            // A null URL and an empty URL both count as empty, which hides the mode icon.
            eventInfoAppWatermarkUrlNotEmpty = !TextUtils.isEmpty(eventInfoAppWatermarkUrl);
        }
        if ((dirtyFlags & 5) != 0) {
            CommonBindingAdapter.setVisible(this.gameModeIcon, eventInfoAppWatermarkUrlNotEmpty);
            CommonBindingAdapter.loadImage(this.gameModeIcon, eventInfoAppWatermarkUrl, null);
            // The default icon drawable is passed as the placeholder argument for the logo.
            CommonBindingAdapter.loadImage(this.gameIcon, eventInfoAppLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appDesc, eventInfoContent);
            TextViewBindingAdapter.setText(this.dateText, eventInfoStartDate);
            TextViewBindingAdapter.setText(this.gameName, eventInfoAppName);
        }
    }
}
