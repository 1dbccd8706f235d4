/*
 * Renders one AppJson into a speed-list row: the logo, an optional watermark icon, a date, a today
 * or not-today badge, the first tip or a fallback text, and a recommend label for index apps.
 * setItem stores the app, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x4. When
 * either bit is present, executeBindings takes and clears the bits, derives every value from the
 * app and pushes them to the views in one block. During that pass it also sets extra bits on its
 * local copy to record which branch each condition took. Later, bit 0x10 decides whether the first
 * tip is read.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

import java.util.List;

public class ItemRvOnlineNewGameSpeedBindingImpl extends ItemRvOnlineNewGameSpeedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no includes; the divider and game-name views are found by id and placed in
        // slots 7 and 8, after the root and six tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 7);
        sViewsWithIds.put(R.id.idTvGameName, 8);
    }

    public ItemRvOnlineNewGameSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped, and the other constructor's casts pick them by index; for
        // example, slot 1 becomes recommendTypeText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvOnlineNewGameSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ShapeableImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (View) bindings[7]
                );
        // gameNameText and divider were found by id, so only the root and the tagged views have
        // their tags cleared.
        this.rootLayout.setTag(null);
        this.gameModeIcon.setTag(null);
        this.todayTypeIcon.setTag(null);
        this.gameIcon.setTag(null);
        this.appDescText.setTag(null);
        this.dateText.setTag(null);
        this.recommendTypeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is the full-invalidation bit and is part of the 0x5 mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 routes to setItem and id 96 to setPosition; any other id returns false.
        if (95 == variableId) {
            setItem((AppJson) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores the position only; no dirty bit is set and no rebind is requested.
        this.mPosition = Position;
    }
    @Override
    public void setItem(@Nullable AppJson Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setItem call made during this pass for the next one.
            mDirtyFlags = 0;
        }
        long appUpdatedAt = 0;
        long appUpdatedAtLong1000L = 0;
        java.lang.String appLogo = null;
        java.lang.String appWatermarkUrl = null;
        boolean idealStrParaAppWatermarkUrlIsNotEmpty = false;
        AppJson app = mItem;
        Drawable todayTypeIconDrawable = null;
        List<String> appTips = null;
        java.lang.String appTipsGet0 = null;
        java.lang.String timeTodayStr = null;
        java.lang.String timeTsStr = null;
        boolean appUpdatedToday = false;
        boolean appIsIndex = false;
        int recommendTypeVisibility = 0;
        int appTipsIntSafeUnboxAppTipsSize0 = 0;
        boolean appHasTips = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null app leaves updatedAt at 0, no tips, no index flag and no watermark. The
                // row then shows the fallback text, hides the watermark icon and makes the
                // recommend label invisible.
                if (app != null) {
                    appUpdatedAt = app.getUpdatedAt();
                    appTips = app.getTips();
                    appIsIndex = app.isIndex();
                    appWatermarkUrl = app.getWatermarkUrl();
                    appLogo = app.getLogo();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(appIsIndex) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // The timestamp is multiplied by 1000 before it reaches formatMillisWith, so it is
                // treated as seconds; 1,700,000,000 becomes 1,700,000,000,000.
                appUpdatedAtLong1000L = appUpdatedAt * 1000L;
                // INVISIBLE rather than GONE keeps the label's space in the layout whether or not
                // the app is an index app.
                recommendTypeVisibility = appIsIndex ? View.VISIBLE : View.INVISIBLE;

                idealStrParaAppWatermarkUrlIsNotEmpty = !TextUtils.isEmpty(appWatermarkUrl);

                // A null tip list counts as size 0, so appHasTips is false for both a null list
                // and an empty one.
                appTipsIntSafeUnboxAppTipsSize0 = ((appTips != null) ? (appTips.size()) : (0));

                timeTsStr = DateTimeUtils.formatMillisWith(appUpdatedAtLong1000L, "MM-dd");
                timeTodayStr = DateTimeUtils.formatMillisWith(appUpdatedAtLong1000L, "yyyy-MM-dd");
                appHasTips = appTipsIntSafeUnboxAppTipsSize0 > 0;
        if((dirtyFlags & 0x5L) != 0) {
            if(appHasTips) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

                // The update date is compared in yyyy-MM-dd form against the current date at bind
                // time, so the same app can switch badges when it is rebound on a later day.
                appUpdatedToday = TextUtils.equals(timeTodayStr, DateTimeUtils.formatPatternNow("yyyy-MM-dd"));
        if((dirtyFlags & 0x5L) != 0) {
            if(appUpdatedToday) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

                todayTypeIconDrawable = AppCompatResources.getDrawable(todayTypeIcon.getContext(), appUpdatedToday ? R.drawable.ic_app_online_today : R.drawable.ic_app_online_not_today);
        }
        // Bit 0x10 is set only when appHasTips is true, so get(0) runs only on a non-empty list; a
        // list of two tips yields the first.
        appTipsGet0 = ((dirtyFlags & 0x10L) != 0 && appTips != null) ? appTips.get(0) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            // fallback text when the app has no tips
            if (!appHasTips) {
                appTipsGet0 = "暂无信息";
            }
        }
        else {
            // Outside the 0x5 mask the text is not applied below, so this null has no visible
            // effect.
            appTipsGet0 = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CommonBindingAdapter.setVisible(this.gameModeIcon, idealStrParaAppWatermarkUrlIsNotEmpty);
            CommonBindingAdapter.loadImage(this.gameModeIcon, appWatermarkUrl, null);
            // The badge drawable was resolved in the derive block. The watermark and the logo go
            // through loadImage, and only the logo has icon_default as its fallback.
            ImageViewBindingAdapter.setImageDrawable(this.todayTypeIcon, todayTypeIconDrawable);
            CommonBindingAdapter.loadImage(this.gameIcon, appLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appDescText, appTipsGet0);
            // dateText shows only MM-dd; the yyyy-MM-dd form is used only for the today check.
            TextViewBindingAdapter.setText(this.dateText, timeTsStr);
            recommendTypeText.setVisibility(recommendTypeVisibility);
        }
    }
    /**
     * Every bit starts set; the invalidateAll call in the constructor narrows the value to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
