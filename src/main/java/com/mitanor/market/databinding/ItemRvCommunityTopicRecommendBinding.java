/*
 * Declares the typed binding for the list row whose layout is item_rv_community_topic_recommend.
 * It exposes the row's four views as final fields and keeps the bound TopicInfo in mTopicInfo.
 * Every static bind and inflate overload resolves to that one layout id and casts the base class's
 * result to this type. The concrete subclass supplies setTopicInfo and the view updates, so a
 * caller first obtains an instance through inflate or bind, then passes a topic in.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvCommunityTopicRecommendBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ShapeableImageView topicIcon;

  @NonNull
  public final TextView topicTitle;

  /**
   * Holds the value last passed to setTopicInfo. It stays null until that call, and getTopicInfo
   * returns it unchanged.
   */
  @Bindable
  public TopicInfo mTopicInfo;

  /**
   * Takes views that the subclass has already located in the inflated layout. The local field
   * count is handed on to the base class.
   */
  public ItemRvCommunityTopicRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivType,
      ShapeableImageView topicIcon, TextView topicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivType = ivType;
    this.topicIcon = topicIcon;
    this.topicTitle = topicTitle;
  }

  /**
   * The concrete binding stores the topic here and requests a rebind, so the views refresh on a
   * later pass rather than during this call.
   */
  public abstract void setTopicInfo(@Nullable TopicInfo topicInfo);

  @Nullable
  public TopicInfo getTopicInfo() {
    return mTopicInfo;
  }

  @Deprecated
  public static ItemRvCommunityTopicRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument passes through unchanged, and the base class's binding for this view
    // and layout is cast to this type.
    return (ItemRvCommunityTopicRecommendBinding)bind(component, view, R.layout.item_rv_community_topic_recommend);
  }

  public static ItemRvCommunityTopicRecommendBinding bind(@NonNull View view) {
    // Passes the default component from DataBindingUtil, which makes this the same as the
    // deprecated overload called with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back unattached, so the caller must
    // add it to a container.
    return (ItemRvCommunityTopicRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_recommend, null, false, component);
  }

  @NonNull
  public static ItemRvCommunityTopicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent here is used only for what inflateInternal does with root and attachToRoot; the
    // layout id stays fixed.
    return (ItemRvCommunityTopicRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCommunityTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
