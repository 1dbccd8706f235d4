/*
 * Binds one second-level reply row: it reads the reply and its author from the item data, derives
 * labels, visibility flags and image URLs, and pushes them onto ten views. A long of dirty bits,
 * guarded by the instance lock, links the setters to the binding pass: setItemData and
 * invalidateAll set bits and request a rebind, and executeBindings snapshots and clears the bits
 * before it reads the item. Views bound from data sit at binding slots 0 to 9, and id-only views
 * at slots 10 to 20. The user level name and icon come from the app-wide level table, looked up by
 * the author's level number.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResTwoReply;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemRvUpResRemarkReplyTwoMultiBindingImpl extends ItemRvUpResRemarkReplyTwoMultiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idTvRemarkUser, 10);
        sViewsWithIds.put(R.id.idBarrier, 11);
        sViewsWithIds.put(R.id.idSEndType, 12);
        sViewsWithIds.put(R.id.idIvMore, 13);
        sViewsWithIds.put(R.id.idSPlace, 14);
        sViewsWithIds.put(R.id.idClRemarkContent, 15);
        sViewsWithIds.put(R.id.idTvTwoReplyContent, 16);
        sViewsWithIds.put(R.id.idVLine, 17);
        sViewsWithIds.put(R.id.idTvRemarkContent, 18);
        sViewsWithIds.put(R.id.idRvImages, 19);
        sViewsWithIds.put(R.id.idSEndDesc, 20);
    }

    // bit 0x1: item data changed, bit 0x4: rebind everything
    public long mDirtyFlags = -1L;

    public ItemRvUpResRemarkReplyTwoMultiBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Finds all 21 views of the inflated layout in one pass and hands the resulting array to
        // the main constructor.
        this(
                bindingComponent,
                root,
                androidx.databinding.ViewDataBinding.mapBindings(
                        bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ItemRvUpResRemarkReplyTwoMultiBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The zero is the count of observable local fields; none are observed, which is why
        // onFieldChange has no cases. Slots are cast in the order the base class declares its
        // views, so a change to the layout's views means changing both these indices and the
        // sViewsWithIds table.
        super(
                bindingComponent,
                root,
                0,
                (Barrier) bindings[11],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[0],
                (ShapeableImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[13],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[19],
                (Space) bindings[20],
                (Space) bindings[12],
                (Space) bindings[14],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (SelectableFixedTextView) bindings[18],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[16],
                (View) bindings[17]);
        // Clears the tags left on the bound views by the layout; idClRoot's tag is set again later
        // to hold the reply id.
        idClRoot.setTag(null);
        idIvImg.setTag(null);
        idIvMedal.setTag(null);
        idIvMedalName.setTag(null);
        idIvUserLevel.setTag(null);
        idIvUserLevelName.setTag(null);
        idTvDeviceName.setTag(null);
        idTvIpRegion.setTag(null);
        idTvLikeNum.setTag(null);
        idTvRemarkDate.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the initial all-ones value with the rebind-everything bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit covers any narrower bit that
            // was pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the two handled here, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 95: item data, 96: item position
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResTwoReply) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResTwoReply ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // Taken under the same lock that executeBindings uses to snapshot and clear the flags,
            // so a change arriving during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the item-data property, then schedules the pass that reads
        // mItemData.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it, so a change of position alone leaves the views unchanged.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding observes no fields that could report a change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock; bits ORed in later are
            // local branch markers and are never written back to the field.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRvUpResTwoReply itemData = mItemData;
        // Nonzero when the item-data bit 0x1 or the full-rebind bit 0x4 is set.
        long itemDataChanged = dirtyFlags & 0x5L;
        int replyId;
        String ipRegionLabel;
        boolean hasDingNum;
        String avatar;
        boolean ipRegionVisible;
        String deviceNameLabel;
        boolean hasMedal;
        boolean deviceNameVisible;
        String levelImg;
        String userLevelLabel;
        String medalName;
        int dingNum;
        String medalImageUrl;
        String dateLabel;
        Drawable likeDrawable;
        if (itemDataChanged != 0L) {
            // May be null; the level lookup below then yields no name and no icon.
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance().getUserLevels();
            RemarkReply reply;
            if (itemData != null) {
                // read itemData.reply
                reply = itemData.getReply();
            } else {
                reply = null;
            }
            String ipRegion;
            User user;
            long createdAt;
            boolean ding;
            // With no reply, every value falls back to zero, false or null, so the row still
            // binds, with empty or hidden content.
            if (reply != null) {
                ipRegion = reply.getIpRegion();
                user = reply.getUser();
                createdAt = reply.getCreatedAt();
                dingNum = reply.getDingNum();
                replyId = reply.getId();
                ding = reply.isDing();
            } else {
                createdAt = 0L;
                ding = false;
                ipRegion = null;
                user = null;
                dingNum = 0;
                replyId = 0;
            }
            if (itemDataChanged != 0L) {
                // Marks the liked or unliked case in the local flags; neither bit is read again in
                // this pass.
                dirtyFlags |= ding ? 64L : 32L;
            }
            boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            // read (" · ") + (itemData.reply.ipRegion)
            ipRegionLabel = " \u00b7 " + ipRegion;
            // createdAt is taken as seconds and scaled to milliseconds, so 1,700 becomes
            // 1,700,000.
            long createdAtMillis = createdAt * 1000L;
            hasDingNum = dingNum > 0;
            Context context;
            int likeDrawableId;
            // A liked reply gets the ic_liked drawable, any other reply gets ic_unlike; both are
            // resolved against the like-count view's context.
            if (ding) {
                context = idTvLikeNum.getContext();
                likeDrawableId = R.drawable.ic_liked;
            } else {
                context = idTvLikeNum.getContext();
                likeDrawableId = R.drawable.ic_unlike;
            }
            likeDrawable = AppCompatResources.getDrawable(context, likeDrawableId);
            // Bit 0x10 records a like count above zero and bit 0x8 a count of zero or less; only
            // 0x10 is read later, to decide whether the number is shown.
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasDingNum) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            int level;
            MedalInfo medal;
            String deviceName;
            // Without a user the level stays 0, so the lookup below asks the level table for key
            // 0.
            if (user != null) {
                // read itemData.reply.user.level, deviceName, avatar and medal
                level = user.getLevel();
                deviceName = user.getDeviceName();
                avatar = user.getAvatar();
                medal = user.getMedal();
            } else {
                deviceName = null;
                avatar = null;
                level = 0;
                medal = null;
            }
            ipRegionVisible = !ipRegionEmpty;
            Date createdDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            // read ("Lv.") + (itemData.reply.user.level)
            String levelPrefix = "Lv." + level;
            // read (" · 来自 ") + (itemData.reply.user.deviceName)
            deviceNameLabel = " \u00b7 \u6765\u81ea " + deviceName;
            boolean deviceNameEmpty = TextUtils.isEmpty(deviceName);
            hasMedal = medal != null;
            // Bit 0x100 records that a medal exists; it gates the image-URL check below, so a
            // reply without a medal skips that check.
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasMedal) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            BfConfig.UserLevelBean levelBean;
            if (userLevels != null) {
                // SparseArray.get returns null for a level with no entry, which leaves both the
                // level name and the level icon null.
                levelBean = userLevels.get(level);
            } else {
                levelBean = null;
            }
            if (medal != null) {
                medalName = medal.getName();
                medalImageUrl = medal.getImage();
            } else {
                medalName = null;
                medalImageUrl = null;
            }
            dateLabel = DateTimeUtils.formatDate(createdDate);
            String levelPrefixWithSpace = levelPrefix + " ";
            deviceNameVisible = !deviceNameEmpty;
            String levelName;
            if (levelBean != null) {
                levelName = levelBean.getName();
                levelImg = levelBean.getImg();
            } else {
                levelName = null;
                levelImg = null;
            }
            // For level 3 with name N the label is Lv.3 followed by a space and N; with no name it
            // is just Lv.3.
            userLevelLabel = levelName != null ? levelPrefixWithSpace + levelName : levelPrefix;
        } else {
            likeDrawable = null;
            dateLabel = null;
            userLevelLabel = null;
            medalName = null;
            dingNum = 0;
            ipRegionVisible = false;
            deviceNameVisible = false;
            avatar = null;
            ipRegionLabel = null;
            medalImageUrl = null;
            deviceNameLabel = null;
            levelImg = null;
            hasDingNum = false;
            hasMedal = false;
            replyId = 0;
        }
        // True only when a medal exists and its image URL is not empty.
        boolean medalImageNotEmpty = (dirtyFlags & 0x100L) != 0L ? !TextUtils.isEmpty(medalImageUrl) : false;
        String likeLabel;
        if ((dirtyFlags & 0x10L) != 0L) {
            // With 12 likes the label is the text 12; a count of zero or less never sets 0x10 and
            // falls to the word set below.
            likeLabel = "" + dingNum;
        } else {
            likeLabel = null;
        }
        long bindingChanged = dirtyFlags & 0x5L;
        boolean medalVisible;
        if (bindingChanged != 0L) {
            // no likes yet: show "赞" instead of the count
            if (!hasDingNum) {
                likeLabel = "\u8d5e";
            }
            // The medal icon and the medal name share this one visibility value, so a medal with
            // an empty image URL also hides its name.
            medalVisible = hasMedal ? medalImageNotEmpty : false;
        } else {
            likeLabel = null;
            medalVisible = false;
        }
        if (bindingChanged != 0L) {
            // Stores the reply id on the row's root view as an Integer tag.
            idClRoot.setTag(Integer.valueOf(replyId));
            ImageView avatarView = idIvImg;
            // The avatar falls back to the icon_default drawable, while the medal and level images
            // below pass null instead.
            CommonBindingAdapter.loadImage(avatarView, avatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(idIvMedal, medalVisible);
            CommonBindingAdapter.loadImage(idIvMedal, medalImageUrl, null);
            TextViewBindingAdapter.setText(idIvMedalName, medalName);
            CommonBindingAdapter.setVisible(idIvMedalName, medalVisible);
            CommonBindingAdapter.loadImage(idIvUserLevel, levelImg, null);
            TextViewBindingAdapter.setText(idIvUserLevelName, userLevelLabel);
            TextViewBindingAdapter.setText(idTvDeviceName, deviceNameLabel);
            CommonBindingAdapter.setVisible(idTvDeviceName, deviceNameVisible);
            TextViewBindingAdapter.setText(idTvIpRegion, ipRegionLabel);
            CommonBindingAdapter.setVisible(idTvIpRegion, ipRegionVisible);
            // The like icon changes with the liked state on every pass, next to the count or word
            // set on the following line.
            TextViewBindingAdapter.setDrawableStart(idTvLikeNum, likeDrawable);
            TextViewBindingAdapter.setText(idTvLikeNum, likeLabel);
            TextViewBindingAdapter.setText(idTvRemarkDate, dateLabel);
        }
    }
}
