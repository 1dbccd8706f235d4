/*
 * Holds typed references to the views of the two-level reply bottom sheet and to its two bound
 * view models, a PostsDiscussionTwoReplyVM and a SrlCommonVM. The static inflate and bind methods
 * create or attach an instance for R.layout.dialog_bottom_posts_discussion_two_reply. The setters
 * are abstract, so a concrete subclass decides how assigning a view model refreshes the views. The
 * getters return whatever value a setter last stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.PostsDiscussionTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogBottomPostsDiscussionTwoReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final LinearLayout clRoot;

  /**
   * The included layout is held as its own binding object rather than a plain view, so its
   * variables are set through it.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplySend;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vLineSrl;

  /**
   * Stays null until a setter assigns it; getTwoReplyVM returns this field unchanged.
   */
  @Bindable
  public PostsDiscussionTwoReplyVM mTwoReplyVM;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  public DialogBottomPostsDiscussionTwoReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clReply, LinearLayout clRoot,
      IncludeSrlCommonBinding includeSrl, ImageView ivClose, TextView tvReplyContent,
      TextView tvReplySend, MediumBoldTextView tvTitle, View vLineSrl) {
    // _localFieldCount tells the base class how many observable fields this binding can watch at
    // once, each under its own registration slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.clReply = clReply;
    this.clRoot = clRoot;
    this.includeSrl = includeSrl;
    this.ivClose = ivClose;
    this.tvReplyContent = tvReplyContent;
    this.tvReplySend = tvReplySend;
    this.tvTitle = tvTitle;
    this.vLineSrl = vLineSrl;
  }

  public abstract void setTwoReplyVM(@Nullable PostsDiscussionTwoReplyVM twoReplyVM);

  @Nullable
  public PostsDiscussionTwoReplyVM getTwoReplyVM() {
    return mTwoReplyVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @NonNull
  public static DialogBottomPostsDiscussionTwoReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, the parent root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomPostsDiscussionTwoReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the layout root's params are not resolved against
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomPostsDiscussionTwoReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<DialogBottomPostsDiscussionTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_posts_discussion_two_reply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomPostsDiscussionTwoReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomPostsDiscussionTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_posts_discussion_two_reply, null, false, component);
  }

  /**
   * Attaches to a view of this layout that is already inflated instead of creating a new one.
   */
  public static DialogBottomPostsDiscussionTwoReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomPostsDiscussionTwoReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (DialogBottomPostsDiscussionTwoReplyBinding)bind(component, view, R.layout.dialog_bottom_posts_discussion_two_reply);
  }
}
