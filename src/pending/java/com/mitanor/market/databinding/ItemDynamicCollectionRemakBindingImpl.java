/*
 * Binds one collection-remark list row: when setItem or invalidateAll marks the row dirty,
 * executeBindings reads the item's reply, turns its raw fields into display text, visibility flags
 * and image URLs, and writes them into the row's views in one pass. The constructor finds every
 * view through mapBindings, clears their tags and calls invalidateAll, so the first pass fills the
 * whole row. The setters and the binding pass share the mDirtyFlags bit set, guarded by
 * synchronizing on this. setItem sets bit 0x1, invalidateAll sets 0x4, and executeBindings acts on
 * either.
 */
package com.mitanor.market.databinding;

import localCheatFragment.NumberFormatter;
import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.dynamic.CollectionReplyInfo;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionRemakr;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemDynamicCollectionRemakBindingImpl extends ItemDynamicCollectionRemakBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id instead of by binding tag go to fixed slots 18 to 26 of the bindings
        // array, after the tagged views at slots 0 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClAppContent, 18);
        sViewsWithIds.put(R.id.idIvMore, 19);
        sViewsWithIds.put(R.id.idTvRemarkType, 20);
        sViewsWithIds.put(R.id.idCollectionCl, 21);
        sViewsWithIds.put(R.id.idMomentCl, 22);
        sViewsWithIds.put(R.id.idVMoment, 23);
        sViewsWithIds.put(R.id.idIvMoment, 24);
        sViewsWithIds.put(R.id.idVLike, 25);
        sViewsWithIds.put(R.id.idIvLike, 26);
    }
    // views
    @NonNull
    private final TextView mboundView11;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDynamicCollectionRemakBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the total slot count, one slot per tagged or id-mapped view, indices 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemDynamicCollectionRemakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.mitanor.common.widget.ShapedImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.mitanor.common.widget.ShapedImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[23]
            );
        // Resets to null the tags that mapBindings read to locate each bound view; the id-mapped
        // views are not touched here.
        this.score.setTag(null);
        this.root.setTag(null);
        this.collectionIcon.setTag(null);
        this.collectionName.setTag(null);
        this.collectionNum.setTag(null);
        this.image.setTag(null);
        this.medal.setTag(null);
        this.medalName.setTag(null);
        this.userLevel.setTag(null);
        this.userLevelName.setTag(null);
        this.gameName.setTag(null);
        this.appScore.setTag(null);
        this.likeNums.setTag(null);
        this.momentNums.setTag(null);
        this.remarkContent.setTag(null);
        this.remarkDate.setTag(null);
        this.userName.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the row fully dirty, so the first executeBindings writes every view even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any pending 0x1, which is harmless
                // because 0x4 is in the same 0x5 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set by setItem or invalidateAll means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 57 goes to setItem and 58 to setPosition; any other id returns false. A
        // value of the wrong type fails the cast with ClassCastException.
        if (57 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionRemakr) variable);
        }
        else if (58 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionRemakr ItemData) {
        this.item = ItemData;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so this makes the next executeBindings recompute the
            // whole row.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding using the same id 57 that setVariable accepts.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Stores the position without setting a dirty bit or requesting a rebind, so a new
        // position on its own leaves the views as they are.
        this.position = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind; only setItem
        // and invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setItem arriving during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one item.
        ItemCollectionRemakr item = this.item;
        // Defaults for a null item or reply: strings stay null, numbers zero and flags false, and
        // the views are still written with them.
        java.lang.String itemReplyThreadTitle = null;
        java.lang.String userDeviceText = null;
        java.lang.String itemReplyThreadCover = null;
        java.lang.String itemReplyContent = null;
        boolean emptyThreadTitle = false;
        java.lang.String itemReplyUserAvatar = null;
        java.lang.String scoreText = null;
        java.lang.String createdAtText = null;
        boolean threadTitleVisible = false;
        java.lang.String replysNumText = null;
        java.lang.String userMedalName = null;
        boolean threadCoverVisible = false;
        java.lang.String thumbNumText = null;
        float rating = 0f;
        boolean emptyMedalImage = false;
        java.lang.String userMedalImage = null;
        java.lang.String itemReplyUserName = null;
        boolean medalVisible = false;
        java.lang.String levelImg = null;
        java.lang.String userLevelText = null;
        java.lang.String specialCountText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // Level table from the application singleton, keyed by numeric user level. It may be
            // null, which is checked below.
            SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance().getUserLevels();
            CollectionReplyInfo itemReply = null;
            long itemReplyCreatedAt = 0;
            float itemReplyScore = 0f;
            int itemReplyThumbNum = 0;
            int itemReplyReplysNum = 0;
            int itemReplySpecialCount = 0;
            int itemReplyUserLevel = 0;
            MedalInfo itemReplyUserMedal = null;
            java.lang.String itemReplyUserDevice = null;

            if (item != null) {
                // read item.reply
                itemReply = item.getReply();
            }

            // With no reply, every field keeps its default, so the counts render as "0" and the
            // level as "Lv.0" unless the table has an entry for level 0.
            if (itemReply != null) {
                itemReplyUserName = itemReply.getUserName();
                itemReplyCreatedAt = itemReply.getCreatedAt();
                itemReplyScore = itemReply.getScore();
                itemReplyThreadTitle = itemReply.getThreadTitle();
                itemReplyThreadCover = itemReply.getThreadCover();
                itemReplyThumbNum = itemReply.getThumbNum();
                itemReplyUserDevice = itemReply.getUserDevice();
                itemReplyReplysNum = itemReply.getReplysNum();
                itemReplyUserMedal = itemReply.getUserMedal();
                itemReplySpecialCount = itemReply.getSpecialCount();
                itemReplyContent = itemReply.getContent();
                itemReplyUserLevel = itemReply.getUserLevel();
                itemReplyUserAvatar = itemReply.getUserAvatar();
            }

            // read item.reply.createdAt * 1000
            long itemReplyCreatedAtMillis = itemReplyCreatedAt * 1000L;
            emptyThreadTitle = TextUtils.isEmpty(itemReplyThreadTitle);
            boolean emptyThreadCover = TextUtils.isEmpty(itemReplyThreadCover);
            // Counts become text by concatenation; for example a thumbNum of 12 gives "12".
            thumbNumText = "" + itemReplyThumbNum;
            userDeviceText = "来自" + itemReplyUserDevice;
            replysNumText = "" + itemReplyReplysNum;
            // A specialCount of 5 gives "共5" here, and the suffix is added further down.
            java.lang.String specialCountPrefix = "共" + itemReplySpecialCount;
            java.lang.String userLevelPrefix = "Lv." + itemReplyUserLevel;

            if (itemReplyUserMedal != null) {
                userMedalName = itemReplyUserMedal.getName();
                userMedalImage = itemReplyUserMedal.getImage();
            }

            BfConfig.UserLevelBean userLevelBean = null;
            // SparseArray.get returns null for a level with no entry, which leaves levelName and
            // levelImg null.
            if (userLevels != null) {
                // read userLevels[item.reply.userLevel]
                userLevelBean = userLevels.get(itemReplyUserLevel);
            }

            // The millisecond value and a date pattern go through normalizeDate, and formatTimeAgo
            // below turns the result into the shown time text.
            Date createdAtDate = DateTimeUtils.normalizeDate(itemReplyCreatedAtMillis, "yyyy-MM-dd HH:mm");
            java.lang.String scoreValue = NumberFormatter.format(itemReplyScore, "#0.0");
            // The score is halved for the rating bar, so 7.0 gives 3.5. The score text keeps the
            // unhalved value, formatted with the #0.0 pattern and followed by 分.
            rating = itemReplyScore / 2.0F;
            threadTitleVisible = !emptyThreadTitle;
            threadCoverVisible = !emptyThreadCover;
            specialCountText = specialCountPrefix + "游戏";
            java.lang.String userLevelWithDot = userLevelPrefix + " · ";
            // Medal and level are exclusive. A non-empty medal image shows the medal views and
            // hides the level views, and an empty one does the opposite.
            emptyMedalImage = TextUtils.isEmpty(userMedalImage);

            java.lang.String levelName = null;
            if (userLevelBean != null) {
                levelName = userLevelBean.getName();
                levelImg = userLevelBean.getImg();
            }

            createdAtText = DateTimeUtils.formatTimeAgo(createdAtDate);
            scoreText = scoreValue + "分";
            medalVisible = !emptyMedalImage;
            // An example result is "Lv.3 · " followed by the level name. When no level entry
            // matches, only the level prefix is shown.
            userLevelText = levelName != null ? userLevelWithDot + levelName : userLevelPrefix;
        }
        // Same mask as above, so views are written exactly when the values were recomputed. A null
        // item writes the defaults into every view.
        if ((dirtyFlags & 0x5L) != 0) {
            RatingBarBindingAdapter.setRating(this.score, rating);
            CommonBindingAdapter.setVisible(this.collectionIcon, threadCoverVisible);
            // icon_default is passed as the fallback drawable for the cover and the avatar. The
            // medal and level images get none.
            CommonBindingAdapter.loadImage(this.collectionIcon, itemReplyThreadCover, AppCompatResources.getDrawable(this.collectionIcon.getContext(), R.drawable.icon_default));
            // Title and count share threadTitleVisible, while mboundView11 below takes
            // emptyThreadTitle, its inverse, so exactly one of the two shows.
            CommonBindingAdapter.setVisible(this.collectionName, threadTitleVisible);
            TextViewBindingAdapter.setText(this.collectionName, itemReplyThreadTitle);
            CommonBindingAdapter.setVisible(this.collectionNum, threadTitleVisible);
            TextViewBindingAdapter.setText(this.collectionNum, specialCountText);
            CommonBindingAdapter.loadImage(this.image, itemReplyUserAvatar, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.medal, medalVisible);
            CommonBindingAdapter.loadImage(this.medal, userMedalImage, null);
            CommonBindingAdapter.setVisible(this.medalName, medalVisible);
            TextViewBindingAdapter.setText(this.medalName, userMedalName);
            CommonBindingAdapter.setVisible(this.userLevel, emptyMedalImage);
            CommonBindingAdapter.loadImage(this.userLevel, levelImg, null);
            CommonBindingAdapter.setVisible(this.userLevelName, emptyMedalImage);
            TextViewBindingAdapter.setText(this.userLevelName, userLevelText);
            TextViewBindingAdapter.setText(this.gameName, userDeviceText);
            TextViewBindingAdapter.setText(this.appScore, scoreText);
            TextViewBindingAdapter.setText(this.likeNums, thumbNumText);
            TextViewBindingAdapter.setText(this.momentNums, replysNumText);
            TextViewBindingAdapter.setText(this.remarkContent, itemReplyContent);
            TextViewBindingAdapter.setText(this.remarkDate, createdAtText);
            TextViewBindingAdapter.setText(this.userName, itemReplyUserName);
            CommonBindingAdapter.setVisible(this.mboundView11, emptyThreadTitle);
        }
    }
}
