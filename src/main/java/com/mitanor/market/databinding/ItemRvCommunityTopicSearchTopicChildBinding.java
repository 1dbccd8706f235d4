/*
 * Exposes the views and the two bindable variables of the topic search child row, plus factories
 * that inflate the row or attach to an already inflated one. The constructor stores each view
 * reference once in a final field. The setters are abstract, so the subclass decides how a new
 * TopicInfo or position reaches the views. Every factory ends in ViewDataBinding.bind or
 * inflateInternal with this row's layout resource, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRvCommunityTopicSearchTopicChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowView;
  @NonNull
  public final View lineView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ShapeableImageView topicIconView;
  @NonNull
  public final TextView topicDescView;
  @NonNull
  public final TextView topicNameView;
  @NonNull
  public final TextView topicNoReleaseView;
  /**
   * Null until the subclass setter stores a value, and getPosition returns exactly what was
   * stored.
   */
  @Bindable
  public Integer mPosition;
  /**
   * Source item for every text, visibility and icon in the row; null until setItemData is called.
   */
  @Bindable
  public TopicInfo mItemData;
  /**
   * Each view argument lands in its own final field, so the subclass must pass views in this
   * parameter order, which differs from the field order.
   */
  public ItemRvCommunityTopicSearchTopicChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvArrow, View idLine,
      ShapeableImageView idSivTopicIcon, TextView idTvTopicDesc, TextView idTvTopicName,
      TextView idTvTopicNoRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.arrowView = idIvArrow;
    this.lineView = idLine;
    this.topicIconView = idSivTopicIcon;
    this.topicDescView = idTvTopicDesc;
    this.topicNameView = idTvTopicName;
    this.topicNoReleaseView = idTvTopicNoRelease;
  }

  /**
   * Abstract here; whether a new position triggers a rebind depends on the subclass.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemData(@Nullable TopicInfo itemData);

  @Nullable
  public TopicInfo getItemData() {
    return mItemData;
  }

  /**
   * The cast assumes the view was inflated from item_rv_community_topic_search_topic_child; a view
   * from another layout yields a different binding type or none.
   */
  @Deprecated
  public static ItemRvCommunityTopicSearchTopicChildBinding bindWithComponent(
      @NonNull View view, @Nullable Object component) {
    return (ItemRvCommunityTopicSearchTopicChildBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_community_topic_search_topic_child);
  }

  public static ItemRvCommunityTopicSearchTopicChildBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicSearchTopicChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return (ItemRvCommunityTopicSearchTopicChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_search_topic_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicSearchTopicChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attach, so the row comes back detached and without parent layout
    // parameters.
    return (ItemRvCommunityTopicSearchTopicChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_search_topic_child, null, false, component);
  }

  @NonNull
  public static ItemRvCommunityTopicSearchTopicChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityTopicSearchTopicChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
