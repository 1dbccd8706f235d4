/*
 * Abstract binding for the item_online_game_classify layout that exposes its single RecyclerView.
 * Each static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemOnlineGameClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ItemOnlineGameClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRv) {
    // _localFieldCount is the number of observable slots the subclass watches;
    // ItemOnlineGameClassifyBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = idRv;
  }

  @Deprecated
  public static ItemOnlineGameClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_online_game_classify.
    return (ItemOnlineGameClassifyBinding)bind(component, view, R.layout.item_online_game_classify);
  }

  public static ItemOnlineGameClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOnlineGameClassifyBinding)inflateInternal(inflater, R.layout.item_online_game_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return (ItemOnlineGameClassifyBinding)inflateInternal(inflater, R.layout.item_online_game_classify, null, false, component);
  }
}
