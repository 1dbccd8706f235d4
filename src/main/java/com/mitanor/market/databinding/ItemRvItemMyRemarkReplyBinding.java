/*
 * Exposes the views of the item_rv_item_my_remark_reply layout: two ConstraintLayouts, an
 * ImageView, a ShapedImageView and six TextViews. It also holds a RemarkReply and an Integer
 * position as layout variables. The view references are stored once in the constructor. The two
 * variables start null and change only through their abstract setters or direct field writes. The
 * static factories all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RemarkReply;

public abstract class ItemRvItemMyRemarkReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ShapedImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView deleteText;

  @Bindable
  public RemarkReply reply;

  /**
   * A nullable box like the reply, so calling getPosition before setPosition returns null, not
   * zero.
   */
  @Bindable
  public Integer position;

  /**
   * Parameters of the same type are told apart only by position, so the order here must match the
   * order in which callers pass the views.
   */
  public ItemRvItemMyRemarkReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, ConstraintLayout contentLayout,
      ImageView avatarImage, ShapedImageView avatar, TextView nameText, TextView timeText,
      TextView contentText, TextView replyText, TextView likeText, TextView deleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.avatar = avatar;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.replyText = replyText;
    this.likeText = likeText;
    this.deleteText = deleteText;
  }

  /**
   * The body lives in a concrete subclass; getReply only returns whatever value ended up in the
   * field.
   */
  public abstract void setReply(@Nullable RemarkReply reply);

  @Nullable
  public RemarkReply getReply() {
    return reply;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static ItemRvItemMyRemarkReplyBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvItemMyRemarkReplyBinding inflateViewDefault(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component may be null; it is passed unchanged to inflateInternal, together with a null
    // parent and attach set to false.
    return ViewDataBinding.<ItemRvItemMyRemarkReplyBinding>inflateInternal(inflater, R.layout.item_rv_item_my_remark_reply, null, false, component);
  }

  @NonNull
  public static ItemRvItemMyRemarkReplyBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvItemMyRemarkReplyBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRvItemMyRemarkReplyBinding>inflateInternal(inflater, R.layout.item_rv_item_my_remark_reply, parent, attachToParent, component);
  }

  public static ItemRvItemMyRemarkReplyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvItemMyRemarkReplyBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this class.
    return (ItemRvItemMyRemarkReplyBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_item_my_remark_reply);
  }
}
