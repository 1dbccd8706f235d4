/*
 * Fills a trading message item from a TradingMessageInfo. The message text, nickname and avatar
 * come straight from the message, and the send time is createdAt parsed and then turned into an
 * elapsed-time string. setMessage stores the message, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under a lock and writes
 * every bound view when either bit is set. The reply RecyclerView is only located here and never
 * written to.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TradingMessageInfo;

import app.storage2.DateTimeUtils;

public class ItemTradingDatailMessageBindingImpl extends ItemTradingDatailMessageBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only reply_view is found by id. The avatar, nickname, time and content views at slots 1 to 4
    // are found through their binding tags, which the constructor then clears.
    sViewsWithIds.put(com.mitanor.market.R.id.reply_view, 5);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ItemTradingDatailMessageBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 avatar, 2 nickname, 3 send time, 4 message text, 5 reply list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemTradingDatailMessageBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order: content is 4, nickname 2, replies 5, time 3
    // and avatar 1.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[3], (com.google.android.material.imageview.ShapeableImageView) bindings[1]);
    // Tags are cleared only on the views that executeBindings writes to.
    this.leaveMessageView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nickNameView.setTag(null);
    this.sendTimeView.setTag(null);
    this.userAvatarView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full refresh and is kept apart from the message bit 0x1; executeBindings
      // tests both with the mask 0x3.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable                                                                                                                                   Object variable) {
    boolean variableSet = true;
    // Only id 95 maps to the message; any other id returns false.
    if (95 == variableId) {
      setMessage((com.mitanor.market.repository.entry.TradingMessageInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable                                                                                                                                   TradingMessageInfo Message) {
    this.mMessage = Message;
    // Sets bit 0x1, announces property 95 to listeners and then schedules a rebind. The views
    // change only when executeBindings runs.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setMessage that arrives during this
      // pass sets a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String createdAtMessage = null;
    java.lang.String contentMessage = null;
    java.lang.String avatarUserAvatarView = null;
    // Reads the message once into a local so that every value comes from the same object, even if
    // setMessage runs meanwhile.
    com.mitanor.market.repository.entry.TradingMessageInfo message = mMessage;
    java.lang.String messageNick = null;
    java.lang.String messageGetCreated_atDateTimeUtilsFormatRelativeDateTimeUtilsParseWithPatternMessageGetCreated_atYyyyMmDdHhMm = null;

    // Example: after the constructor the flags are 2, and 2 & 3 gives 2, so every view is set.
    // After a setMessage from a clean state the flags are 1, and 1 & 3 gives 1, with the same
    // result.
    if ((dirtyFlags & 0x3L) != 0) {



      // When message is null all four strings stay null. The send time is still computed: the null
      // createdAt goes to parseWithPattern with the pattern yyyy-MM-dd HH:mm, and that result goes
      // to formatTimeAgo.
      if (message != null) {
        // read message.createdAt
        createdAtMessage = message.getCreated_at();
        // read message.content
        contentMessage = message.getContent();
        // read message.avatar
        avatarUserAvatarView = message.getAvatar();
        // read message.nick
        messageNick = message.getNick();
      }


      // read DateTimeUtils.formatRelative(DateTimeUtils.parseWithPattern(message.createdAt,
      messageGetCreated_atDateTimeUtilsFormatRelativeDateTimeUtilsParseWithPatternMessageGetCreated_atYyyyMmDdHhMm = DateTimeUtils.formatTimeAgo(DateTimeUtils.parseWithPattern(createdAtMessage, "yyyy-MM-dd HH:mm"));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaveMessageView, contentMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, messageNick);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendTimeView, messageGetCreated_atDateTimeUtilsFormatRelativeDateTimeUtilsParseWithPatternMessageGetCreated_atYyyyMmDdHhMm);
      // Passes the avatar URL to CommonBindingAdapter.loadImage together with the icon_default
      // drawable, which AppCompatResources resolves on every pass.
      CommonBindingAdapter.loadImage(this.userAvatarView, avatarUserAvatarView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userAvatarView.getContext(), R.drawable.icon_default));
    }
  }
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): null
    flag mapping end*/
}
