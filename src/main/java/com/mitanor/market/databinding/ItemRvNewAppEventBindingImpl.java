/*
 * Binds one event entry onto a row of seven views: the app icon, app name, watermark image, type
 * image, description and start date. Setting the event info raises dirty bit 0x1 and asks for a
 * rebind. executeBindings then snapshots and clears the bits under the lock, reads the event and
 * its app with null guards, and pushes text, images and visibility to the views. The position
 * variable is only stored. Construction maps the views, clears their tags and marks everything
 * dirty, so the first pass fills every view.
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
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

/**
 * Every view update is gated by the mask 0x5, which is the event bit 0x1 combined with the
 * full-refresh bit 0x4.
 */
public class ItemRvNewAppEventBindingImpl extends ItemRvNewAppEventBinding {

    /**
     * A null value tells mapBindings that this layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null value means no views are mapped by id alone, so all seven slots come from bound
     * views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemRvNewAppEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array; slots 0 to 6 match the casts in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvNewAppEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false. Slot order is 0 root, 1 date, 2 type image, 3
        // description, 4 icon, 5 watermark and 6 name.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ShapeableImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );
        // Each mapped view's tag is reset to null after lookup, while the root gets the binding's
        // own tag through setRootTag.
        this.clRoot.setTag(null);
        this.ivGameMod.setTag(null);
        this.ivType.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvAppDesc.setTag(null);
        this.tvDate.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first executeBindings passes the 0x5 check even
        // before any event is set; views then receive null text and images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits with 0x4. That bit alone satisfies the
            // 0x5 mask, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit is set; this binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 95 and 96 are accepted, and any other id returns false so the caller can tell
        // nothing was applied. A value of the wrong type makes the cast throw ClassCastException.
        if (95 == variableId) {
            setEventInfo((OnlineGameEventInfo) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventInfo(@Nullable OnlineGameEventInfo EventInfo) {
        // The field is written before the locked flag update, so a pass that sees bit 0x1 also
        // sees this event.
        this.mEventInfo = EventInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on the binding itself, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Stored only for the getter. No dirty bit is set, so a new position alone changes no
        // view.
        this.mPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered local fields there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are snapshot and cleared under the lock. A setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventInfoContent = null;
        java.lang.String eventInfoTypeUrl = null;
        boolean eventInfoTypeUrlIsEmpty = false;
        java.lang.String eventInfoTypeUrlMEventInfoAppWatermarkUrl = null;
        java.lang.String strStartAtLong = null;
        long eventInfoStartAt = 0;
        long eventInfoStartAtLong = 0;
        java.lang.String eventInfoTypeUrlMEventInfoAppLogo = null;
        boolean eventInfoTypeUrlMEventInfoAppWatermarkUrlIsEmpty = false;
        OnlineGameEventInfo eventInfo = mEventInfo;
        AppJson eventInfoApp = null;
        java.lang.String eventInfoTypeUrlMEventInfoAppName = null;

        // Both the event bit and the full-refresh bit lead here.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null event, content, app and typeUrl stay null and startAt stays 0, so
                // the date label is formatted from 0 ms.
                if (eventInfo != null) {
                    // read eventInfo.content
                    eventInfoContent = eventInfo.getContent();
                    // read eventInfo.startAt
                    eventInfoStartAt = eventInfo.getStartAt();
                    // read eventInfo.app
                    eventInfoApp = eventInfo.getApp();
                    // read eventInfo.typeUrl
                    eventInfoTypeUrl = eventInfo.getTypeUrl();
                }

                // read eventInfo.startAt * 1000
                eventInfoStartAtLong = eventInfoStartAt * 1000L;
            // read TextUtils.isEmpty(eventInfo.typeUrl)
            eventInfoTypeUrlIsEmpty = TextUtils.isEmpty(eventInfoTypeUrl);
            }
        // This block relies on eventInfoApp and the millisecond start time computed in the block
        // above, so the two must stay in this order.
        if ((dirtyFlags & 0x5L) != 0) {

                // Start time example: startAt 90 becomes 90000 ms before formatting with "MM-dd".
                // Despite its name, eventInfoTypeUrlIsEmpty is flipped here and ends up true when
                // the type URL has text.
                if (eventInfoApp != null) {
                    // read eventInfo.app.logo
                    eventInfoTypeUrlMEventInfoAppLogo = eventInfoApp.getLogo();
                    // read eventInfo.app.name
                    eventInfoTypeUrlMEventInfoAppName = eventInfoApp.getName();
                    // read eventInfo.app.watermarkUrl
                    eventInfoTypeUrlMEventInfoAppWatermarkUrl = eventInfoApp.getWatermarkUrl();
                }

                // read DateTimeUtils.formatDayLabel(eventInfoStartAtLong, "MM-dd")
                strStartAtLong = DateTimeUtils.formatDayLabel(eventInfoStartAtLong, "MM-dd");
            // read !TextUtils.isEmpty(eventInfo.typeUrl)
            eventInfoTypeUrlIsEmpty = !eventInfoTypeUrlIsEmpty;
            // read !TextUtils.isEmpty(eventInfo.app.watermarkUrl)
            eventInfoTypeUrlMEventInfoAppWatermarkUrlIsEmpty = !TextUtils.isEmpty(eventInfoTypeUrlMEventInfoAppWatermarkUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The watermark view is visible only when the app's watermark URL is non-empty. The
            // image is still requested with that URL, possibly null, and a null placeholder.
            CommonBindingAdapter.setVisible(this.ivGameMod, eventInfoTypeUrlMEventInfoAppWatermarkUrlIsEmpty);
            CommonBindingAdapter.loadImage(this.ivGameMod, eventInfoTypeUrlMEventInfoAppWatermarkUrl, (android.graphics.drawable.Drawable)null);
            // The type image is shown only when typeUrl has text.
            CommonBindingAdapter.setVisible(this.ivType, eventInfoTypeUrlIsEmpty);
            CommonBindingAdapter.loadImage(this.ivType, eventInfoTypeUrl, (android.graphics.drawable.Drawable)null);
            // The icon_default drawable is passed as the fallback for the logo.
            CommonBindingAdapter.loadImage(this.sivGameIcon, eventInfoTypeUrlMEventInfoAppLogo, AppCompatResources.getDrawable(sivGameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppDesc, eventInfoContent);
            // Receives the "MM-dd" label computed from startAt multiplied by 1000.
            TextViewBindingAdapter.setText(this.tvDate, strStartAtLong);
            TextViewBindingAdapter.setText(this.tvGameName, eventInfoTypeUrlMEventInfoAppName);
        }
    }
    // dirty flags: 0x1L event info, 0x4L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
