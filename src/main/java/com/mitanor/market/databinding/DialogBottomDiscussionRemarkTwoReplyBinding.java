/*
 * Declares the typed view handle for the discussion reply bottom-sheet layout. Final fields hold
 * the views the layout exposes, including two nested bindings for included sub-layouts. Two
 * bindable slots hold the view models the layout reads. Static inflate and bind factories resolve
 * the layout resource and hand construction to the data binding runtime, which builds the concrete
 * subclass that implements the two setters and refreshes the views. Callers inflate or bind first,
 * then assign the view models, and the next binding pass pushes their values into the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogBottomDiscussionRemarkTwoReplyBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setSrlCommonVM, which also marks the binding dirty and schedules a
   * rebind. getSrlCommonVM reads it back and returns null until something is set.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * Assigned by the subclass's setRemarkTwoReplyVM. Its fields supply the title count, the reply
   * text and the hint of the reply box.
   */
  @Bindable
  public DiscussionRemarkTwoReplyVM mRemarkTwoReplyVM;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final EditText etReplyContent;

  /**
   * Nested binding for an included sub-layout. The subclass registers it as a contained binding,
   * so invalidation, pending checks and binding passes on this object also reach it.
   */
  @NonNull
  public final PartAddImgsBinding remarkAddImgs;

  @NonNull
  public final IncludeSrlCommonBinding srlCommonBinding;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvReplySend;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vLineSrl;

  /**
   * Receives views that the subclass has already located and stores each one once.
   * _localFieldCount tells the base class how many observable slots it must track for change
   * callbacks.
   */
  public DialogBottomDiscussionRemarkTwoReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, EditText etReplyContent,
      PartAddImgsBinding remarkAddImgs, IncludeSrlCommonBinding srlCommonBinding,
      ImageView ivClose, ImageView ivImage, TextView tvReplySend, MediumBoldTextView tvTitle,
      View vLineSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etReplyContent = etReplyContent;
    this.remarkAddImgs = remarkAddImgs;
    this.srlCommonBinding = srlCommonBinding;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvReplySend = tvReplySend;
    this.tvTitle = tvTitle;
    this.vLineSrl = vLineSrl;
  }

  /**
   * Implemented by the subclass, which stores the model, sets its dirty bit and requests a rebind.
   * Null is accepted.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  public abstract void setRemarkTwoReplyVM(@Nullable DiscussionRemarkTwoReplyVM remarkTwoReplyVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @Nullable
  public DiscussionRemarkTwoReplyVM getRemarkTwoReplyVM() {
    return mRemarkTwoReplyVM;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated tree is added to
   * root or only takes its layout params from root.
   */
  @NonNull
  public static DialogBottomDiscussionRemarkTwoReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomDiscussionRemarkTwoReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static DialogBottomDiscussionRemarkTwoReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDiscussionRemarkTwoReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the layout resource to the runtime, which inflates it and builds the matching binding
    // instance.
    return ViewDataBinding.<DialogBottomDiscussionRemarkTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_discussion_remark_two_reply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomDiscussionRemarkTwoReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<DialogBottomDiscussionRemarkTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_discussion_remark_two_reply, null, false, component);
  }

  @Deprecated
  public static DialogBottomDiscussionRemarkTwoReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this type.
    return (DialogBottomDiscussionRemarkTwoReplyBinding)bind(component, view, R.layout.dialog_bottom_discussion_remark_two_reply);
  }
}
