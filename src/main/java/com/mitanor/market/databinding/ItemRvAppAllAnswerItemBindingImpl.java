/*
 * Fills an answer row from an AnswerBean: the avatar, a medal badge or a level badge, the answer
 * text, a meta line of relative time, device and IP region, and the like and reply labels, with an
 * included image-strip binding bound alongside. setAnswer raises dirty bit 0x2 and invalidateAll
 * raises 0x8. executeBindings reads the bean only when one of those bits is set, derives four
 * booleans and records each as an extra branch bit, so later blocks build only the strings the
 * chosen branch uses. A change in the included binding raises bit 0x1, which touches no view here
 * but still runs the nested binding at the end.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.question.AnswerBean;


import java.util.Date;


public class ItemRvAppAllAnswerItemBindingImpl extends ItemRvAppAllAnswerItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes one part_remark_list_imgs layout, whose binding lands in
        // slot 10 of the 16-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
            , new String[] {"part_remark_list_imgs"}
            , new int[] {10}
            , new int[] {R.layout.part_remark_list_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions, placed in slots 11 to 15.
        sViewsWithIds.put(R.id.idTvUser, 11);
        sViewsWithIds.put(R.id.idSEndType, 12);
        sViewsWithIds.put(R.id.idIvMore, 13);
        sViewsWithIds.put(R.id.idTvQuestTitle, 14);
        sViewsWithIds.put(R.id.idTvAnswerShare, 15);
    }

    public ItemRvAppAllAnswerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemRvAppAllAnswerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the included binding, which is observed so that its
        // changes raise bit 0x1 through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.imgsBinding);
        this.medalImage.setTag(null);
        this.medalName.setTag(null);
        this.levelIcon.setTag(null);
        this.levelText.setTag(null);
        this.content.setTag(null);
        this.metaText.setTag(null);
        this.likeText.setTag(null);
        this.replyText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the nested binding as well; otherwise its views would keep old values after
        // a full refresh.
        imgsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for the whole row.
        if (imgsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 and 77 are the generated ids for answer and position; any other id returns false.
        if (76 == variableId) {
            setAnswer((com.mitanor.market.repository.entry.question.AnswerBean) variable);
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
    public void setAnswer(@Nullable com.mitanor.market.repository.entry.question.AnswerBean Answer) {
        this.answer = Answer;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xa mask, so a new answer re-reads every bean field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stored: no dirty bit and no rebind, and executeBindings never reads position, so
        // setting it alone changes no view.
        this.position = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so both bindings observe under
        // one lifecycle.
        imgsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImgsBinding((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImgsBinding(com.mitanor.market.databinding.PartRemarkListImgsBinding ImgsBinding, int fieldId) {
        // Raises bit 0x1 only for a whole-object change, fieldId 0.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnswerBean answer = this.answer;
        // Bean-derived values are recomputed only when the answer was set (0x2) or everything was
        // invalidated (0x8).
        long answerDirtyFlags = dirtyFlags & 0xaL;
        User answerUser = null;
        int answerReplyNum = 0;
        int answerDingNum = 0;
        boolean answerHasReply = false;
        boolean answerShowDevice = false;
        boolean answerHasDing = false;
        boolean answerIpRegionIsEmpty = false;
        String userMedalImage = null;
        String userMedalName = null;
        String createdAtText = null;
        boolean userMedalImageIsEmpty = false;
        String levelImg = null;
        String levelLabel = null;
        boolean userHasMedal = false;
        String answerContent = null;
        String answerIpRegion = null;
        String userAvatar = null;

        if (answerDirtyFlags != 0) {
            // Level definitions come from the application object, keyed by level number; a null
            // array is handled below.
            SparseArray<BfConfig.UserLevelBean> levelArr = MyApp.getInstance().getUserLevels();
            long answerCreatedAt = 0L;
            int answerIsShowDevice = 0;
            // With a null answer every count stays 0, the user and strings stay null, and
            // createdAt stays 0.
            if (answer != null) {
                answerUser = answer.getUser();
                answerReplyNum = answer.getReplyNum();
                answerIsShowDevice = answer.getIsShowDevice();
                answerContent = answer.getContent();
                answerDingNum = answer.getDingNum();
                answerIpRegion = answer.getIpRegion();
                answerCreatedAt = answer.getCreatedAt();
            }
            MedalInfo userMedal = null;
            int userLevel = 0;
            if (answerUser != null) {
                userAvatar = answerUser.getAvatar();
                userLevel = answerUser.getLevel();
                userMedal = answerUser.getMedal();
            }
            // Each test maps to a pair of branch bits: reply 0x800 or 0x400, device 0x200 or
            // 0x100, like 0x20 or 0x10, and IP region empty 0x80 or non-empty 0x40.
            answerHasReply = answerReplyNum > 0;
            answerShowDevice = answerIsShowDevice == 1;
            answerHasDing = answerDingNum > 0;
            answerIpRegionIsEmpty = TextUtils.isEmpty(answerIpRegion);
            // createdAt is in seconds
            long answerCreatedAtMs = answerCreatedAt * 1000L;
            // Inside this block the 0xa test always holds, because answerDirtyFlags was non-zero;
            // the branch bits only steer the string-building steps further down.
            if((dirtyFlags & 0xaL) != 0) {
                if(answerHasReply) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(answerShowDevice) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(answerHasDing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(answerIpRegionIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Worked example: level 5 with a level entry named X gives "Lv.5", then the separator,
            // then X. With no entry, levelName stays null and only the level prefix is shown.
            String levelPrefix = "Lv." + userLevel;
            // Example: createdAt 1700000000 seconds arrives here as 1700000000000 ms and is
            // normalized with the given pattern before the relative time is formatted.
            Date answerCreatedAtDate = DateTimeUtils.normalizeDate(answerCreatedAtMs, "yyyy-MM-dd HH:mm");
            BfConfig.UserLevelBean userLevelBean = null;
            if (levelArr != null) {
                userLevelBean = levelArr.get(userLevel);
            }
            if (userMedal != null) {
                userMedalImage = userMedal.getImage();
                userMedalName = userMedal.getName();
            }
            String levelPrefixWithDot = levelPrefix + " \u00b7 ";
            createdAtText = DateTimeUtils.formatTimeAgo(answerCreatedAtDate);
            // The medal views are shown when this is false and the level views when it is true, so
            // the two groups always receive opposite visibility flags.
            userMedalImageIsEmpty = TextUtils.isEmpty(userMedalImage);
            String levelName = null;
            if (userLevelBean != null) {
                levelName = userLevelBean.getName();
                levelImg = userLevelBean.getImg();
            }
            userHasMedal = !userMedalImageIsEmpty;
            levelLabel = levelName != null ? levelPrefixWithDot + levelName : levelPrefix;
        }
        String ipRegionText = null;
        // Built only when the region is non-empty; for a region R the text is the separator
        // followed by R.
        if ((dirtyFlags & 0x40L) != 0) {
            ipRegionText = " \u00b7 " + answerIpRegion;
        }
        String replyString = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: 3 replies formats R.string.str_answer_reply with 3; with none, the fixed
            // fallback label set below is used instead.
            replyString = this.replyText.getResources().getString(R.string.str_answer_reply, Integer.valueOf(answerReplyNum));
        }
        // Built only when isShowDevice was 1; the user's device name follows the separator and a
        // fixed prefix.
        String deviceText = (dirtyFlags & 0x200L) != 0 ? " \u00b7 \u6765\u81ea " + (answerUser != null ? answerUser.getDeviceName() : null) : null;
        String likeString = null;
        if ((dirtyFlags & 0x20L) != 0) {
            likeString = this.likeText.getResources().getString(R.string.str_answer_like, Integer.valueOf(answerDingNum));
        }
        long bindDirtyFlags = dirtyFlags & 0xaL;
        String replyLabel = null;
        String metaLabel = null;
        if (bindDirtyFlags != 0) {
            // With zero likes the formatted count is replaced by a fixed label.
            if (!answerHasDing) {
                likeString = "\u8d5e";
            }
            String ipRegionLabel = answerIpRegionIsEmpty ? "" : ipRegionText;
            replyLabel = answerHasReply ? replyString : "\u56de\u590d";
            // Example: with the device shown and region R, the line is the relative time, then the
            // device text, then the separator and R; with no device and an empty region it is the
            // relative time alone.
            metaLabel = createdAtText + (answerShowDevice ? deviceText : "") + ipRegionLabel;
        }
        else {
            // No bean work was done on this pass, so no strings are built and the setText calls
            // below are skipped.
            likeString = null;
        }
        if (bindDirtyFlags != 0) {
            // The avatar gets icon_default as the drawable argument, while the medal and level
            // images pass null.
            CommonBindingAdapter.loadImage(this.avatar, userAvatar, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.medalImage, userHasMedal);
            CommonBindingAdapter.loadImage(this.medalImage, userMedalImage, null);
            CommonBindingAdapter.setVisible(this.medalName, userHasMedal);
            TextViewBindingAdapter.setText(this.medalName, userMedalName);
            CommonBindingAdapter.setVisible(this.levelIcon, userMedalImageIsEmpty);
            CommonBindingAdapter.loadImage(this.levelIcon, levelImg, null);
            CommonBindingAdapter.setVisible(this.levelText, userMedalImageIsEmpty);
            TextViewBindingAdapter.setText(this.levelText, levelLabel);
            TextViewBindingAdapter.setText(this.content, answerContent);
            TextViewBindingAdapter.setText(this.metaText, metaLabel);
            TextViewBindingAdapter.setText(this.likeText, likeString);
            TextViewBindingAdapter.setText(this.replyText, replyLabel);
        }
        // Runs the included binding's pending work after this row's views, on every pass,
        // including one where only bit 0x1 was set.
        executeBindingsOn(imgsBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
