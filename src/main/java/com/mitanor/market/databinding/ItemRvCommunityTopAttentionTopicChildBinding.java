/*
 * Declares the views of one topic entry and the single topic value meant to drive them. The views
 * are an icon, a name, and a removal control made of a group, an image and a view. A subclass
 * supplies setTopic; callers get an instance through an inflate overload or by binding an existing
 * view, then pass the topic in. Unlike the simulator row, there is no position value.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvCommunityTopAttentionTopicChildBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so the views it references can be shown or hidden together.
   */
  @NonNull
  public final Group removeTopGroup;

  @NonNull
  public final ImageView removeTopImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView topicIcon;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final View removeTopView;

  /**
   * The topic read back through getTopic; it may be null.
   */
  @Bindable
  public TopicInfo mTopic;

  /**
   * Receives the looked-up views in a fixed order; the int is the number of observable fields the
   * base class tracks.
   */
  public ItemRvCommunityTopAttentionTopicChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, Group idGRemoveTop,
      ImageView idIvRemoveTop, ShapeableImageView idSivTopicIcon, TextView idTvTopicName,
      View idVRemoveTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.removeTopGroup = idGRemoveTop;
    this.removeTopImage = idIvRemoveTop;
    this.topicIcon = idSivTopicIcon;
    this.topicName = idTvTopicName;
    this.removeTopView = idVRemoveTop;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null, so implementations must
   * accept a missing topic.
   */
  public abstract void setTopic(@Nullable TopicInfo topic);

  @Nullable
  public TopicInfo getTopic() {
    return mTopic;
  }

  /**
   * Inflates with an explicit component; attachToRoot chooses between adding the entry to root and
   * only borrowing root's layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvCommunityTopAttentionTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCommunityTopAttentionTopicChildBinding>inflateInternal(inflater, R.layout.item_rv_community_top_attention_topic_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopAttentionTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCommunityTopAttentionTopicChildBinding>inflateInternal(inflater, R.layout.item_rv_community_top_attention_topic_child, null, false, component);
  }

  @NonNull
  public static ItemRvCommunityTopAttentionTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and the default component, leaving the entry unattached.
   */
  @NonNull
  public static ItemRvCommunityTopAttentionTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; the cast assumes it came from this entry's layout.
   */
  @Deprecated
  public static ItemRvCommunityTopAttentionTopicChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvCommunityTopAttentionTopicChildBinding)bind(component, view, R.layout.item_rv_community_top_attention_topic_child);
  }

  public static ItemRvCommunityTopAttentionTopicChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
