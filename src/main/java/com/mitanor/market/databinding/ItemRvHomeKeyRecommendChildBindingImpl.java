/*
 * Fills one event row from an OnlineGameEventInfo: the event text, the start date as relative-day
 * text coloured by whether it falls today, the app logo, an optional watermark image, and the app
 * name joined with its title. setGameEventInfo stores the value, raises dirty bit 0x1 and requests
 * a rebind, while invalidateAll raises 0x4 instead. executeBindings snapshots and clears the flags
 * under the lock, then writes all views whenever either bit is set. The position variable is
 * stored without touching the flags, so by itself it never causes a rebind.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;

import app.storage2.DateTimeUtils;

public class ItemRvHomeKeyRecommendChildBindingImpl extends ItemRvHomeKeyRecommendChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by resource ID rather than by tag, with the slot each takes in the bindings
        // array; slots 0 to 5 hold the views that expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.idVLineRight, 7);
        sViewsWithIds.put(R.id.idTvAppNamePlaceHolder, 8);
    }

    /**
     * Starts with every bit set so the object counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvHomeKeyRecommendChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine slots, one for each view the base class receives, and fills them by
        // walking the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeKeyRecommendChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index in each cast must match the slot the view was mapped to; swapping two indices
        // puts the wrong view into a field or throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
        );
        // Clears the tags on the six views that expressions write to; the three views found by ID
        // are left alone.
        this.clRoot.setTag(null);
        this.ivGameMod.setTag(null);
        this.gameIcon.setTag(null);
        this.tvAppDesc.setTag(null);
        this.tvDate.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view even before any variable has been set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for everything. executeBindings tests against 0x5, and 0x4 & 0x5 =
            // 0x4, so all views get bound with whatever mGameEventInfo holds, null included.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // variable 95 is the item data, 96 the item position
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so a caller setting variables generically learns the layout
        // has no such variable; a value of the wrong type for 95 or 96 throws ClassCastException.
        if (95 == variableId) {
            setGameEventInfo((OnlineGameEventInfo) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value; it raises no dirty bit and makes no rebind request.
        this.mPosition = Position;
    }

    @Override
    public void setGameEventInfo(@Nullable OnlineGameEventInfo GameEventInfo) {
        this.mGameEventInfo = GameEventInfo;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses, so a value set during a
            // pass is picked up by the next one.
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
        // Read and reset together under the lock, so bits a concurrent setter raises after this
        // point survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnlineGameEventInfo gameEventInfo = mGameEventInfo;
        long gameEventInfoDirty = dirtyFlags & 0x5L;
        boolean appTitleEmpty = false;
        String appLogo;
        String appName;
        String appTitle;
        String watermarkUrl;
        String dateText;
        boolean watermarkVisible;
        int dateColor;
        String content;
        if (gameEventInfoDirty != 0) {
            long startAt;
            AppJson app;
            // A null event info gives start time 0 and null app and content, so the row shows
            // empty text rather than failing.
            if (gameEventInfo != null) {
                content = gameEventInfo.getContent();
                startAt = gameEventInfo.getStartAt();
                app = gameEventInfo.getApp();
            } else {
                startAt = 0L;
                app = null;
                content = null;
            }
            // start time is given in seconds
            long startAtMillis = startAt * 1000L;
            if (app != null) {
                appLogo = app.getLogo();
                appName = app.getName();
                appTitle = app.getTitle();
                watermarkUrl = app.getWatermarkUrl();
            } else {
                watermarkUrl = null;
                appLogo = null;
                appName = null;
                appTitle = null;
            }
            // With startAt 90 the instant is 90000 ms. It is formatted once as a plain yyyy-MM-dd
            // string for the today check and once as relative-day text for display.
            String startDate = DateTimeUtils.formatMillisWith(startAtMillis, "yyyy-MM-dd");
            dateText = DateTimeUtils.formatRelativeDay(startAtMillis);
            // TextUtils.isEmpty treats null as empty, so a missing title counts as empty too.
            appTitleEmpty = TextUtils.isEmpty(appTitle);
            boolean watermarkEmpty = TextUtils.isEmpty(watermarkUrl);
            if (gameEventInfoDirty != 0) {
                dirtyFlags |= appTitleEmpty ? 0x10L : 0x8L;
            }
            // Compares date strings, so a start time at any hour of the current date counts as
            // today.
            boolean isToday = TextUtils.equals(startDate, DateTimeUtils.formatPatternNow("yyyy-MM-dd"));
            watermarkVisible = !watermarkEmpty;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isToday ? 0x40L : 0x20L;
            }
            // green_31BC63 marks events starting today and black_9 marks all others; both colours
            // are read through tvDate at bind time.
            dateColor = isToday ? getColorFromResource(tvDate, R.color.green_31BC63)
                    : getColorFromResource(tvDate, R.color.black_9);
        } else {
            // These defaults are never written to a view, because every update below sits behind
            // the same 0x5 test.
            dateColor = 0;
            watermarkVisible = false;
            watermarkUrl = null;
            content = null;
            dateText = null;
            appLogo = null;
            appName = null;
            appTitle = null;
        }
        long bindDirty = dirtyFlags & 0x5L;
        // Joins name and title only when a name exists. appName "Chess" with title " HD" gives
        // "Chess HD", a null or empty title gives just "Chess", and a null appName leaves the text
        // null, so the word null is never shown.
        String gameName = bindDirty != 0 && appName != null ? appName + (appTitleEmpty ? "" : appTitle) : null;
        if (bindDirty != 0) {
            // The watermark view is hidden when its URL is empty, but it is still handed that URL,
            // so a null URL reaches the image loader.
            CommonBindingAdapter.setVisible(this.ivGameMod, watermarkVisible);
            CommonBindingAdapter.loadRoundedImageFit(this.ivGameMod, watermarkUrl, null, 0.0F, null);
            // The logo call passes the icon_default drawable and the dp_16 dimension read in
            // pixels from the view's resources.
            CommonBindingAdapter.loadRoundedImageFit(this.gameIcon, appLogo,
                    AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default),
                    this.gameIcon.getResources().getDimension(R.dimen.dp_16), null);
            TextViewBindingAdapter.setText(this.tvAppDesc, content);
            TextViewBindingAdapter.setText(this.tvDate, dateText);
            this.tvDate.setTextColor(dateColor);
            TextViewBindingAdapter.setText(this.tvGameName, gameName);
        }
    }
}
