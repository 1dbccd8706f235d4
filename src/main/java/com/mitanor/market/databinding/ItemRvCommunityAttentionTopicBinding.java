/*
 * Declares the single icon view and the bindable TopicInfo of the attention-topic row. Static
 * factories inflate item_rv_community_attention_topic or bind to an existing view of that layout,
 * all ending in the base class's inflateInternal or bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and setTopic is left to the subclass to implement.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;

public abstract class ItemRvCommunityAttentionTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopicIcon;

  /**
   * getTopic reads this value; it is written only through the subclass's setTopic, which also
   * requests the rebind.
   */
  @Bindable
  public TopicInfo mTopic;

  public ItemRvCommunityAttentionTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTopicIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopicIcon = ivTopicIcon;
  }

  public abstract void setTopic(@Nullable TopicInfo Topic);

  @Nullable
  public TopicInfo getTopic() {
    return mTopic;
  }

  @Deprecated
  public static ItemRvCommunityAttentionTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_community_attention_topic.
    return (ItemRvCommunityAttentionTopicBinding)bind(component, view, R.layout.item_rv_community_attention_topic);
  }

  public static ItemRvCommunityAttentionTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout attributes are not resolved against a
    // parent.
    return (ItemRvCommunityAttentionTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_attention_topic, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemRvCommunityAttentionTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_attention_topic, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRvCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the parent with attachToParent false to get layout params from it while leaving
    // attachment to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
