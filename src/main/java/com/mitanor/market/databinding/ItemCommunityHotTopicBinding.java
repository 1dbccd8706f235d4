/*
 * Declares the typed holder for the hot topic item layout: a FlowListView for content, a title
 * text and a divider View, plus bindable slots for the item data, a Marker presenter and the item
 * position. Subclasses implement the three setters, and the getters return the public fields.
 * Every inflate and bind overload resolves R.layout.item_community_hot_topic through
 * ViewDataBinding, passing DataBindingUtil's default component when none is given. Each casts the
 * result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityHotTopic;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemCommunityHotTopicBinding extends ViewDataBinding {
  /**
   * Written directly by the subclass setter and read back unchanged by getItemData.
   */
  @Bindable
  public ItemCommunityHotTopic mItemData;

  @Bindable
  public Marker mItemPresenter;

  @Bindable
  public Integer mItemPosition;

  @NonNull
  public final FlowListView contentFlow;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  public ItemCommunityHotTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowListView idFlvContent, MediumBoldTextView idTvTitle,
      View idVLine) {
    // The observable field count comes from the subclass and is passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFlow = idFlvContent;
    this.titleText = idTvTitle;
    this.dividerView = idVLine;
  }

  public abstract void setItemData(@Nullable ItemCommunityHotTopic itemData);

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public ItemCommunityHotTopic getItemData() {
    return mItemData;
  }

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static ItemCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the layout resolves to a binding of another type.
    return (ItemCommunityHotTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_hot_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout parameters are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCommunityHotTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_hot_topic, null, false, component);
  }

  public static ItemCommunityHotTopicBinding bind(@NonNull View view) {
    // Reuses an inflated view, which must be the root of item_community_hot_topic.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityHotTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is passed on as it is, and the cast fails if the view's layout maps to
    // another binding type.
    return (ItemCommunityHotTopicBinding) ViewDataBinding.bind(component, view, R.layout.item_community_hot_topic);
  }
}
