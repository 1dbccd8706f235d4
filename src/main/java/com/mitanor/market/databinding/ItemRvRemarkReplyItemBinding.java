/*
 * Declares the binding for a reply item layout: it holds the root ConstraintLayout and a
 * RichExpandableTextView, plus bindable content and position values. Those values are read through
 * getters here and written through abstract setters that a subclass supplies. The static factories
 * either inflate the layout, optionally attaching it to a parent, or bind a view that is already
 * inflated, and each one goes through ViewDataBinding with the default component.
 */
package com.mitanor.market.databinding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.RichExpandableTextView;

public abstract class ItemRvRemarkReplyItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  public SpannableStringBuilder mContent;
  @Bindable
  public Integer mPosition;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RichExpandableTextView replyContent;

  public ItemRvRemarkReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idCl, RichExpandableTextView idTvReplyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor arguments arrive in the same order as the slots the subclass passes, so
    // swapping them would assign the wrong view.
    this.container = idCl;
    this.replyContent = idTvReplyContent;
  }

  public abstract void setContent(@Nullable SpannableStringBuilder Content);

  @Nullable
  public SpannableStringBuilder getContent() {
    return mContent;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Deprecated
  @NonNull
  public static ItemRvRemarkReplyItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent of the inflated view; when root is null,
    // the view stays detached.
    return ViewDataBinding.<ItemRvRemarkReplyItemBinding>inflateInternal(inflater, R.layout.item_rv_remark_reply_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvRemarkReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvRemarkReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the root element are not applied.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvRemarkReplyItemBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvRemarkReplyItemBinding>inflateInternal(inflater, R.layout.item_rv_remark_reply_item, null, false, component);
  }

  @NonNull
  public static ItemRvRemarkReplyItemBinding bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvRemarkReplyItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from the reply item layout; bind looks the
    // binding up for that layout.
    return (ItemRvRemarkReplyItemBinding)bind(component, view, R.layout.item_rv_remark_reply_item);
  }
}
