/*
 * Binds the fragment_posts_video_publish layout to a PostsVideoPublishVM: an abstract
 * ViewDataBinding that exposes each identified view of that layout as a final field and holds a
 * bindable view model. A subclass supplies the concrete views through the constructor and
 * implements setViewModel. Callers get an instance through the static inflate and bind factories,
 * which pass the layout resource id to ViewDataBinding and return its result typed as this class.
 * The overloads without a component argument fill in DataBindingUtil's default component, so every
 * path ends in inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM;
import com.mitanor.market.widget.MediumBoldEditText;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Only a subclass that implements setViewModel can be created. The fields below are set once in
 * the constructor and never reassigned, so view ids, field types and constructor parameters have
 * to stay in step with the layout.
 */
public abstract class FragmentPostsVideoPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddCollectionArchive;

  @NonNull
  public final ConstraintLayout clArchive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCollection;

  /**
   * Declared as a FrameLayout even though its name starts like the ConstraintLayout fields, so
   * casts or LayoutParams written for it must use FrameLayout types.
   */
  @NonNull
  public final FrameLayout clExpandContent;

  @NonNull
  public final ConstraintLayout clPosts;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clUpRes;

  @NonNull
  public final MediumBoldEditText etPostsTitle;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so toggling gApp
   * shows or hides that whole set of views at once rather than a single widget.
   */
  @NonNull
  public final Group gApp;

  @NonNull
  public final Group gSelectTopic;

  /**
   * Holds a nested binding, not a View. Its views are reached through the fields of
   * ItemRvRichVideoBinding, and its root view through that binding's getRoot.
   */
  @NonNull
  public final ItemRvRichVideoBinding itemAddVideo;

  @NonNull
  public final ImageView ivAddArchive;

  @NonNull
  public final ImageView ivAddCollection;

  @NonNull
  public final ImageView ivAddCollectionArchive;

  @NonNull
  public final ImageView ivAddLink;

  @NonNull
  public final ImageView ivAddQuotePosts;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivAddUpRes;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ShapeableImageView ivAppLogo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelArchive;

  @NonNull
  public final ImageView ivDelCollection;

  @NonNull
  public final ImageView ivDelUpRes;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivEmojiDelete;

  @NonNull
  public final ImageView ivSelectTopic;

  @NonNull
  public final ImageView ivTextType;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as InterceptNestedScrollView rather than the plain NestedScrollView used by svContent,
   * so behaviour specific to that widget is reachable only through this field.
   */
  @NonNull
  public final InterceptNestedScrollView nlEmoji;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final RecyclerView rvPostsContent;

  @NonNull
  public final RecyclerView rvRecentlyEmoji;

  /**
   * Space views take up room in the layout but draw nothing; they are exposed here like any other
   * view with an id.
   */
  @NonNull
  public final Space sArchive;

  @NonNull
  public final Space sArchiveName;

  @NonNull
  public final Space sCollection;

  @NonNull
  public final Space sUpResName;

  @NonNull
  public final ShapeableImageView sivArchiveIcon;

  @NonNull
  public final ShapeableImageView sivCollectionIcon;

  @NonNull
  public final ShapeableImageView sivTopicLogo;

  @NonNull
  public final ShapeableImageView sivUpResIcon;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvAddArchive;

  @NonNull
  public final TextView tvAddCollection;

  @NonNull
  public final TextView tvAddUpRes;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvArchiveDesc;

  @NonNull
  public final TextView tvArchiveTitle;

  @NonNull
  public final TextView tvArchiveVerCode;

  @NonNull
  public final TextView tvCollectionDesc;

  @NonNull
  public final TextView tvCollectionTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInputWordsNum;

  /**
   * The only text field typed as MediumBoldTextView from the picture library package; the other
   * text fields are plain TextView or MediumBoldEditText.
   */
  @NonNull
  public final MediumBoldTextView tvRecentlyEmojiTitle;

  @NonNull
  public final TextView tvSelectedTopicName;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvUpResDesc;

  @NonNull
  public final TextView tvUpResTitle;

  @NonNull
  public final Space upRes;

  @NonNull
  public final View vAppBg;

  @NonNull
  public final View vAppDel;

  @NonNull
  public final View vDelArchive;

  @NonNull
  public final View vDelCollection;

  @NonNull
  public final View vDelUpRes;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTitle;

  @NonNull
  public final View vOne;

  @Bindable
  public PostsVideoPublishVM viewModel;

  /**
   * Receives every view of the layout, already found by the caller, and stores each in its
   * matching field. The parameter order has to match the field list exactly, and idIAddVideo feeds
   * itemAddVideo even though the prefixes differ.
   */
  public FragmentPostsVideoPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClAddCollectionArchive, ConstraintLayout idClArchive, ConstraintLayout idClBottom,
      ConstraintLayout idClCollection, FrameLayout idClExpandContent, ConstraintLayout idClPosts,
      ConstraintLayout idClRoot, ConstraintLayout idClUpRes, MediumBoldEditText idEtPostsTitle, Group idGApp,
      Group idGSelectTopic, ItemRvRichVideoBinding idIAddVideo, ImageView idIvAddArchive,
      ImageView idIvAddCollection, ImageView idIvAddCollectionArchive, ImageView idIvAddLink,
      ImageView idIvAddQuotePosts, ImageView idIvAddTopic, ImageView idIvAddUpRes, ImageView idIvAddVideo,
      ShapeableImageView idIvAppLogo, ImageView idIvArrow, ImageView idIvDelArchive,
      ImageView idIvDelCollection, ImageView idIvDelUpRes, ImageView idIvEmoji, ImageView idIvEmojiDelete,
      ImageView idIvSelectTopic, ImageView idIvTextType, LinearLayout idLlContent,
      InterceptNestedScrollView idNlEmoji, RecyclerView idRvEmoji, RecyclerView idRvPostsContent,
      RecyclerView idRvRecentlyEmoji, Space idSArchive, Space idSArchiveName, Space idSCollection,
      Space idSUpResName, ShapeableImageView idSivArchiveIcon, ShapeableImageView idSivCollectionIcon,
      ShapeableImageView idSivTopicLogo, ShapeableImageView idSivUpResIcon, NestedScrollView idSvContent,
      TextView idTvAddArchive, TextView idTvAddCollection, TextView idTvAddUpRes, TextView idTvApp,
      TextView idTvArchiveDesc, TextView idTvArchiveTitle, TextView idTvArchiveVerCode,
      TextView idTvCollectionDesc, TextView idTvCollectionTitle, TextView idTvDesc,
      TextView idTvInputWordsNum, MediumBoldTextView idTvRecentlyEmojiTitle,
      TextView idTvSelectedTopicName, TextView idTvTopicName, TextView idTvUpResDesc,
      TextView idTvUpResTitle, Space idUpRes, View idVAppBg, View idVAppDel, View idVDelArchive,
      View idVDelCollection, View idVDelUpRes, View idVLineBottom, View idVLineTitle, View idVOne) {
    // Has to come first: ViewDataBinding records the root view and the binding component, and
    // sizes its storage for observed local fields from _localFieldCount, before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddCollectionArchive = idClAddCollectionArchive;
    this.clArchive = idClArchive;
    this.clBottom = idClBottom;
    this.clCollection = idClCollection;
    this.clExpandContent = idClExpandContent;
    this.clPosts = idClPosts;
    this.clRoot = idClRoot;
    this.clUpRes = idClUpRes;
    this.etPostsTitle = idEtPostsTitle;
    this.gApp = idGApp;
    this.gSelectTopic = idGSelectTopic;
    this.itemAddVideo = idIAddVideo;
    this.ivAddArchive = idIvAddArchive;
    this.ivAddCollection = idIvAddCollection;
    this.ivAddCollectionArchive = idIvAddCollectionArchive;
    this.ivAddLink = idIvAddLink;
    this.ivAddQuotePosts = idIvAddQuotePosts;
    this.ivAddTopic = idIvAddTopic;
    this.ivAddUpRes = idIvAddUpRes;
    this.ivAddVideo = idIvAddVideo;
    this.ivAppLogo = idIvAppLogo;
    this.ivArrow = idIvArrow;
    this.ivDelArchive = idIvDelArchive;
    this.ivDelCollection = idIvDelCollection;
    this.ivDelUpRes = idIvDelUpRes;
    this.ivEmoji = idIvEmoji;
    this.ivEmojiDelete = idIvEmojiDelete;
    this.ivSelectTopic = idIvSelectTopic;
    this.ivTextType = idIvTextType;
    this.llContent = idLlContent;
    this.nlEmoji = idNlEmoji;
    this.rvEmoji = idRvEmoji;
    this.rvPostsContent = idRvPostsContent;
    this.rvRecentlyEmoji = idRvRecentlyEmoji;
    this.sArchive = idSArchive;
    this.sArchiveName = idSArchiveName;
    this.sCollection = idSCollection;
    this.sUpResName = idSUpResName;
    this.sivArchiveIcon = idSivArchiveIcon;
    this.sivCollectionIcon = idSivCollectionIcon;
    this.sivTopicLogo = idSivTopicLogo;
    this.sivUpResIcon = idSivUpResIcon;
    this.svContent = idSvContent;
    this.tvAddArchive = idTvAddArchive;
    this.tvAddCollection = idTvAddCollection;
    this.tvAddUpRes = idTvAddUpRes;
    this.tvApp = idTvApp;
    this.tvArchiveDesc = idTvArchiveDesc;
    this.tvArchiveTitle = idTvArchiveTitle;
    this.tvArchiveVerCode = idTvArchiveVerCode;
    this.tvCollectionDesc = idTvCollectionDesc;
    this.tvCollectionTitle = idTvCollectionTitle;
    this.tvDesc = idTvDesc;
    this.tvInputWordsNum = idTvInputWordsNum;
    this.tvRecentlyEmojiTitle = idTvRecentlyEmojiTitle;
    this.tvSelectedTopicName = idTvSelectedTopicName;
    this.tvTopicName = idTvTopicName;
    this.tvUpResDesc = idTvUpResDesc;
    this.tvUpResTitle = idTvUpResTitle;
    this.upRes = idUpRes;
    this.vAppBg = idVAppBg;
    this.vAppDel = idVAppDel;
    this.vDelArchive = idVDelArchive;
    this.vDelCollection = idVDelCollection;
    this.vDelUpRes = idVDelUpRes;
    this.vLineBottom = idVLineBottom;
    this.vLineTitle = idVLineTitle;
    this.vOne = idVOne;
  }

  /**
   * Left to the subclass. getViewModel only reads the field, so it returns whatever this
   * implementation stores.
   */
  public abstract void setViewModel(@Nullable PostsVideoPublishVM viewModel);

  @Nullable
  public PostsVideoPublishVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentPostsVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and then takes the no-parent path below, so the
    // result is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout parameters from a
    // parent. The caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentPostsVideoPublishBinding>inflateInternal(inflater, R.layout.fragment_posts_video_publish, null, false, component);
  }

  @NonNull
  public static FragmentPostsVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When root is not null, it
    // supplies the layout parameters either way. The returned binding always refers to this
    // layout's views.
    return ViewDataBinding.<FragmentPostsVideoPublishBinding>inflateInternal(inflater, R.layout.fragment_posts_video_publish, root, attachToRoot, component);
  }

  public static FragmentPostsVideoPublishBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from fragment_posts_video_publish. The default
    // component is filled in as with inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostsVideoPublishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class,
    // using the same layout id as the inflate methods.
    return (FragmentPostsVideoPublishBinding)bind(component, view, R.layout.fragment_posts_video_publish);
  }
}
