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
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.widget.RichExpandableTextView;
import com.mitanor.market.widget.SelectableFixedTextView;

/**
 * <p>
 * item_rv_hot_community_posts.xml
 */
public abstract class ItemRvHotCommunityPostsBinding extends ViewDataBinding {
  /**
   * Binding for item_rv_hot_community_posts. Every view field is final and assigned once by the
   * constructor.
   */
  @NonNull
  public final LinearLayout clRoot;

  /**
   * The setters for itemPosition and communityPosts are abstract. The getters only return the last
   * stored value, which is null until a setter runs.
   */
  @Bindable
  public Integer itemPosition;

  @Bindable
  public CommunityPosts communityPosts;

  /**
   * The included layout is exposed as its own binding. Its views are reached through
   * userMoreBinding, not through fields here.
   */
  @NonNull
  public final IncludeCommonUserMoreBinding userMoreBinding;

  @NonNull
  public final LinearLayout llPostsPlate;

  @NonNull
  public final LinearLayout llPostsPlateApp;

  @NonNull
  public final RichExpandableTextView rtvContent;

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

  @NonNull
  public final View vLikeNum;

  @NonNull
  public final View vReplyNum;

  @NonNull
  public final View vShare;

  /**
   * Each ViewStubProxy holds a stub that is inflated only on demand. Until then its getRoot() and
   * getBinding() return null, so callers should check isInflated() or inflate the stub first.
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
   * Argument order must match the order in which the implementation passes views. Many parameters
   * share a type (View, TextView, ViewStubProxy), so a swap compiles and silently binds the wrong
   * view.
   */
  public ItemRvHotCommunityPostsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, IncludeCommonUserMoreBinding userMoreBinding,
      LinearLayout llPostsPlate, LinearLayout llPostsPlateApp, RichExpandableTextView rtvContent,
      RecyclerView rvImages, TextView tvLikeNum, SelectableFixedTextView tvPostsTitle,
      TextView tvReplyNum, TextView tvShare, View vLikeNum, View vReplyNum, View vShare,
      ViewStubProxy vsApp, ViewStubProxy vsArchive, ViewStubProxy vsCollection,
      ViewStubProxy vsForwardContent, ViewStubProxy vsForwardDeleted,
      ViewStubProxy vsForwardOutSiteVideo, ViewStubProxy vsForwardVideo,
      ViewStubProxy vsOutSiteVideo, ViewStubProxy vsUpRes, ViewStubProxy vsVideo) {
    // Every field assignment below must stay in the constructor, because the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.userMoreBinding = userMoreBinding;
    this.llPostsPlate = llPostsPlate;
    this.llPostsPlateApp = llPostsPlateApp;
    this.rtvContent = rtvContent;
    this.rvImages = rvImages;
    this.tvLikeNum = tvLikeNum;
    this.tvPostsTitle = tvPostsTitle;
    this.tvReplyNum = tvReplyNum;
    this.tvShare = tvShare;
    this.vLikeNum = vLikeNum;
    this.vReplyNum = vReplyNum;
    this.vShare = vShare;
    this.vsApp = vsApp;
    this.vsArchive = vsArchive;
    this.vsCollection = vsCollection;
    this.vsForwardContent = vsForwardContent;
    this.vsForwardDeleted = vsForwardDeleted;
    this.vsForwardOutSiteVideo = vsForwardOutSiteVideo;
    this.vsForwardVideo = vsForwardVideo;
    this.vsOutSiteVideo = vsOutSiteVideo;
    this.vsUpRes = vsUpRes;
    this.vsVideo = vsVideo;
  }

  /**
   * The implementation decides which views refresh when communityPosts changes.
   */
  public abstract void setCommunityPosts(@Nullable CommunityPosts communityPosts);

  public @Nullable CommunityPosts getCommunityPosts() {
    return communityPosts;
  }

  public @Nullable Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  /**
   * Binds to the view hierarchy rooted at {@code view}.
   * The {@code component} will be used to handle binding adapters.
   *
   * @param view The root view of the layout.
   * @param component The DataBindingComponent to use.
   * @return The Layout binding for the view.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRvHotCommunityPostsBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
    // The cast assumes view was inflated from item_rv_hot_community_posts.
    return ((ItemRvHotCommunityPostsBinding)bind(component, view, R.layout.item_rv_hot_community_posts));
  }

  /**
   * Binds to the view hierarchy rooted at {@code view}.
   * The default DataBindingComponent is used to handle binding adapters.
   *
   * @param view       The root view of the layout.
   * @return The Layout binding for the view.
   */
  public static ItemRvHotCommunityPostsBinding bind(@NonNull View view) {
    // The default component may be null if none was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy specified by the resource and binds to it.
   * The {@code component} will be used to handle binding adapters.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param component The DataBindingComponent to use.
   * @return The new ViewDataBinding.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemRvHotCommunityPostsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
    // There is no parent, so the inflated root gets no layout params from one.
    return ((ItemRvHotCommunityPostsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_hot_community_posts, null, false, component));
  }

  /**
   * Inflates the view hierarchy specified by the resource and binds to it.
   * The default DataBindingComponent is used to handle binding adapters.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @return The new ViewDataBinding.
   */
  @NonNull
  public static ItemRvHotCommunityPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy specified by the resource and binds to it.
   * The default DataBindingComponent is used to handle binding adapters.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param root The optional parent of the inflated hierarchy.
   * @param attachToRoot Whether to attach the inflated hierarchy to {@code root}.
   * @return The new ViewDataBinding.
   */
  @NonNull
  public static ItemRvHotCommunityPostsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the RecyclerView as root with attachToRoot false, so layout params come from the parent
    // while the adapter attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy specified by the resource and binds to it.
   * The {@code component} will be used to handle binding adapters.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param root The optional parent of the inflated hierarchy.
   * @param attachToRoot Whether to attach the inflated hierarchy to {@code root}.
   * @param component The DataBindingComponent to use.
   * @return The new ViewDataBinding.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemRvHotCommunityPostsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
    // With attachToRoot true, the hierarchy is added to root immediately.
    return ((ItemRvHotCommunityPostsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_hot_community_posts, root, attachToRoot, component));
  }
}
