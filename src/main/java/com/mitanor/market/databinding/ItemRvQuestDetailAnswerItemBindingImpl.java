/*
 * Renders one answer in a question detail list. It shows a user header from one included layout,
 * an image strip from another, a content view, and like, dislike and reply counters whose icons
 * and texts follow the post's state. Setters and the two included bindings' change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, adds a
 * branch bit for each boolean it derives, and writes only the views whose inputs changed.
 * Invalidation, pending checks and the lifecycle owner are passed on to both included bindings,
 * whose own passes run at the end of this one.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;

public class ItemRvQuestDetailAnswerItemBindingImpl extends ItemRvQuestDetailAnswerItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. On the root (slot 0), the user header layout fills slot 4 and the
        // image strip layout fills slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_user_more", "part_remark_list_imgs"},
            new int[] {4, 5},
            new int[] {com.mitanor.market.R.layout.include_common_user_more, com.mitanor.market.R.layout.part_remark_list_imgs});
        // Views found by id take slots 6 to 11. Slots 1 to 3 are the tagged counter views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvContent, 6);
        sViewsWithIds.put(R.id.idVShare, 7);
        sViewsWithIds.put(R.id.idTvShare, 8);
        sViewsWithIds.put(R.id.idVReplyNum, 9);
        sViewsWithIds.put(R.id.idVLikeNum, 10);
        sViewsWithIds.put(R.id.idVDislikeNum, 11);
    }

    public ItemRvQuestDetailAnswerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemRvQuestDetailAnswerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is idIImgs and 1 is idIUser, matching onFieldChange.
        // Views are cast by slot in the parent's parameter order, for example slot 3 is the
        // dislike count, 2 the like count and 1 the reply count.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[5]
            , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[4]
            , (com.mitanor.market.widget.RichExpandableTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        this.idClRoot.setTag(null);
        // Marks each included binding as contained in this one. This row's invalidateAll,
        // hasPendingBindings and executeBindings then drive them.
        setContainedBinding(this.idIImgs);
        setContainedBinding(this.idIUser);
        this.idTvDislikeNum.setTag(null);
        this.idTvLikeNum.setTag(null);
        this.idTvReplyNum.setTag(null);
        setRootTag(root);
        // Starts from invalidate-all, so the first pass fills every view and sets the header type
        // even if no post is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just 0x10. The included bindings are
                // invalidated separately below.
                mDirtyFlags = 0x10L;
        }
        idIUser.invalidateAll();
        idIImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either included binding also counts, because this pass runs theirs
        // too.
        if (idIUser.hasPendingBindings()) {
            return true;
        }
        if (idIImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 96 goes to setItemPosition and 95 goes to setItemData. Any other id returns
        // false.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.CommunityPosts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer itemPosition) {
        // Only stores the value: it sets no dirty bit and requests no rebind. executeBindings
        // never reads it, so a new position changes no view.
        this.mItemPosition = itemPosition;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.CommunityPosts itemData) {
        this.mItemData = itemData;
        synchronized(this) {
            // Bit 0x4, together with 0x10, is what executeBindings tests before rereading the
            // post.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so they follow the same owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        this.idIUser.setLifecycleOwner(lifecycleOwner);
        this.idIImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 routes to the image strip and 1 to the user header. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIdIImgs((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
            case 1 :
                return onChangeIdIUser((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIdIImgs(com.mitanor.market.databinding.PartRemarkListImgsBinding IdIImgs, int fieldId) {
        // Field id 0 sets the matching bit and returns true. Any other field id returns false and
        // sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIdIUser(com.mitanor.market.databinding.IncludeCommonUserMoreBinding IdIUser, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change made while binding starts a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityPosts itemData = mItemData;
        int itemDataDownNum = 0;
        Drawable itemDataIsTopIdTvLikeNumAndroidDrawableIcLikedIdTvLikeNumAndroidDrawableIcUnlike = null;
        User itemDataUser = null;
        Drawable itemDataIsDownIdTvDislikeNumAndroidDrawableIcDislikeCheckedIdTvDislikeNumAndroidDrawableIcDislikeTypeNew = null;
        int itemDataTopNum = 0;
        boolean itemDataIsDown = false;
        boolean itemDataIsTop = false;
        int itemDataDiscussNum = 0;
        boolean itemDataDownNumInt0 = false;
        boolean itemDataDiscussNumInt0 = false;
        boolean itemDataTopNumInt0 = false;

        // Mask 0x14 means invalidate-all or a new post. A null post leaves the counts at 0, the
        // flags false and the user null, so the row shows zero-state labels and unchecked icons.
        if ((dirtyFlags & 0x14L) != 0) {
                if (itemData != null) {
                    // read itemData.downNum
                    itemDataDownNum = itemData.getDownNum();
                    // read itemData.user
                    itemDataUser = itemData.getUser();
                    // read itemData.isTop
                    itemDataIsTop = itemData.isTop();
                    // read itemData.isDown
                    itemDataIsDown = itemData.isDown();
                    // read itemData.discussNum
                    itemDataDiscussNum = itemData.getDiscussNum();
                    // read itemData.topNum
                    itemDataTopNum = itemData.getTopNum();
                }

                // Each derived boolean sets exactly one of a pair of branch bits in the local
                // copy. Later steps test those bits instead of rereading the post.
                if((dirtyFlags & 0x14L) != 0) {
                    if(itemDataIsTop) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(itemDataIsDown) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // The like icon is ic_liked when isTop is true, otherwise ic_unlike. The dislike
                // icon below picks ic_dislike_checked or ic_dislike_type_new by isDown.
                itemDataIsTopIdTvLikeNumAndroidDrawableIcLikedIdTvLikeNumAndroidDrawableIcUnlike = itemDataIsTop ? AppCompatResources.getDrawable(idTvLikeNum.getContext(), R.drawable.ic_liked) : AppCompatResources.getDrawable(idTvLikeNum.getContext(), R.drawable.ic_unlike);
                itemDataIsDownIdTvDislikeNumAndroidDrawableIcDislikeCheckedIdTvDislikeNumAndroidDrawableIcDislikeTypeNew = AppCompatResources.getDrawable(idTvDislikeNum.getContext(), itemDataIsDown ? R.drawable.ic_dislike_checked : R.drawable.ic_dislike_type_new);
                // read itemData.downNum == 0
                itemDataDownNumInt0 = (itemDataDownNum) == (0);
                // read itemData.discussNum == 0
                itemDataDiscussNumInt0 = (itemDataDiscussNum) == (0);
                // read itemData.topNum == 0
                itemDataTopNumInt0 = (itemDataTopNum) == (0);
                // For example, downNum 0 sets 0x100 and downNum 7 sets 0x80. Only the 0x80 branch
                // later builds a number string.
                if((dirtyFlags & 0x14L) != 0) {
                    if(itemDataDownNumInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(itemDataDiscussNumInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(itemDataTopNumInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // A number string is built only when its nonzero branch bit is set. For example, topNum 12
        // sets 0x2000 and gives the string 12, while a zero count leaves the string null.
        String itemDataTopNumString = (dirtyFlags & 0x2000L) != 0 ? "" + itemDataTopNum : null;
        String itemDataDownNumString = (dirtyFlags & 0x80L) != 0 ? "" + itemDataDownNum : null;
        String itemDataDiscussNumString = (dirtyFlags & 0x200L) != 0 ? "" + itemDataDiscussNum : null;
        String replyText = null;
        String likeText = null;
        String dislikeText = null;
        // A zero count shows a fixed label in place of the number. For example, topNum 0 makes
        // likeText the fixed label rather than 0.
        if ((dirtyFlags & 0x14L) != 0) {
            replyText = itemDataDiscussNumInt0 ? "回复" : itemDataDiscussNumString;
            likeText = itemDataTopNumInt0 ? "赞" : itemDataTopNumString;
            dislikeText = itemDataDownNumInt0 ? "踩" : itemDataDownNumString;
        }
        // Header type 1 is written only on invalidate-all, not on every post change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.idIUser.setType(1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The user passed here is null whenever the post is null.
            this.idIUser.setUser(itemDataUser);
            TextViewBindingAdapter.setDrawableStart(this.idTvDislikeNum, itemDataIsDownIdTvDislikeNumAndroidDrawableIcDislikeCheckedIdTvDislikeNumAndroidDrawableIcDislikeTypeNew);
            TextViewBindingAdapter.setText(this.idTvDislikeNum, dislikeText);
            TextViewBindingAdapter.setDrawableStart(this.idTvLikeNum, itemDataIsTopIdTvLikeNumAndroidDrawableIcLikedIdTvLikeNumAndroidDrawableIcUnlike);
            TextViewBindingAdapter.setText(this.idTvLikeNum, likeText);
            TextViewBindingAdapter.setText(this.idTvReplyNum, replyText);
        }
        // The included bindings run last, after the user has been handed to the header, and they
        // run on every pass whatever bits were set.
        executeBindingsOn(idIUser);
        executeBindingsOn(idIImgs);
    }
    // dirty flags: 0x1L idIImgs, 0x2L idIUser, 0x4L itemData, 0x10L invalidate all,
    // 0x20L/0x40L itemData.isDown false/true, 0x80L/0x100L itemData.downNum != 0 / == 0,
    // 0x200L/0x400L itemData.discussNum != 0 / == 0, 0x800L/0x1000L itemData.isTop false/true,
    // 0x2000L/0x4000L itemData.topNum != 0 / == 0
    public long mDirtyFlags = 0xffffffffffffffffL;
}
