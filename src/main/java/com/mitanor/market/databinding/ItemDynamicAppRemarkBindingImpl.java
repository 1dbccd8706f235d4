/*
 * Fills the game remark card from an ItemAppRemark. executeBindings reads the remark's
 * AppRemarkInfo, derives display strings, the rating and visibility, and pushes them into the
 * views declared by ItemDynamicAppRemarkBinding. Setters and child-change callbacks only set bits
 * in mDirtyFlags under the object's lock and request a rebind. executeBindings snapshots and
 * clears those bits and updates its own views only when the remark bit or the invalidate-all bit
 * is set. It always finishes by running the included image-list binding, which is the single
 * observed child and also receives the lifecycle owner and invalidation.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

import java.util.Date;

import localCheatFragment.NumberFormatter;

/**
 * 动态 - 游戏评论
 */
public class ItemDynamicAppRemarkBindingImpl extends ItemDynamicAppRemarkBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 20 slots: the root at 0 includes the image-list layout at slot
        // 11, tagged views fill slots 1 to 10, and the views listed below are found by id into
        // slots 12 to 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"part_remark_list_imgs"}, new int[]{11}, new int[]{R.layout.part_remark_list_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idClAppContent, 12);
        sViewsWithIds.put(R.id.idTvRemarkType, 13);
        sViewsWithIds.put(R.id.idTvRemarkContent, 14);
        sViewsWithIds.put(R.id.idIvAppBg, 15);
        sViewsWithIds.put(R.id.idVMoment, 16);
        sViewsWithIds.put(R.id.idIvMoment, 17);
        sViewsWithIds.put(R.id.idVLike, 18);
        sViewsWithIds.put(R.id.idIvLike, 19);
    }

    // holder for dirty flag
    public long mDirtyFlags = -1L;

    public ItemDynamicAppRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills the 20-slot array from layout tags, sIncludes and
        // sViewsWithIds; the other constructor then casts each slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ItemDynamicAppRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot numbers, so adding a view
        // means changing both this list and the superclass constructor.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[16]
        );
        // Clears the layout tags that mapBindings used to find views; only the tag-located views
        // are cleared here.
        this.idAcrbScore.setTag(null);
        this.idClRoot.setTag(null);
        // Registers the image-list binding as local field 0, so its changes arrive in
        // onFieldChange.
        setContainedBinding(this.idIRemarkImgs);
        this.idIvGameMod.setTag(null);
        this.idIvImg.setTag(null);
        this.idMtvGameName.setTag(null);
        this.idSivGameIcon.setTag(null);
        this.idTvAppScore.setTag(null);
        this.idTvLikeNums.setTag(null);
        this.idTvMomentNums.setTag(null);
        this.idTvRemarkDate.setTag(null);
        this.idTvUserName.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flag value with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 means everything is dirty, and it falls inside the 0xa mask, so executeBindings
            // refreshes every view.
            mDirtyFlags = 0x8L;
        }
        idIRemarkImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idIRemarkImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 goes to setRemark and id 96 to setItemPosition; any other id returns false so the
        // caller can tell this layout does not use it.
        if (95 == variableId) {
            setRemark((com.mitanor.market.viewmodel.rv.item.dynamic.ItemAppRemark) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRemark(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemAppRemark ItemData) {
        this.mRemark = ItemData;
        synchronized (this) {
            // Bit 0x2 is the remark bit that the 0xa mask tests in executeBindings, and notifying
            // id 95 lets observers of this binding see the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemarkImgs((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeRemarkImgs(com.mitanor.market.databinding.PartRemarkListImgsBinding IdIRemarkImgs, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records a change in the image-list child. It lies outside the 0xa mask,
                // so such a change reruns only the child's bindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included image list observes the same lifecycle.
        idIRemarkImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeros the flags inside the lock, so a setter called during this pass
        // sets fresh bits that trigger another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean idRemarkGameModIsShow = false;
        java.lang.String idRemarkGameModImg = null;
        java.lang.String idRemarkAvatar = null;
        java.lang.String idRemarkGameNameStr = null;
        com.mitanor.market.repository.entry.dynamic.AppRemarkInfo remarkRemarkInfo = null;
        com.mitanor.market.viewmodel.rv.item.dynamic.ItemAppRemark remark = mRemark;
        long remarkCreatedAt1000L = 0;
        java.lang.String idRemarkGameIcon = null;
        java.lang.String remarkScoreText = null;
        java.lang.String idRemarkGameName = null;
        int remarkScore = 0;
        float remarkScoreFloat20 = 0f;
        java.lang.String remarkThumbNumStrEmpty = null;
        java.lang.String remarkUserName = null;
        boolean idRemarkGameNameIsEmptyObjectNullIdRemarkGameNameIsEmpty = false;
        java.lang.String remarkReplysNumStrEmpty = null;
        java.lang.String remarkCreatedAtFormatNormalizedDate = null;

        // 0xa combines the remark bit 0x2 and the invalidate-all bit 0x8. After invalidateAll the
        // flags are 0x8, and 0x8 & 0xa is 0x8, so all views rebind. After a child-only change the
        // flags are 0x1, and 0x1 & 0xa is 0, so only the image list is refreshed.
        if ((dirtyFlags & 0xaL) != 0) {

            if (remark != null) {
                remarkRemarkInfo = remark.getRemarkInfo();
            }

            // When the remark or its info is null, these stay 0 and the strings stay null, so the
            // card shows zero counts, a zero rating and the fallback game name.
            long remarkCreatedAt = 0;
            int remarkThumbNum = 0;
            int remarkReplysNum = 0;
            if (remarkRemarkInfo != null) {
                remarkUserName = remarkRemarkInfo.getUserName();
                remarkCreatedAt = remarkRemarkInfo.getCreatedAt();
                remarkScore = remarkRemarkInfo.getScore();
                remarkThumbNum = remarkRemarkInfo.getThumbNum();
                remarkReplysNum = remarkRemarkInfo.getReplysNum();
                idRemarkGameName = remarkRemarkInfo.getAppName();
                idRemarkGameIcon = remarkRemarkInfo.getAppLogo();
                idRemarkGameModImg = remarkRemarkInfo.getAppWatermarkUrl();
                idRemarkAvatar = remarkRemarkInfo.getUserAvatar();
            }
            // createdAt is in seconds
            remarkCreatedAt1000L = remarkCreatedAt * 1000L;

            float remarkScoreFloat = (float) remarkScore;
            remarkThumbNumStrEmpty = "" + remarkThumbNum;

            remarkReplysNumStrEmpty = "" + remarkReplysNum;

            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
            // remark info also takes the fallback-name path.
            idRemarkGameNameIsEmptyObjectNullIdRemarkGameNameIsEmpty = android.text.TextUtils.isEmpty(idRemarkGameName);
            idRemarkGameModIsShow = !android.text.TextUtils.isEmpty(idRemarkGameModImg);
            if ((dirtyFlags & 0xaL) != 0) {
                if (idRemarkGameNameIsEmptyObjectNullIdRemarkGameNameIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // For example, createdAt 120 seconds becomes 120000 ms, which normalizeDate turns into
            // a Date before formatTimeAgo produces the relative text.
            Date normalizedDate = DateTimeUtils.normalizeDate(remarkCreatedAt1000L, "yyyy-MM-dd HH:mm");
            // The label gets the raw score formatted with the "#0.0" pattern, while the bar
            // receives half of it; a score of 7 gives a bar rating of 3.5.
            java.lang.String remarkScoreFormatted = NumberFormatter.format(remarkScoreFloat, "#0.0");
            // the score is out of 10, the rating bar shows it out of 5
            remarkScoreFloat20 = remarkScoreFloat / 2.0f;
            remarkCreatedAtFormatNormalizedDate = DateTimeUtils.formatTimeAgo(normalizedDate);
            // A fixed unit character is appended to the formatted score.
            remarkScoreText = remarkScoreFormatted + "分";
        }

        // Computed outside the mask check but applied only inside it; a null or empty app name is
        // replaced by a fixed fallback text.
        idRemarkGameNameStr = ((idRemarkGameNameIsEmptyObjectNullIdRemarkGameNameIsEmpty) ? ("该游戏已下架") : (idRemarkGameName));

        if ((dirtyFlags & 0xaL) != 0) {
            RatingBarBindingAdapter.setRating(this.idAcrbScore, remarkScoreFloat20);
            // The watermark image is shown only when its URL is non-empty, and it loads with no
            // placeholder.
            CommonBindingAdapter.setVisible(this.idIvGameMod, idRemarkGameModIsShow);
            CommonBindingAdapter.loadImage(this.idIvGameMod, idRemarkGameModImg, null);
            // The avatar uses R.drawable.icon_default as its placeholder, while the game icon
            // below gets none.
            CommonBindingAdapter.loadImage(this.idIvImg, idRemarkAvatar, AppCompatResources.getDrawable(this.idIvImg.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idMtvGameName, idRemarkGameNameStr);
            CommonBindingAdapter.loadImage(this.idSivGameIcon, idRemarkGameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvAppScore, remarkScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvLikeNums, remarkThumbNumStrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvMomentNums, remarkReplysNumStrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvRemarkDate, remarkCreatedAtFormatNormalizedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvUserName, remarkUserName);
        }
        // Runs after this card's views on every pass, whichever bits were set, so the included
        // image list always processes its own pending work.
        executeBindingsOn(idIRemarkImgs);
    }
}
