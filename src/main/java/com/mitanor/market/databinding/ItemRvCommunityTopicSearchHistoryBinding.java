/*
 * Declares the typed binding for item_rv_community_topic_search_history. Its constructor receives
 * a RelativeLayout container, a FlowListView, an ImageView and a MediumBoldTextView and exposes
 * them as final fields. The static bind and inflate overloads return this type for that layout. No
 * bindable variable is declared, so callers change these views directly through the fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCommunityTopicSearchHistoryBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FlowListView flowContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The parameter names differ from the fields: clContent is stored in contentLayout and
   * flvContent in flowContent.
   */
  public ItemRvCommunityTopicSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clContent, FlowListView flvContent, ImageView ivClear,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = clContent;
    this.flowContent = flvContent;
    this.ivClear = ivClear;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  public static ItemRvCommunityTopicSearchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lets the caller pick the component, and casts the base class's binding for this view and
    // layout id to this type.
    return (ItemRvCommunityTopicSearchHistoryBinding)bind(component, view, R.layout.item_rv_community_topic_search_history);
  }

  public static ItemRvCommunityTopicSearchHistoryBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so this matches the deprecated form called with
    // that value.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicSearchHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false return the row unattached, and the caller adds it to a
    // container.
    return (ItemRvCommunityTopicSearchHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_search_history, null, false, component);
  }

  @NonNull
  public static ItemRvCommunityTopicSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the row joins root depends on attachToRoot, passed straight to inflateInternal.
    return (ItemRvCommunityTopicSearchHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCommunityTopicSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
