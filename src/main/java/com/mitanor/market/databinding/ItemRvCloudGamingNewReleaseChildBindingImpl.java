/*
 * Implements the new-release child binding: it turns an AppJson entry into a rounded cover image,
 * a relative date whose colour depends on whether the entry was updated today, and a name line.
 * Changes are tracked in mDirtyFlags, where 0x1 means itemData changed and 0x4 means everything
 * must be redrawn. Setters and invalidateAll set bits and request a rebind; executeBindings later
 * takes and clears the bits under the object lock before writing to the views. The constructor
 * calls invalidateAll so the first pass fills every view.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import app.storage2.DateTimeUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemRvCloudGamingNewReleaseChildBindingImpl extends ItemRvCloudGamingNewReleaseChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array; the two separator lines go to slots 4 and 5 of the six slots mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idVLine, 4);
        sViewsWithIds.put(R.id.idVLineRight, 5);
    }
    /**
     * Starts with every bit set; the constructor then narrows it to 0x4 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemRvCloudGamingNewReleaseChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 holds the date text and slot 3 the name text, so the casts do not follow field order;
     * a layout change that moves views must keep these indexes in step.
     */
    public ItemRvCloudGamingNewReleaseChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.clRoot.setTag(null);
        this.ivCover.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 95 routes to setItemData and 96 to setItemPosition; any other id returns false so the
        // caller knows this layout has no such variable.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: executeBindings never reads itemPosition, so no dirty bit is set and
     * no rebind is requested.
     */
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.itemData = ItemData;
        // The bit is set under the same lock executeBindings uses, so a change made during a pass
        // is kept for the next one.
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
        // Copy then zero the flags atomically; the work below uses only the local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJson itemData = this.itemData;
        boolean itemDataTitleEmpty = false;
        String itemDataTitle = null;
        String itemDataLogo = null;
        String itemDataName = null;
        String tvDateText = null;
        String tvNameText = null;
        int tvDateTextColor = 0;

        // 0x5 is itemData's bit 0x1 plus the full-redraw bit 0x4, so this block runs on either.
        if ((dirtyFlags & 0x5L) != 0) {
            long itemDataUpdatedAt = 0;
            // With a null entry, updatedAt stays 0 and logo, title and name stay null, yet the
            // views below are still written.
            if (itemData != null) {
                itemDataUpdatedAt = itemData.getUpdatedAt();
                itemDataLogo = itemData.getLogo();
                itemDataTitle = itemData.getTitle();
                itemDataName = itemData.getName();
            }
            // updatedAt is in seconds
            long updatedAtMillis = itemDataUpdatedAt * 1000L;
            itemDataTitleEmpty = TextUtils.isEmpty(itemDataTitle);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemDataTitleEmpty ? 0x10L : 0x8L;
            }
            // Example: updatedAt 1700000000 seconds becomes 1700000000000 ms; its yyyy-MM-dd day
            // is compared with today's day formatted the same way, and equal strings pick
            // green_31BC63 while any other day picks black_3.
            String updatedDay = DateTimeUtils.formatMillisWith(updatedAtMillis, "yyyy-MM-dd");
            tvDateText = DateTimeUtils.formatRelativeDay(updatedAtMillis);
            // released today is shown in green
            boolean updatedToday = TextUtils.equals(updatedDay, DateTimeUtils.formatNow("yyyy-MM-dd"));
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= updatedToday ? 0x40L : 0x20L;
            }
            tvDateTextColor = getColorFromResource(this.tvDate, updatedToday ? R.color.green_31BC63 : R.color.black_3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Name and title are joined with no separator: name "Foo" and title "HD" give "FooHD",
            // a null name gives just the title, and a null or empty title adds nothing.
            tvNameText = (itemDataName == null ? "" : itemDataName) + (itemDataTitleEmpty ? "" : itemDataTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the icon_default drawable and the dp_7 dimension with CornerType.TOP, so only
            // the top corners of the cover are rounded.
            CommonBindingAdapter.loadRoundedImageFit(this.ivCover, itemDataLogo, AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default), this.ivCover.getResources().getDimension(R.dimen.dp_7), RoundedCornersTransformation.CornerType.TOP);
            TextViewBindingAdapter.setText(this.tvDate, tvDateText);
            this.tvDate.setTextColor(tvDateTextColor);
            TextViewBindingAdapter.setText(this.tvName, tvNameText);
        }
    }
}
