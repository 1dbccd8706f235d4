/*
 * Holds the views of a community list block: a content container with a RecyclerView for the topic
 * entries, a default image, a barrier and a separator line. It declares no data variables, so
 * callers only get typed references to the views and fill them from outside. Instances come from
 * the inflate overloads, or from bind on a view inflated from the same layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvCommunityTopAttentionTopicBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView defImage;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final View vLine;

  /**
   * Stores each passed view in its final field; nothing here checks that the views belong to the
   * same layout.
   */
  public ItemRvCommunityTopAttentionTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier idBarrierLine, ConstraintLayout idClContent,
      ImageView idIvDef, RecyclerView idRvList, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = idBarrierLine;
    this.contentLayout = idClContent;
    this.defImage = idIvDef;
    this.topicList = idRvList;
    this.vLine = idVLine;
  }

  /**
   * Inflates with an explicit component; attachToRoot decides whether the block is added to root
   * or root only lends layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvCommunityTopAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCommunityTopAttentionTopicBinding>inflateInternal(inflater, R.layout.item_rv_community_top_attention_topic, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the block has no layout parameters until it is placed in a
   * container.
   */
  @Deprecated
  @NonNull
  public static ItemRvCommunityTopAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCommunityTopAttentionTopicBinding>inflateInternal(inflater, R.layout.item_rv_community_top_attention_topic, null, false, component);
  }

  /**
   * Usual entry point: delegates with the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemRvCommunityTopAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityTopAttentionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of binding the view against this layout; the view must have been inflated
   * from it.
   */
  @Deprecated
  public static ItemRvCommunityTopAttentionTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvCommunityTopAttentionTopicBinding)bind(component, view, R.layout.item_rv_community_top_attention_topic);
  }

  public static ItemRvCommunityTopAttentionTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
