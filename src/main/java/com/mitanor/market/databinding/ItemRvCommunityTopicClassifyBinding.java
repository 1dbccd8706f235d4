/*
 * Declares the binding for one classify row: a single CheckedTextView plus two bindable variables,
 * a TopicClassify item and its position in the list. Subclasses supply the setters. The static
 * inflate and bind methods all end in ViewDataBinding calls for the
 * item_rv_community_topic_classify layout, and the shorter overloads fill in the default binding
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicClassify;

public abstract class ItemRvCommunityTopicClassifyBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView classifyName;

  /**
   * Boxed, so it is null until a position has been supplied.
   */
  @Bindable
  public Integer itemPosition;

  @Bindable
  public TopicClassify item;

  /**
   * The local field count is passed straight to ViewDataBinding, and the view is kept in a final
   * field so callers can reach it directly.
   */
  public ItemRvCommunityTopicClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView idCtvClassifyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyName = idCtvClassifyName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItem(@Nullable TopicClassify item);

  @Nullable
  public TopicClassify getItem() {
    return item;
  }

  @NonNull
  public static ItemRvCommunityTopicClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityTopicClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false the row is not
    // added to root.
    return ViewDataBinding.<ItemRvCommunityTopicClassifyBinding>inflateInternal(inflater, R.layout.item_rv_community_topic_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ItemRvCommunityTopicClassifyBinding>inflateInternal(inflater, R.layout.item_rv_community_topic_classify, null, false, component);
  }

  public static ItemRvCommunityTopicClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCommunityTopicClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout.
    return (ItemRvCommunityTopicClassifyBinding)bind(component, view, R.layout.item_rv_community_topic_classify);
  }
}
