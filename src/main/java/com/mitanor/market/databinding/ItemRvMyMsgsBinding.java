/*
 * Declares the binding for one message list row, holding its root, unread dot, time, content and
 * title views plus slots for a click handler and the message entry. The subclass turns the entry
 * into text and the unread dot's visibility.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import presenter2.Marker;
import com.mitanor.market.repository.entry.MsgList;

public abstract class ItemRvMyMsgsBinding extends ViewDataBinding {
  @Bindable public Marker mClickHandler;
  /**
   * Nullable; when null the row binds null text, and because read status defaults to false the
   * unread-dot flag is on.
   */
  @Bindable public MsgList mMsg;
  @NonNull public final ConstraintLayout root;
  /**
   * Its visibility follows the inverse of the message's read flag.
   */
  @NonNull public final ImageView unreadDot;
  @NonNull public final TextView time;
  @NonNull public final TextView content;
  @NonNull public final TextView title;

  public ItemRvMyMsgsBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout root,
      ImageView unreadDot,
      TextView time,
      TextView content,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.unreadDot = unreadDot;
    this.time = time;
    this.content = content;
    this.title = title;
  }
}
