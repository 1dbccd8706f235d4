/*
 * Binds one personal-space answer item to its row views: it reads the answer, its user, medal,
 * level and app from the item, turns them into texts, images, colors and visibility flags, and
 * writes them into the views. Setters and invalidateAll record change bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, computes the values, and
 * writes the views only when the item bit or the full-rebind bit is set. The included image-list
 * binding is observed as local field 0, is invalidated together with this one, and is executed at
 * the end of every pass.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceAnswer;


import java.util.Date;

import binding.CommonBindingAdapter;

public class ItemRvPersonalSpaceAnswerBindingImpl extends ItemRvPersonalSpaceAnswerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twenty-one binding slots; slot 0, the root layout, includes part_remark_list_imgs, whose
        // binding lands in slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(
                0, new String[]{"part_remark_list_imgs"},
                new int[]{13}, new int[]{R.layout.part_remark_list_imgs});
        // Maps views that have ids but no bound values to the bindings slots they fill, 14 through
        // 20, so the constructor can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvUser, 14);
        sViewsWithIds.put(R.id.idSEndType, 15);
        sViewsWithIds.put(R.id.idIvMore, 16);
        sViewsWithIds.put(R.id.idTvQuestTitle, 17);
        sViewsWithIds.put(R.id.idIvAppBg, 18);
        sViewsWithIds.put(R.id.idTvGameTitle, 19);
        sViewsWithIds.put(R.id.idTvAnswerShare, 20);
    }

    /**
     * Change bits: 0x1 is a change in the included binding, 0x2 a new item and 0x8 a full rebind.
     * executeBindings also ORs higher bits into its local copy to mark which branch values to
     * compute. Starting at -1 keeps every bit set until the constructor's invalidateAll replaces
     * the value.
     */
    public long mDirtyFlags = -1L;

    public ItemRvPersonalSpaceAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 21-slot array using the include and id
        // tables above; the other constructor then casts the slots into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ItemRvPersonalSpaceAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the included binding, handled
        // as local field 0 in onFieldChange. Each array index must match the slot given by the
        // static tables and the layout.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.ImageView) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Space) bindings[15]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
        );
        // Clears the tags on the bound views so no layout tag stays on them after mapping.
        this.tvQuestionAction.setTag(null);
        // Registering the included binding lets its changes reach onFieldChange and ties it to
        // this binding's rebinds.
        setContainedBinding(this.partRemarkListImgs);
        this.ivWatermark.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.ivMedal.setTag(null);
        this.tvMedalName.setTag(null);
        this.ivBadge.setTag(null);
        this.tvUserLevel.setTag(null);
        this.ivAppLogo.setTag(null);
        this.contentLayout.setTag(null);
        this.tvTime.setTag(null);
        this.tvAppName.setTag(null);
        this.tvFollowCount.setTag(null);
        this.tvAnswerCount.setTag(null);
        setRootTag(root);
        // Forces a first full bind of every view once the object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any older bits, because bit 0x8 alone already
            // makes executeBindings rewrite every view.
            mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        partRemarkListImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because that binding is executed at
        // the end of this binding's pass.
        if (partRemarkListImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable ids of the item and the position
        if (76 == variableId) {
            // A variable of the wrong type for this id throws ClassCastException here instead of
            // returning false.
            setItem((com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceAnswer) variable);
        } else if (77 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            // False tells the caller that the id belongs to no variable of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceAnswer Item) {
        // The field is written before the bit is set, so a rebind that sees 0x2 also sees the new
        // item. A null item binds as an empty answer with zero counts and null texts.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners of the item property, and requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only the field is stored, with no dirty bit and no rebind; executeBindings never reads
        // the position.
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle as this one.
        partRemarkListImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding registered in the constructor; no other
                // local field is observed.
                return onPartRemarkChanged((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onPartRemarkChanged(com.mitanor.market.databinding.PartRemarkListImgsBinding PartRemark, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is outside the 0xa mask, so on its own it rewrites none of this
                // binding's views; the included binding is still executed at the end of the pass.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemRvPersonalSpaceAnswer item = mItem;
        int itemAnswerDingNum;
        int itemAnswerReplyNum;
        AppJson itemAnswerApp;
        boolean hasDing;
        boolean hasReply;
        boolean appNotNull;
        boolean appLost;
        boolean ipRegionEmpty;
        boolean showDevice;
        String medalImage;
        String medalName;
        String createdTime;
        boolean medalImageEmpty;
        String levelImg;
        String itemAnswerIpRegion;
        String userAvatar;
        int gameNameColor;
        boolean medalVisible;
        String itemAnswerContent;
        String levelText;
        Drawable appLogoDrawable;

        // item changed or a full rebind was requested
        if ((dirtyFlags & 0xaL) != 0L) {
            // The level table comes from the application object and may be null, in which case no
            // level name or image is found.
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance().getUserLevels();
            AnswerBean itemAnswer = null;
            if (item != null) {
                itemAnswer = item.getAnswer();
            }
            long itemAnswerCreatedAt;
            User itemAnswerUser;
            int itemAnswerIsShowDevice;
            if (itemAnswer != null) {
                itemAnswerCreatedAt = itemAnswer.getCreatedAt();
                itemAnswerDingNum = itemAnswer.getDingNum();
                itemAnswerReplyNum = itemAnswer.getReplyNum();
                itemAnswerContent = itemAnswer.getContent();
                itemAnswerApp = itemAnswer.getApp();
                itemAnswerUser = itemAnswer.getUser();
                itemAnswerIpRegion = itemAnswer.getIpRegion();
                itemAnswerIsShowDevice = itemAnswer.getIsShowDevice();
            } else {
                // A null item or answer binds as zero counts, a zero timestamp, null texts and a
                // null app, so the app counts as lost.
                itemAnswerCreatedAt = 0L;
                itemAnswerIsShowDevice = 0;
                itemAnswerDingNum = 0;
                itemAnswerReplyNum = 0;
                itemAnswerContent = null;
                itemAnswerApp = null;
                itemAnswerUser = null;
                itemAnswerIpRegion = null;
            }
            // Scales createdAt by 1000 into milliseconds; for example, 1,700,000,000 becomes
            // 1,700,000,000,000.
            long itemAnswerCreatedAtMillis = itemAnswerCreatedAt * 1000L;
            hasDing = itemAnswerDingNum > 0;
            hasReply = itemAnswerReplyNum > 0;
            appNotNull = itemAnswerApp != null;
            appLost = itemAnswerApp == null;
            ipRegionEmpty = TextUtils.isEmpty(itemAnswerIpRegion);
            showDevice = itemAnswerIsShowDevice == 1;
            // The checks below only OR bits into the local copy to mark which branch values are
            // needed: 0x200 for the like text, 0x800000 for the reply text, 0x200000 for a present
            // app, 0x10, 0x400 and 0x4000 for the name, watermark and logo of a non-lost app,
            // 0x40000 for the region text and 0x20000 for the device text. The repeated mask test
            // is always true inside this block.
            if ((dirtyFlags & 0xaL) != 0L) {
                if (hasDing) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (hasReply) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (appNotNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (appLost) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x800L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x400L | 0x1000L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (ipRegionEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (showDevice) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            MedalInfo userMedal;
            int userLevel;
            // A missing user leaves the avatar and medal null and the level 0, so the level text
            // reads Lv.0 unless the level table has an entry for 0.
            if (itemAnswerUser != null) {
                userMedal = itemAnswerUser.getMedal();
                userAvatar = itemAnswerUser.getAvatar();
                userLevel = itemAnswerUser.getLevel();
            } else {
                userLevel = 0;
                userMedal = null;
                userAvatar = null;
            }
            // The milliseconds pass through DateTimeUtils with a minute-level pattern, and
            // formatTimeAgo then turns the resulting date into the relative time text.
            Date createdDate = DateTimeUtils.normalizeDate(itemAnswerCreatedAtMillis, "yyyy-MM-dd HH:mm");
            // A lost app gets the icon_lost drawable and the black_9 name color, and a present app
            // gets icon_default and black_6. The drawable also serves as the placeholder when the
            // logo URL loads.
            appLogoDrawable = AppCompatResources.getDrawable(ivAppLogo.getContext(),
                    appLost ? R.drawable.icon_lost : R.drawable.icon_default);
            gameNameColor = getColorFromResource(tvAppName, appLost ? R.color.black_9 : R.color.black_6);
            String levelPrefix = "Lv." + userLevel;
            if (userMedal != null) {
                medalImage = userMedal.getImage();
                medalName = userMedal.getName();
            } else {
                medalName = null;
                medalImage = null;
            }
            BfConfig.UserLevelBean userLevelBean;
            if (userLevels != null) {
                // Levels are looked up by the user's level number; SparseArray.get returns null
                // for a level with no entry.
                userLevelBean = userLevels.get(userLevel);
            } else {
                userLevelBean = null;
            }
            createdTime = DateTimeUtils.formatTimeAgo(createdDate);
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
            // When the medal image is non-empty, the medal views are shown; otherwise
            // medalImageEmpty shows the level badge and level text instead, so exactly one of the
            // two pairs is visible.
            medalVisible = !medalImageEmpty;
            // Level 3 named "Gold" gives "Lv.3 · Gold". A missing level entry leaves levelName
            // null, and the text then shows only the level prefix.
            levelText = levelName != null ? levelPrefixWithDot + levelName : levelPrefix;
        } else {
            levelText = null;
            itemAnswerContent = null;
            createdTime = null;
            appLogoDrawable = null;
            levelImg = null;
            showDevice = false;
            itemAnswerIpRegion = null;
            medalVisible = false;
            userAvatar = null;
            medalImageEmpty = false;
            medalName = null;
            medalImage = null;
            hasDing = false;
            hasReply = false;
            itemAnswerDingNum = 0;
            itemAnswerReplyNum = 0;
            gameNameColor = 0;
            itemAnswerApp = null;
            appNotNull = false;
            appLost = false;
            ipRegionEmpty = false;
        }

        // Reads the app name only when bit 0x10 marks a non-lost app; a lost app gets a fixed text
        // further down.
        String appName = (dirtyFlags & 0x10L) != 0L && itemAnswerApp != null ? itemAnswerApp.getName() : null;
        String replyString;
        if ((dirtyFlags & 0x800000L) != 0L) {
            // With 3 replies, the str_answer_reply resource is formatted with 3. A count of 0
            // leaves this null, and a fixed text is used below.
            replyString = tvAnswerCount.getResources().getString(R.string.str_answer_reply, itemAnswerReplyNum);
        } else {
            replyString = null;
        }
        String deviceText;
        if ((dirtyFlags & 0x20000L) != 0L) {
            User itemUser = null;
            if (item != null) {
                // Reads the device name from the item's own user field.
                itemUser = item.user;
            }
            deviceText = " \u00b7 \u6765\u81ea " + (itemUser != null ? itemUser.getDeviceName() : null);
        } else {
            deviceText = null;
        }
        String likeString;
        if ((dirtyFlags & 0x200L) != 0L) {
            likeString = tvFollowCount.getResources().getString(R.string.str_answer_like, itemAnswerDingNum);
        } else {
            likeString = null;
        }
        String appWatermarkUrl;
        boolean watermarkNotEmpty;
        // 0x200400 combines a present app (0x200000) and a non-lost app (0x400), which are the
        // same case here; the watermark counts as showable only when its URL is non-empty.
        if ((dirtyFlags & 0x200400L) != 0L) {
            if (itemAnswerApp != null) {
                appWatermarkUrl = itemAnswerApp.getWatermarkUrl();
            } else {
                appWatermarkUrl = null;
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                watermarkNotEmpty = !TextUtils.isEmpty(appWatermarkUrl);
            } else {
                watermarkNotEmpty = false;
            }
        } else {
            appWatermarkUrl = null;
            watermarkNotEmpty = false;
        }
        String appLogo = (dirtyFlags & 0x4000L) != 0L && itemAnswerApp != null ? itemAnswerApp.getLogo() : null;
        String ipRegionText;
        if ((dirtyFlags & 0x40000L) != 0L) {
            // A non-empty region is appended after a separator; an empty or null region adds
            // nothing.
            ipRegionText = " \u00b7 " + itemAnswerIpRegion;
        } else {
            ipRegionText = null;
        }

        String timeAndLocation;
        String appLogoUrl;
        String replyText;
        boolean watermarkVisible;
        // Fallbacks replace values that were not computed: a lost app gets a fixed name and empty
        // watermark and logo URLs, and zero likes or zero replies get fixed texts instead of the
        // formatted counts.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (appLost) {
                appName = "\u8be5\u6e38\u620f\u5df2\u4e22\u5931";
            }
            if (!hasDing) {
                likeString = "\u8d5e";
            }
            if (appLost) {
                appWatermarkUrl = "";
            }
            appLogoUrl = appLost ? "" : appLogo;
            String ipRegionShown = ipRegionEmpty ? "" : ipRegionText;
            watermarkVisible = appNotNull ? watermarkNotEmpty : false;
            replyText = hasReply ? replyString : "\u56de\u590d";
            // The time line is the relative time, then the device part only when isShowDevice is
            // 1, then the region part, each part after a separator.
            timeAndLocation = createdTime + (showDevice ? deviceText : "") + ipRegionShown;
        } else {
            timeAndLocation = null;
            appLogoUrl = null;
            replyText = null;
            appWatermarkUrl = null;
            likeString = null;
            appName = null;
            watermarkVisible = false;
        }

        // Every view is written in one block under the same mask, so a change in the included
        // binding alone leaves these views as they are.
        if ((dirtyFlags & 0xaL) != 0L) {
            CommonBindingAdapter.setVisible(ivWatermark, watermarkVisible);
            CommonBindingAdapter.loadImage(ivWatermark, appWatermarkUrl, null);
            CommonBindingAdapter.loadImage(ivUserAvatar, userAvatar,
                    AppCompatResources.getDrawable(ivUserAvatar.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(ivMedal, medalVisible);
            CommonBindingAdapter.loadImage(ivMedal, medalImage, null);
            CommonBindingAdapter.setVisible(tvMedalName, medalVisible);
            TextViewBindingAdapter.setText(tvMedalName, medalName);
            CommonBindingAdapter.setVisible(ivBadge, medalImageEmpty);
            CommonBindingAdapter.loadImage(ivBadge, levelImg, null);
            CommonBindingAdapter.setVisible(tvUserLevel, medalImageEmpty);
            TextViewBindingAdapter.setText(tvUserLevel, levelText);
            // The fallback drawable is set first so the view shows it at once, and loadImage then
            // receives it as its placeholder.
            ImageViewBindingAdapter.setImageDrawable(ivAppLogo, appLogoDrawable);
            CommonBindingAdapter.loadImage(ivAppLogo, appLogoUrl, appLogoDrawable);
            TextViewBindingAdapter.setText(tvTitle, itemAnswerContent);
            TextViewBindingAdapter.setText(tvTime, timeAndLocation);
            TextViewBindingAdapter.setText(tvAppName, appName);
            tvAppName.setTextColor(gameNameColor);
            TextViewBindingAdapter.setText(tvFollowCount, likeString);
            TextViewBindingAdapter.setText(tvAnswerCount, replyText);
        }
        // Runs the included binding's own pending bindings at the end of every pass, whatever bits
        // were set here.
        executeBindingsOn(partRemarkListImgs);
    }
}
