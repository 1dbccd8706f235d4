/*
 * Binds one list row that shows an answer from a followed question. It reads the item's observable
 * info field and pulls out the answer, its author, app and parent question. From those it writes
 * the avatar, medal or level badge, app cover and name, content, time line, like and reply counts
 * and question title to the row's views. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * recomputes display values when bit 0x1, 0x4 or 0x10 is present. An included image-list binding
 * is invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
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
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.attention.AttentionQuestionInfo;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionQuestion;
import com.google.android.material.imageview.ShapeableImageView;


import java.util.Date;


public class ItemRvAttentionAppQuestionBindingImpl extends ItemRvAttentionAppQuestionBinding {

    /**
     * Describes the single included layout: inside the root (group 0) the image-list part layout
     * occupies binding slot 14 and is bound as its own child binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to slots 15–19 so mapBindings can
     * still hand them to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 0x1: info field, 0x2: included image list, 0x4: item variable, 0x10: invalidate all
    public long mDirtyFlags = -1L;

    static {
        // The 20 here is the same array size passed to mapBindings: slots 0–13 are views with
        // expressions, 14 is the include, 15–19 are the id-only views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"part_remark_list_imgs"}, new int[]{14}, new int[]{R.layout.part_remark_list_imgs});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvUser, 15);
        sViewsWithIds.put(R.id.idSEndType, 16);
        sViewsWithIds.put(R.id.idIvMore, 17);
        sViewsWithIds.put(R.id.idIvAppBg, 18);
        sViewsWithIds.put(R.id.idTvAnswerShare, 19);
    }

    /**
     * Lets mapBindings walk the root once and fill a 20-entry array indexed as the static tables
     * describe, then delegates to the array constructor.
     */
    public ItemRvAttentionAppQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 passed to super reserves two observable slots: 0 for the item's info field and 1 for
     * the included image-list binding, matching the cases in onFieldChange. Slot order differs
     * from argument order; for example slot 18 feeds the third view argument, so both lists must
     * change together.
     */
    public ItemRvAttentionAppQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (PartRemarkListImgsBinding) bindings[14]
                , (ImageView) bindings[18]
                , (ImageView) bindings[10]
                , (ShapeableImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[17]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (Space) bindings[16]
                , (ShapeableImageView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
        );
        // Clears the layout tags that mapBindings used to find these views, and links the include
        // to this binding; setRootTag then associates the root view with this binding.
        this.rootLayout.setTag(null);
        setContainedBinding(this.remarkImgsPart);
        this.secondImage.setTag(null);
        this.avatarImage.setTag(null);
        this.thirdImage.setTag(null);
        this.firstText.setTag(null);
        this.fifthImage.setTag(null);
        this.secondText.setTag(null);
        this.coverImage.setTag(null);
        this.thirdText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.eighthText.setTag(null);
        this.ninthText.setTag(null);
        setRootTag(root);
        // The -1 the flag field starts with is replaced here by the invalidate-all bit, and the
        // first bind is scheduled.
        invalidateAll();
    }

    /**
     * Replaces the dirty set with bit 0x10 rather than ORing it in. That bit lies inside the 0x15
     * mask, so the next pass recomputes every value; the include is invalidated too so its own
     * values are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        remarkImgsPart.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when a local dirty bit is set or the included binding still has its
     * own, so a flush of pending bindings covers both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remarkImgsPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter: 76 to the item and 77 to the position. Any
     * other id returns false and changes nothing; a value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (76 == variableId) {
            setAttentionQuestion((com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionQuestion) variable);
        } else if (77 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item, marks bit 0x4 and schedules a rebind. The new item's info field is
     * registered for changes only during the next executeBindings.
     */
    @Override
    public void setAttentionQuestion(@Nullable com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionQuestion AttentionQuestion) {
        this.mAttentionQuestion = AttentionQuestion;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it, so a position change alone leaves the views untouched.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    /**
     * Dispatches a change from an observed slot: 0 is the info field registered in executeBindings
     * and 1 is the include. The result tells the caller whether a rebind is needed; unknown slots
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuestionInfo((androidx.databinding.ObservableField<AttentionQuestionInfo>) object, fieldId);
            case 1:
                return onChangeRemarkImgs((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with fieldId 0 sets bit 0x1 and asks for a rebind; any other field id
     * is ignored.
     */
    public final boolean onChangeQuestionInfo(androidx.databinding.ObservableField<AttentionQuestionInfo> QuestionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which lies outside the 0x15 mask. It triggers a rebind but no recomputation
     * here; the include's content is refreshed by executeBindingsOn at the end of executeBindings.
     */
    public final boolean onChangeRemarkImgs(PartRemarkListImgsBinding PartRemarkImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner so the include observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        remarkImgsPart.setLifecycleOwner(owner);
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change that arrives during this
     * pass sets bits for the next one instead of being lost. Inside the recompute branch, extra
     * bits are ORed into the local copy to record which cases apply; later steps test those bits
     * to decide what to read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemAttentionQuestion attentionQuestion = mAttentionQuestion;
        int userLevel = 0;
        // 0x15 is the item bit 0x4, the field bit 0x1 and the invalidate-all bit 0x10 combined;
        // without the include bit 0x2, an include-only change skips all of this.
        long infoDirty = dirtyFlags & 0x15L;
        String ipRegion;
        User answerUser;
        AppJson app;
        int replyNum;
        boolean ipRegionEmpty;
        int hasApp;
        int appMissing;
        int showDevice;
        int hasReply;
        String timeString;
        String medalName;
        boolean medalImageEmpty;
        String medalImage;
        String avatar;
        String questionTitle;
        String likeString;
        int appNameColor;
        String levelImg;
        boolean hasMedalImage;
        String content;
        String levelInfo;
        Drawable appLogoPlaceholder;
        if (infoDirty != 0L) {
            // The level table is fetched from the app singleton on every recompute; a null table
            // leaves the level name and icon null.
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance().getUserLevels();
            ObservableField<AttentionQuestionInfo> questionInfo;
            if (attentionQuestion != null) {
                questionInfo = attentionQuestion.getInfo();
            } else {
                questionInfo = null;
            }
            // Moves slot 0's listener to the current item's field, or drops it when the item or
            // its field is null, so only the field being shown is observed.
            updateRegistration(0, questionInfo);
            AttentionQuestionInfo questionInfoGet;
            if (questionInfo != null) {
                questionInfoGet = questionInfo.get();
            } else {
                questionInfoGet = null;
            }
            long createdAt;
            AnswerBean answerInfo;
            if (questionInfoGet != null) {
                createdAt = questionInfoGet.getCreatedAt();
                answerInfo = questionInfoGet.getConcernable();
            } else {
                createdAt = 0L;
                answerInfo = null;
            }
            // createdAt is scaled by 1000 before formatting, e.g. 90 becomes 90000; with no info
            // it stays 0.
            long createdAtMillis = createdAt * 1000L;
            int dingNum;
            QuestionBean question;
            int isShowDevice;
            // With no answer every text is null and every count 0, so the row still binds: the
            // like text shows 0 and the reply text falls back to its fixed label.
            if (answerInfo != null) {
                ipRegion = answerInfo.getIpRegion();
                dingNum = answerInfo.getDingNum();
                content = answerInfo.getContent();
                answerUser = answerInfo.getUser();
                app = answerInfo.getApp();
                isShowDevice = answerInfo.getIsShowDevice();
                replyNum = answerInfo.getReplyNum();
                question = answerInfo.getQuestion();
            } else {
                question = null;
                ipRegion = null;
                isShowDevice = 0;
                dingNum = 0;
                content = null;
                answerUser = null;
                app = null;
                replyNum = 0;
            }
            Date date = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            // Fills the like string resource's placeholder with the count, e.g. dingNum 3 gives
            // the resource text with 3 inserted.
            likeString = seventhText.getResources().getString(R.string.str_answer_like, Integer.valueOf(dingNum));
            // hasApp and appMissing are always opposites; later steps test one or the other.
            if (app != null) {
                hasApp = 1;
            } else {
                hasApp = 0;
            }
            if (app == null) {
                appMissing = 1;
            } else {
                appMissing = 0;
            }
            if (isShowDevice == 1) {
                showDevice = 1;
            } else {
                showDevice = 0;
            }
            if (replyNum > 0) {
                hasReply = 1;
            } else {
                hasReply = 0;
            }
            // Records cases as local bits. 0x200/0x400 mean region present/empty,
            // 0x400000/0x200000 mean app present/absent, 0x4000/0x2000 mean device shown/hidden,
            // and 0x10000/0x8000 mean replies present/absent.
            if (infoDirty != 0L) {
                if (ipRegionEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                if (hasApp != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // When the app is present, the five bits include 0x20, 0x800 and 0x20000, which later
            // gate reading the app's name, watermark and logo; with the app missing those reads
            // are skipped.
            if ((dirtyFlags & 0x15L) != 0L) {
                if (appMissing != 0) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x1000L | 0x40000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x800L | 0x20000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                if (showDevice != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                if (hasReply != 0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            MedalInfo medal;
            // With no author, avatar and medal stay null and userLevel keeps its initial 0, so the
            // level text begins "Lv.0".
            if (answerUser != null) {
                medal = answerUser.getMedal();
                avatar = answerUser.getAvatar();
                userLevel = answerUser.getLevel();
            } else {
                medal = null;
                avatar = null;
            }
            questionTitle = question != null ? question.getTitle() : null;
            timeString = DateTimeUtils.formatTimeAgo(date);
            // A missing app gets the lost icon and black_9 text color; a present app gets the
            // default icon and black_6.
            appLogoPlaceholder = AppCompatResources.getDrawable(coverImage.getContext(),
                    appMissing != 0 ? R.drawable.icon_lost : R.drawable.icon_default);
            appNameColor = appMissing != 0 ? ViewDataBinding.getColorFromResource(sixthText, R.color.black_9)
                    : ViewDataBinding.getColorFromResource(sixthText, R.color.black_6);
            String levelPrefix = "Lv." + userLevel;
            if (medal != null) {
                medalName = medal.getName();
                medalImage = medal.getImage();
            } else {
                medalName = null;
                medalImage = null;
            }
            BfConfig.UserLevelBean userLevelBean;
            if (userLevels != null) {
                // The SparseArray lookup by level number returns null when the level has no entry.
                userLevelBean = userLevels.get(userLevel);
            } else {
                userLevelBean = null;
            }
            String levelPrefixWithDot = levelPrefix + " \u00b7 ";
            medalImageEmpty = TextUtils.isEmpty(medalImage);
            String levelName;
            if (userLevelBean != null) {
                levelImg = userLevelBean.getImg();
                levelName = userLevelBean.getName();
            } else {
                levelName = null;
                levelImg = null;
            }
            // Medal and level badges are shown exclusively: a non-empty medal image shows the
            // medal icon and name, while an empty or null one shows the level icon and text.
            hasMedalImage = !medalImageEmpty;
            // Example: level 5 with table name N gives "Lv.5 · N"; with no table entry it is just
            // "Lv.5".
            levelInfo = levelName != null ? levelPrefixWithDot + levelName : levelPrefix;
        } else {
            // Reached when only the include bit is dirty. Values are reset to null, false or 0 and
            // are not written below, because bindDirty is then 0.
            levelInfo = null;
            content = null;
            medalImage = null;
            timeString = null;
            ipRegionEmpty = false;
            levelImg = null;
            hasApp = 0;
            avatar = null;
            ipRegion = null;
            hasMedalImage = false;
            medalImageEmpty = false;
            showDevice = 0;
            appLogoPlaceholder = null;
            medalName = null;
            appMissing = 0;
            hasReply = 0;
            questionTitle = null;
            likeString = null;
            appNameColor = 0;
            answerUser = null;
            app = null;
            replyNum = 0;
        }
        // The logo is read only when bit 0x20000 was set above, that is, when the app is present.
        String appLogo = (dirtyFlags & 0x20000L) != 0L && app != null ? app.getLogo() : null;
        boolean hasWatermark;
        String watermarkUrl;
        // Either 0x400000 or 0x800 means an app exists, so its watermark URL is read; a watermark
        // counts only when that URL is non-empty.
        if ((dirtyFlags & 0x400800L) != 0L) {
            if (app != null) {
                watermarkUrl = app.getWatermarkUrl();
            } else {
                watermarkUrl = null;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                hasWatermark = !TextUtils.isEmpty(watermarkUrl);
            } else {
                hasWatermark = false;
            }
        } else {
            watermarkUrl = null;
            hasWatermark = false;
        }
        String appNameString = (dirtyFlags & 0x20L) != 0L && app != null ? app.getName() : null;
        String deviceText;
        if ((dirtyFlags & 0x4000L) != 0L) {
            String deviceName;
            if (answerUser != null) {
                deviceName = answerUser.getDeviceName();
            } else {
                deviceName = null;
            }
            // Built only when the answer's isShowDevice is 1: a fixed separator-and-label prefix
            // followed by the author's device name.
            deviceText = " \u00b7 \u6765\u81ea " + deviceName;
        } else {
            deviceText = null;
        }
        // Region text is the separator plus the region when the region is non-empty; an empty
        // region is replaced by "" below so it adds nothing.
        String ipRegionText = (dirtyFlags & 0x200L) != 0L ? " \u00b7 " + ipRegion : null;
        String replyString;
        // The reply count is formatted only when it is above 0; otherwise the fixed reply label is
        // used below.
        if ((dirtyFlags & 0x10000L) != 0L) {
            replyString = ninthText.getResources().getString(R.string.str_answer_reply, Integer.valueOf(replyNum));
        } else {
            replyString = null;
        }
        long bindDirty = dirtyFlags & 0x15L;
        String timeDetailString;
        String appLogoUrl;
        boolean watermarkVisible;
        if (bindDirty != 0L) {
            // A missing app replaces the name with fixed text and blanks the watermark and logo
            // URLs, leaving the cover with the lost placeholder drawable.
            if (appMissing != 0) {
                appNameString = "\u8be5\u6e38\u620f\u5df2\u4e22\u5931";
            }
            if (ipRegionEmpty) {
                ipRegionText = "";
            }
            if (appMissing != 0) {
                watermarkUrl = "";
            }
            String deviceSuffix = showDevice != 0 ? deviceText : "";
            if (hasReply == 0) {
                replyString = "\u56de\u590d";
            }
            appLogoUrl = appMissing != 0 ? "" : appLogo;
            // The watermark is visible only when an app exists and its watermark URL is non-empty.
            watermarkVisible = hasApp == 0 ? false : hasWatermark;
            // Example: with the device shown and region R, the line is time text + device suffix +
            // " · R"; with the device hidden and the region empty, it is the time text alone.
            String timeWithDevice = timeString + deviceSuffix;
            timeDetailString = timeWithDevice + ipRegionText;
        } else {
            replyString = null;
            timeDetailString = null;
            watermarkVisible = false;
            appNameString = null;
            appLogoUrl = null;
            watermarkUrl = null;
        }
        if (bindDirty != 0L) {
            // All views are written together, and only when values were recomputed.
            CommonBindingAdapter.setVisible(secondImage, watermarkVisible);
            CommonBindingAdapter.loadImage(secondImage, watermarkUrl, null);
            ImageView avatarView = this.avatarImage;
            CommonBindingAdapter.loadImage(avatarView, avatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(thirdImage, hasMedalImage);
            CommonBindingAdapter.loadImage(thirdImage, medalImage, null);
            CommonBindingAdapter.setVisible(firstText, hasMedalImage);
            TextViewBindingAdapter.setText(firstText, medalName);
            CommonBindingAdapter.setVisible(fifthImage, medalImageEmpty);
            CommonBindingAdapter.loadImage(fifthImage, levelImg, null);
            CommonBindingAdapter.setVisible(secondText, medalImageEmpty);
            TextViewBindingAdapter.setText(secondText, levelInfo);
            // The cover first receives the placeholder drawable directly; loadImage is then given
            // the logo URL with that same drawable as its placeholder.
            ImageViewBindingAdapter.setImageDrawable(coverImage, appLogoPlaceholder);
            CommonBindingAdapter.loadImage(coverImage, appLogoUrl, appLogoPlaceholder);
            TextViewBindingAdapter.setText(thirdText, content);
            TextViewBindingAdapter.setText(fifthText, timeDetailString);
            TextViewBindingAdapter.setText(sixthText, appNameString);
            // Color follows the app state chosen above: lighter for a missing app.
            sixthText.setTextColor(appNameColor);
            TextViewBindingAdapter.setText(seventhText, likeString);
            TextViewBindingAdapter.setText(eighthText, questionTitle);
            TextViewBindingAdapter.setText(ninthText, replyString);
        }
        // Runs on every pass, even when nothing here was dirty, so changes flagged by bit 0x2
        // reach the image-list views.
        ViewDataBinding.executeBindingsOn(remarkImgsPart);
    }
}
