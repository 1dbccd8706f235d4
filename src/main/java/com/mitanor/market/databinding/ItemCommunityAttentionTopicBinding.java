/*
 * Declares the typed holder for the attention topic item layout, with final references to its
 * content ConstraintLayout, add icon, topic RecyclerView and description text, and no bindable
 * variables. The inflate overloads pass R.layout.item_community_attention_topic to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. Every
 * overload casts the result to this type. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemCommunityAttentionTopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final MediumBoldTextView descText;

  public ItemCommunityAttentionTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClContent, ImageView idIvAdd,
      RecyclerView idRvList, MediumBoldTextView idTvDesc) {
    // The subclass supplies the observable field count, and the views arrive already cast from its
    // bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = idClContent;
    this.addIcon = idIvAdd;
    this.topicList = idRvList;
    this.descText = idTvDesc;
  }

  @NonNull
  public static ItemCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root is used only to
    // resolve layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the layout resolves to a binding of another type.
    return (ItemCommunityAttentionTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_attention_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommunityAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCommunityAttentionTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_attention_topic, null, false, component);
  }

  public static ItemCommunityAttentionTopicBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_community_attention_topic instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityAttentionTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A null component is passed on as it is.
    return (ItemCommunityAttentionTopicBinding) ViewDataBinding.bind(component, view, R.layout.item_community_attention_topic);
  }
}
