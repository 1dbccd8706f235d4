/*
 * Declares the binding for a community post row. It holds typed references to the views of
 * item_rv_community_posts, including a nested binding for an included user header and many
 * ViewStubProxy wrappers for optional sections. It also carries two bindable values, the post
 * model and its list position. Their setters are abstract and left to a subclass. Static factories
 * inflate the layout or bind an existing root, and the shorter overloads pass the default binding
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.widget.RichExpandableTextView;
import com.mitanor.market.widget.SelectableFixedTextView;

public abstract class ItemRvCommunityPostsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  /**
   * A nested binding for an included layout, received as idIUser. Its own views and variables are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final IncludeCommonUserMoreBinding userMore;

  @NonNull
  public final LinearLayout llPostsPlate;

  @NonNull
  public final LinearLayout llPostsPlateApp;

  @NonNull
  public final RichExpandableTextView rtvContent;

  /**
   * Only the reference is held. A RecyclerView shows no items until a layout manager and an
   * adapter are attached to it.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final SelectableFixedTextView tvPostsTitle;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvShare;

  /**
   * vLikeNum, vReplyNum and vShare are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View vLikeNum;

  @NonNull
  public final View vReplyNum;

  @NonNull
  public final View vShare;

  /**
   * Each ViewStubProxy wraps a stub that inflates nothing on its own. Until its ViewStub is
   * inflated, isInflated() is false and getRoot() returns null, so code that touches these
   * sections must check first.
   */
  @NonNull
  public final ViewStubProxy vsApp;

  @NonNull
  public final ViewStubProxy vsArchive;

  @NonNull
  public final ViewStubProxy vsCollection;

  @NonNull
  public final ViewStubProxy vsForwardContent;

  @NonNull
  public final ViewStubProxy vsForwardDeleted;

  @NonNull
  public final ViewStubProxy vsForwardOutSiteVideo;

  @NonNull
  public final ViewStubProxy vsForwardVideo;

  @NonNull
  public final ViewStubProxy vsOutSiteVideo;

  @NonNull
  public final ViewStubProxy vsUpRes;

  @NonNull
  public final ViewStubProxy vsVideo;

  /**
   * A nullable Integer that is null until something assigns it.
   */
  @Bindable
  public Integer mPosition;

  /**
   * getPost returns whatever was last stored here, null at first.
   */
  @Bindable
  public ItemRvCommunityPosts mPost;

  public ItemRvCommunityPostsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idClRoot, IncludeCommonUserMoreBinding idIUser,
      LinearLayout idLlPostsPlate, LinearLayout idLlPostsPlateApp, RichExpandableTextView idRtvContent,
      RecyclerView idRvImages, TextView idTvLikeNum, SelectableFixedTextView idTvPostsTitle,
      TextView idTvReplyNum, TextView idTvShare, View idVLikeNum, View idVReplyNum, View idVShare,
      ViewStubProxy idVsApp, ViewStubProxy idVsArchive, ViewStubProxy idVsCollection,
      ViewStubProxy idVsForwardContent, ViewStubProxy idVsForwardDeleted,
      ViewStubProxy idVsForwardOutSiteVideo, ViewStubProxy idVsForwardVideo,
      ViewStubProxy idVsOutSiteVideo, ViewStubProxy idVsUpRes, ViewStubProxy idVsVideo) {
    // The constructor only stores references; it changes no view and binds no value.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.userMore = idIUser;
    this.llPostsPlate = idLlPostsPlate;
    this.llPostsPlateApp = idLlPostsPlateApp;
    this.rtvContent = idRtvContent;
    this.rvImages = idRvImages;
    this.tvLikeNum = idTvLikeNum;
    this.tvPostsTitle = idTvPostsTitle;
    this.tvReplyNum = idTvReplyNum;
    this.tvShare = idTvShare;
    this.vLikeNum = idVLikeNum;
    this.vReplyNum = idVReplyNum;
    this.vShare = idVShare;
    this.vsApp = idVsApp;
    this.vsArchive = idVsArchive;
    this.vsCollection = idVsCollection;
    this.vsForwardContent = idVsForwardContent;
    this.vsForwardDeleted = idVsForwardDeleted;
    this.vsForwardOutSiteVideo = idVsForwardOutSiteVideo;
    this.vsForwardVideo = idVsForwardVideo;
    this.vsOutSiteVideo = idVsOutSiteVideo;
    this.vsUpRes = idVsUpRes;
    this.vsVideo = idVsVideo;
  }

  /**
   * Abstract, so the concrete binding decides how a new position reaches the views.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPost(@Nullable ItemRvCommunityPosts Post);

  @Nullable
  public ItemRvCommunityPosts getPost() {
    return mPost;
  }

  @NonNull
  public static ItemRvCommunityPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCommunityPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which finds the concrete binding
    // registered for item_rv_community_posts.
    return ViewDataBinding.<ItemRvCommunityPostsBinding>inflateInternal(inflater, R.layout.item_rv_community_posts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCommunityPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the row is inflated without parent layout parameters.
    return ViewDataBinding.<ItemRvCommunityPostsBinding>inflateInternal(inflater, R.layout.item_rv_community_posts, null, false, component);
  }

  public static ItemRvCommunityPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCommunityPostsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by this layout id, so view must be the root of
    // item_rv_community_posts.
    return (ItemRvCommunityPostsBinding)bind(component, view, R.layout.item_rv_community_posts);
  }
}
