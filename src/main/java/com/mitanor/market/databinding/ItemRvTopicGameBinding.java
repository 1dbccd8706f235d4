/*
 * Holds the single ShapeableImageView of a topic-game row and its bindable AppJson item. Static
 * factories inflate R.layout.item_rv_topic_game or bind an existing view. setItem is abstract and
 * the subclass performs the rebinding. The factories without a component pass DataBindingUtil's
 * default component to the deprecated overloads.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvTopicGameBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivImg;

  @Bindable
  public AppJson item;

  /**
   * The subclass maps the image view from slot 0, so it is also the layout's root.
   */
  public ItemRvTopicGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView idIvImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = idIvImg;
  }

  public abstract void setItem(@Nullable AppJson item);

  @Nullable
  public AppJson getItem() {
    return item;
  }

  @NonNull
  public static ItemRvTopicGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvTopicGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvTopicGameBinding>inflateInternal(inflater, R.layout.item_rv_topic_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvTopicGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvTopicGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvTopicGameBinding>inflateInternal(inflater, R.layout.item_rv_topic_game, null, false, component);
  }

  public static ItemRvTopicGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvTopicGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_topic_game.
    return (ItemRvTopicGameBinding)bind(component, view, R.layout.item_rv_topic_game);
  }
}
