/*
 * Declares the view holders and the two bound variables for the item_rv_my_community_posts_reply
 * layout, along with the static entry points that build or wrap it. The inflate overloads that
 * take no component pass DataBindingUtil's default component to the deprecated overloads, which
 * give the layout id to ViewDataBinding.inflateInternal. bind works the same way for a view that
 * already exists. A concrete subclass passes in the views through the constructor and implements
 * the two setters that write mItemPosition and mItemData; the getters here only read those fields
 * back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommonPostsReply;
import com.mitanor.market.widget.RichExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * The class is abstract so that the subclass owns dirty tracking and executeBindings. Every holder
 * is public final, so callers can reach any view directly but can never replace one.
 */
public abstract class ItemRvMyCommunityPostsReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPosts;

  @NonNull
  public final ConstraintLayout clQuest;

  @NonNull
  public final ConstraintLayout clRemarkReply;

  @NonNull
  public final ConstraintLayout clUpRes;

  @NonNull
  public final FrameLayout flContent;

  /**
   * This is a nested binding for an included layout, not a View. The subclass drives its
   * variables, lifecycle owner and rebinds.
   */
  @NonNull
  public final IncludeCommonUserMoreBinding includeUser;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RichExpandableTextView rtvContent;

  @NonNull
  public final RichExpandableTextView rtvPostsContent;

  @NonNull
  public final RichExpandableTextView rtvQuestContent;

  @NonNull
  public final RichExpandableTextView rtvRemarkReplyContent;

  @NonNull
  public final RecyclerView rvRemarkImgs;

  @NonNull
  public final ShapeableImageView sivPostsLogo;

  @NonNull
  public final ShapeableImageView sivQuestLogo;

  @NonNull
  public final ShapeableImageView sivRemarkImg;

  @NonNull
  public final ShapeableImageView sivUpResLogo;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final MediumBoldTextView tvPostsTitle;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final MediumBoldTextView tvQuestTitle;

  @NonNull
  public final TextView tvQuizzer;

  @NonNull
  public final TextView tvUpResName;

  @NonNull
  public final TextView tvUploader;

  /**
   * Only the subclass's setItemPosition writes this field; it stays null until that is called.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * The subclass reads this in executeBindings for the upload-resource logo, title and uploader
   * text. A null value leaves those views receiving nulls.
   */
  @Bindable
  public CommonPostsReply mItemData;

  /**
   * Each view is stored exactly as passed, in parameter order. _localFieldCount goes to
   * ViewDataBinding as the number of observed nested bindings; the subclass passes 1, for
   * includeUser.
   */
  public ItemRvMyCommunityPostsReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPosts, ConstraintLayout clQuest,
      ConstraintLayout clRemarkReply, ConstraintLayout clUpRes, FrameLayout flContent,
      IncludeCommonUserMoreBinding includeUser, LinearLayout llRoot,
      RichExpandableTextView rtvContent, RichExpandableTextView rtvPostsContent,
      RichExpandableTextView rtvQuestContent, RichExpandableTextView rtvRemarkReplyContent,
      RecyclerView rvRemarkImgs, ShapeableImageView sivPostsLogo, ShapeableImageView sivQuestLogo,
      ShapeableImageView sivRemarkImg, ShapeableImageView sivUpResLogo, TextView tvPoster,
      MediumBoldTextView tvPostsTitle, TextView tvPublisher, MediumBoldTextView tvQuestTitle,
      TextView tvQuizzer, TextView tvUpResName, TextView tvUploader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPosts = clPosts;
    this.clQuest = clQuest;
    this.clRemarkReply = clRemarkReply;
    this.clUpRes = clUpRes;
    this.flContent = flContent;
    this.includeUser = includeUser;
    this.llRoot = llRoot;
    this.rtvContent = rtvContent;
    this.rtvPostsContent = rtvPostsContent;
    this.rtvQuestContent = rtvQuestContent;
    this.rtvRemarkReplyContent = rtvRemarkReplyContent;
    this.rvRemarkImgs = rvRemarkImgs;
    this.sivPostsLogo = sivPostsLogo;
    this.sivQuestLogo = sivQuestLogo;
    this.sivRemarkImg = sivRemarkImg;
    this.sivUpResLogo = sivUpResLogo;
    this.tvPoster = tvPoster;
    this.tvPostsTitle = tvPostsTitle;
    this.tvPublisher = tvPublisher;
    this.tvQuestTitle = tvQuestTitle;
    this.tvQuizzer = tvQuizzer;
    this.tvUpResName = tvUpResName;
    this.tvUploader = tvUploader;
  }

  /**
   * This is abstract so the implementation decides whether a new position marks anything dirty.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable CommonPostsReply itemData);

  @Nullable
  public CommonPostsReply getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvMyCommunityPostsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMyCommunityPostsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyCommunityPostsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, where the layout id is paired
    // with the inflater.
    return ViewDataBinding.<ItemRvMyCommunityPostsReplyBinding>inflateInternal(inflater, R.layout.item_rv_my_community_posts_reply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMyCommunityPostsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyCommunityPostsReplyBinding>inflateInternal(inflater, R.layout.item_rv_my_community_posts_reply, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component. The cast in the
   * overload below assumes the view belongs to this layout.
   */
  public static ItemRvMyCommunityPostsReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyCommunityPostsReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvMyCommunityPostsReplyBinding)bind(component, view, R.layout.item_rv_my_community_posts_reply);
  }
}
