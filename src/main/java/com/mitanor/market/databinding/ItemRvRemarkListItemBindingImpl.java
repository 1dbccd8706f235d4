/*
 * Binds one remark row in a list to an ItemRvRemarkListItem and forwards binding work to three
 * included layouts: the user header, the image strip and the reply list. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits, derives every display string from the item's Remark, and pushes them into the views. The
 * view-slot numbers fixed in the static block must match the casts in the three-argument
 * constructor. invalidateAll marks a full rebind and also resets each included binding, so the
 * first executeBindings fills every view.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import localCheatFragment.NumberFormatter;
import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkListItem;




public class ItemRvRemarkListItemBindingImpl extends ItemRvRemarkListItemBinding  {

    /**
     * Sixteen binding slots are used. Slots 0–7 are tagged views, 8–10 are included layouts and
     * 11–15 are views located by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1, 0x2 and 0x4 mean the reply list, user header or image strip changed; 0x8
     * means a new item; 0x20 means a full rebind. Bits 0x40–0x200 are only set on the local copy
     * inside executeBindings, to choose which time text to build.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView1;

    static {
        // The three included layouts sit inside the view tagged as slot 1 (mboundView1) and fill
        // slots 8, 9 and 10, in that order.
        sIncludes.setIncludes(1
            , new String[] {"include_common_app_user_more", "part_remark_list_imgs", "part_remark_reply_list"}
            , new int[] {8, 9, 10}
            , new int[] {R.layout.include_common_app_user_more, R.layout.part_remark_list_imgs, R.layout.part_remark_reply_list});
        // These views have ids but no binding expressions, so they are found by id and placed in
        // slots 11–15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvRemarkContent, 11);
        sViewsWithIds.put(R.id.idVMoment, 12);
        sViewsWithIds.put(R.id.idIvMoment, 13);
        sViewsWithIds.put(R.id.idVLike, 14);
        sViewsWithIds.put(R.id.idIvLike, 15);
    }

    public ItemRvRemarkListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 16-slot array that the next
        // constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemRvRemarkListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three observable local fields, ids 0–2, which onFieldChange maps to the
        // reply list, user header and image strip.
        super(bindingComponent, root, 3
            , (AppCompatRatingBar) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (PartRemarkListImgsBinding) bindings[9]
            , (PartRemarkReplyListBinding) bindings[10]
            , (IncludeCommonAppUserMoreBinding) bindings[8]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (View) bindings[14]
            , (View) bindings[12]
            );
        // Binding tags are cleared once their views are captured, so the tags play no part after
        // this point.
        this.ratingBar.setTag(null);
        this.rootLayout.setTag(null);
        // Registering the includes as contained bindings lets their changes reach onFieldChange
        // and mark this binding dirty.
        setContainedBinding(this.partRemarkListImgs);
        setContainedBinding(this.partRemarkReplyList);
        setContainedBinding(this.userMore);
        this.tvScore.setTag(null);
        this.tvFrom.setTag(null);
        this.tvIpRegion.setTag(null);
        this.tvDingNum.setTag(null);
        this.tvReplyCount.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so a new row is filled even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with the full-rebind bit only; 0x20 alone is
                // enough for executeBindings to recompute every item-derived value.
                mDirtyFlags = 0x20L;
        }
        // Each included binding is reset too, because executeBindings only asks them to run their
        // own pending work.
        userMore.invalidateAll();
        partRemarkListImgs.invalidateAll();
        partRemarkReplyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout also counts, so callers that wait for bindings also
        // wait for the header, images and replies.
        if (userMore.hasPendingBindings()) {
            return true;
        }
        if (partRemarkListImgs.hasPendingBindings()) {
            return true;
        }
        if (partRemarkReplyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 91 is the item and 92 is the position; any other id returns false so the
        // caller knows it was not handled.
        if (91 == variableId) {
            setItem((ItemRvRemarkListItem) variable);
        }
        else if (92 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemRvRemarkListItem item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x8 together with 0x20 forms the 0x28 mask that gates all item-derived work in
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // The position is stored but sets no dirty bit and requests no rebind, so changing it
        // alone leaves the views as they are.
        this.mPosition = position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order given to the superclass: 0 replies, 1 user header, 2
        // images. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReplyList((PartRemarkReplyListBinding) object, fieldId);
            case 1 :
                return onChangeUserMore((IncludeCommonAppUserMoreBinding) object, fieldId);
            case 2 :
                return onChangeRemarkImgs((PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReplyList(PartRemarkReplyListBinding replyList, int fieldId) {
        // Only field id 0 of an included binding counts as a change; other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserMore(IncludeCommonAppUserMoreBinding userMoreBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemarkImgs(PartRemarkListImgsBinding remarkImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each included binding so LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        userMore.setLifecycleOwner(lifecycleOwner);
        partRemarkListImgs.setLifecycleOwner(lifecycleOwner);
        partRemarkReplyList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRvRemarkListItem item = mItem;
        float itemRemarkScoreFloatDiv2 = 0f;
        // item changed or full rebind
        long itemDirtyFlags = dirtyFlags & 0x28L;
        Remark remark;
        long itemRemarkEditAt;
        String ipRegionText;
        String replysCountText;
        String fromText;
        User itemUser;
        boolean notEdited;
        int timeColor;
        boolean ipRegionVisible;
        String scoreText;
        String dingNumText;

        // When neither a new item nor a full rebind is pending, every derived value stays at its
        // default and no view below is written.
        if (itemDirtyFlags != 0) {
            if (item != null) {
                itemUser = item.user;
                remark = item.getRemark();
            } else {
                remark = null;
                itemUser = null;
            }
            int itemRemarkScore;
            String itemRemarkIpRegion;
            User remarkUser;
            int itemRemarkReplysCount;
            int itemRemarkDingNum;
            // A null item or null remark leaves zeros and nulls. An editAt of 0 then counts as not
            // edited and the counts show as "0".
            if (remark != null) {
                itemRemarkScore = remark.getScore();
                itemRemarkEditAt = remark.getEditAt();
                itemRemarkIpRegion = remark.getIpRegion();
                remarkUser = remark.getUser();
                itemRemarkReplysCount = remark.getReplysCount();
                itemRemarkDingNum = remark.getDingNum();
            } else {
                itemRemarkEditAt = 0L;
                itemRemarkIpRegion = null;
                remarkUser = null;
                itemRemarkDingNum = 0;
                itemRemarkScore = 0;
                itemRemarkReplysCount = 0;
            }
            float itemRemarkScoreFloat = itemRemarkScore;
            notEdited = itemRemarkEditAt == 0L;
            boolean ipRegionEmpty = TextUtils.isEmpty(itemRemarkIpRegion);
            // The separator is always added; when the region is empty the text is built anyway and
            // the view is hidden through ipRegionVisible.
            ipRegionText = " · " + itemRemarkIpRegion;
            replysCountText = "" + itemRemarkReplysCount;
            dingNumText = "" + itemRemarkDingNum;
            if (itemDirtyFlags != 0) {
                // Here editAt 0 means the remark was never edited: 0x80 and 0x200 select the
                // creation-time text, while 0x40 and 0x100 select the edit-time text.
                if (notEdited) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            String remarkDevice = remarkUser != null ? remarkUser.getDeviceName() : null;
            // The bar shows half the integer score, so a score of 7 gives a rating of 3.5, while
            // scoreText shows the score with the "#0.0" pattern and a suffix.
            itemRemarkScoreFloatDiv2 = itemRemarkScoreFloat / 2f;
            String formattedScore = NumberFormatter.format(itemRemarkScoreFloat, "#0.0");
            // Unedited remarks get the black_9 color for their time text and edited ones get
            // orange_FE9F13.
            timeColor = ViewDataBinding.getColorFromResource(getRoot(),
                    notEdited ? R.color.black_9 : R.color.orange_FE9F13);
            // The "from" line is empty when the author's device name is null or empty; otherwise
            // the device name follows a prefix.
            fromText = TextUtils.isEmpty(remarkDevice) ? "" : "来自 " + remarkDevice;
            scoreText = formattedScore + "分";
            ipRegionVisible = !ipRegionEmpty;
        } else {
            remark = null;
            ipRegionText = null;
            replysCountText = null;
            itemUser = null;
            dingNumText = null;
            scoreText = null;
            fromText = null;
            ipRegionVisible = false;
            notEdited = false;
            itemRemarkEditAt = 0L;
            timeColor = 0;
        }
        // The timestamps are multiplied by 1000 before formatting. Only the selected variant is
        // computed, so just one of the two strings is non-null.
        String createdAtText = (dirtyFlags & 0x200L) != 0
                ? DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate((remark != null ? remark.getCreatedAt() : 0L) * 1000L, "yyyy-MM-dd HH:mm")) : null;
        String editAtText = (dirtyFlags & 0x100L) != 0
                ? DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(itemRemarkEditAt * 1000L, "yyyy-MM-dd HH:mm")) + "已修改 >"
                : null;
        long itemChangedFlags = dirtyFlags & 0x28L;
        // For example, editAt 0 shows the creation time, while any other editAt shows its own time
        // followed by the "已修改 >" marker.
        String timeText = itemChangedFlags != 0 ? (notEdited ? createdAtText : editAtText) : null;

        if (itemChangedFlags != 0) {
            // Every text, the rating, visibility and the header's user, description and color are
            // written together, so they always come from the same item.
            RatingBarBindingAdapter.setRating(this.ratingBar, itemRemarkScoreFloatDiv2);
            this.userMore.setUserDesc(timeText);
            this.userMore.tvDesc.setTextColor(timeColor);
            this.userMore.setUser(itemUser);
            TextViewBindingAdapter.setText(this.tvScore, scoreText);
            TextViewBindingAdapter.setText(this.tvFrom, fromText);
            TextViewBindingAdapter.setText(this.tvIpRegion, ipRegionText);
            CommonBindingAdapter.setVisible(this.tvIpRegion, ipRegionVisible);
            TextViewBindingAdapter.setText(this.tvDingNum, dingNumText);
            TextViewBindingAdapter.setText(this.tvReplyCount, replysCountText);
        }
        // Only a full rebind clears the header's award text and hides it; a later setItem alone
        // does not touch them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.userMore.tvGoodAward.setText("");
            this.userMore.setShowGoodAward(Boolean.FALSE);
        }
        // The includes run last, after setUser and setUserDesc have updated their variables, so
        // the header shows the new values in this same pass.
        ViewDataBinding.executeBindingsOn(userMore);
        ViewDataBinding.executeBindingsOn(partRemarkListImgs);
        ViewDataBinding.executeBindingsOn(partRemarkReplyList);
    }
}
