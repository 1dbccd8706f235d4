/*
 * Declares the view handles and the topic variable for one row of the brand-model topic list, plus
 * static helpers that inflate or attach the item_rv_brand_model_topic_list layout. Callers get an
 * instance from inflateView or bindView, then pass a TopicInfo to setTopicInfo, which the concrete
 * subclass implements; that subclass turns the stored topic into view updates on its next binding
 * pass. getTopicInfo returns whatever was last stored in mTopicInfo, which may be null.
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

/**
 * Abstract so that a layout-specific subclass supplies setTopicInfo and the binding pass; the view
 * fields are final and set once in the constructor.
 */
public abstract class ItemRvBrandModelTopicListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeableImageView topicIcon;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView topicDesc;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final TextView topicNoRelease;

  /**
   * Last topic handed to setTopicInfo; the subclass reads it when it rebinds, so assigning the
   * field directly does not by itself refresh the views.
   */
  @Bindable
  public TopicInfo mTopicInfo;

  /**
   * Views arrive already resolved from the inflated root in this fixed parameter order, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ItemRvBrandModelTopicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, View line, ShapeableImageView topicIcon,
      TextView follow, TextView topicDesc, TextView topicName, TextView topicNoRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.line = line;
    this.topicIcon = topicIcon;
    this.follow = follow;
    this.topicDesc = topicDesc;
    this.topicName = topicName;
    this.topicNoRelease = topicNoRelease;
  }

  public abstract void setTopicInfo(@Nullable TopicInfo ItemData);

  @Nullable
  public TopicInfo getTopicInfo() {
    return mTopicInfo;
  }

  @Deprecated
  public static ItemRvBrandModelTopicListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvBrandModelTopicListBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_brand_model_topic_list);
  }

  /**
   * Attaches to a view already inflated from the row layout, using the default binding component
   * from DataBindingUtil.
   */
  public static ItemRvBrandModelTopicListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvBrandModelTopicListBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvBrandModelTopicListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (ItemRvBrandModelTopicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_brand_model_topic_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvBrandModelTopicListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvBrandModelTopicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_brand_model_topic_list, root, attachToRoot, component);
  }

  /**
   * With a parent and attachToRoot false, LayoutInflater takes layout params from the parent but
   * does not add the row, leaving that to the list.
   */
  @NonNull
  public static ItemRvBrandModelTopicListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
