/*
 * Declares the binding for a layout that exposes just a RecyclerView and no variables. The static
 * helpers name this layout's resource so ViewDataBinding can build the concrete subclass; callers
 * then use recyclerView directly.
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

public abstract class ItemRvMiniGameHotClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView arrives already found in the inflated layout.
   */
  public ItemRvMiniGameHotClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The cast assumes the view is this layout's root.
   */
  @Deprecated
  public static ItemRvMiniGameHotClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvMiniGameHotClassifyBinding)bind(component, view, R.layout.item_rv_mini_game_hot_classify);
  }

  /**
   * Default component, null unless one was installed.
   */
  public static ItemRvMiniGameHotClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root adopts the view only when attachToRoot is true; otherwise it just supplies layout
   * parameters.
   */
  @NonNull
  public static ItemRvMiniGameHotClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMiniGameHotClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent, so layout parameters are not set yet.
   */
  @NonNull
  @Deprecated
  public static ItemRvMiniGameHotClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvMiniGameHotClassifyBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_hot_classify, null, false, component);
  }

  /**
   * The other inflate overloads all reach here or the parentless form.
   */
  @NonNull
  @Deprecated
  public static ItemRvMiniGameHotClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMiniGameHotClassifyBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_hot_classify, root, attachToRoot, component);
  }
}
