/*
 * Binds one remark row. A Remark, an optional override text and a replies-visibility value become
 * the score bar, score, play time, region, device, like and reply counts, the content text, and
 * the variables of three included sub-bindings (user header, image list, reply list). Setters
 * store a value, set a dirty bit and request a rebind. executeBindings later snapshots and clears
 * the bits, derives extra bits for each branch it takes, and writes only the views whose inputs
 * changed. The included bindings are invalidated, given the lifecycle owner and executed along
 * with this one; their whole-object changes mark bits 0x1, 0x2 and 0x4.
 */
package com.mitanor.market.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.storage2.DateTimeUtils;

import binding.CommonBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.utils.BfUtils;

import localCheatFragment.NumberFormatter;

public class ItemRvRemarkBindingImpl extends ItemRvRemarkBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the total slot count: slots 0–8 hold tagged views, 9–11 the includes, and 12–15
        // the ID-only views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Each include name is paired by position with its slot and layout resource, so the three
        // arrays must keep the same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"include_common_app_user_more", "part_remark_list_imgs", "part_remark_reply_list"},
            new int[] {9, 10, 11},
            new int[] {com.mitanor.market.R.layout.include_common_app_user_more, com.mitanor.market.R.layout.part_remark_list_imgs, com.mitanor.market.R.layout.part_remark_reply_list});
        // Views found only by ID get slots 12–15; executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVMoment, 12);
        sViewsWithIds.put(R.id.idIvMoment, 13);
        sViewsWithIds.put(R.id.idVLike, 14);
        sViewsWithIds.put(R.id.idIvLike, 15);
    }

    public ItemRvRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 16-slot array. The next constructor
        // casts each slot to its field type, so a slot that no longer matches the layout throws
        // ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemRvRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three includes handled by
        // onFieldChange as ids 0–2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[10]
            , (com.mitanor.market.databinding.PartRemarkReplyListBinding) bindings[11]
            , (com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views. setContainedBinding registers
        // each include as a child of this binding.
        this.scoreRatingBar.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.imagesPart);
        setContainedBinding(this.repliesPart);
        setContainedBinding(this.userPart);
        this.appScoreText.setTag(null);
        this.appTimeText.setTag(null);
        this.ipRegionText.setTag(null);
        this.likeNumsText.setTag(null);
        this.momentNumsText.setTag(null);
        this.phoneModelText.setTag(null);
        this.remarkContentText.setTag(null);
        // invalidateAll runs last, once every field is assigned, so the first pass binds
        // everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        userPart.invalidateAll();
        imagesPart.invalidateAll();
        repliesPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userPart.hasPendingBindings()) {
            return true;
        }
        if (imagesPart.hasPendingBindings()) {
            return true;
        }
        if (repliesPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setRemark((com.mitanor.market.repository.entry.Remark) variable);
        }
        else if (162 == variableId) {
            setRepliesIsVisi((java.lang.Integer) variable);
        }
        else if (156 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemark(@Nullable com.mitanor.market.repository.entry.Remark ItemData) {
        this.mRemark = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and executeBindings never reads it, so changing
     * it alone redraws nothing.
     */
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setContent(@Nullable java.lang.String RemarkContent) {
        this.mContent = RemarkContent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is set; the value goes straight to the reply list root's setVisibility, and null
     * unboxes to 0, which is View.VISIBLE.
     */
    public void setRepliesIsVisi(@Nullable java.lang.Integer RepliesIsVisi) {
        this.mRepliesIsVisi = RepliesIsVisi;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setMomentNums(@Nullable java.lang.Integer MomentNums) {
        this.mMomentNums = MomentNums;
    }
    @Override
    public void setLikeNums(@Nullable java.lang.Integer LikeNums) {
        this.mLikeNums = LikeNums;
    }
    @Nullable
    private java.lang.Integer mItemPosition;
    @Nullable
    private java.lang.Integer mRepliesIsVisi;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userPart.setLifecycleOwner(lifecycleOwner);
        imagesPart.setLifecycleOwner(lifecycleOwner);
        repliesPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdIRemarkReplies((com.mitanor.market.databinding.PartRemarkReplyListBinding) object, fieldId);
            case 1 :
                return onChangeIdIUser((com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding) object, fieldId);
            case 2 :
                return onChangeIdIRemarkImgs((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole include changed. Only then is its bit set and true returned.
     */
    public final boolean onChangeIdIRemarkReplies(com.mitanor.market.databinding.PartRemarkReplyListBinding IdIRemarkReplies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIdIUser(com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding IdIUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIdIRemarkImgs(com.mitanor.market.databinding.PartRemarkListImgsBinding IdIRemarkImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are snapshotted and cleared under the lock, so a setter running during this pass
        // leaves its bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Remark itemData = mRemark;
        Integer repliesIsVisi = mRepliesIsVisi;
        String remarkContent = mContent;
        // 0x88 means a remark change or a full rebind; either one recomputes every remark-derived
        // value below.
        long itemDataDirty = dirtyFlags & 0x88L;
        SpannableStringBuilder emptySpan = null;
        int defaultBeans = 0;
        Integer beans;
        long editAt;
        String ipRegionText;
        int notEdited;
        int playTimeVisibility;
        boolean goodRemark;
        int timeColor;
        float rating;
        String scoreText;
        String replysCountText;
        String dingNumText;
        User user;
        int beansNull;
        String playTimeText;
        boolean showIpRegion;
        String deviceText;
        if (itemDataDirty != 0L) {
            long appTime;
            int dingNum;
            int replysCount;
            String ipRegion;
            int youzhi;
            int score;
            // A null remark falls back to zeros and nulls. That gives rating 0, counts "0", a "+0"
            // bean line, and the creation-time branch because editAt is 0.
            if (itemData != null) {
                appTime = itemData.getAppTime();
                user = itemData.getUser();
                beans = itemData.getBeans();
                dingNum = itemData.getDingNum();
                replysCount = itemData.getReplysCount();
                ipRegion = itemData.getIpRegion();
                editAt = itemData.getEditAt();
                youzhi = itemData.getYouzhi();
                score = itemData.getScore();
            } else {
                appTime = 0L;
                editAt = 0L;
                user = null;
                ipRegion = null;
                beans = null;
                score = 0;
                youzhi = 0;
                dingNum = 0;
                replysCount = 0;
            }
            int hasAppTime;
            if (appTime > 0L) {
                hasAppTime = 1;
            } else {
                hasAppTime = 0;
            }
            String playTime = DateTimeUtils.formatHoursMinutes(appTime);
            if (beans == null) {
                beansNull = 1;
            } else {
                beansNull = 0;
            }
            dingNumText = "" + dingNum;
            replysCountText = "" + replysCount;
            // The separator prefix is always added, even to a null region; showIpRegion hides the
            // view in that case.
            ipRegionText = " · " + ipRegion;
            boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            if (editAt == 0L) {
                notEdited = 1;
            } else {
                notEdited = 0;
            }
            goodRemark = youzhi == 2;
            float scoreValue = score;
            // Derived bits record the branch taken: 0x20000/0x10000 for play time, 0x800/0x400 for
            // beans null or present, 0x2000|0x80000 for unedited and 0x1000|0x40000 for edited.
            // Later blocks test 0x80000 and 0x40000, so these must be set first.
            if (itemDataDirty != 0L) {
                dirtyFlags |= hasAppTime != 0 ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= beansNull != 0 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                if (notEdited != 0) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                }
            }
            String deviceName = user != null ? user.getDeviceName() : null;
            // INVISIBLE rather than GONE keeps the play-time view's space when appTime is 0 or
            // negative.
            playTimeVisibility = hasAppTime != 0 ? View.VISIBLE : View.INVISIBLE;
            playTimeText = "玩过" + playTime;
            showIpRegion = !ipRegionEmpty;
            // Unedited remarks get black_9 and edited ones orange; the color reaches the user
            // include through setUserLevel.
            timeColor = ViewDataBinding.getColorFromResource(getRoot(),
                    notEdited != 0 ? R.color.black_9 : R.color.orange_FE9F13);
            // The score is halved for the rating bar, so a score of 8 shows 4. It is also
            // formatted with "#0.0" and the "分" suffix for the score text.
            rating = scoreValue / 2.0F;
            String formattedScore = NumberFormatter.format(scoreValue, "#0.0");
            // The device line stays empty when the user is null or has no device name.
            deviceText = TextUtils.isEmpty(deviceName) ? "" : "来自 " + deviceName;
            scoreText = formattedScore + "分";
        } else {
            rating = 0.0F;
            dingNumText = null;
            playTimeText = null;
            scoreText = null;
            deviceText = null;
            user = null;
            replysCountText = null;
            ipRegionText = null;
            beans = null;
            showIpRegion = false;
            beansNull = 0;
            playTimeVisibility = 0;
            timeColor = 0;
            notEdited = 0;
            goodRemark = false;
            editAt = 0L;
        }
        int repliesVisibility;
        // 0x90 means reply visibility is recomputed only on a repliesIsVisi change or a full
        // rebind.
        if ((dirtyFlags & 0x90L) != 0L) {
            repliesVisibility = ViewDataBinding.safeUnbox(repliesIsVisi);
        } else {
            repliesVisibility = 0;
        }
        // 0xa8 covers the override text, the remark (for its fallback) and full rebinds. Bit 0x200
        // then marks an empty override, which means the fallback is needed.
        long remarkContentDirty = dirtyFlags & 0xa8L;
        boolean remarkContentEmpty;
        if (remarkContentDirty != 0L) {
            remarkContentEmpty = TextUtils.isEmpty(remarkContent);
            if (remarkContentDirty != 0L) {
                if (remarkContentEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            remarkContentEmpty = false;
        }
        String content;
        boolean contentEmpty;
        String createdTime;
        // 0x80200 groups two lazy reads: the remark's content, needed only for an empty override,
        // and the creation time, needed only when unedited.
        if ((dirtyFlags & 0x80200L) != 0L) {
            long fallbackDirty = dirtyFlags & 0x200L;
            if (fallbackDirty != 0L) {
                if (itemData != null) {
                    content = itemData.getContent();
                } else {
                    content = null;
                }
                contentEmpty = TextUtils.isEmpty(content);
                if (fallbackDirty != 0L) {
                    dirtyFlags |= contentEmpty ? 0x8000L : 0x4000L;
                }
            } else {
                content = null;
                contentEmpty = false;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                long createdAt;
                if (itemData != null) {
                    createdAt = itemData.getCreatedAt();
                } else {
                    createdAt = 0L;
                }
                // createdAt is treated as seconds and multiplied by 1000 before normalizeDate, so
                // 1,000 becomes 1,000,000.
                createdTime = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(createdAt * 1000L, "yyyy-MM-dd HH:mm"));
            } else {
                createdTime = null;
            }
        } else {
            createdTime = null;
            content = null;
            contentEmpty = false;
        }
        long itemDataChanged = dirtyFlags & 0x88L;
        String beansText;
        if (itemDataChanged != 0L) {
            // intValue is reached only when beansNull is 0. Beans 5 gives "优评银豆 +5", and null
            // gives "+0".
            beansText = "优评银豆 +" + (beansNull == 0 ? beans.intValue() : defaultBeans);
        } else {
            beansText = null;
        }
        String editedTime;
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Edited remarks show the edit time with the "已修改 >" suffix.
            editedTime = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(editAt * 1000L, "yyyy-MM-dd HH:mm")) + "已修改 >";
        } else {
            editedTime = null;
        }
        // Only one of the two time texts is computed per pass. The chosen one is passed to the
        // user include's setUserName.
        String timeText = itemDataChanged != 0L ? notEdited == 0 ? editedTime : createdTime : null;
        // If the override is empty and the remark's content is empty too, the placeholder "暂无内容"
        // is used. Outside the 0x200 case content is dropped, since the override wins.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (contentEmpty) {
                content = "暂无内容";
            }
        } else {
            content = null;
        }
        long contentChanged = dirtyFlags & 0xa8L;
        // Takes the override when it is non-empty, otherwise the fallback, and builds the span
        // with false as the second argument. emptySpan is only kept when content is not dirty, and
        // then it is never written.
        SpannableStringBuilder contentSpan = contentChanged != 0L ? BfUtils.buildGreenTaggedText(!remarkContentEmpty ? remarkContent : content, false) : emptySpan;
        // The user include receives all five values before executeBindingsOn(userPart) below runs
        // its pass.
        if (itemDataChanged != 0L) {
            RatingBarBindingAdapter.setRating(this.scoreRatingBar, rating);
            this.userPart.setUserName(timeText);
            this.userPart.setUserDesc(beansText);
            this.userPart.setUserLevel(timeColor);
            this.userPart.setShowGoodAward(goodRemark);
            this.userPart.setUser(user);
            TextViewBindingAdapter.setText(this.appScoreText, scoreText);
            TextViewBindingAdapter.setText(this.appTimeText, playTimeText);
            this.appTimeText.setVisibility(playTimeVisibility);
            TextViewBindingAdapter.setText(this.ipRegionText, ipRegionText);
            CommonBindingAdapter.setVisible(this.ipRegionText, showIpRegion);
            TextViewBindingAdapter.setText(this.likeNumsText, dingNumText);
            TextViewBindingAdapter.setText(this.momentNumsText, replysCountText);
            TextViewBindingAdapter.setText(this.phoneModelText, deviceText);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            this.repliesPart.getRoot().setVisibility(repliesVisibility);
        }
        if (contentChanged != 0L) {
            TextViewBindingAdapter.setText(this.remarkContentText, contentSpan);
        }
        // Includes run their own passes last, after receiving this pass's values, so they bind
        // current data in the same call.
        executeBindingsOn(userPart);
        executeBindingsOn(imagesPart);
        executeBindingsOn(repliesPart);
    }
    // dirty flag: 0x8 itemData, 0x10 repliesIsVisi, 0x20 remarkContent, 0x80 invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
