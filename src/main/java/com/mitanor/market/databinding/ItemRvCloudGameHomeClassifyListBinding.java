/*
 * Binds a layout whose only referenced view is a RecyclerView, and it declares no bindable
 * variables. The static bind and inflate overloads all resolve to ViewDataBinding.bind or
 * inflateInternal with the item_rv_cloud_game_home_classify_list layout id. The overloads without
 * a component pass DataBindingUtil's default component.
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

public abstract class ItemRvCloudGameHomeClassifyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the RecyclerView that the subclass maps from the layout.
   */
  public ItemRvCloudGameHomeClassifyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = idRv;
  }

  @Deprecated
  public static ItemRvCloudGameHomeClassifyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view's root belongs to this layout.
    return (ItemRvCloudGameHomeClassifyListBinding)bind(component, view, R.layout.item_rv_cloud_game_home_classify_list);
  }

  public static ItemRvCloudGameHomeClassifyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGameHomeClassifyListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameHomeClassifyListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the root view itself.
    return (ItemRvCloudGameHomeClassifyListBinding)inflateInternal(inflater, R.layout.item_rv_cloud_game_home_classify_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameHomeClassifyListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root during inflation.
    return (ItemRvCloudGameHomeClassifyListBinding)inflateInternal(inflater, R.layout.item_rv_cloud_game_home_classify_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGameHomeClassifyListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
