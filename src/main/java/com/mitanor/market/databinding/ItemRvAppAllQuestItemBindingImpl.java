/*
 * Binds one question list row. When the question changes or everything is invalidated,
 * executeBindings reads the question, its user, the user's medal and the app-wide level table,
 * derives labels and visibility flags, and writes them into the avatar, medal, level, answer,
 * time, follow and pin views. Setters and the included image strip record changes as bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings snapshots and clears those bits,
 * adds bits for which text branches are needed, and then rebinds the included strip. The position
 * value is stored, but no view reads it.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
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
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.google.android.material.imageview.ShapeableImageView;


import java.util.Date;


public class ItemRvAppAllQuestItemBindingImpl extends ItemRvAppAllQuestItemBinding {

    /**
     * Describes the single included layout: the image strip placed inside the view at binding
     * index 1 and stored at slot 11 of the 17-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound values to slots 12 to 16, so mapBindings can still
     * place them in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work. 0x1 marks a change reported by the included strip, 0x2 a new
     * question and 0x8 a full invalidation, while 0x10 to 0x800 are set only inside
     * executeBindings to pick text branches. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Inner container at slot 1 that hosts the included strip; it gets no bound values itself.
     */
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Holds the view at slot 10 despite its name; its visibility follows the question's top flag.
     */
    @NonNull
    public final ImageView mboundView12;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"part_remark_list_imgs"}, new int[]{11}, new int[]{R.layout.part_remark_list_imgs});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvUser, 12);
        sViewsWithIds.put(R.id.idBarrier, 13);
        sViewsWithIds.put(R.id.idSEndType, 14);
        sViewsWithIds.put(R.id.idIvMore, 15);
        sViewsWithIds.put(R.id.idTvTitle, 16);
    }

    /**
     * Walks the inflated view tree once with mapBindings to fill all 17 slots, then hands the
     * array to the main constructor.
     */
    public ItemRvAppAllQuestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 1 as the count of observed local fields, the included strip being field 0, and casts
     * each slot to a superclass view field; this slot order must match the static tables and the
     * layout.
     */
    public ItemRvAppAllQuestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Barrier) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (PartRemarkListImgsBinding) bindings[11]
                , (ShapeableImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[15]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (Space) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
        );
        // Clears the tags of the bound views now that mapping is done.
        this.rootLayout.setTag(null);
        // Registers the included strip so that its changes come back through onFieldChange with
        // local field id 0.
        setContainedBinding(this.imgsBinding);
        this.avatar.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.badgeIcon.setTag(null);
        this.levelText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.likeText.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView12 = (ImageView) bindings[10];
        mboundView12.setTag(null);
        // Links the root view to this binding so that later lookups on the root return this
        // instance.
        setRootTag(root);
        // Sets everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than OR-ing, which executeBindings treats like a question
     * change. It also invalidates the included strip so that both redraw together.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.imgsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of its own bits is set or the included strip still has work, so
     * a flush covers both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imgsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only local field 0, the included strip, is observed; any other id is ignored and returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRemarkImgsChanged(((PartRemarkListImgsBinding) object), fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the strip sets bit 0x1 and returns true to ask for a rebind; other ids
     * return false. Bit 0x1 alone skips all question work in executeBindings and reaches only the
     * strip through executeBindingsOn.
     */
    public final boolean onRemarkImgsChanged(PartRemarkListImgsBinding remarkImgs, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.imgsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes generic variable ids: 76 goes to setQuestion and 77 to setPosition, each cast from
     * the passed object, so a wrong type throws ClassCastException. Any other id returns false, so
     * the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (76 == variableId) {
            setQuestion((QuestionBean) variable);
        } else if (77 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the question, sets bit 0x2, notifies observers of property 76 and schedules a rebind;
     * the views change later in executeBindings, not here.
     */
    @Override
    public void setQuestion(@Nullable QuestionBean Question) {
        this.question = Question;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Stores the value only, with no dirty bit and no rebind, so changing it alone never refreshes
     * the row.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeros the flags under the lock, so a setter running during binding leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuestionBean question = this.question;
        // Bits 0x2 and 0x8 together: a new question or a full invalidation both recompute every
        // question-derived value.
        long questionChanged = dirtyFlags & 0xaL;
        int favNum;
        User user;
        int commentNum;
        boolean hasFollows;
        boolean showDevice;
        boolean ipRegionEmpty;
        boolean hasAnswers;
        String medalImageUrl;
        String medalName;
        String createdText;
        boolean medalImageEmpty;
        String levelImageUrl;
        String levelLabel;
        String avatarUrl;
        String ipRegion;
        boolean showMedal;
        boolean isTopped;
        if (questionChanged != 0L) {
            // Fetched from the app singleton on each recompute; when it is null, no level name or
            // level image is shown.
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance().getUserLevels();
            int isTop;
            long createdAt;
            int isShowDevice;
            // A null question yields zero counts and no user, so the labels fall back to their
            // fixed texts.
            if (question != null) {
                isTop = question.getIsTop();
                favNum = question.getFavNum();
                user = question.getUser();
                isShowDevice = question.getIsShowDevice();
                ipRegion = question.getIpRegion();
                commentNum = question.getCommentNum();
                createdAt = question.getCreatedAt();
            } else {
                createdAt = 0L;
                isShowDevice = 0;
                isTop = 0;
                favNum = 0;
                user = null;
                ipRegion = null;
                commentNum = 0;
            }
            isTopped = isTop == 1;
            hasFollows = favNum > 0;
            showDevice = isShowDevice == 1;
            ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            hasAnswers = commentNum > 0;
            // createdAt is multiplied by 1000 before formatting; for example, 5 becomes 5000.
            long createdAtMillis = createdAt * 1000L;
            // record which conditional branches are needed below
            if (questionChanged != 0L) {
                // Branch bits: 0x800 when followers exist and 0x400 when not, 0x80 when the device
                // suffix is shown and 0x40 when not, 0x10 when the region is non-empty and 0x20
                // when empty, and 0x200 when answers exist and 0x100 when not.
                if (hasFollows) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (showDevice) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (ipRegionEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (hasAnswers) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            int level;
            MedalInfo medal;
            // Without a user, the level defaults to 0 and there is no medal or avatar URL.
            if (user != null) {
                avatarUrl = user.getAvatar();
                level = user.getLevel();
                medal = user.getMedal();
            } else {
                level = 0;
                medal = null;
                avatarUrl = null;
            }
            Date createdDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            String levelPrefix = "Lv." + level;
            BfConfig.UserLevelBean levelBean;
            if (userLevels != null) {
                // SparseArray.get returns null for a level with no entry.
                levelBean = userLevels.get(level);
            } else {
                levelBean = null;
            }
            if (medal != null) {
                medalImageUrl = medal.getImage();
                medalName = medal.getName();
            } else {
                medalName = null;
                medalImageUrl = null;
            }
            createdText = DateTimeUtils.formatTimeAgo(createdDate);
            String levelSeparated = levelPrefix + " · ";
            medalImageEmpty = TextUtils.isEmpty(medalImageUrl);
            String levelName;
            if (levelBean != null) {
                levelName = levelBean.getName();
                levelImageUrl = levelBean.getImg();
            } else {
                levelImageUrl = null;
                levelName = null;
            }
            // The medal and level displays are exclusive: a non-empty medal image shows the medal
            // icon and name, and otherwise the level badge and level text are shown.
            showMedal = !medalImageEmpty;
            // With level 3 and a table entry named N, the text reads "Lv.3 · N"; with no entry for
            // level 3, it reads just "Lv.3".
            levelLabel = levelName != null ? levelSeparated + levelName : levelPrefix;
        } else {
            showDevice = false;
            levelImageUrl = null;
            medalName = null;
            medalImageUrl = null;
            isTopped = false;
            createdText = null;
            levelLabel = null;
            avatarUrl = null;
            ipRegion = null;
            medalImageEmpty = false;
            showMedal = false;
            favNum = 0;
            user = null;
            hasFollows = false;
            commentNum = 0;
            ipRegionEmpty = false;
            hasAnswers = false;
        }
        String followText;
        // Each formatted string is built only when its branch bit was set, so no resource lookup
        // happens for text that will not be shown.
        if ((dirtyFlags & 0x800L) != 0L) {
            followText = likeText.getResources().getString(R.string.str_question_follow, Integer.valueOf(favNum));
        } else {
            followText = null;
        }
        String answerText;
        if ((dirtyFlags & 0x200L) != 0L) {
            answerText = contentText.getResources().getString(R.string.str_question_answer, Integer.valueOf(commentNum));
        } else {
            answerText = null;
        }
        // The region suffix exists only for a non-empty region; for example, region R gives " ·
        // R".
        String ipText = (dirtyFlags & 0x10L) != 0L ? " · " + ipRegion : null;
        String deviceText;
        if ((dirtyFlags & 0x80L) != 0L) {
            deviceText = " · 来自 " + (user != null ? user.getDeviceName() : null);
        } else {
            deviceText = null;
        }
        long changed = dirtyFlags & 0xaL;
        String answerLabel;
        String followLabel;
        String timeLabel;
        if (changed != 0L) {
            String ipPart = ipRegionEmpty ? "" : ipText;
            // Zero answers or zero follows show fixed prompt texts instead of counts.
            answerLabel = hasAnswers ? answerText : "我来回答";
            followLabel = hasFollows ? followText : "收藏问题";
            // With time T, device D and region R, the time line reads T + " · 来自 D" + " · R"; the
            // device part is dropped when the device flag is off, and the region part when the
            // region is empty.
            String timeAndDevice = createdText + (!showDevice ? "" : deviceText);
            timeLabel = timeAndDevice + ipPart;
        } else {
            answerLabel = null;
            followLabel = null;
            timeLabel = null;
        }
        // Views are touched only when question data was recomputed; a pass with only bit 0x1
        // leaves them as they are.
        if (changed != 0L) {
            ImageView avatarView = this.avatar;
            // Only the avatar gets the icon_default drawable passed alongside its URL; the medal
            // and level images get null.
            CommonBindingAdapter.loadImage(avatarView, avatarUrl, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.iconImage, showMedal);
            CommonBindingAdapter.loadImage(this.iconImage, medalImageUrl, null);
            CommonBindingAdapter.setVisible(this.titleText, showMedal);
            TextViewBindingAdapter.setText(this.titleText, medalName);
            CommonBindingAdapter.setVisible(this.badgeIcon, medalImageEmpty);
            CommonBindingAdapter.loadImage(this.badgeIcon, levelImageUrl, null);
            CommonBindingAdapter.setVisible(this.levelText, medalImageEmpty);
            TextViewBindingAdapter.setText(this.levelText, levelLabel);
            TextViewBindingAdapter.setText(this.contentText, answerLabel);
            TextViewBindingAdapter.setText(this.timeText, timeLabel);
            TextViewBindingAdapter.setText(this.likeText, followLabel);
            // Shows this marker only when isTop equals 1.
            CommonBindingAdapter.setVisible(this.mboundView12, isTopped);
        }
        // Runs on every pass, so changes inside the included strip are applied even when the
        // question did not change.
        executeBindingsOn(imgsBinding);
    }
}
