/*
 * Declares the typed binding for item_rv_community_topic_search_no_data. It exposes an ImageView
 * and a TextView as final fields and keeps an ItemRvCommunityTopicSearchNoData in mItemData.
 * Static bind and inflate overloads fix that layout id and cast the base class's result to this
 * type. The concrete subclass defines what setItemData does with the item, and getItemData returns
 * whatever is stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchNoData;

public abstract class ItemRvCommunityTopicSearchNoDataBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoData;

  /**
   * Null until setItemData runs, and returned as is by getItemData.
   */
  @Bindable
  public ItemRvCommunityTopicSearchNoData mItemData;

  /**
   * Only the two child views are passed here. The root stays with the subclass, which keeps its
   * own reference.
   */
  public ItemRvCommunityTopicSearchNoDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNoData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }

  /**
   * The concrete subclass decides whether storing the item also triggers a view refresh.
   */
  public abstract void setItemData(
      @Nullable com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchNoData itemData);

  @Nullable
  public com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchNoData getItemData(
      ) {
    return mItemData;
  }

  @Deprecated
  public static ItemRvCommunityTopicSearchNoDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the component through unchanged and casts the base class's binding for this view to
    // this type.
    return (ItemRvCommunityTopicSearchNoDataBinding)bind(component, view, R.layout.item_rv_community_topic_search_no_data);
  }

  public static ItemRvCommunityTopicSearchNoDataBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicSearchNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the row is returned detached, and the caller attaches
    // it.
    return (ItemRvCommunityTopicSearchNoDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_search_no_data, null, false, component);
  }

  @NonNull
  public static ItemRvCommunityTopicSearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicSearchNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot go straight to inflateInternal along with the fixed layout id.
    return (ItemRvCommunityTopicSearchNoDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_search_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCommunityTopicSearchNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
