/*
 * Pushes a RemarkReply into the reply item views: the author through the included user binding,
 * plus device name, IP region, like count with a liked or unliked icon, and relative creation
 * time. Setters record dirty bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and rewrites the views only when
 * the reply changed or everything was invalidated. Bit 0x1 marks a change reported by the included
 * binding, 0x2 a new reply and 0x8 a full invalidate. Bits 0x10 to 0x80 record which branch of the
 * like-count and liked checks was taken.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RemarkReply;

import app.storage2.DateTimeUtils;

public class ItemRvUpResRemarkReplyBindingImpl extends ItemRvUpResRemarkReplyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so any check before the first invalidateAll sees pending work; the
   * constructor then resets it to 8.
   */
  public long mDirtyFlags = -1L;

  static {
    // 12 is the size of the bindings array: the root at 0, tagged text views at 1 to 4, the
    // include at 5 and the id'd views at 6 to 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"include_common_user_discussion_more"}, new int[] {5},
        new int[] {R.layout.include_common_user_discussion_more});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idClRemarkContent, 6);
    sViewsWithIds.put(R.id.idTvRemarkContent, 7);
    sViewsWithIds.put(R.id.idRvImages, 8);
    sViewsWithIds.put(R.id.idSEndDesc, 9);
    sViewsWithIds.put(R.id.idRvReply, 10);
    sViewsWithIds.put(R.id.idTvReplyMore, 11);
  }

  public ItemRvUpResRemarkReplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public ItemRvUpResRemarkReplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields, slot 0 being the included binding that
    // onFieldChange handles; the array indices follow the slot layout built in the static block.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.Space) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.mitanor.market.widget.SelectableFixedTextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the binding tags that mapBindings read to locate these views; setContainedBinding
    // links the include so its changes reach onFieldChange.
    this.clRoot.setTag(null);
    setContainedBinding(this.idIUser);
    this.idTvDeviceName.setTag(null);
    this.idTvIpRegion.setTag(null);
    this.idTvLikeNum.setTag(null);
    this.idTvRemarkDate.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view, even before any
    // variable is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The included binding is consulted only when this binding has no dirty bits of its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (idIUser.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment rather than OR, because bit 8 alone already selects every branch of
      // executeBindings.
      mDirtyFlags = 8L;
    }
    idIUser.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // 95 and 96 are the generated ids of the remarkReply and itemPosition variables; any other
      // id returns false, so callers know the variable was not used here.
      if (95 == variableId) {
          setRemarkReply((com.mitanor.market.repository.entry.RemarkReply) variable);
      }
      else if (96 == variableId) {
          setItemPosition((Integer) variable);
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
  public void setRemarkReply(@Nullable RemarkReply RemarkReply) {
      this.mRemarkReply = RemarkReply;
    synchronized(this) {
      // Marks the reply bit, notifies observers of variable 95, then schedules executeBindings
      // instead of updating the views at once.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included layout observe lifecycle-aware data with the same
    // owner.
    this.idIUser.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeIdIUser((com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) object, fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeIdIUser(com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding IdIUser, int fieldId) {
    // Field id 0 is the include's notification that all of it changed; it sets bit 0x1, which
    // alone does not enter the reply branch of executeBindings but still lets executeBindingsOn
    // refresh the include.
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
      // Taking and clearing the flags under the lock means a setter that runs during binding sets
      // fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RemarkReply remarkReply = mRemarkReply;
    int dingNum = 0;
    boolean hasLikes = false;
    User user = null;
    String ipRegionText = null;
    boolean ipRegionVisible = false;
    String deviceNameText = null;
    boolean deviceNameVisible = false;
    String createdDateText = null;
    Drawable likeDrawable = null;

    // 0xa: remarkReply changed or everything invalidated
    if ((dirtyFlags & 0xaL) != 0) {
      String ipRegion = null;
      boolean ding = false;
      long createdAt = 0L;
      // With a null reply every value keeps its default: no user, zero likes, not liked and
      // creation time 0.
      if (remarkReply != null) {
        user = remarkReply.getUser();
        dingNum = remarkReply.getDingNum();
        ipRegion = remarkReply.getIpRegion();
        ding = remarkReply.isDing();
        createdAt = remarkReply.getCreatedAt();
      }
      if (ding) {
        dirtyFlags |= 0x80L;
      } else {
        dirtyFlags |= 0x40L;
      }

      String deviceName = null;
      if (user != null) {
        deviceName = user.getDeviceName();
      }

      hasLikes = dingNum > 0;
      // When ipRegion is null or empty the concatenation still yields text, but ipRegionVisible is
      // false, so the view is hidden.
      ipRegionText = " \u00b7 " + ipRegion;
      ipRegionVisible = !TextUtils.isEmpty(ipRegion);
      likeDrawable = ding
          ? AppCompatResources.getDrawable(idTvLikeNum.getContext(), R.drawable.ic_liked)
          : AppCompatResources.getDrawable(idTvLikeNum.getContext(), R.drawable.ic_unlike);
      // 0x20 is set only when there is at least one like, and it is what enables the numeric text
      // below.
      if (hasLikes) {
        dirtyFlags |= 0x20L;
      } else {
        dirtyFlags |= 0x10L;
      }

      deviceNameVisible = !TextUtils.isEmpty(deviceName);
      deviceNameText = " \u00b7 来自 " + deviceName;
      // createdAt is multiplied by 1000 before being normalized with the pattern yyyy-MM-dd HH:mm
      // and formatted as relative time; for example, 1700000000 becomes 1700000000000.
      createdDateText = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(createdAt * 1000L, "yyyy-MM-dd HH:mm"));
    }

    String dingNumText = (dirtyFlags & 0x20L) != 0 ? "" + dingNum : null;
    // Example: dingNum 3 sets 0x20, so the like view shows "3"; dingNum 0 leaves 0x20 clear, so
    // the view shows the fixed label "赞".
    String likeNumText = (dirtyFlags & 0xaL) != 0 ? (hasLikes ? dingNumText : "赞") : null;

    // Views are written only on bit 0x2 or 0x8; a change from the include alone (0x1) skips these
    // writes.
    if ((dirtyFlags & 0xaL) != 0) {
        this.idIUser.setUser(user);
        TextViewBindingAdapter.setText(this.idTvDeviceName, deviceNameText);
        CommonBindingAdapter.setVisible(this.idTvDeviceName, deviceNameVisible);
        TextViewBindingAdapter.setText(this.idTvIpRegion, ipRegionText);
        CommonBindingAdapter.setVisible(this.idTvIpRegion, ipRegionVisible);
        TextViewBindingAdapter.setDrawableStart(this.idTvLikeNum, likeDrawable);
        TextViewBindingAdapter.setText(this.idTvLikeNum, likeNumText);
        TextViewBindingAdapter.setText(this.idTvRemarkDate, createdDateText);
    }
    // Runs on every pass, so the include rebinds its own pending changes, including the user just
    // set above.
    executeBindingsOn(idIUser);
  }
}
