/*
 * Exposes typed references to the views of the fragment_dialog_community_post_share layout, so
 * dialog code can fill in, show and hide them directly. The references include the binding of an
 * included part layout. A concrete data binding implementation finds the views in the inflated
 * tree and passes them to the constructor, which stores each in a final field. Each static factory
 * reaches the data binding library through ViewDataBinding.bind or inflateInternal with this
 * layout's id. The non-deprecated factories supply DataBindingUtil's default component in place of
 * an explicit one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.widget.RichExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentDialogCommunityPostShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ConstraintLayout clPostsContent;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies that visibility
   * to every view it references, so one call shows or hides the whole set together.
   */
  @NonNull
  public final Group gAnswer;

  /**
   * Uses the same Group mechanism as gAnswer for its own set of referenced views. A referenced
   * view's visibility set directly can be overridden by the group's visibility at the next layout
   * pass.
   */
  @NonNull
  public final Group gShare;

  @NonNull
  public final HorizontalScrollView hsvBottom;

  /**
   * This is a binding object, not a view. The included layout gets its own PartAddImgsBinding, and
   * the views inside that include are reached through that binding's fields.
   */
  @NonNull
  public final PartAddImgsBinding iPostsAddImgs;

  @NonNull
  public final ShapeableImageView ivAnswerCover;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPostsCover;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RecyclerView rvPostsContent;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerPublisher;

  @NonNull
  public final MediumBoldTextView tvAnswerTitle;

  @NonNull
  public final MediumBoldTextView tvDesc;

  @NonNull
  public final TextView tvForwardDesc;

  @NonNull
  public final TextView tvImageDesc;

  @NonNull
  public final RichExpandableTextView tvPostsContent;

  @NonNull
  public final TextView tvPostsPublisher;

  @NonNull
  public final MediumBoldTextView tvPostsTitle;

  @NonNull
  public final TextView tvReplySendInput;

  @NonNull
  public final TextView tvShareCopyLink;

  @NonNull
  public final MediumBoldTextView tvShareDesc;

  @NonNull
  public final TextView tvShareForward;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareQqZone;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvShareWxZone;

  @NonNull
  public final View vLine;

  @NonNull
  public TextView tvCancel;

  /**
   * Parameters are positional and many share the TextView or MediumBoldTextView type, so the
   * caller must pass them in exactly this order. A swapped pair compiles and would put the wrong
   * view in a field. The included part arrives already as its own binding, not as a raw view.
   */
  public FragmentDialogCommunityPostShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox idCbSelected, ConstraintLayout idClPostsContent,
      ConstraintLayout idClRoot, Group idGAnswer, Group idGShare, HorizontalScrollView idHsvBottom,
      PartAddImgsBinding idIPostsAddImgs, ShapeableImageView idIvAnswerCover, ImageView idIvImage,
      ShapeableImageView idIvPostsCover, ImageView idIvTopic, ImageView idIvVideoPlay,
      RecyclerView idRvPostsContent, TextView idTvAnswerContent, TextView idTvAnswerPublisher,
      MediumBoldTextView idTvAnswerTitle, MediumBoldTextView idTvDesc, TextView idTvForwardDesc,
      TextView idTvImageDesc, RichExpandableTextView idTvPostsContent, TextView idTvPostsPublisher,
      MediumBoldTextView idTvPostsTitle, TextView idTvReplySendInput, TextView idTvShareCopyLink,
      MediumBoldTextView idTvShareDesc, TextView idTvShareForward, TextView idTvShareQQ,
      TextView idTvShareQQZone, TextView idTvShareWx, TextView idTvShareWxZone, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = idCbSelected;
    this.clPostsContent = idClPostsContent;
    this.clRoot = idClRoot;
    this.gAnswer = idGAnswer;
    this.gShare = idGShare;
    this.hsvBottom = idHsvBottom;
    this.iPostsAddImgs = idIPostsAddImgs;
    this.ivAnswerCover = idIvAnswerCover;
    this.ivImage = idIvImage;
    this.ivPostsCover = idIvPostsCover;
    this.ivTopic = idIvTopic;
    this.ivVideoPlay = idIvVideoPlay;
    this.rvPostsContent = idRvPostsContent;
    this.tvAnswerContent = idTvAnswerContent;
    this.tvAnswerPublisher = idTvAnswerPublisher;
    this.tvAnswerTitle = idTvAnswerTitle;
    this.tvDesc = idTvDesc;
    this.tvForwardDesc = idTvForwardDesc;
    this.tvImageDesc = idTvImageDesc;
    this.tvPostsContent = idTvPostsContent;
    this.tvPostsPublisher = idTvPostsPublisher;
    this.tvPostsTitle = idTvPostsTitle;
    this.tvReplySendInput = idTvReplySendInput;
    this.tvShareCopyLink = idTvShareCopyLink;
    this.tvShareDesc = idTvShareDesc;
    this.tvShareForward = idTvShareForward;
    this.tvShareQq = idTvShareQQ;
    this.tvShareQqZone = idTvShareQQZone;
    this.tvShareWx = idTvShareWx;
    this.tvShareWxZone = idTvShareWxZone;
    this.vLine = idVLine;
  }

  /**
   * Casts the binding that the library returns for this layout id, so the view given must be the
   * root of a tree inflated from fragment_dialog_community_post_share.
   */
  @Deprecated
  public static FragmentDialogCommunityPostShareBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogCommunityPostShareBinding) bind(component, view, R.layout.fragment_dialog_community_post_share);
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has registered one with
   * DataBindingUtil.setDefaultComponent.
   */
  public static FragmentDialogCommunityPostShareBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root and attachToRoot keep their LayoutInflater meaning: with true, the tree is added to root.
   * With false, a non-null root is used only to resolve the layout's layout parameters.
   */
  @NonNull
  public static FragmentDialogCommunityPostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the layout parameters on the layout's root
   * element have no parent to resolve against until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentDialogCommunityPostShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogCommunityPostShareBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCommunityPostShareBinding>inflateInternal(inflater, R.layout.fragment_dialog_community_post_share, null, false, component);
  }

  /**
   * This is the shared end point of both inflate overloads that take a root. The layout id here
   * must match the one in bindWithComponent, or bind and inflate would produce different layouts.
   */
  @Deprecated
  @NonNull
  public static FragmentDialogCommunityPostShareBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCommunityPostShareBinding>inflateInternal(inflater, R.layout.fragment_dialog_community_post_share, root, attachToRoot, component);
  }
}
