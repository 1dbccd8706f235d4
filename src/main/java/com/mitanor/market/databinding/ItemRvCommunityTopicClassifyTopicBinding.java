/*
 * Declares the binding for a topic row in the classify list: a root ConstraintLayout, a topic
 * icon, a name, a description and a not-released label, all bound from one TopicInfo item.
 * Subclasses implement setItem. The static inflate and bind overloads resolve the
 * item_rv_community_topic_classify_topic layout through ViewDataBinding, and the short forms use
 * the default binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemRvCommunityTopicClassifyTopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView topicIcon;

  /**
   * Shows the discussion-count text; the subclass makes it invisible unless the release status is
   * 1.
   */
  @NonNull
  public final TextView topicDesc;

  @NonNull
  public final TextView topicName;

  /**
   * Shows the release info text; the subclass ties its visibility to release status 0.
   */
  @NonNull
  public final TextView topicNoRelease;

  /**
   * Null until setItem is called; getItem returns this field.
   */
  @Bindable
  public TopicInfo item;

  /**
   * The parameter order differs from the bindings-array order: the subclass passes slot 3 as the
   * description and slot 2 as the name.
   */
  public ItemRvCommunityTopicClassifyTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idSivTopicIcon,
      TextView idTvTopicDesc, TextView idTvTopicName, TextView idTvTopicNoRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.topicIcon = idSivTopicIcon;
    this.topicDesc = idTvTopicDesc;
    this.topicName = idTvTopicName;
    this.topicNoRelease = idTvTopicNoRelease;
  }

  public abstract void setItem(@Nullable TopicInfo item);

  @Nullable
  public TopicInfo getItem() {
    return item;
  }

  @NonNull
  public static ItemRvCommunityTopicClassifyTopicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicClassifyTopicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemRvCommunityTopicClassifyTopicBinding>inflateInternal(inflater, R.layout.item_rv_community_topic_classify_topic, null, false, component);
  }

  @NonNull
  public static ItemRvCommunityTopicClassifyTopicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicClassifyTopicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the row is not added to root.
    return ViewDataBinding.<ItemRvCommunityTopicClassifyTopicBinding>inflateInternal(inflater, R.layout.item_rv_community_topic_classify_topic, root, attachToRoot, component);
  }

  public static ItemRvCommunityTopicClassifyTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCommunityTopicClassifyTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this topic layout.
    return (ItemRvCommunityTopicClassifyTopicBinding)bind(component, view, R.layout.item_rv_community_topic_classify_topic);
  }
}
