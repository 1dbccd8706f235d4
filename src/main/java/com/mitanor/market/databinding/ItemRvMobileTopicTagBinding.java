/*
 * Declares the binding for a single tag chip. It holds one TextView and a bindable string, and a
 * generated subclass implements setTagText to store the text and refresh the view. The static
 * inflate and bind overloads all resolve to item_rv_mobile_topic_tag, with the shorter forms
 * passing the default component.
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

public abstract class ItemRvMobileTopicTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  @Bindable
  public String mTagText;

  /**
   * tvTag arrives already located and cast by the subclass from the mapped views.
   */
  public ItemRvMobileTopicTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  public abstract void setTagText(@Nullable String tagText);

  @Nullable
  public String getTagText() {
    return mTagText;
  }

  @NonNull
  public static ItemRvMobileTopicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMobileTopicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters even when attachToRoot is false; with attachToRoot
    // true, the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMobileTopicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMobileTopicTagBinding>inflateInternal(inflater, R.layout.item_rv_mobile_topic_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMobileTopicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root must be attached by the caller.
    return ViewDataBinding.<ItemRvMobileTopicTagBinding>inflateInternal(inflater, R.layout.item_rv_mobile_topic_tag, null, false, component);
  }

  public static ItemRvMobileTopicTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMobileTopicTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_mobile_topic_tag.
    return (ItemRvMobileTopicTagBinding)bind(component, view, R.layout.item_rv_mobile_topic_tag);
  }
}
