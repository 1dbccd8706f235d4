/*
 * Gives typed access to the four child views of the item_rv_mine_my_topics layout: a topic list,
 * an empty-state text, a description text and a "more" text. Callers get an instance by inflating
 * the layout or by binding a view that was inflated from it. Each overload without a component
 * fills in the default one and ends in the library's inflateInternal or bind, called with this
 * layout's resource id. The concrete subclass locates the views and passes them in through the
 * constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMineMyTopicsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView topicRecycler;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final MediumBoldTextView topicDesc;

  @NonNull
  public final TextView topicMore;

  /**
   * Takes views already found in the inflated hierarchy. The fields are final, so they refer to
   * the same views for the whole life of the binding.
   */
  public ItemRvMineMyTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRvTopic, TextView idTvNoData, MediumBoldTextView idTvTopicDesc,
      TextView idTvTopicMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicRecycler = idRvTopic;
    this.noDataText = idTvNoData;
    this.topicDesc = idTvTopicDesc;
    this.topicMore = idTvTopicMore;
  }

  @Deprecated
  public static ItemRvMineMyTopicsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, so the cast holds only
    // for a view inflated from item_rv_mine_my_topics.
    return (ItemRvMineMyTopicsBinding)bind(component, view, R.layout.item_rv_mine_my_topics);
  }

  public static ItemRvMineMyTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMineMyTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload, keeping the caller's
    // root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMineMyTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMineMyTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is created unattached and without layout parameters
    // from a parent.
    return (ItemRvMineMyTopicsBinding)inflateInternal(inflater, R.layout.item_rv_mine_my_topics, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMineMyTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMineMyTopicsBinding)inflateInternal(inflater, R.layout.item_rv_mine_my_topics, root, attachToRoot, component);
  }
}
