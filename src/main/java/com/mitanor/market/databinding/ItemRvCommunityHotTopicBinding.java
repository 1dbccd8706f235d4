/*
 * Declares the binding for a topic row: one title view, a single bindable TopicInfo value, and
 * static factories. A subclass implements the setter, including its change tracking. The factories
 * inflate item_rv_community_hot_topic or bind an existing view of it. Overloads without a
 * component argument fall back to the default binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;

public abstract class ItemRvCommunityHotTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getTopic. The subclass setter assigns it and schedules the refresh, so writing the
   * field directly leaves the title on screen unchanged.
   */
  @Bindable
  public TopicInfo mTopic;

  public ItemRvCommunityHotTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = idTvTitle;
  }

  /**
   * Null is accepted; the subclass then renders the title as "#null".
   */
  public abstract void setTopic(@Nullable TopicInfo Topic);

  @Nullable
  public TopicInfo getTopic() {
    return mTopic;
  }

  @NonNull
  public static ItemRvCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row is inflated without parent layout parameters.
    return ViewDataBinding.<ItemRvCommunityHotTopicBinding>inflateInternal(inflater, R.layout.item_rv_community_hot_topic, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCommunityHotTopicBinding>inflateInternal(inflater, R.layout.item_rv_community_hot_topic, root, attachToRoot, component);
  }

  public static ItemRvCommunityHotTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCommunityHotTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolved by this layout id, so view must be the root of item_rv_community_hot_topic.
    return (ItemRvCommunityHotTopicBinding)bind(component, view, R.layout.item_rv_community_hot_topic);
  }
}
