/*
 * Gives typed, non-null access to the views of the fragment_posts_text_publish layout and holds
 * one bindable PostsTextPublishVM variable. The class is abstract: a subclass supplies
 * setViewModel, and the static factories return that subclass cast to this type. Calls flow from
 * bindDefault, inflateDefault or inflateWithRootDefault, which fetch the default binding
 * component, into the deprecated overloads that take a component. From there they go into
 * ViewDataBinding's bind or inflateInternal with this layout's id. The view fields are fixed once
 * the constructor runs; only mViewModel can change afterwards.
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
import com.mitanor.market.viewmodel.fragment.community.PostsTextPublishVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract because setViewModel has no body here, so every object the factories return is an
 * instance of a subclass that implements it.
 */
public abstract class FragmentPostsTextPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddCollectionArchive;

  @NonNull
  public final ConstraintLayout clArchive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCollection;

  /**
   * Its type is FrameLayout even though its name shares the cl prefix with the ConstraintLayout
   * fields, so code must not cast it to ConstraintLayout.
   */
  @NonNull
  public final FrameLayout clExpandContent;

  @NonNull
  public final ConstraintLayout clPosts;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clUpRes;

  /**
   * A ConstraintLayout Group pushes visibility set on it to every view it references, so changing
   * one of those views on its own can be overridden by the group.
   */
  @NonNull
  public final Group gApp;

  @NonNull
  public final Group gSelectTopic;

  /**
   * Binding object for an included layout; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final PartAddImgsBinding includeAddImgs;

  @NonNull
  public final ImageView ivAddArchive;

  @NonNull
  public final ImageView ivAddCollection;

  @NonNull
  public final ImageView ivAddCollectionArchive;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivAddLink;

  @NonNull
  public final ImageView ivAddQuotePosts;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivAddUpRes;

  /**
   * Declared as ShapeableImageView, not the plain ImageView used by the neighbouring iv fields, so
   * shape and stroke settings can be applied to it.
   */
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
   * Declared with the app's InterceptNestedScrollView type rather than the library
   * NestedScrollView that svContent uses.
   */
  @NonNull
  public final InterceptNestedScrollView nlEmoji;

  /**
   * Nothing in this class sets an adapter or layout manager on rvEmoji, rvPostsContent or
   * rvRecentlyEmoji; they are only exposed here.
   */
  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final RecyclerView rvPostsContent;

  @NonNull
  public final RecyclerView rvRecentlyEmoji;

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
  public final View vOne;

  /**
   * Public, non-final and null until a view model is stored; writing the field directly skips
   * whatever the subclass does in setViewModel, so go through the setter.
   */
  @Bindable
  public PostsTextPublishVM mViewModel;

  /**
   * Takes views already found in the inflated hierarchy, in field order. Long runs of same-typed
   * arguments, such as the eight ImageViews from ivAddArchive to ivAddUpRes, would still compile
   * if two were swapped, yet each field would then point at the wrong view.
   */
  public FragmentPostsTextPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddCollectionArchive, ConstraintLayout clArchive, ConstraintLayout clBottom,
      ConstraintLayout clCollection, FrameLayout clExpandContent, ConstraintLayout clPosts,
      ConstraintLayout clRoot, ConstraintLayout clUpRes, Group gApp, Group gSelectTopic,
      PartAddImgsBinding includeAddImgs, ImageView ivAddArchive, ImageView ivAddCollection,
      ImageView ivAddCollectionArchive, ImageView ivAddImg, ImageView ivAddLink,
      ImageView ivAddQuotePosts, ImageView ivAddTopic, ImageView ivAddUpRes,
      ShapeableImageView ivAppLogo, ImageView ivArrow, ImageView ivDelArchive,
      ImageView ivDelCollection, ImageView ivDelUpRes, ImageView ivEmoji,
      ImageView ivEmojiDelete, ImageView ivSelectTopic, ImageView ivTextType,
      LinearLayout llContent, InterceptNestedScrollView nlEmoji, RecyclerView rvEmoji,
      RecyclerView rvPostsContent, RecyclerView rvRecentlyEmoji, Space sArchive, Space sArchiveName,
      Space sCollection, Space sUpResName, ShapeableImageView sivArchiveIcon,
      ShapeableImageView sivCollectionIcon, ShapeableImageView sivTopicLogo,
      ShapeableImageView sivUpResIcon, NestedScrollView svContent, TextView tvAddArchive,
      TextView tvAddCollection, TextView tvAddUpRes, TextView tvApp, TextView tvArchiveDesc,
      TextView tvArchiveTitle, TextView tvArchiveVerCode, TextView tvCollectionDesc,
      TextView tvCollectionTitle, TextView tvDesc, MediumBoldTextView tvRecentlyEmojiTitle,
      TextView tvSelectedTopicName, TextView tvTopicName, TextView tvUpResDesc, TextView tvUpResTitle,
      Space upRes, View vAppBg, View vAppDel, View vDelArchive, View vDelCollection, View vDelUpRes,
      View vLineBottom, View vOne) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it must track; super
    // has to receive it before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddCollectionArchive = clAddCollectionArchive;
    this.clArchive = clArchive;
    this.clBottom = clBottom;
    this.clCollection = clCollection;
    this.clExpandContent = clExpandContent;
    this.clPosts = clPosts;
    this.clRoot = clRoot;
    this.clUpRes = clUpRes;
    this.gApp = gApp;
    this.gSelectTopic = gSelectTopic;
    this.includeAddImgs = includeAddImgs;
    this.ivAddArchive = ivAddArchive;
    this.ivAddCollection = ivAddCollection;
    this.ivAddCollectionArchive = ivAddCollectionArchive;
    this.ivAddImg = ivAddImg;
    this.ivAddLink = ivAddLink;
    this.ivAddQuotePosts = ivAddQuotePosts;
    this.ivAddTopic = ivAddTopic;
    this.ivAddUpRes = ivAddUpRes;
    this.ivAppLogo = ivAppLogo;
    this.ivArrow = ivArrow;
    this.ivDelArchive = ivDelArchive;
    this.ivDelCollection = ivDelCollection;
    this.ivDelUpRes = ivDelUpRes;
    this.ivEmoji = ivEmoji;
    this.ivEmojiDelete = ivEmojiDelete;
    this.ivSelectTopic = ivSelectTopic;
    this.ivTextType = ivTextType;
    this.llContent = llContent;
    this.nlEmoji = nlEmoji;
    this.rvEmoji = rvEmoji;
    this.rvPostsContent = rvPostsContent;
    this.rvRecentlyEmoji = rvRecentlyEmoji;
    this.sArchive = sArchive;
    this.sArchiveName = sArchiveName;
    this.sCollection = sCollection;
    this.sUpResName = sUpResName;
    this.sivArchiveIcon = sivArchiveIcon;
    this.sivCollectionIcon = sivCollectionIcon;
    this.sivTopicLogo = sivTopicLogo;
    this.sivUpResIcon = sivUpResIcon;
    this.svContent = svContent;
    this.tvAddArchive = tvAddArchive;
    this.tvAddCollection = tvAddCollection;
    this.tvAddUpRes = tvAddUpRes;
    this.tvApp = tvApp;
    this.tvArchiveDesc = tvArchiveDesc;
    this.tvArchiveTitle = tvArchiveTitle;
    this.tvArchiveVerCode = tvArchiveVerCode;
    this.tvCollectionDesc = tvCollectionDesc;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvDesc = tvDesc;
    this.tvRecentlyEmojiTitle = tvRecentlyEmojiTitle;
    this.tvSelectedTopicName = tvSelectedTopicName;
    this.tvTopicName = tvTopicName;
    this.tvUpResDesc = tvUpResDesc;
    this.tvUpResTitle = tvUpResTitle;
    this.upRes = upRes;
    this.vAppBg = vAppBg;
    this.vAppDel = vAppDel;
    this.vDelArchive = vDelArchive;
    this.vDelCollection = vDelCollection;
    this.vDelUpRes = vDelUpRes;
    this.vLineBottom = vLineBottom;
    this.vOne = vOne;
  }

  /**
   * Accepts null as well as a view model; being abstract, its body is whatever the subclass
   * provides.
   */
  public abstract void setViewModel(@Nullable PostsTextPublishVM viewModel);

  @Nullable
  public PostsTextPublishVM getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static FragmentPostsTextPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostsTextPublishBinding)bind(component, view, R.layout.fragment_posts_text_publish);
  }

  /**
   * Resolves to the two-argument bind above, not ViewDataBinding's three-argument one, and passes
   * the app-wide default component, which is null when none has been set.
   */
  public static FragmentPostsTextPublishBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostsTextPublishBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostsTextPublishBinding inflateWithRootDefault(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostsTextPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed here, which is where inflateDefault's
    // detached result comes from.
    return (FragmentPostsTextPublishBinding)inflateInternal(inflater, R.layout.fragment_posts_text_publish, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPostsTextPublishBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as inflate except that the caller picks the parent and whether the view joins it at
    // once.
    return (FragmentPostsTextPublishBinding)inflateInternal(inflater, R.layout.fragment_posts_text_publish, root, attachToRoot, component);
  }
}
