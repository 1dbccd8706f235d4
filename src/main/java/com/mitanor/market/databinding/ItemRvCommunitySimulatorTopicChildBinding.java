/*
 * Holds the views of one topic row in the simulator topic list and the two values that drive it, a
 * topic and its position. Callers get an instance from one of the inflate overloads, or bind a
 * view already inflated from the same layout. They then hand it data through setTopic and
 * setPosition, which a concrete subclass implements to refresh the row. The views are fixed at
 * construction, and the data fields are read back through the getters.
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

public abstract class ItemRvCommunitySimulatorTopicChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView topicIcon;

  @NonNull
  public final TextView topicDesc;

  @NonNull
  public final TextView topicName;

  /**
   * The last topic passed to setTopic, and the only value the row's name, count text and icon are
   * built from.
   */
  @Bindable
  public TopicInfo mTopic;

  /**
   * The row's position as given by the caller; storing it does not by itself schedule a redraw.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Takes each view already looked up by the caller; the int tells the base class how many
   * observable fields it must watch.
   */
  public ItemRvCommunitySimulatorTopicChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvArrow, View idLine,
      ShapeableImageView idSivTopicIcon, TextView idTvTopicDesc, TextView idTvTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.arrowImage = idIvArrow;
    this.divider = idLine;
    this.topicIcon = idSivTopicIcon;
    this.topicDesc = idTvTopicDesc;
    this.topicName = idTvTopicName;
  }

  public abstract void setTopic(@Nullable TopicInfo topic);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public TopicInfo getTopic() {
    return mTopic;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates the row layout with an explicit binding component. With attachToRoot true the new row
   * is added to root; otherwise root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvCommunitySimulatorTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCommunitySimulatorTopicChildBinding>inflateInternal(inflater, R.layout.item_rv_community_simulator_topic_child, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row's root has no layout parameters until it is added to a
   * container.
   */
  @Deprecated
  @NonNull
  public static ItemRvCommunitySimulatorTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCommunitySimulatorTopicChildBinding>inflateInternal(inflater, R.layout.item_rv_community_simulator_topic_child, null, false, component);
  }

  /**
   * Usual entry point: passes the default component from DataBindingUtil to the four-argument
   * overload.
   */
  @NonNull
  public static ItemRvCommunitySimulatorTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunitySimulatorTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCommunitySimulatorTopicChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvCommunitySimulatorTopicChildBinding)bind(component, view, R.layout.item_rv_community_simulator_topic_child);
  }

  /**
   * Wraps a view that was already inflated from this layout; the cast in the two-argument form
   * assumes the view came from that layout.
   */
  public static ItemRvCommunitySimulatorTopicChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
