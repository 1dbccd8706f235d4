/*
 * Turns a SimulatorGameState into the contents of the state child row. setItemData stores the
 * item, sets dirty bit 1, notifies property 95 and requests a rebind, while invalidateAll sets bit
 * 2. executeBindings snapshots and clears mDirtyFlags under the lock, then derives every display
 * value from the item. It records its intermediate choices as extra bits on a local copy and
 * writes all views only when bit 1 or bit 2 was set. mDirtyFlags, guarded by the object's lock,
 * and mItemData carry pending work from the setters to the rebind pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;

import app.storage2.DateTimeUtils;

public class ItemRvSimulatorGameDetailStateChildBindingImpl extends ItemRvSimulatorGameDetailStateChildBinding {
    @Nullable

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the download text is found by id. The other seven views are mapped through layout
        // binding tags, which is why 8 slots are mapped and why the constructor clears those tags.
        sViewsWithIds.put(R.id.idTvDownload, 7);
    }

    /**
     * Only bits 1 and 2 are ever stored here. Bits 4 to 128 are set only on the local copy inside
     * executeBindings, to record which branch was taken.
     */
    public long mDirtyFlags;

    public ItemRvSimulatorGameDetailStateChildBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public ItemRvSimulatorGameDetailStateChildBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // For example, slot 1 is the name text and slot 7 is the download text found by id. The
        // casts must line up with the parameter order of the base constructor.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.idClRoot.setTag(null);
        this.idIvUserAvatar.setTag(null);
        this.idTvAuthor.setTag(null);
        this.idTvContent.setTag(null);
        this.idTvLikeNum.setTag(null);
        this.idTvName.setTag(null);
        this.idTvUpdateTime.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItemData(@Nullable SimulatorGameState simulatorGameState) {
        // Stores the item first, then sets bit 1 under the lock. notifyPropertyChanged(95) informs
        // observers of this binding, and requestRebind schedules executeBindings.
        this.mItemData = simulatorGameState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs after this
            // point raises a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so it is the latest item at this point; it may be
        // null.
        SimulatorGameState itemData = this.mItemData;
        // bits 1 and 2: item data changed or everything invalidated
        long itemDataDirty = dirtyFlags & 3;
        SimulatorIpsInfo ipsInfo;
        Drawable likeDrawable;
        boolean hasIpsInfo;
        String userName;
        String updateTime;
        String avatar;
        String title;
        boolean hasLikes;
        int likeNum;
        if (itemDataDirty != 0) {
            boolean liked;
            long updatedAt;
            User user;
            // With a null item every value falls back to a default: not liked, time 0, no user, no
            // IPS info, 0 likes and no title.
            if (itemData != null) {
                liked = itemData.isLiked();
                updatedAt = itemData.getUpdatedAt();
                user = itemData.getUser();
                ipsInfo = itemData.getIpsInfo();
                likeNum = itemData.getLikeNum();
                title = itemData.getTitle();
            } else {
                updatedAt = 0;
                liked = false;
                user = null;
                ipsInfo = null;
                likeNum = 0;
                title = null;
            }
            if (itemDataDirty != 0) {
                // Bits 8 and 4 record liked versus not liked. They are only noted; the drawable
                // choice below tests liked directly.
                dirtyFlags |= liked ? 8 : 4;
            }
            // Picks the liked or unliked icon using the like-count view's context. A null item
            // gets the unliked icon.
            likeDrawable = AppCompatResources.getDrawable(this.idTvLikeNum.getContext(), liked ? R.drawable.ic_liked : R.drawable.ic_unlike);
            // updatedAt is scaled by 1000, so 1,700 becomes 1,700,000 before formatting. A null
            // item gives 0.
            long updatedAtMillis = updatedAt * 1000;
            hasIpsInfo = ipsInfo != null;
            hasLikes = likeNum > 0;
            // Bit 128 marks that IPS info exists and bit 64 that it does not. Exactly one of the
            // two is set whenever this branch runs.
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasIpsInfo ? 128 : 64;
            }
            if ((dirtyFlags & 3) != 0) {
                // Bit 32 marks a positive like count and bit 16 a count of zero or less. For
                // example, likeNum 0 sets bit 16.
                dirtyFlags |= hasLikes ? 32 : 16;
            }
            if (user != null) {
                userName = user.getName();
                avatar = user.getAvatar();
            } else {
                userName = null;
                avatar = null;
            }
            // A null item passes 0 here, so the update-time text shows whatever formatDay returns
            // for 0.
            updateTime = DateTimeUtils.formatDay(updatedAtMillis);
        } else {
            likeDrawable = null;
            likeNum = 0;
            hasLikes = false;
            ipsInfo = null;
            hasIpsInfo = false;
            userName = null;
            updateTime = null;
            avatar = null;
            title = null;
        }
        // Numeric like text is built only when bit 32 is set. For example, likeNum 12 gives "12",
        // while likeNum 0 leaves null here and receives the fixed label below.
        String likeText = (dirtyFlags & 32) != 0 ? "" + likeNum : null;
        // The description is read only when no IPS info exists; with IPS info it is never fetched.
        String content = (dirtyFlags & 64) != 0 && itemData != null ? itemData.getDesc() : null;
        String ipsText;
        if ((dirtyFlags & 128) != 0) {
            // Builds the IPS notice by joining a fixed prefix, the IPS title and a fixed suffix.
            String ipsSource = "来自于IPS: " + (ipsInfo != null ? ipsInfo.getTitle() : null);
            ipsText = ipsSource + "(使用该存档需要在IPS的环境下)";
        } else {
            ipsText = null;
        }
        long bindDirty = dirtyFlags & 3;
        // A count of zero or less shows the fixed like label instead of a number, and IPS info
        // replaces the description with the IPS notice. When neither bit 1 nor bit 2 is set, both
        // texts stay null and no view is written.
        if (bindDirty != 0) {
            if (!hasLikes) {
                likeText = "赞";
            }
            if (hasIpsInfo) {
                content = ipsText;
            }
        } else {
            content = null;
            likeText = null;
        }
        if (bindDirty != 0) {
            // All views are written together, and only on a dirty pass. The avatar goes through
            // loadRoundedImageFit with the default icon drawable, the dp_10 dimension and a null
            // last argument.
            CommonBindingAdapter.loadRoundedImageFit(this.idIvUserAvatar, avatar, AppCompatResources.getDrawable(this.idIvUserAvatar.getContext(), R.drawable.icon_default), this.idIvUserAvatar.getResources().getDimension(R.dimen.dp_10), null);
            TextViewBindingAdapter.setText(this.idTvAuthor, userName);
            TextViewBindingAdapter.setText(this.idTvContent, content);
            TextViewBindingAdapter.setDrawableStart(this.idTvLikeNum, likeDrawable);
            TextViewBindingAdapter.setText(this.idTvLikeNum, likeText);
            TextViewBindingAdapter.setText(this.idTvName, title);
            TextViewBindingAdapter.setText(this.idTvUpdateTime, updateTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings tests bits 1 and 2 together. A full
            // invalidation therefore rebinds every view from the current item.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 95 is accepted. The value is cast to SimulatorGameState, so an object
        // of another type throws ClassCastException.
        if (95 != variableId) {
            return false;
        }
        setItemData((SimulatorGameState) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed. Changes made inside the item show
        // only after setItemData or invalidateAll.
        return false;
    }
}
