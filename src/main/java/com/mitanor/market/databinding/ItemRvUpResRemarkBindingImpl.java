/*
 * Binds one remark list item to its views. Setters store the remark, title and count, set bits in
 * a dirty mask, and request a rebind. executeBindings then takes and clears that mask and derives
 * display strings, visibilities and a rating only for the groups whose bits are set. Two included
 * layouts, one for images and one for replies, are bound alongside it; their changes feed the same
 * mask, and they are rebound at the end of each pass.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import localCheatFragment.NumberFormatter;
import binding.CommonBindingAdapter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;


import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.Remark;


import java.util.Date;



/**
 * Bits of mDirtyFlags: 0x1 is a reply-part change, 0x2 an images-part change, 0x4 the remark, 0x8
 * the title, 0x20 the count and 0x40 a full refresh. The bits from 0x80 upward are only set on the
 * local copy inside executeBindings, to record which branch each derived value took.
 */
public class ItemRvUpResRemarkBindingImpl extends ItemRvUpResRemarkBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 29 binding slots, numbered 0 to 28; the constructor casts each view out
        // of its slot by that index.
        sIncludes = new IncludedLayouts(29);
        // The root, slot 0, includes two sub-layouts, which are bound into slots 16 and 17 as
        // child bindings.
        sIncludes.setIncludes(0, 
            new String[] {"part_remark_list_imgs", "part_remark_reply_list"},
            new int[] {16, 17},
            new int[] {R.layout.part_remark_list_imgs,
                R.layout.part_remark_reply_list});
        // These views have ids but no bound expressions, and they are mapped to slots 18 through
        // 28 so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idLlName, 18);
        sViewsWithIds.put(R.id.idTvRemarkUser, 19);
        sViewsWithIds.put(R.id.idBarrier, 20);
        sViewsWithIds.put(R.id.idSEndType, 21);
        sViewsWithIds.put(R.id.idBarrierDate, 22);
        sViewsWithIds.put(R.id.idSEndType02, 23);
        sViewsWithIds.put(R.id.idIvMore, 24);
        sViewsWithIds.put(R.id.idVMoment, 25);
        sViewsWithIds.put(R.id.idIvMoment, 26);
        sViewsWithIds.put(R.id.idVLike, 27);
        sViewsWithIds.put(R.id.idIvLike, 28);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * the single full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    public ItemRvUpResRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 29-element array indexed by the slot
        // numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ItemRvUpResRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, which are the two included bindings that
        // onFieldChange distinguishes as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[16]
            , (com.mitanor.market.databinding.PartRemarkReplyListBinding) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Space) bindings[21]
            , (android.widget.Space) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[25]
            );
        // Clears the tags that layout processing left on bound views, so those views no longer
        // carry binding markers.
        this.ratingBar.setTag(null);
        this.contentLayout.setTag(null);
        // Registering the included bindings makes their changes arrive through onFieldChange and
        // attaches them to this binding's lifecycle.
        setContainedBinding(this.imagesPart);
        setContainedBinding(this.replyPart);
        this.avatarImage.setTag(null);
        this.moreImage.setTag(null);
        this.nameText.setTag(null);
        this.replyImage.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.deviceText.setTag(null);
        this.upCountText.setTag(null);
        this.replyCountText.setTag(null);
        this.scoreText.setTag(null);
        this.tagText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // The root tag must be set before invalidateAll so the first scheduled rebind can find
        // this binding from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x40 is part of every mask tested in
                // executeBindings and so already forces every group to recompute.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, since their own dirty state is separate from this mask.
        imagesPart.invalidateAll();
        replyPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this mask or either child has anything left; checking the
            // children matters because their flags are not mirrored here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imagesPart.hasPendingBindings()) {
            return true;
        }
        if (replyPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each generated variable id to its typed setter; any other id leaves the binding
        // untouched and returns false so callers can tell the variable does not belong to this
        // layout.
        if (76 == variableId) {
            setRemark((com.mitanor.market.repository.entry.Remark) variable);
        }
        else if (124 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (77 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (130 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemark(@Nullable com.mitanor.market.repository.entry.Remark Remark) {
        // The field is written before the dirty bit so a rebind triggered by the flag reads the
        // new remark.
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.mPosition = Position;
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner so their lifecycle-aware bindings follow this
        // item.
        imagesPart.setLifecycleOwner(lifecycleOwner);
        replyPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the reply part and 1 the images part, matching the order they were
        // registered; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeReplyPart((com.mitanor.market.databinding.PartRemarkReplyListBinding) object, fieldId);
            case 1 :
                return onChangeImagesPart((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReplyPart(PartRemarkReplyListBinding ReplyPart, int fieldId) {
        // Only field id 0 marks the child dirty; returning true tells the framework a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeImagesPart(PartRemarkListImgsBinding ImagesPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Remark remark = mRemark;
        java.lang.String title = mTitle;
        java.lang.Integer count = mCount;
        // Nonzero when the remark changed or on a full refresh; every remark-derived value and
        // view write is gated on this.
        long remarkDirty = dirtyFlags & 0x44L;
        java.lang.Integer remarkBeans;
        boolean remarkIpRegionEmpty;
        java.lang.String playedStr;
        java.lang.String medalName;
        int createdAtVisibility;
        boolean edited;
        java.lang.String editedStr;
        java.lang.String medalImage;
        float rating;
        java.lang.String levelStr;
        java.lang.String levelImage;
        java.lang.String remarkIpRegion;
        int playedVisibility;
        boolean beansNull;
        java.lang.String avatar;
        boolean medalVisible;
        boolean medalImageEmpty;
        java.lang.String deviceFromStr;
        java.lang.String scoreStr;
        java.lang.String createdAtStr;
        java.lang.String replysCountStr;
        java.lang.String dingNumStr;
        int beansVisibility;

        if (remarkDirty != 0) {
            // Level metadata comes from the application singleton and may be null, which the
            // lookup below handles.
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance().getUserLevels();
            User user;
            long createdAt;
            int dingNum;
            int youzhi;
            int replysCount;
            int score;
            long appTime;
            long editAt;
            // A null remark yields zeros and nulls, so the item renders as unplayed, unedited,
            // score 0, with no user.
            if (remark != null) {
                appTime = remark.getAppTime();
                user = remark.getUser();
                dingNum = remark.getDingNum();
                remarkIpRegion = remark.getIpRegion();
                youzhi = remark.getYouzhi();
                createdAt = remark.getCreatedAt();
                remarkBeans = remark.getBeans();
                replysCount = remark.getReplysCount();
                editAt = remark.getEditAt();
                score = remark.getScore();
            }
            else {
                appTime = 0L;
                createdAt = 0L;
                editAt = 0L;
                youzhi = 0;
                user = null;
                replysCount = 0;
                score = 0;
                dingNum = 0;
                remarkIpRegion = null;
                remarkBeans = null;
            }

            boolean played = appTime > 0L;
            java.lang.String playTime = DateTimeUtils.formatDuration(appTime);
            dingNumStr = "" + dingNum;
            remarkIpRegionEmpty = TextUtils.isEmpty(remarkIpRegion);
            // youzhi == 2 marks a quality remark that earned beans
            boolean goodRemark = youzhi == 2;
            // Remark timestamps are in seconds and are scaled to milliseconds before formatting;
            // for example, 90 becomes 90000.
            long createdAtMillis = createdAt * 1000L;
            beansNull = remarkBeans == null;
            replysCountStr = "" + replysCount;
            boolean notEdited = editAt == 0L;
            long editAtMillis = editAt * 1000L;
            edited = editAt > 0L;
            float scoreFloat = score;
            // Branch bits go only on the local copy; the bits recorded here are how later
            // sections, such as the IP region text, decide what to compute.
            if (remarkDirty != 0) {
                dirtyFlags |= played ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (remarkIpRegionEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= goodRemark ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= beansNull ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= notEdited ? 0x40000L : 0x20000L;
            }

            java.lang.String deviceName;
            int level;
            MedalInfo medal;
            // A missing user leaves avatar, device, medal and level at null or 0, giving the level
            // text "Lv.0".
            if (user != null) {
                avatar = user.getAvatar();
                level = user.getLevel();
                medal = user.getMedal();
                deviceName = user.getDeviceName();
            }
            else {
                level = 0;
                medal = null;
                deviceName = null;
                avatar = null;
            }

            // INVISIBLE rather than GONE keeps the play-time text's space in the layout when the
            // app was never played.
            playedVisibility = played ? View.VISIBLE : View.INVISIBLE;
            playedStr = "\u73a9\u8fc7" + playTime;
            beansVisibility = goodRemark ? View.VISIBLE : View.GONE;
            Date createdAtDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            // the creation date is only shown while the remark has not been edited
            createdAtVisibility = notEdited ? View.VISIBLE : View.INVISIBLE;
            Date editAtDate = DateTimeUtils.normalizeDate(editAtMillis, "yyyy-MM-dd HH:mm");
            // Scores are halved to fit the rating bar; for example, a score of 7 shows as the text
            // "7.0" plus a suffix and as 3.5 stars.
            java.lang.String scoreFormatted = NumberFormatter.format(scoreFloat, "#0.0");
            rating = scoreFloat / 2.0F;
            java.lang.String levelPrefix = "Lv." + level;
            deviceFromStr = "\u6765\u81ea " + deviceName;
            BfConfig.UserLevelBean levelBean;
            // Looks up the level by number in the SparseArray; an unknown level or a missing table
            // leaves the level name and image null.
            if (userLevels != null) {
                levelBean = userLevels.get(level);
            }
            else {
                levelBean = null;
            }
            if (medal != null) {
                medalName = medal.getName();
                medalImage = medal.getImage();
            }
            else {
                medalImage = null;
                medalName = null;
            }
            createdAtStr = DateTimeUtils.formatTimeAgo(createdAtDate);
            java.lang.String editAtStr = DateTimeUtils.formatTimeAgo(editAtDate);
            scoreStr = scoreFormatted + "\u5206";
            java.lang.String levelPrefixWithSeparator = levelPrefix + " \u00b7 ";
            medalImageEmpty = TextUtils.isEmpty(medalImage);
            java.lang.String levelName;
            if (levelBean != null) {
                levelName = levelBean.getName();
                levelImage = levelBean.getImg();
            }
            else {
                levelImage = null;
                levelName = null;
            }
            editedStr = editAtStr + "\u5df2\u4fee\u6539 >";
            medalVisible = !medalImageEmpty;
            // With level 3 and a named level bean the text is "Lv.3", a separator and the name;
            // without a name it is just "Lv.3".
            levelStr = levelName != null ? levelPrefixWithSeparator + levelName : levelPrefix;
        }
        else {
            // These defaults are never shown, because every view write that uses them is gated on
            // the same remark mask.
            playedVisibility = 0;
            levelStr = null;
            remarkIpRegion = null;
            levelImage = null;
            medalImage = null;
            replysCountStr = null;
            dingNumStr = null;
            playedStr = null;
            beansVisibility = 0;
            scoreStr = null;
            rating = 0.0F;
            deviceFromStr = null;
            medalName = null;
            medalImageEmpty = false;
            medalVisible = false;
            avatar = null;
            beansNull = false;
            editedStr = null;
            createdAtStr = null;
            remarkBeans = null;
            remarkIpRegionEmpty = false;
            createdAtVisibility = 0;
            edited = false;
        }
        // The tag text depends on both the title and the remark content, so it is recomputed when
        // either changes or on a full refresh.
        long titleDirty = dirtyFlags & 0x4cL;
        boolean titleEmpty;
        if (titleDirty != 0) {
            titleEmpty = TextUtils.isEmpty(title);
            if (titleDirty != 0) {
                if (titleEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            titleEmpty = false;
        }
        // The count is passed straight to setVisibility, so callers must supply a View visibility
        // constant; safeUnbox turns null into 0, which is VISIBLE.
        int replyVisibility = (dirtyFlags & 0x60L) != 0 ? safeUnbox(count) : 0;
        // Bit 0x4000 is set only when the title is empty, so the remark content is read only when
        // it will actually be displayed.
        long contentDirty = dirtyFlags & 0x4000L;
        java.lang.String content;
        boolean contentEmpty;
        if (contentDirty != 0) {
            if (remark != null) {
                content = remark.getContent();
            }
            else {
                content = null;
            }
            contentEmpty = TextUtils.isEmpty(content);
            if (contentDirty != 0) {
                dirtyFlags |= contentEmpty ? 0x100000L : 0x80000L;
            }
        }
        else {
            content = null;
            contentEmpty = false;
        }
        long remarkDirtyAfter = dirtyFlags & 0x44L;
        java.lang.String beansStr;
        if (remarkDirtyAfter != 0) {
            int beans;
            // A null beans value is shown as 0, giving the fixed prefix followed by "+0".
            if (beansNull) {
                beans = 0;
            }
            else {
                beans = remarkBeans;
            }
            beansStr = "\u4f18\u8bc4\u94f6\u8c46 +" + beans;
        }
        else {
            beansStr = null;
        }
        // The separator-plus-region text is built only when the region is non-empty; otherwise the
        // device text is used alone.
        java.lang.String ipRegionStr = (dirtyFlags & 0x8000L) != 0 ? " \u00b7 " + remarkIpRegion : null;
        java.lang.String deviceAndIpStr = remarkDirtyAfter != 0 ? deviceFromStr + (remarkIpRegionEmpty ? "" : ipRegionStr) : null;
        // An empty content gets a fixed placeholder string; when the title is in use, content
        // stays null and is not used.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (contentEmpty) {
                content = "\u6682\u65e0\u5185\u5bb9";
            }
        }
        else {
            content = null;
        }
        // True for a remark change, a title change or a full refresh, and it gates both building
        // the span and writing it to the tag view.
        boolean textDirty = (dirtyFlags & 0x4cL) != 0;
        SpannableStringBuilder contentSpan;
        if (textDirty) {
            // the title replaces the remark content when one is set
            contentSpan = com.mitanor.market.utils.BfUtils.buildGreenTaggedText(titleEmpty ? content : title, false);
        }
        else {
            contentSpan = null;
        }
        // The medal image and medal name are visible only when the medal image is non-empty, and
        // the level image and level text only when it is empty, so exactly one of the two pairs
        // shows.
        if (remarkDirtyAfter != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            CommonBindingAdapter.loadImage(this.avatarImage, avatar, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.moreImage, medalVisible);
            CommonBindingAdapter.loadImage(this.moreImage, medalImage, null);
            CommonBindingAdapter.setVisible(this.nameText, medalVisible);
            TextViewBindingAdapter.setText(this.nameText, medalName);
            CommonBindingAdapter.setVisible(this.replyImage, medalImageEmpty);
            CommonBindingAdapter.loadImage(this.replyImage, levelImage, null);
            CommonBindingAdapter.setVisible(this.timeText, medalImageEmpty);
            TextViewBindingAdapter.setText(this.timeText, levelStr);
            TextViewBindingAdapter.setText(this.contentText, scoreStr);
            TextViewBindingAdapter.setText(this.dateText, playedStr);
            this.dateText.setVisibility(playedVisibility);
            TextViewBindingAdapter.setText(this.deviceText, beansStr);
            this.deviceText.setVisibility(beansVisibility);
            TextViewBindingAdapter.setText(this.upCountText, dingNumStr);
            TextViewBindingAdapter.setText(this.replyCountText, replysCountStr);
            TextViewBindingAdapter.setText(this.scoreText, deviceAndIpStr);
            TextViewBindingAdapter.setText(this.titleText, createdAtStr);
            // The creation time is hidden while the remark is edited, and the edit time with its
            // suffix is shown in its place.
            this.titleText.setVisibility(createdAtVisibility);
            CommonBindingAdapter.setVisible(this.subtitleText, edited);
            TextViewBindingAdapter.setText(this.subtitleText, editedStr);
        }
        // The reply part's root is updated on a count change or full refresh, independently of the
        // remark.
        if ((dirtyFlags & 0x60L) != 0) {
            this.replyPart.getRoot().setVisibility(replyVisibility);
        }
        if (textDirty) {
            TextViewBindingAdapter.setText(this.tagText, contentSpan);
        }
        // The included bindings are executed after this binding's own views within the same pass,
        // so the image and reply parts stay in step with the item.
        executeBindingsOn(imagesPart);
        executeBindingsOn(replyPart);
    }
}
