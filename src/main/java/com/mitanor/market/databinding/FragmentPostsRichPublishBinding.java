/*
 * Gives typed access to the views of the fragment_posts_rich_publish layout, with one bindable
 * variable holding a PostsRichPublishVM. The static factories bind an existing view or inflate the
 * layout through ViewDataBinding with R.layout.fragment_posts_rich_publish and cast the result to
 * this type. The overloads that take no component pass DataBindingUtil.getDefaultComponent() to
 * their component counterparts. The constructor stores each view it is handed in a final non-null
 * field. setPostsRichPublishVM is abstract, so a concrete subclass decides how a new model reaches
 * the views, while the getter just returns the stored field.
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
import com.mitanor.market.viewmodel.fragment.community.PostsRichPublishVM;
import com.mitanor.market.widget.MediumBoldEditText;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentPostsRichPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddCollectionArchive;

  @NonNull
  public final ConstraintLayout clArchive;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCollection;

  /**
   * Despite its cl prefix this field is a FrameLayout, not a ConstraintLayout, so
   * ConstraintLayout-specific calls are not available on it without a different view type in the
   * layout.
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
   * gApp and gSelectTopic are ConstraintLayout Groups, so a visibility set on either is applied to
   * each view it references rather than to a single view.
   */
  @NonNull
  public final Group gApp;

  @NonNull
  public final Group gSelectTopic;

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
   * Unlike the neighbouring iv fields, which are plain ImageViews, this one is a
   * ShapeableImageView, so Material shape appearance calls work on it directly.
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
   * This custom InterceptNestedScrollView is a separate field from svContent, which is a plain
   * NestedScrollView, so scroll calls must target the right one of the two.
   */
  @NonNull
  public final InterceptNestedScrollView nlEmoji;

  /**
   * This class sets no adapter or layout manager on rvEmoji, rvPostsContent or rvRecentlyEmoji.
   * Each RecyclerView shows nothing until those are supplied from outside.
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
  public final TextView tvInputWordsNum;

  /**
   * Typed as MediumBoldTextView from an imported library package rather than the TextView used by
   * the other tv fields, so it exposes that class's API.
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

  /**
   * Lacks the s prefix of the other Space fields, yet it is a Space just like sArchive,
   * sCollection and sUpResName.
   */
  @NonNull
  public final Space upRes;

  /**
   * vAppBg through vOne are typed only as View, so anything beyond View methods needs a cast
   * matching the element declared in the layout.
   */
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

  /**
   * Null until setPostsRichPublishVM runs; getPostsRichPublishVM returns this field exactly as
   * last stored.
   */
  @Bindable
  public PostsRichPublishVM mPostsRichPublishVM;

  /**
   * The sixty-seven view arguments are positional and many share a type, such as the long runs of
   * ImageView, TextView, Space and View parameters. Reordering the signature against the
   * assignments below would compile yet wire fields to the wrong views, and every parameter must
   * keep a matching assignment because the fields are final.
   */
  public FragmentPostsRichPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAddCollectionArchive, ConstraintLayout clArchive,
      ConstraintLayout clBottom, ConstraintLayout clCollection, FrameLayout clExpandContent,
      ConstraintLayout clPosts, ConstraintLayout clRoot, ConstraintLayout clUpRes,
      MediumBoldEditText etPostsTitle, Group gApp, Group gSelectTopic, ImageView ivAddArchive,
      ImageView ivAddCollection, ImageView ivAddCollectionArchive, ImageView ivAddImg,
      ImageView ivAddLink, ImageView ivAddQuotePosts, ImageView ivAddTopic, ImageView ivAddUpRes,
      ShapeableImageView ivAppLogo, ImageView ivArrow, ImageView ivDelArchive,
      ImageView ivDelCollection, ImageView ivDelUpRes, ImageView ivEmoji, ImageView ivEmojiDelete,
      ImageView ivSelectTopic, ImageView ivTextType, LinearLayout llContent,
      InterceptNestedScrollView nlEmoji, RecyclerView rvEmoji, RecyclerView rvPostsContent,
      RecyclerView rvRecentlyEmoji, Space sArchive, Space sArchiveName, Space sCollection,
      Space sUpResName, ShapeableImageView sivArchiveIcon, ShapeableImageView sivCollectionIcon,
      ShapeableImageView sivTopicLogo, ShapeableImageView sivUpResIcon, NestedScrollView svContent,
      TextView tvAddArchive, TextView tvAddCollection, TextView tvAddUpRes, TextView tvApp,
      TextView tvArchiveDesc, TextView tvArchiveTitle, TextView tvArchiveVerCode,
      TextView tvCollectionDesc, TextView tvCollectionTitle, TextView tvDesc,
      TextView tvInputWordsNum, MediumBoldTextView tvRecentlyEmojiTitle,
      TextView tvSelectedTopicName, TextView tvTopicName, TextView tvUpResDesc,
      TextView tvUpResTitle, Space upRes, View vAppBg, View vAppDel, View vDelArchive,
      View vDelCollection, View vDelUpRes, View vLineBottom, View vLineTitle, View vOne) {
    // Java requires the superclass constructor to run first; the binding component and local field
    // count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddCollectionArchive = clAddCollectionArchive;
    this.clArchive = clArchive;
    this.clBottom = clBottom;
    this.clCollection = clCollection;
    this.clExpandContent = clExpandContent;
    this.clPosts = clPosts;
    this.clRoot = clRoot;
    this.clUpRes = clUpRes;
    this.etPostsTitle = etPostsTitle;
    this.gApp = gApp;
    this.gSelectTopic = gSelectTopic;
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
    this.tvInputWordsNum = tvInputWordsNum;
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
    this.vLineTitle = vLineTitle;
    this.vOne = vOne;
  }

  public abstract void setPostsRichPublishVM(@Nullable PostsRichPublishVM postsRichPublishVM);

  @Nullable
  public PostsRichPublishVM getPostsRichPublishVM() {
    return mPostsRichPublishVM;
  }

  @Deprecated
  public static FragmentPostsRichPublishBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id passed is fragment_posts_rich_publish; the
    // component is handed on as given, including null.
    return (FragmentPostsRichPublishBinding)bind(component, view, R.layout.fragment_posts_rich_publish);
  }

  public static FragmentPostsRichPublishBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostsRichPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostsRichPublishBinding inflateWithoutRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached view, and LayoutInflater drops the
    // layout_ attributes of the XML root because there is no parent to build parameters from.
    return (FragmentPostsRichPublishBinding)inflateInternal(inflater, R.layout.fragment_posts_rich_publish, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPostsRichPublishBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Root, attachToRoot and component all reach inflateInternal unchanged together with this
    // layout's id, and the returned binding is cast to this type.
    return (FragmentPostsRichPublishBinding)inflateInternal(inflater, R.layout.fragment_posts_rich_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostsRichPublishBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for the inflated root view.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
