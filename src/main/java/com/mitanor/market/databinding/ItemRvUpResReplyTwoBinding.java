/*
 * Declares the abstract binding for the item_rv_up_res_reply_two layout. It exposes three views,
 * the root, an image list and an expandable rich text view, along with two bindable values: a
 * position and a RemarkReply. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, using the default binding component unless one is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.widget.RichExpandableTextView;

/**
 * Subclasses decide how setPosition and setReply update the views; this class only holds the view
 * references and the last values.
 */
public abstract class ItemRvUpResReplyTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RichExpandableTextView tvRemarkContent;

  /**
   * Last position handed to the subclass setter, and returned unchanged by getPosition.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Last reply handed to the subclass setter; getReply returns it and may be null.
   */
  @Bindable
  public RemarkReply mReply;

  /**
   * The view references are final and are set once here from the views that the subclass
   * constructor pulls out of its bindings array.
   */
  public ItemRvUpResReplyTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RecyclerView rvImages, RichExpandableTextView tvRemarkContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvImages = rvImages;
    this.tvRemarkContent = tvRemarkContent;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setReply(@Nullable RemarkReply reply);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public RemarkReply getReply() {
    return mReply;
  }

  @NonNull
  public static ItemRvUpResReplyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload it delegates to does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResReplyTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvUpResReplyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvUpResReplyTwoBinding>inflateInternal(inflater, R.layout.item_rv_up_res_reply_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvUpResReplyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<ItemRvUpResReplyTwoBinding>inflateInternal(inflater, R.layout.item_rv_up_res_reply_two, null, false, component);
  }

  public static ItemRvUpResReplyTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUpResReplyTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from item_rv_up_res_reply_two for the cast
    // to succeed.
    return (ItemRvUpResReplyTwoBinding)bind(component, view, R.layout.item_rv_up_res_reply_two);
  }
}
