/*
 * Declares the binding for a recommended topic row, exposing its root LinearLayout, an ImageView
 * and two TextViews, with a bindable position and a TopicInfo topic. Each bind and inflate
 * overload ends in ViewDataBinding's bind or inflateInternal with
 * item_rv_community_recommend_topic. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements both setters and decides
 * which of them refresh the views; the getters return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;

public abstract class ItemRvCommunityRecommendTopicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView topicNameText;

  /**
   * Null until set. The subclass keeps this value but no view reads it.
   */
  @Bindable
  public Integer position;

  /**
   * Source of the row's icon, title and follow state, read once per rebind by the subclass.
   */
  @Bindable
  public TopicInfo topic;

  /**
   * The views arrive positionally from the subclass's mapped array and are kept as final fields.
   */
  public ItemRvCommunityRecommendTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idClRoot, ImageView idSivTopicIcon, TextView idTvFollow,
      TextView idTvTopicName) {
    super(_bindingComponent, _root,  _localFieldCount);
    this.rootLayout = idClRoot;
    this.topicIcon = idSivTopicIcon;
    this.followText = idTvFollow;
    this.topicNameText = idTvTopicName;
  }

  @Deprecated
  public static ItemRvCommunityRecommendTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_community_recommend_topic, since bind
    // builds the binding for that layout id.
    return (ItemRvCommunityRecommendTopicBinding)bind(component, view, R.layout.item_rv_community_recommend_topic);
  }

  public static ItemRvCommunityRecommendTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return (ItemRvCommunityRecommendTopicBinding)inflateInternal(inflater, R.layout.item_rv_community_recommend_topic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvCommunityRecommendTopicBinding)inflateInternal(inflater, R.layout.item_rv_community_recommend_topic, null, false, component);
  }

  @NonNull
  public static ItemRvCommunityRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  /**
   * Abstract so the subclass can mark the binding dirty and schedule a rebind whenever the topic
   * changes.
   */
  public abstract void setTopic(@Nullable TopicInfo topic);

  @Nullable
  public TopicInfo getTopic() {
    return topic;
  }
}
