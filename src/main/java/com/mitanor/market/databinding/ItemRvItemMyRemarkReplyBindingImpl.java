/*
 * Binds one RemarkReply to a row: the reply user's avatar, a device line, a relative post time
 * and, when the replied-to Remark has images, its first image. setReply stores the value, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the mask
 * under the lock and recomputes everything when either bit is set (mask 0x5). No fields are
 * observed, so onFieldChange always returns false.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import com.blankj.utilcode.util.SizeUtils;
import binding.CommonBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RemarkReply;


public class ItemRvItemMyRemarkReplyBindingImpl extends ItemRvItemMyRemarkReplyBinding {

    /**
     * There are no included layouts. Five id-only views fill slots 5 to 9 of the ten-slot array,
     * and slots 0 to 4 are located through layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvRemarkUser, 5);
        sViewsWithIds.put(R.id.idTvReplyContent, 6);
        sViewsWithIds.put(R.id.idClRemarkContent, 7);
        sViewsWithIds.put(R.id.idTvUserName, 8);
        sViewsWithIds.put(R.id.idTvRemarkContent, 9);
    }
    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows the mask to 0x4.
     * Afterwards, only bits 0x1 and 0x4 are ever stored.
     */
    private long mDirtyFlags = -1L;

    public ItemRvItemMyRemarkReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRvItemMyRemarkReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the reply is never observed for in-place changes. It is only
        // ever replaced through setReply.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.mitanor.common.widget.ShapedImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The tags only served mapBindings in locating these views and are cleared once the views
        // are captured.
        this.contentLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.avatar.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x4 and schedules a bind. There is no included binding to forward to.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 55 goes to setReply and id 56 to setPosition. Other ids return false, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // generated data binding variable ids
        if (55 == variableId) {
            setReply((RemarkReply) variable);
        }
        else if (56 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. It leaves user, comment and time at their defaults on the next pass, which
     * hides the image view.
     */
    @Override
    public void setReply(@Nullable RemarkReply Reply) {
        this.reply = Reply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Only stores the value. It marks nothing dirty and requests no rebind, because
     * executeBindings does not read position.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a setReply during this pass sets bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remarkUserDeviceName = null;
        java.lang.String remarkUserDevice = null;
        com.mitanor.market.repository.entry.RemarkReply Reply = reply;
        java.util.List<java.lang.String> remarkCommentImages = null;
        boolean remarkCommentImagesNotNull = false;
        int remarkCommentImagesSize = 0;
        boolean remarkCommentImagesSizeGt0 = false;
        long remarkCreatedAt = 0;
        java.lang.String remarkCreatedAtString = null;
        com.mitanor.base.repository.User remarkUser = null;
        com.mitanor.market.repository.entry.Remark remarkComment = null;
        java.lang.String remarkUserAvatar = null;
        java.util.Date remarkCreatedAtDate = null;
        int remarkCommentImageIndex = 0;
        java.lang.String remarkCommentImage = null;
        java.lang.String remarkCommentImageOrEmpty = null;

        // Bit 0x1 (setReply) or bit 0x4 (invalidateAll) triggers the full recompute.
        if ((dirtyFlags & 0x5L) != 0) {

            if (Reply != null) {
                // read Reply.user
                remarkUser = Reply.getUser();
                // read Reply.comment
                remarkComment = Reply.getComment();
                // read Reply.createdAt
                remarkCreatedAt = Reply.getCreatedAt();
            }

            // A null user leaves the avatar URL and device name null.
            if (remarkUser != null) {
                // read Reply.user.avatar
                remarkUserAvatar = remarkUser.getAvatar();
                // read Reply.user.deviceName
                remarkUserDeviceName = remarkUser.getDeviceName();
            }
            // A null comment or a null image list leaves remarkCommentImages null, and that later
            // forces the image view hidden.
            if (remarkComment != null) {
                // read Reply.comment.images
                remarkCommentImages = remarkComment.getImages();
            }
            // read (Reply.createdAt) * 1000L
            remarkCreatedAt = (remarkCreatedAt) * (1000L);
            // read "来自 " + Reply.user.deviceName
            remarkUserDevice = (remarkUserDeviceName != null ? "来自 " + remarkUserDeviceName : "");
            // read Reply.comment.images != null
            remarkCommentImagesNotNull = (remarkCommentImages) != (null);
            // read DateTimeUtils.normalizeDate(Reply.createdAt, "yyyy-MM-dd HH:mm")
            remarkCreatedAtDate = DateTimeUtils.normalizeDate(remarkCreatedAt, "yyyy-MM-dd HH:mm");
            // The device line tests only for null, so an empty device name still gets the prefix
            // with nothing after it. createdAt was scaled by 1000 before normalizeDate, for
            // example 90 becomes 90000. Bit 0x10 marks a non-null image list and gates the size
            // read below, and 0x8 marks a null list.
            if((dirtyFlags & 0x5L) != 0) {
                if(remarkCommentImagesNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(Reply.createdAt, "yyyy-MM-dd HH:mm"))
            remarkCreatedAtString = DateTimeUtils.formatTimeAgo(remarkCreatedAtDate);
        }
        // size() is called only when bit 0x10 shows the list is non-null.
        if ((dirtyFlags & 0x10L) != 0) {

            if (remarkCommentImages != null) {
                // read Reply.comment.images.size()
                remarkCommentImagesSize = remarkCommentImages.size();
            }

            // read Reply.comment.images.size()>0
            remarkCommentImagesSizeGt0 = (remarkCommentImagesSize) > (0);
        }
        // Collapses to false for a null list and is otherwise true for one or more images. For
        // example, a list of 3 gives true and sets bit 0x40, while an empty list gives false and
        // sets 0x20.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (Reply.comment.images!=null)?(Reply.comment.images.size()>0):false
                remarkCommentImagesSizeGt0 = remarkCommentImagesNotNull ? remarkCommentImagesSizeGt0 : false;
                if((dirtyFlags & 0x5L) != 0) {
                    if(remarkCommentImagesSizeGt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Bit 0x40 is set only when the list has at least one element, so get(0) is always in
        // range. The first image is the one shown.
        if ((dirtyFlags & 0x40L) != 0) {

                // read IntegerBoxingUtils.pickIndex(Reply.comment.images.size())
                remarkCommentImageIndex = 0;
                if (remarkCommentImages != null) {
                    // read Reply.comment.images.get(index)
                    remarkCommentImage = remarkCommentImages.get(remarkCommentImageIndex);
                }
        }

        // With no image, the image view is hidden and given an empty URL. contentText receives the
        // device line and nameText the relative time, and both image loads pass icon_default.
        if ((dirtyFlags & 0x5L) != 0) {

            // read (Reply.comment.images.size()>0)?image:""
            remarkCommentImageOrEmpty = remarkCommentImagesSizeGt0 ? remarkCommentImage : "";

            CommonBindingAdapter.loadImage(this.avatarImage, remarkUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.avatar, remarkCommentImagesSizeGt0);
            CommonBindingAdapter.loadImage(this.avatar, remarkCommentImageOrEmpty, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, remarkUserDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, remarkCreatedAtString);
        }
    }
}
