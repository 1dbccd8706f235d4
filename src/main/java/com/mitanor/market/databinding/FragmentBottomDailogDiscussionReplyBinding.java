/*
 * Holds typed references to every view with an id in the fragment_bottom_dailog_discussion_reply
 * layout, including the included PartAddImgsBinding, so callers can reach them without lookups. No
 * bindable variables are declared here, so there are no setters and no getters. The constructor
 * only stores the views the subclass passes in. The static bind and inflate overloads come down to
 * the base class's bind and inflateInternal: each fills in the default component when none is
 * given and casts the result back to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentBottomDailogDiscussionReplyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ConstraintLayout clAddCollectionArchive;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flExpandContent;

  @NonNull
  public final HorizontalScrollView hsvBottom;

  /**
   * This is the binding of an included layout rather than a plain view, so its own views are
   * reached through this object.
   */
  @NonNull
  public final PartAddImgsBinding postsAddImgs;

  @NonNull
  public final ImageView ivAddApp;

  @NonNull
  public final ImageView ivAddArchive;

  @NonNull
  public final ImageView ivAddCollection;

  @NonNull
  public final ImageView ivAddLink;

  @NonNull
  public final ImageView ivAddQuote;

  @NonNull
  public final ImageView ivAddUpRes;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivEmojiDelete;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTopic;

  /**
   * A project-specific scroll view type, stored like the standard views around it.
   */
  @NonNull
  public final InterceptNestedScrollView nlEmoji;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final RecyclerView rvPostsContent;

  @NonNull
  public final RecyclerView rvRecentlyEmoji;

  @NonNull
  public final Space sArchive;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final Space sCollection;

  @NonNull
  public final Space sTop;

  @NonNull
  public final Space sUpRes;

  @NonNull
  public final TextView tvAddApp;

  @NonNull
  public final TextView tvAddArchive;

  @NonNull
  public final TextView tvAddCollection;

  @NonNull
  public final TextView tvAddLink;

  @NonNull
  public final TextView tvAddUpRes;

  @NonNull
  public final MediumBoldTextView tvDesc;

  @NonNull
  public final TextView tvForwardDesc;

  @NonNull
  public final TextView tvImageDesc;

  @NonNull
  public final MediumBoldTextView tvRecentlyEmojiTitle;

  @NonNull
  public final TextView tvReplySendInput;

  /**
   * Parameters are positional, so their order must match the order in which the subclass passes
   * the views; swapping two of the same type would not fail to compile.
   */
  public FragmentBottomDailogDiscussionReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbSelected, ConstraintLayout clAddCollectionArchive,
      ConstraintLayout clRoot, FrameLayout flExpandContent, HorizontalScrollView hsvBottom,
      PartAddImgsBinding postsAddImgs, ImageView ivAddApp, ImageView ivAddArchive,
      ImageView ivAddCollection, ImageView ivAddLink, ImageView ivAddQuote, ImageView ivAddUpRes,
      ImageView ivEmoji, ImageView ivEmojiDelete, ImageView ivGif, ImageView ivImage,
      ImageView ivTopic, InterceptNestedScrollView nlEmoji, RecyclerView rv, RecyclerView rvEmoji,
      RecyclerView rvPostsContent, RecyclerView rvRecentlyEmoji, Space sArchive, Space sBottom,
      Space sCollection, Space sTop, Space sUpRes, TextView tvAddApp, TextView tvAddArchive,
      TextView tvAddCollection, TextView tvAddLink, TextView tvAddUpRes, MediumBoldTextView tvDesc,
      TextView tvForwardDesc, TextView tvImageDesc, MediumBoldTextView tvRecentlyEmojiTitle,
      TextView tvReplySendInput) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.clAddCollectionArchive = clAddCollectionArchive;
    this.clRoot = clRoot;
    this.flExpandContent = flExpandContent;
    this.hsvBottom = hsvBottom;
    this.postsAddImgs = postsAddImgs;
    this.ivAddApp = ivAddApp;
    this.ivAddArchive = ivAddArchive;
    this.ivAddCollection = ivAddCollection;
    this.ivAddLink = ivAddLink;
    this.ivAddQuote = ivAddQuote;
    this.ivAddUpRes = ivAddUpRes;
    this.ivEmoji = ivEmoji;
    this.ivEmojiDelete = ivEmojiDelete;
    this.ivGif = ivGif;
    this.ivImage = ivImage;
    this.ivTopic = ivTopic;
    this.nlEmoji = nlEmoji;
    this.rv = rv;
    this.rvEmoji = rvEmoji;
    this.rvPostsContent = rvPostsContent;
    this.rvRecentlyEmoji = rvRecentlyEmoji;
    this.sArchive = sArchive;
    this.sBottom = sBottom;
    this.sCollection = sCollection;
    this.sTop = sTop;
    this.sUpRes = sUpRes;
    this.tvAddApp = tvAddApp;
    this.tvAddArchive = tvAddArchive;
    this.tvAddCollection = tvAddCollection;
    this.tvAddLink = tvAddLink;
    this.tvAddUpRes = tvAddUpRes;
    this.tvDesc = tvDesc;
    this.tvForwardDesc = tvForwardDesc;
    this.tvImageDesc = tvImageDesc;
    this.tvRecentlyEmojiTitle = tvRecentlyEmojiTitle;
    this.tvReplySendInput = tvReplySendInput;
  }

  /**
   * Binds a view already inflated from this layout, using the given component.
   */
  @Deprecated
  public static FragmentBottomDailogDiscussionReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base result is cast back to this type. It is tied to this layout by its resource id.
    return (FragmentBottomDailogDiscussionReplyBinding)bind(component, view, R.layout.fragment_bottom_dailog_discussion_reply);
  }

  public static FragmentBottomDailogDiscussionReplyBinding bind(@NonNull View view) {
    // Same as the two-argument form, but with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomDailogDiscussionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomDailogDiscussionReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogDiscussionReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached, so
    // the caller must add and size the returned root view.
    return (FragmentBottomDailogDiscussionReplyBinding)inflateInternal(inflater, R.layout.fragment_bottom_dailog_discussion_reply, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogDiscussionReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The full form that the other inflate overloads reach. It passes root and attachToRoot
    // through unchanged.
    return (FragmentBottomDailogDiscussionReplyBinding)inflateInternal(inflater, R.layout.fragment_bottom_dailog_discussion_reply, root, attachToRoot, component);
  }
}
