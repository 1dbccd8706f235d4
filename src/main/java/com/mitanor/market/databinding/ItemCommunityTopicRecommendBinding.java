/*
 * Exposes the single RecyclerView of the topic recommendation row, plus the static inflate and
 * bind calls for R.layout.item_community_topic_recommend. Every inflate overload funnels into
 * inflateInternal, and the shorter forms pass the default DataBindingComponent. No bindable
 * variable is declared, so the list view is the only state held.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemCommunityTopicRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * idRv is the view the implementation maps at index 1; it is stored unchanged as recyclerView.
   */
  public ItemCommunityTopicRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = idRv;
  }

  @NonNull
  public static ItemCommunityTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityTopicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommunityTopicRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_community_topic_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommunityTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, adding the view to a container is left to the
    // caller.
    return (ItemCommunityTopicRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_community_topic_recommend, null, false, component);
  }

  public static ItemCommunityTopicRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityTopicRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the recommend layout.
    return (ItemCommunityTopicRecommendBinding)bind(component, view, R.layout.item_community_topic_recommend);
  }
}
