/*
 * Declares the typed binding for item_home_community_attention_topic, exposing four views: the
 * content layout, an add image, a topic RecyclerView and a description text. The layout binds no
 * variables, so the class holds only view references. Its inflate and bind factories delegate to
 * ViewDataBinding with that layout id and return the concrete subclass, through which callers
 * reach the views directly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * All four view fields are final and set once in the constructor, so they keep pointing at the
 * same views for the binding's lifetime.
 */
public abstract class ItemHomeCommunityAttentionTopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final MediumBoldTextView descText;

  /**
   * The parameter order differs from the slot order: the subclass passes slots 0, 3, 2 and 1 for
   * these four arguments.
   */
  public ItemHomeCommunityAttentionTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, ImageView addImage,
      RecyclerView topicList, MediumBoldTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.addImage = addImage;
    this.topicList = topicList;
    this.descText = descText;
  }

  @NonNull
  public static ItemHomeCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCommunityAttentionTopicBinding>inflateInternal(inflater, R.layout.item_home_community_attention_topic, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCommunityAttentionTopicBinding>inflateInternal(inflater, R.layout.item_home_community_attention_topic, root, attachToRoot, component);
  }

  public static ItemHomeCommunityAttentionTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCommunityAttentionTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast fits only views inflated from
    // item_home_community_attention_topic.
    return (ItemHomeCommunityAttentionTopicBinding)bind(component, view, R.layout.item_home_community_attention_topic);
  }
}
