/*
 * Fills a message row from a message entry: setMsg stores it, sets flag 0x2 and requests a rebind,
 * and invalidateAll sets 0x8 for a full refresh. executeBindings reads title, content, creation
 * time and read status, formats the time through the date helpers, and sets the text and
 * unread-dot visibility in one batch. Click handler and position are taken through setVariable but
 * are not used when binding.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import presenter2.Marker;
import com.mitanor.market.repository.entry.MsgList;

public class ItemRvMyMsgsBindingImpl extends ItemRvMyMsgsBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // 绑定的监控 Flags
  public long mDirtyFlags = -1L;

  public ItemRvMyMsgsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemRvMyMsgsBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five slots: root 0, title 1, unread dot 2, content 3, time 4, passed here in the
    // superclass's parameter order.
    super(
        bindingComponent,
        root,
        0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[1]);
    this.root.setTag(null);
    this.unreadDot.setTag(null);
    this.time.setTag(null);
    this.content.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the -1 start value with 0x8, which the 0xa mask in executeBindings includes.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (43 == variableId) {
      setClickHandler((Marker) variable);
    } else if (41 == variableId) {
      setMsg((com.mitanor.market.repository.entry.MsgList) variable);
    } else if (42 == variableId) {
      setPosition((java.lang.Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(@Nullable Marker ClickHandler) {
    // Only stores the handler; no flag is set and no rebind is requested.
    this.mClickHandler = ClickHandler;
  }

  public void setMsg(@Nullable com.mitanor.market.repository.entry.MsgList Msg) {
    this.mMsg = Msg;
    synchronized (this) {
      // 0x2 is the other half of the 0xa mask that executeBindings checks.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  public void setPosition(@Nullable java.lang.Integer Position) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset under the lock so a setMsg during binding queues another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // msg
    MsgList msg = mMsg;
    // msg.content
    java.lang.String msgContent = null;
    // msg.title
    java.lang.String msgTitle = null;
    // msg.createdAt
    long msgCreatedAt = 0;
    // formatted time of msg.createdAt * 1000
    java.lang.String formattedMsgTime = null;
    // !msg.isRead
    boolean msgIsReadNot = false;
    // msg.createdAt * 1000
    long msgCreatedAtMultiply1000 = 0;
    // msg.isRead
    boolean msgIsRead = false;

    if ((dirtyFlags & 0xaL) != 0) {

      // With a null message every value keeps its default: null text, time 0 and read status
      // false.
      if (msg != null) {
        // read msg.content
        msgContent = msg.getContent();
        // read msg.title
        msgTitle = msg.getTitle();
        // read msg.createdAt
        msgCreatedAt = msg.getCreatedAt();
        // read msg.isRead
        msgIsRead = msg.isIsRead();
      }

      // read msg.createdAt * 1000
      msgCreatedAtMultiply1000 = ((long) msgCreatedAt) * 1000;
      // format msg.createdAt * 1000 for display
      formattedMsgTime =
          DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(msgCreatedAtMultiply1000, "yyyy-MM-dd HH:mm"));

      // read !msg.isRead
      msgIsReadNot = !msgIsRead;
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

      // The dot's visibility flag is the inverse of isRead, so a null message also sets it to
      // true.
      CommonBindingAdapter.setVisible(
          this.unreadDot, msgIsReadNot);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(
          this.time, formattedMsgTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, msgContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, msgTitle);
    }
  }
}
