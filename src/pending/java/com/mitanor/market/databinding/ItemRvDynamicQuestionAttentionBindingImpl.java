/*
 * Binds one question-follow entry of a dynamic feed to its views: the item's observable info
 * supplies the avatar, the medal or level badge, the app name, logo and watermark, the follower
 * and answer counts, and a relative time label. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits under the
 * lock and clears them, derives the display values, writes them to the views, and then runs the
 * included image-list binding. Because the info field is registered as local field 0, replacing
 * its value marks the binding dirty again without a new setItem call.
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
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.dynamic.DynamincQuestionAttentionInfo;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemQuestionAttention;
import com.google.android.material.imageview.ShapeableImageView;


import java.util.Date;


public class ItemRvDynamicQuestionAttentionBindingImpl extends ItemRvDynamicQuestionAttentionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout maps 18 slots, and slot 12, under the root at slot 0, holds the included
        // image-list layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"part_remark_list_imgs"}, new int[]{12},
                new int[]{R.layout.part_remark_list_imgs});
        // These views have ids but no binding expressions; each is keyed to its slot in the
        // bindings array so mapBindings can find it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvUser, 13);
        sViewsWithIds.put(R.id.idSEndType, 14);
        sViewsWithIds.put(R.id.idIvMore, 15);
        sViewsWithIds.put(R.id.idTvQuestTitle, 16);
        sViewsWithIds.put(R.id.idIvAppBg, 17);
    }

    // Bit 1: info field, bit 2: included images binding, bit 4: item variable, bit 16: invalidate all.
    public long mDirtyFlags;

    public ItemRvDynamicQuestionAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                     @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills an 18-slot array using the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ItemRvDynamicQuestionAttentionBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        // The 2 is the count of observable local fields, the info field (id 0) and the included
        // binding (id 1), which are the cases handled in onFieldChange; each cast relies on the
        // slot numbers from the static tables.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (PartRemarkListImgsBinding) bindings[12],
                (ImageView) bindings[17], (ImageView) bindings[8], (ShapeableImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[15], (ImageView) bindings[4],
                (TextView) bindings[5], (Space) bindings[14], (ShapeableImageView) bindings[7], (TextView) bindings[11],
                (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[16],
                (TextView) bindings[13]);
        // Starts with every bit set; the invalidateAll call at the end then replaces this with the
        // invalidate-all bit alone.
        this.mDirtyFlags = -1L;
        // The bound views carry tags used during mapping, and those tags are cleared once the
        // views have been captured.
        this.rootLayout.setTag(null);
        // Links the included image-list binding to this one as its container.
        this.setContainedBinding(this.partRemarkListImgs);
        this.watermark.setTag(null);
        this.avatar.setTag(null);
        this.medalIcon.setTag(null);
        this.medalName.setTag(null);
        this.levelIcon.setTag(null);
        this.levelText.setTag(null);
        this.appLogo.setTag(null);
        this.content.setTag(null);
        this.answerShareText.setTag(null);
        this.timeText.setTag(null);
        this.appNameText.setTag(null);
        this.setRootTag(root);
        // Forces the first executeBindings pass to compute every value.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so only the invalidate-all bit stays set, and that bit
            // alone passes the mask-21 checks in executeBindings.
            this.mDirtyFlags = 16L;
        }

        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        this.partRemarkListImgs.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as well, even when this binding's own flags
        // are all clear.
        return this.partRemarkListImgs.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        this.partRemarkListImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, and returning true tells
        // the framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onInfoFieldChanged((ObservableField<DynamincQuestionAttentionInfo>) object, fieldId);
            case 1:
                return this.onRemarkImgsChanged((PartRemarkListImgsBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onInfoFieldChanged(ObservableField<DynamincQuestionAttentionInfo> infoField, int fieldId) {
        // Field id 0 means the whole value was replaced; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onRemarkImgsChanged(PartRemarkListImgsBinding remarkImgs, int fieldId) {
        // As with the info field, only field id 0 marks this binding dirty, here with bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only two variable ids are accepted, one routed to setItem and the other to setPosition;
        // any other id returns false, and a value of the wrong type would throw on the cast.
        if (76 == variableId) {
            this.setItem((ItemQuestionAttention) variable);
        } else if (77 != variableId) {
            variableSet = false;
        } else {
            this.setPosition((Integer) variable);
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemQuestionAttention item) {
        // The field is assigned before the flag is set, so an executeBindings pass that reads
        // mItem after taking the flags sees the new item.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mPosition = position;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing under the lock means flags set by another thread during
        // binding cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemQuestionAttention item = this.mItem;
        DynamincQuestionAttentionInfo info = null;
        int answerNum = 0;
        boolean isVisibleApp = false;
        boolean hasAnswers = false;
        String followText = null;
        String medalName = null;
        String medalImageUrl = null;
        Drawable logoDrawable = null;
        boolean isMedalEmpty = false;
        String userLevelImageUrl = null;
        String userLevel = null;
        boolean isMedalShow = false;
        String userAvatar = null;
        int colorAppName = 0;
        String timeText = null;
        // 21 is bits 1, 4 and 16, that is the info value, the item or invalidate-all; any one of
        // them recomputes all the derived values.
        if ((dirtyFlags & 21L) != 0L) {
            SparseArray<BfConfig.UserLevelBean> levels = MyApp.getInstance().getUserLevels();
            ObservableField<DynamincQuestionAttentionInfo> infoField = null;
            if (item != null) {
                infoField = item.getInfo();
            }

            // Moves the local-field-0 listener onto the current item's info field, so later
            // changes to that field reach onInfoFieldChanged.
            this.updateRegistration(0, infoField);
            if (infoField != null) {
                info = infoField.get();
            }

            long createdAt = 0L;
            MedalInfo userMedal = null;
            int appId = 0;
            int userLevelNum = 0;
            int favNum = 0;
            // With no info, the numbers stay 0 and the strings stay null, which gives a hidden
            // app, no answers and level 0.
            if (info != null) {
                createdAt = info.getCreatedAt();
                userMedal = info.getUserMedal();
                appId = info.getAppId();
                answerNum = info.getAnswerNum();
                userLevelNum = info.getUserLevel();
                favNum = info.getFavNum();
                userAvatar = info.getUserAvatar();
            }

            // createdAt is in seconds and is scaled to milliseconds; for example, 90 becomes
            // 90000.
            long createdAtMillis = createdAt * 1000L;
            isVisibleApp = appId > 0;
            hasAnswers = answerNum > 0;

            // For level 3 this gives "Lv.3"; when a level name is found, it is appended after " ·
            // " further down.
            String levelPrefix = "Lv." + userLevelNum;
            followText = this.answerShareText.getResources().getString(R.string.str_question_follow,
                    new Object[]{favNum});
            // These branches only add bits to the local snapshot, and the mask tests further down
            // read them to decide which app and answer values to fetch.
            if (dirtyFlags != 0L) {
                if (isVisibleApp) {
                    dirtyFlags |= 333120L;
                } else {
                    dirtyFlags |= 166560L;
                }
            }

            if ((dirtyFlags & 21L) != 0L) {
                if (hasAnswers) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            if (userMedal != null) {
                medalName = userMedal.getName();
                medalImageUrl = userMedal.getImage();
            }

            BfConfig.UserLevelBean levelBean = null;
            if (levels != null) {
                // The level number is used as the sparse-array key; a missing key leaves levelBean
                // null, so the label falls back to the bare prefix.
                levelBean = levels.get(userLevelNum);
            }

            Date createdDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            // The placeholder depends on whether the app id is positive, and it is also passed to
            // loadImage as the fallback image.
            logoDrawable = AppCompatResources.getDrawable(this.appLogo.getContext(),
                    isVisibleApp ? R.drawable.icon_default : R.drawable.icon_lost);
            colorAppName = getColorFromResource(this.appNameText, isVisibleApp ? R.color.black_6 : R.color.black_9);
            String levelLabelPrefix = levelPrefix + " · ";
            // The medal and level badges exclude each other: a non-empty medal image shows the
            // medal icon and name, and otherwise the level icon and text are shown.
            isMedalEmpty = TextUtils.isEmpty(medalImageUrl);
            String levelName = null;
            if (levelBean != null) {
                levelName = levelBean.getName();
                userLevelImageUrl = levelBean.getImg();
            }

            String formattedTime = DateTimeUtils.formatTimeAgo(createdDate);
            // For example, level 3 with the name X gives "Lv.3 · X", while a missing bean or name
            // gives "Lv.3".
            userLevel = levelName != null ? levelLabelPrefix + levelName : levelPrefix;
            timeText = formattedTime + "  关注了我的问题";
            isMedalShow = !isMedalEmpty;
        }

        String answerText = null;
        // answerNum is formatted only when it is positive; otherwise fixed fallback text replaces
        // it below.
        if ((dirtyFlags & 16384L) != 0L) {
            answerText = this.content.getResources().getString(R.string.str_question_answer,
                    new Object[]{answerNum});
        }

        String appName = (dirtyFlags & 262144L) != 0L && info != null ? info.getAppName() : null;
        String appLogoUrl = (dirtyFlags & 256L) != 0L && info != null ? info.getAppLogo() : null;
        String appWatermarkUrl = null;
        boolean showWatermark = false;
        if ((dirtyFlags & 4160L) != 0L) {
            appWatermarkUrl = info != null ? info.getAppWatermarkUrl() : null;
            showWatermark = (dirtyFlags & 64L) != 0L && !TextUtils.isEmpty(appWatermarkUrl);
        }

        // A non-positive app id overrides the fetched app values: the watermark is hidden, the
        // logo and watermark URLs become empty, and the app name becomes a fixed notice.
        if ((dirtyFlags & 21L) != 0L) {
            if (!isVisibleApp) {
                showWatermark = false;
            }

            if (!isVisibleApp) {
                appLogoUrl = "";
            }

            if (!isVisibleApp) {
                appWatermarkUrl = "";
            }

            if (!hasAnswers) {
                answerText = "回答";
            }

            if (!isVisibleApp) {
                appName = "该游戏已丢失";
            }
        } else {
            // When neither the item, the info nor invalidate-all is dirty, these values go unused,
            // because the view writes below are skipped as well.
            appWatermarkUrl = null;
            showWatermark = false;
            answerText = null;
            appName = null;
            appLogoUrl = null;
        }

        if ((dirtyFlags & 21L) != 0L) {
            // Every view write sits under the same mask 21, so a pass caused only by the included
            // binding touches none of these views.
            CommonBindingAdapter.setVisible(this.watermark, showWatermark);
            CommonBindingAdapter.loadImage(this.watermark, appWatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.avatar, userAvatar,
                    AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.medalIcon, isMedalShow);
            CommonBindingAdapter.loadImage(this.medalIcon, medalImageUrl, null);
            CommonBindingAdapter.setVisible(this.medalName, isMedalShow);
            TextViewBindingAdapter.setText(this.medalName, medalName);
            CommonBindingAdapter.setVisible(this.levelIcon, isMedalEmpty);
            CommonBindingAdapter.loadImage(this.levelIcon, userLevelImageUrl, null);
            CommonBindingAdapter.setVisible(this.levelText, isMedalEmpty);
            TextViewBindingAdapter.setText(this.levelText, userLevel);
            // The drawable is set directly first so the logo shows the placeholder at once, and
            // loadImage may then replace it from the URL.
            ImageViewBindingAdapter.setImageDrawable(this.appLogo, logoDrawable);
            CommonBindingAdapter.loadImage(this.appLogo, appLogoUrl, logoDrawable);
            TextViewBindingAdapter.setText(this.content, answerText);
            TextViewBindingAdapter.setText(this.answerShareText, followText);
            TextViewBindingAdapter.setText(this.timeText, timeText);
            TextViewBindingAdapter.setText(this.appNameText, appName);
            this.appNameText.setTextColor(colorAppName);
        }

        // Runs the included image-list binding last, after this binding's own views have been
        // written.
        executeBindingsOn(this.partRemarkListImgs);
    }
}
