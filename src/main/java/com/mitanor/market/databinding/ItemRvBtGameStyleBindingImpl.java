/*
 * Fills an item_rv_bt_game_style row from an AppJson: the cover is loaded as a rounded image and
 * the creation day is shown in a text view that is hidden for items from today. setAppJson sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears both under the
 * lock. If either bit is set, it recomputes the cover URL, day text and visibility, then writes
 * all three to the views. createdAt is treated as seconds and multiplied by 1000 before it reaches
 * DateTimeUtils.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import app.storage2.DateTimeUtils;

public class ItemRvBtGameStyleBindingImpl extends ItemRvBtGameStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView timeText;

    public ItemRvBtGameStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root layout at 0, the cover at 1 and the time text at 2; no
        // ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvBtGameStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.gameCover.setTag(null);
        this.gameLayout.setTag(null);
        // timeText is held only on this class, not on the abstract binding, so callers holding the
        // base type cannot reach it.
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 95 is accepted; other ids return false, and a non-AppJson value fails the cast.
        if (95 == variableId) {
            setAppJson((AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable AppJson AppJson) {
        this.mAppJson = AppJson;
        synchronized(this) {
            // Bit 0x1 marks a variable change; setting it under the lock keeps it from being lost
            // during a concurrent executeBindings.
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
            // Copy-and-clear happens under one lock, so a setAppJson racing with the bind leaves a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJson appJson = mAppJson;
        String appJsonCover = null;
        String appJsonCreatedAtDay = null;
        // 0 is View.VISIBLE, so the date shows unless the item is from today.
        int timeTextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                long appJsonCreatedAt = 0L;

                // A null appJson leaves the cover null and createdAt 0, and that 0 is still passed
                // on to isToday and formatDay.
                if (appJson != null) {
                    // read appJson.cover
                    appJsonCover = appJson.getCover();
                    // read appJson.createdAt
                    appJsonCreatedAt = appJson.getCreatedAt();
                }

                // read appJson.createdAt * 1000
                long appJsonCreatedAtMillis = appJsonCreatedAt * 1000L;
                // Example: createdAt 90 becomes 90000 milliseconds, used for both the today check
                // and the day text.
                boolean isToday = DateTimeUtils.isToday(appJsonCreatedAtMillis);
                appJsonCreatedAtDay = DateTimeUtils.formatDay(appJsonCreatedAtMillis);
            if((dirtyFlags & 0x3L) != 0) {
                if(isToday) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the date text is hidden (View.GONE) for items created today
                if (isToday) {
                    timeTextVisibility = 8;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // icon_default_third is the placeholder, and the dp_6 dimension, read in pixels,
                // is passed as the corner radius.
                CommonBindingAdapter.loadRoundedImageFit(this.gameCover, appJsonCover,
                        AppCompatResources.getDrawable(this.gameCover.getContext(), R.drawable.icon_default_third),
                        this.gameCover.getResources().getDimension(R.dimen.dp_6), null);
                TextViewBindingAdapter.setText(this.timeText, appJsonCreatedAtDay);
            // Visibility is reapplied on every pass, so a reused row that was hidden for a today
            // item shows its date again when bound to an older one.
            this.timeText.setVisibility(timeTextVisibility);
        }
    }
}
