/*
 * Binds one list row showing a reply in a dynamic feed. It observes the item's reply-info field
 * and writes avatar, medal or level badge, app cover, name and watermark, content, relative time,
 * and like and reply counts to the views. Setters and the field callback OR bits into mDirtyFlags
 * and request a rebind; executeBindings snapshots and clears them, recomputes when 0x1, 0x2 or 0x8
 * is set, and writes every view in one block. App presence is decided by appId > 0, and the app's
 * name, logo and watermark are read straight from the reply info.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
import android.content.res.Resources;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.dynamic.DynamicAnswerInfo;
import com.mitanor.market.repository.entry.dynamic.DynamincAnswerReplyInfo;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemAnswerReply;
import com.google.android.material.imageview.ShapeableImageView;


import java.util.Date;


public class ItemRvDynamicAnswerReplyBindingImpl extends ItemRvDynamicAnswerReplyBinding {

    /**
     * This row has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Seven id-only views take slots 13–19 of the 20-slot array; slots 0–12 hold views with
     * expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvUser, 13);
        sViewsWithIds.put(R.id.idSEndType, 14);
        sViewsWithIds.put(R.id.idIvMore, 15);
        sViewsWithIds.put(R.id.idTvReplyType, 16);
        sViewsWithIds.put(R.id.idReplyContent, 17);
        sViewsWithIds.put(R.id.idIvAppBg, 18);
        sViewsWithIds.put(R.id.idTvAnswerShare, 19);
    }
    // 0x1: reply info field, 0x2: item variable, 0x8: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Lets mapBindings walk the root once into a 20-entry array, then delegates to the array
     * constructor.
     */
    public ItemRvDynamicAnswerReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super reserves a single observable slot, 0, for the reply-info field handled
     * in onFieldChange. Array slots do not follow argument order, so both lists must change
     * together.
     */
    public ItemRvDynamicAnswerReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[18]
                , (ImageView) bindings[9]
                , (ShapeableImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[15]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
                , (Space) bindings[14]
                , (ShapeableImageView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
        );
        // Clears the layout tags that mapBindings used to locate these views; setRootTag
        // associates the root with this binding.
        this.rootLayout.setTag(null);
        this.watermarkImage.setTag(null);
        this.avatar.setTag(null);
        this.medalIcon.setTag(null);
        this.medalText.setTag(null);
        this.levelIconImage.setTag(null);
        this.levelText.setTag(null);
        this.coverImage.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.appNameText.setTag(null);
        this.likeText.setTag(null);
        this.replyText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which falls inside the 0xb mask, so the next pass recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * With no include, only the local dirty bits decide whether work is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    /**
     * Id 76 goes to the item setter and 77 to the position; other ids return false, and a
     * wrong-typed value fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (76 == variableId) {
            setItemAnswerReply((com.mitanor.market.viewmodel.rv.item.dynamic.ItemAnswerReply) variable);
        } else if (77 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item, marks bit 0x2 and schedules a rebind; its reply-info field is registered
     * during the next executeBindings.
     */
    @Override
    public void setItemAnswerReply(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemAnswerReply ItemAnswerReply) {
        this.mItemAnswerReply = ItemAnswerReply;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Only stores the value; no dirty bit or rebind follows, and executeBindings never reads it.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    /**
     * Slot 0 is the only observed source; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReplyInfo((androidx.databinding.ObservableField<DynamincAnswerReplyInfo>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and asks for a rebind.
     */
    public final boolean onChangeReplyInfo(androidx.databinding.ObservableField<DynamincAnswerReplyInfo> ReplyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock so changes made during the pass wait for the
     * next one. Inside the recompute branch, local case bits are ORed in and later gate the app
     * lookups.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemAnswerReply itemAnswerReply = mItemAnswerReply;
        // 0xb combines the field bit 0x1, the item bit 0x2 and the invalidate-all bit 0x8.
        long infoDirty = dirtyFlags & 0xbL;
        int replyNum;
        int hasReply;
        String medalName;
        String medalImage;
        boolean medalImageEmpty;
        String levelImg;
        int hasApp;
        boolean hasMedalImage;
        String likeString;
        int appNameColor;
        String userAvatar;
        String levelInfo;
        DynamicAnswerInfo replyInfoGet;
        String timeString;
        String content;
        Drawable appLogoPlaceholder;
        if (infoDirty != 0L) {
            // A null level table leaves the level name and icon null.
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance().getUserLevels();
            ObservableField<DynamincAnswerReplyInfo> replyInfo;
            if (itemAnswerReply != null) {
                replyInfo = itemAnswerReply.getReplyInfo();
            } else {
                replyInfo = null;
            }
            // Moves the slot-0 listener to the current item's field, or drops it when either is
            // null.
            updateRegistration(0, replyInfo);
            if (replyInfo != null) {
                replyInfoGet = replyInfo.get();
            } else {
                replyInfoGet = null;
            }
            long createdAt;
            int dingNum;
            MedalInfo userMedal;
            int appId;
            int userLevel;
            // With no reply info, counts, level and appId are 0 and texts are null, so the row
            // shows zero likes, the fixed reply label, "Lv.0" and the missing-app state.
            if (replyInfoGet != null) {
                createdAt = replyInfoGet.getCreatedAt();
                replyNum = replyInfoGet.getReplyNum();
                dingNum = replyInfoGet.getDingNum();
                userMedal = replyInfoGet.getUserMedal();
                content = replyInfoGet.getContent();
                appId = replyInfoGet.getAppId();
                userLevel = replyInfoGet.getUserLevel();
                userAvatar = replyInfoGet.getUserAvatar();
            } else {
                createdAt = 0L;
                replyNum = 0;
                userLevel = 0;
                dingNum = 0;
                userMedal = null;
                content = null;
                appId = 0;
                userAvatar = null;
            }
            // Scaled by 1000 before formatting, e.g. 45 becomes 45000.
            long createdAtMillis = createdAt * 1000L;
            if (replyNum > 0) {
                hasReply = 1;
            } else {
                hasReply = 0;
            }
            likeString = likeText.getResources().getString(R.string.str_answer_like, Integer.valueOf(dingNum));
            // Example: appId 0 or below counts as a missing app, so the lost placeholder, black_9
            // color and fixed name text are used.
            if (appId > 0) {
                hasApp = 1;
            } else {
                hasApp = 0;
            }
            String levelPrefix = "Lv." + userLevel;
            // 0x8000/0x4000 record replies present/absent. With the app present the six bits
            // include 0x20, 0x80, 0x800 and 0x20000, which gate reading the watermark, logo and
            // name below.
            if (infoDirty != 0L) {
                if (hasReply != 0) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                if (hasApp != 0) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x10000L;
                }
            }
            if (userMedal != null) {
                medalName = userMedal.getName();
                medalImage = userMedal.getImage();
            } else {
                medalName = null;
                medalImage = null;
            }
            BfConfig.UserLevelBean userLevelBean;
            if (userLevels != null) {
                userLevelBean = userLevels.get(userLevel);
            } else {
                userLevelBean = null;
            }
            Date date = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            // A present app gets the default icon and black_6; a missing one gets the lost icon
            // and black_9.
            appLogoPlaceholder = AppCompatResources.getDrawable(coverImage.getContext(),
                    hasApp != 0 ? R.drawable.icon_default : R.drawable.icon_lost);
            appNameColor = ViewDataBinding.getColorFromResource(appNameText, hasApp != 0 ? R.color.black_6 : R.color.black_9);
            String levelPrefixWithDot = levelPrefix + " \u00b7 ";
            medalImageEmpty = TextUtils.isEmpty(medalImage);
            String levelName;
            if (userLevelBean != null) {
                levelName = userLevelBean.getName();
                levelImg = userLevelBean.getImg();
            } else {
                levelImg = null;
                levelName = null;
            }
            timeString = DateTimeUtils.formatTimeAgo(date);
            // Example: level 3 with table name N gives "Lv.3 · N"; with no entry it is "Lv.3".
            levelInfo = levelName != null ? levelPrefixWithDot + levelName : levelPrefix;
            // Medal views show for a non-empty medal image; otherwise the level icon and text show
            // instead.
            hasMedalImage = !medalImageEmpty;
        } else {
            // Reached only when no mask bit is set; these values are never written because
            // bindDirty is then 0.
            replyInfoGet = null;
            levelInfo = null;
            content = null;
            hasApp = 0;
            medalName = null;
            levelImg = null;
            replyNum = 0;
            hasMedalImage = false;
            timeString = null;
            appLogoPlaceholder = null;
            userAvatar = null;
            medalImage = null;
            medalImageEmpty = false;
            hasReply = 0;
            likeString = null;
            appNameColor = 0;
        }
        boolean watermarkVisible;
        String replyString;
        // The reply count is formatted only when it is above 0. watermarkVisible starts false on
        // both paths and gets its final value in the fallback block.
        if ((dirtyFlags & 0x8000L) != 0L) {
            Resources resources = replyText.getResources();
            Object[] formatArgs = new Object[1];
            Integer replyCount = replyNum;
            watermarkVisible = false;
            formatArgs[0] = replyCount;
            replyString = resources.getString(R.string.str_answer_reply, formatArgs);
        } else {
            watermarkVisible = false;
            replyString = null;
        }
        // Name and logo are read only when their bits were set, which happens only for a present
        // app.
        String appNameString = (0x20000L & dirtyFlags) != 0L && replyInfoGet != null ? replyInfoGet.getAppName() : null;
        String appLogoUrl = (dirtyFlags & 0x80L) != 0L && replyInfoGet != null ? replyInfoGet.getAppLogo() : null;
        String appWatermarkUrl;
        boolean hasWatermark;
        // 0x820 holds bits set only for a present app; a watermark counts only when its URL is
        // non-empty.
        if ((dirtyFlags & 0x820L) != 0L) {
            if (replyInfoGet != null) {
                appWatermarkUrl = replyInfoGet.getAppWatermarkUrl();
            } else {
                appWatermarkUrl = null;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                hasWatermark = !TextUtils.isEmpty(appWatermarkUrl);
            } else {
                hasWatermark = false;
            }
        } else {
            appWatermarkUrl = null;
            hasWatermark = false;
        }
        long bindDirty = dirtyFlags & 0xbL;
        if (bindDirty != 0L) {
            // With no app, the watermark is hidden, the logo and watermark URLs are blanked and
            // the name becomes fixed text, so the cover keeps the lost placeholder.
            if (hasApp == 0) {
                hasWatermark = false;
            }
            if (hasApp == 0) {
                appLogoUrl = "";
            }
            if (hasApp == 0) {
                appWatermarkUrl = "";
            }
            // Zero replies show the fixed reply label instead of a count.
            if (hasReply == 0) {
                replyString = "\u56de\u590d";
            }
            if (hasApp == 0) {
                appNameString = "\u8be5\u6e38\u620f\u5df2\u4e22\u5931";
            }
            watermarkVisible = hasWatermark;
        } else {
            appWatermarkUrl = null;
            replyString = null;
            appNameString = null;
            appLogoUrl = null;
        }
        // Every view is written in one block, and only when values were recomputed.
        if (bindDirty != 0L) {
            CommonBindingAdapter.setVisible(watermarkImage, watermarkVisible);
            CommonBindingAdapter.loadImage(watermarkImage, appWatermarkUrl, null);
            ImageView avatarView = this.avatar;
            CommonBindingAdapter.loadImage(avatarView, userAvatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(medalIcon, hasMedalImage);
            CommonBindingAdapter.loadImage(medalIcon, medalImage, null);
            CommonBindingAdapter.setVisible(medalText, hasMedalImage);
            TextViewBindingAdapter.setText(medalText, medalName);
            CommonBindingAdapter.setVisible(levelIconImage, medalImageEmpty);
            CommonBindingAdapter.loadImage(levelIconImage, levelImg, null);
            CommonBindingAdapter.setVisible(levelText, medalImageEmpty);
            TextViewBindingAdapter.setText(levelText, levelInfo);
            // The cover gets the placeholder directly first, then loadImage gets the logo URL with
            // the same placeholder.
            ImageViewBindingAdapter.setImageDrawable(coverImage, appLogoPlaceholder);
            CommonBindingAdapter.loadImage(coverImage, appLogoUrl, appLogoPlaceholder);
            TextViewBindingAdapter.setText(contentText, content);
            // The time line here is the relative time alone, with no device or region suffix.
            TextViewBindingAdapter.setText(timeText, timeString);
            TextViewBindingAdapter.setText(appNameText, appNameString);
            appNameText.setTextColor(appNameColor);
            TextViewBindingAdapter.setText(likeText, likeString);
            TextViewBindingAdapter.setText(replyText, replyString);
        }
    }

}
