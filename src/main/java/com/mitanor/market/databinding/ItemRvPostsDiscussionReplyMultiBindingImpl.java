/*
 * Fills the reply item views from an ItemRvPostsDiscussionReply. It keeps a bit mask of pending
 * work under a lock on this: setItemData sets bit 0x1 and invalidateAll resets the mask to 0x4.
 * When the framework runs executeBindings, it takes and clears the mask, then derives the display
 * values from the reply and its user. View writes happen only if bit 0x1 or 0x4 was set, which the
 * mask 0x5 tests. The constructor takes its views from the array filled by mapBindings. It then
 * calls invalidateAll, so the first pass writes every bound view even before any data is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussionReply;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemRvPostsDiscussionReplyMultiBindingImpl extends ItemRvPostsDiscussionReplyMultiBinding {
  /**
   * No included sub-layouts, so mapBindings has no include entries to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views without binding expressions to array slots 8 to 21. Slot 0 is the root,
   * and slots 1 to 7 hold the views whose tags mapBindings reads.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idClContentRoot, 8);
    sViewsWithIds.put(R.id.idTvRemarkUser, 9);
    sViewsWithIds.put(R.id.idIvMore, 10);
    sViewsWithIds.put(R.id.idSPlace, 11);
    sViewsWithIds.put(R.id.idClRemarkContent, 12);
    sViewsWithIds.put(R.id.idGHidden, 13);
    sViewsWithIds.put(R.id.idIvHiddenMore, 14);
    sViewsWithIds.put(R.id.idVLine, 15);
    sViewsWithIds.put(R.id.idVLineMid, 16);
    sViewsWithIds.put(R.id.idTvRemarkContent, 17);
    sViewsWithIds.put(R.id.idRvImages, 18);
    sViewsWithIds.put(R.id.idSEndDesc, 19);
    sViewsWithIds.put(R.id.idVHidden, 20);
    sViewsWithIds.put(R.id.idTvHidden, 21);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemRvPostsDiscussionReplyMultiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the size of the bindings array: slot 0 for the root and slots 1 to 21 for the other
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  public ItemRvPostsDiscussionReplyMultiBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.Space) bindings[19]
        , (android.widget.Space) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.mitanor.market.widget.SelectableFixedTextView) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[16]
        );
    // Clears the layout tags that mapBindings used to find these views, so the tags are free for
    // other use; root later gets the reply id as its tag.
    this.root.setTag(null);
    this.avatarImage.setTag(null);
    this.deviceNameText.setTag(null);
    this.ipRegionText.setTag(null);
    this.likeNumText.setTag(null);
    this.remarkDateText.setTag(null);
    this.twoReplyContentText.setTag(null);
    this.twoReplyHiddenReasonText.setTag(null);
    // Registers this binding on the root view so a later bind on the same view can find this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the mask instead of OR-ing into it, so it drops the bits left by the
        // constructor's -1 start value; 0x4 alone still passes the 0x5 test in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the item-data bit 0x1 or the full-refresh bit 0x4, means
        // executeBindings still has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussionReply) variable);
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
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }
  @Override
  public void setItemData(@Nullable ItemRvPostsDiscussionReply ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Takes the mask and zeroes it under the lock, so a setter running during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    ItemRvPostsDiscussionReply itemData = mItemData;
    long itemDataDirty = dirtyFlags & 0x5L;
    PostsReply reply;
    boolean expanded;
    int id;
    String ipRegionDesc;
    Drawable likeDrawable;
    boolean hasTopNum;
    String hiddenReasonDesc;
    String avatar;
    boolean ipRegionVisible;
    String deviceNameDesc;
    String createdDate;
    boolean foldedAndExpanded;
    boolean deviceNameVisible;
    int topNum;
    if (itemDataDirty != 0L) {
        reply = itemData != null ? itemData.getReply() : null;
        String ipRegion;
        User user;
        long createdAt;
        boolean top;
        String hiddenReason;
        // With no reply, every field falls back to null, false or 0, so the views show empty text,
        // hidden device and region labels and the "赞" like label.
        if (reply != null) {
            ipRegion = reply.getIpRegion();
            user = reply.getUser();
            createdAt = reply.getCreatedAt();
            top = reply.isTop();
            expanded = reply.isExpanded();
            id = reply.getId();
            topNum = reply.getTopNum();
            hiddenReason = reply.getHiddenReason();
        } else {
            createdAt = 0L;
            hiddenReason = null;
            ipRegion = null;
            user = null;
            top = false;
            expanded = false;
            id = 0;
            topNum = 0;
        }
        if (itemDataDirty != 0L) {
            // Bits 0x80 to 0x400 only record which branch of a value was taken in this pass; the
            // view writes below test 0x5, 0x10 and 0x40.
            dirtyFlags |= top ? 0x100L : 0x80L;
        }
        // 0x10: reply is expanded
        if ((dirtyFlags & 0x5L) != 0L) {
            dirtyFlags |= expanded ? 0x10L : 0x8L;
        }
        boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
        // The separator is always added, so a null region yields " · null"; ipRegionVisible, which
        // comes from TextUtils.isEmpty, hides the view in that case.
        ipRegionDesc = " · " + ipRegion;
        // createdAt is taken as seconds, so a value of 2 becomes 2000 milliseconds before
        // normalizeDate.
        long createdAtMillis = createdAt * 1000L;
        // The like icon is chosen by reply.isTop(): ic_liked when true, ic_unlike otherwise.
        likeDrawable = AppCompatResources.getDrawable(likeNumText.getContext(),
                top ? R.drawable.ic_liked : R.drawable.ic_unlike);
        hasTopNum = topNum > 0;
        hiddenReasonDesc = "隐藏理由：" + hiddenReason;
        // 0x40: reply has likes to show
        if ((dirtyFlags & 0x5L) != 0L) {
            dirtyFlags |= hasTopNum ? 0x40L : 0x20L;
        }
        String deviceName;
        if (user != null) {
            deviceName = user.getDeviceName();
            avatar = user.getAvatar();
        } else {
            deviceName = null;
            avatar = null;
        }
        ipRegionVisible = !ipRegionEmpty;
        Date date = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
        deviceNameDesc = " · 来自 " + deviceName;
        boolean deviceNameEmpty = TextUtils.isEmpty(deviceName);
        // The date label is whatever formatTimeAgo returns for the Date that normalizeDate builds
        // from the milliseconds and the pattern.
        createdDate = DateTimeUtils.formatTimeAgo(date);
        // Starts true and is cleared afterwards unless the reply is both expanded and has isFold
        // equal to 1.
        foldedAndExpanded = true;
        deviceNameVisible = !deviceNameEmpty;
    } else {
        foldedAndExpanded = true;
        reply = null;
        hiddenReasonDesc = null;
        deviceNameVisible = false;
        topNum = 0;
        ipRegionVisible = false;
        createdDate = null;
        deviceNameDesc = null;
        ipRegionDesc = null;
        likeDrawable = null;
        avatar = null;
        hasTopNum = false;
        expanded = false;
        id = 0;
    }
    // Example: expanded true sets bit 0x10, and getIsFold() 1 keeps the flag true; isFold 0, or no
    // 0x10 because nothing was dirty, clears it.
    if ((dirtyFlags & 0x10L) == 0L || (reply != null ? reply.getIsFold() : 0) != 1) {
        foldedAndExpanded = false;
    }
    // Bit 0x40 is set only when topNum is above 0, so a count of 3 gives "3" and a count of 0
    // gives null here.
    String topNumText = (dirtyFlags & 0x40L) != 0L ? "" + topNum : null;
    long bindDirty = dirtyFlags & 0x5L;
    String likeText;
    int replyTextColor;
    if (bindDirty != 0L) {
        if (!expanded) {
            foldedAndExpanded = false;
        }
        // A positive count shows the number; otherwise the text is the fixed label "赞".
        likeText = hasTopNum ? topNumText : "赞";
        if (bindDirty != 0L) {
            dirtyFlags |= foldedAndExpanded ? 0x400L : 0x200L;
        }
        // The reply text is black_6 when it is folded and expanded, and black_9 in all other
        // cases.
        replyTextColor = ViewDataBinding.getColorFromResource(twoReplyContentText,
                foldedAndExpanded ? R.color.black_6 : R.color.black_9);
    } else {
        replyTextColor = 0;
        likeText = null;
    }
    // Views are written only when the item changed or everything was invalidated; a pass with
    // neither bit leaves every view unchanged.
    if ((dirtyFlags & 0x5L) != 0L) {
        // The root carries the reply id as an Integer tag, 0 when there is no reply, so click
        // handlers can read it back from the view.
        this.root.setTag(Integer.valueOf(id));
        ImageView avatarView = this.avatarImage;
        // icon_default is passed to loadImage as the fallback drawable for an empty or failed
        // avatar.
        CommonBindingAdapter.loadImage(avatarView, avatar,
                AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.deviceNameText, deviceNameDesc);
        CommonBindingAdapter.setVisible(this.deviceNameText, deviceNameVisible);
        TextViewBindingAdapter.setText(this.ipRegionText, ipRegionDesc);
        CommonBindingAdapter.setVisible(this.ipRegionText, ipRegionVisible);
        TextViewBindingAdapter.setDrawableStart(this.likeNumText, likeDrawable);
        TextViewBindingAdapter.setText(this.likeNumText, likeText);
        TextViewBindingAdapter.setText(this.remarkDateText, createdDate);
        this.twoReplyContentText.setTextColor(replyTextColor);
        TextViewBindingAdapter.setText(this.twoReplyHiddenReasonText, hiddenReasonDesc);
    }
  }
}
