/*
 * Fills one list item from an ItemRvPersonalSpaceQuest and its QuestionBean. Setting the item
 * marks a dirty bit and schedules a rebind. executeBindings then snapshots and clears the bits and
 * derives the avatar, medal or level line, game icon and name, time line, and answer and follow
 * texts, using the app-wide level table as well. It writes them to the views only when the item
 * changed or everything was invalidated. An included image-list binding is observed as local field
 * 0 and is kept in step by invalidateAll, hasPendingBindings and setLifecycleOwner; its own
 * bindings run at the end of every pass.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceQuest;


import java.util.Date;


public class ItemRvPersonalSpaceQuestBindingImpl extends ItemRvPersonalSpaceQuestBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty binding slots. Slot 0 is the root, which includes
        // part_remark_list_imgs, and that binding lands in slot 12. sViewsWithIds puts views that
        // have ids but no bound expressions in slots 13 to 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"part_remark_list_imgs"},
            new int[] {12},
            new int[] {R.layout.part_remark_list_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvUser, 13);
        sViewsWithIds.put(R.id.idBarrier, 14);
        sViewsWithIds.put(R.id.idSEndType, 15);
        sViewsWithIds.put(R.id.idIvMore, 16);
        sViewsWithIds.put(R.id.idTvTitle, 17);
        sViewsWithIds.put(R.id.idIvAppBg, 18);
        sViewsWithIds.put(R.id.idTvGameTitle, 19);
    }

    public ItemRvPersonalSpaceQuestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 20-slot array; the second constructor then
        // casts each slot to its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ItemRvPersonalSpaceQuestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included binding, handled as field 0 in
        // onFieldChange. The slot casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Space) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then ties root
        // back to this binding.
        this.contentLayout.setTag(null);
        setContainedBinding(this.partRemarkImgs);
        this.avatarView.setTag(null);
        this.medalImageView.setTag(null);
        this.avatarBadge.setTag(null);
        this.titleText.setTag(null);
        this.appLogo.setTag(null);
        this.nameText.setTag(null);
        this.gameIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.ipText.setTag(null);
        this.ctaText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and falls inside the 0xa mask that
                // executeBindings tests. Every item-derived value is therefore recomputed even
                // with no item set; in that case they all take their empty defaults.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty bits, so it must be invalidated separately.
        partRemarkImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because this binding's executeBindings
        // runs it.
        if (partRemarkImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 76 and 77 are handled. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (76 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceQuest) variable);
        }
        else if (77 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceQuest Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 marks the item as changed. Together with 0x8 it forms the 0xa mask that decides
            // whether the item's views are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read mPosition.
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes under the same lifecycle.
        partRemarkImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePartRemarkImgs((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePartRemarkImgs(com.mitanor.market.databinding.PartRemarkListImgsBinding PartRemarkImgs, int fieldId) {
        // Field id 0 denotes a change to all properties of the observed object. 0x1 lies outside
        // the 0xa mask, so it leaves this item's own views alone and only leads to the included
        // binding being run again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A setItem arriving mid-pass therefore
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemRvPersonalSpaceQuest item = mItem;
        boolean watermarkVisible = false;
        // This is nonzero when the item changed (0x2) or everything was invalidated (0x8). This
        // one test decides whether anything below is recomputed and written.
        long itemDirty = dirtyFlags & 0xaL;
        AppJson app;
        int commentNum;
        int favNum;
        int appLost;
        int appPresent;
        int showDevice;
        int hasAnswers;
        boolean ipRegionEmpty;
        int hasFollows;
        String timeString;
        boolean medalImageEmpty;
        String levelImg;
        boolean medalVisible;
        String levelText;
        String medalName;
        String medalImage;
        String ipRegion;
        int gameNameColor;
        String avatar;
        Drawable gameIconDrawable;
        if (itemDirty != 0L) {
            // The level table may be null; the lookup further down then yields no level name or
            // image.
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance().getUserLevels();
            QuestionBean question;
            if (item != null) {
                question = item.getQuestion();
            } else {
                question = null;
            }
            long createdAt;
            User user;
            int isShowDevice;
            // With no item or no question, every field falls back to zero or null. That later
            // selects the lost-app, no-device, no-answers, no-follows and empty-region branches.
            if (question != null) {
                app = question.getApp();
                isShowDevice = question.getIsShowDevice();
                commentNum = question.getCommentNum();
                ipRegion = question.getIpRegion();
                favNum = question.getFavNum();
                createdAt = question.getCreatedAt();
                user = question.getUser();
            } else {
                createdAt = 0L;
                user = null;
                isShowDevice = 0;
                app = null;
                commentNum = 0;
                ipRegion = null;
                favNum = 0;
            }
            if (app == null) {
                appLost = 1;
            } else {
                appLost = 0;
            }
            if (app != null) {
                appPresent = 1;
            } else {
                appPresent = 0;
            }
            if (isShowDevice == 1) {
                showDevice = 1;
            } else {
                showDevice = 0;
            }
            if (commentNum > 0) {
                hasAnswers = 1;
            } else {
                hasAnswers = 0;
            }
            ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            if (favNum > 0) {
                hasFollows = 1;
            } else {
                hasFollows = 0;
            }
            // created time is stored in seconds
            long createdAtMillis = createdAt * 1000L;
            if (itemDirty != 0L) {
                long lostFlags;
                long lostFlagHigh;
                if (appLost != 0) {
                    // These bits record which app case holds for the rest of the pass. A lost app
                    // sets 0x20, 0x200, 0x800, 0x20000 and 0x200000; a present one sets 0x10,
                    // 0x100, 0x400, 0x10000 and 0x100000. Later code tests 0x10 before reading the
                    // logo, 0x100 before the name and 0x10000 before the watermark URL, so none of
                    // these getters is called on a null app.
                    lostFlags = dirtyFlags | 0x20L | 0x200L | 0x800L | 0x20000L;
                    lostFlagHigh = 2097152L;
                } else {
                    lostFlags = dirtyFlags | 0x10L | 0x100L | 0x400L | 0x10000L;
                    lostFlagHigh = 1048576L;
                }
                dirtyFlags = lostFlags | lostFlagHigh;
            }
            // Each block adds one bit per outcome, and later sections test the bit: 0x80 or 0x40
            // for app present or absent, 0x2000 or 0x1000 for device shown, 0x800000 or 0x400000
            // for answers, 0x80000 or 0x40000 for an empty or non-empty region, and 0x8000 or
            // 0x4000 for follows.
            if ((dirtyFlags & 0xaL) != 0L) {
                if (appPresent != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (showDevice != 0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (hasAnswers != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= ipRegionEmpty ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (hasFollows != 0) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            MedalInfo medal;
            int level;
            if (user != null) {
                medal = user.getMedal();
                avatar = user.getAvatar();
                level = user.getLevel();
            } else {
                level = 0;
                medal = null;
                avatar = null;
            }
            // A lost app gets the black_9 color and the icon_lost drawable instead of black_6 and
            // icon_default.
            if (appLost != 0) {
                gameNameColor = ViewDataBinding.getColorFromResource(ctaText, R.color.black_9);
            } else {
                gameNameColor = ViewDataBinding.getColorFromResource(ctaText, R.color.black_6);
            }
            gameIconDrawable = AppCompatResources.getDrawable(gameIcon.getContext(),
                    appLost != 0 ? R.drawable.icon_lost : R.drawable.icon_default);
            Date createdDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            // For example, level 3 with a table entry named N gives Lv.3, the separator, then N.
            // With no entry, or a null name, levelText stays Lv.3.
            String levelPrefix = "Lv." + level;
            if (medal != null) {
                medalName = medal.getName();
                medalImage = medal.getImage();
            } else {
                medalName = null;
                medalImage = null;
            }
            BfConfig.UserLevelBean levelBean;
            if (userLevels != null) {
                // SparseArray.get returns null for a level that is not in the table, which leaves
                // levelImg and the level name null.
                levelBean = userLevels.get(level);
            } else {
                levelBean = null;
            }
            timeString = DateTimeUtils.formatTimeAgo(createdDate);
            String levelPrefixWithDot = levelPrefix + " \u00b7 ";
            medalImageEmpty = TextUtils.isEmpty(medalImage);
            String levelName;
            if (levelBean != null) {
                levelName = levelBean.getName();
                levelImg = levelBean.getImg();
            } else {
                levelImg = null;
                levelName = null;
            }
            // The medal views and the level views get opposite flags: medalVisible for the medal
            // image and name, medalImageEmpty for the level image and text.
            medalVisible = !medalImageEmpty;
            levelText = levelName != null ? levelPrefixWithDot + levelName : levelPrefix;
        } else {
            // With no item change and no invalidation, every value takes a default, and the
            // view-writing block is skipped because bindDirty is also zero.
            levelText = null;
            medalName = null;
            gameNameColor = 0;
            gameIconDrawable = null;
            levelImg = null;
            timeString = null;
            medalImage = null;
            medalImageEmpty = false;
            avatar = null;
            ipRegion = null;
            medalVisible = false;
            showDevice = 0;
            app = null;
            commentNum = 0;
            favNum = 0;
            appLost = 0;
            appPresent = 0;
            hasAnswers = 0;
            ipRegionEmpty = false;
            hasFollows = 0;
        }
        String deviceSuffix;
        // Built only when the device is shown. The name comes from item.user rather than the
        // question's user, and Java concatenates a null name as the text null.
        if ((dirtyFlags & 0x2000L) != 0L) {
            User itemUser;
            if (item != null) {
                itemUser = item.user;
            } else {
                itemUser = null;
            }
            String deviceName;
            if (itemUser != null) {
                deviceName = itemUser.getDeviceName();
            } else {
                deviceName = null;
            }
            deviceSuffix = " \u00b7 \u6765\u81ea " + deviceName;
        } else {
            deviceSuffix = null;
        }
        boolean hasWatermark;
        String watermarkUrl;
        // 0x10000 and 0x80 both mean the app is present, so the URL is only read from a non-null
        // app; hasWatermark is true only for a non-empty URL.
        if ((dirtyFlags & 0x10080L) != 0L) {
            if (app != null) {
                watermarkUrl = app.getWatermarkUrl();
            } else {
                watermarkUrl = null;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                hasWatermark = !TextUtils.isEmpty(watermarkUrl);
            } else {
                hasWatermark = false;
            }
        } else {
            watermarkUrl = null;
            hasWatermark = false;
        }
        String appLogoUrl = (dirtyFlags & 0x10L) != 0L && app != null ? app.getLogo() : null;
        String answerCountText;
        if ((dirtyFlags & 0x800000L) != 0L) {
            // For example, 5 answers sets 0x800000, and str_question_answer is formatted with 5.
            // With 0 answers this string is never built, and a fixed prompt is used instead.
            answerCountText = subtitleText.getResources().getString(R.string.str_question_answer, Integer.valueOf(commentNum));
        } else {
            answerCountText = null;
        }
        String followCountText;
        if ((0x8000L & dirtyFlags) != 0L) {
            followCountText = ipText.getResources().getString(R.string.str_question_follow, Integer.valueOf(favNum));
        } else {
            followCountText = null;
        }
        String appName = (0x100L & dirtyFlags) != 0L && app != null ? app.getName() : null;
        String ipSuffix;
        // 0x40000 marks a non-empty region, so the separator plus region is only built when there
        // is a region to show.
        if ((dirtyFlags & 0x40000L) != 0L) {
            ipSuffix = " \u00b7 " + ipRegion;
        } else {
            ipSuffix = null;
        }
        // This is the same test as itemDirty, since every bit added since then lies above 0x8.
        long bindDirty = dirtyFlags & 0xaL;
        String timeLine;
        String followText;
        String watermark;
        String answerText;
        if (bindDirty != 0L) {
            // a lost app shows no logo, no watermark and a placeholder name
            if (appLost != 0) {
                appLogoUrl = "";
            }
            if (appPresent != 0) {
                // watermarkVisible stays false unless the app is present and its watermark URL is
                // non-empty.
                watermarkVisible = hasWatermark;
            }
            if (appLost != 0) {
                appName = "\u8be5\u6e38\u620f\u5df2\u4e22\u5931";
            }
            followText = hasFollows != 0 ? followCountText : "\u6536\u85cf\u95ee\u9898";
            watermark = appLost != 0 ? "" : watermarkUrl;
            String ipPart = ipRegionEmpty ? "" : ipSuffix;
            answerText = hasAnswers == 0 ? "\u6211\u6765\u56de\u7b54" : answerCountText;
            // The time line is the relative time, then the device part if shown, then the region
            // part if non-empty; each part drops out independently.
            String timeWithDevice = timeString + (showDevice != 0 ? deviceSuffix : "");
            timeLine = timeWithDevice + ipPart;
        } else {
            timeLine = null;
            appLogoUrl = null;
            followText = null;
            appName = null;
            watermark = null;
            answerText = null;
            watermarkVisible = false;
        }
        if (bindDirty != 0L) {
            // avatarView receives the watermark, and medalImageView the user avatar with
            // icon_default as placeholder. avatarBadge and titleText take the medal, appLogo and
            // nameText the level, and gameIcon the game logo.
            CommonBindingAdapter.setVisible(avatarView, watermarkVisible);
            CommonBindingAdapter.loadImage(avatarView, watermark, null);
            ImageView avatarImageView = this.medalImageView;
            CommonBindingAdapter.loadImage(avatarImageView, avatar, AppCompatResources.getDrawable(avatarImageView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(avatarBadge, medalVisible);
            CommonBindingAdapter.loadImage(avatarBadge, medalImage, null);
            CommonBindingAdapter.setVisible(titleText, medalVisible);
            TextViewBindingAdapter.setText(titleText, medalName);
            CommonBindingAdapter.setVisible(appLogo, medalImageEmpty);
            CommonBindingAdapter.loadImage(appLogo, levelImg, null);
            CommonBindingAdapter.setVisible(nameText, medalImageEmpty);
            TextViewBindingAdapter.setText(nameText, levelText);
            // The lost or default icon is set directly first, then passed as the placeholder for
            // loading appLogoUrl, which is empty for a lost app.
            ImageViewBindingAdapter.setImageDrawable(gameIcon, gameIconDrawable);
            CommonBindingAdapter.loadImage(gameIcon, appLogoUrl, gameIconDrawable);
            TextViewBindingAdapter.setText(subtitleText, answerText);
            TextViewBindingAdapter.setText(timeText, timeLine);
            TextViewBindingAdapter.setText(ipText, followText);
            TextViewBindingAdapter.setText(ctaText, appName);
            ctaText.setTextColor(gameNameColor);
        }
        // Runs outside the dirty check, so a change in the included binding (bit 0x1 alone) is
        // still applied when this item's own views are not rewritten.
        ViewDataBinding.executeBindingsOn(partRemarkImgs);
    }
    /**
     * Starts as -1 with every bit set, but the constructor's invalidateAll replaces it with 0x8
     * before the first pass.
     */
    public long mDirtyFlags = -1L;
}
