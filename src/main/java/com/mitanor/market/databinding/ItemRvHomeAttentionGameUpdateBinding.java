/*
 * Gives typed access to the item_rv_home_attention_game_update layout without exposing any child
 * views or variables, only the inflate and bind factories and the root it inherits. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those call inflateInternal or bind with this layout id. Callers that need the row
 * view use getRoot() on the result.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvHomeAttentionGameUpdateBinding extends ViewDataBinding {
  public ItemRvHomeAttentionGameUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount sets how many observable slots the binding tracks; the subclass passes 0
    // because it watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvHomeAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ItemRvHomeAttentionGameUpdateBinding>inflateInternal(inflater, R.layout.item_rv_home_attention_game_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHomeAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place getRoot() in a container.
    return ViewDataBinding.<ItemRvHomeAttentionGameUpdateBinding>inflateInternal(inflater, R.layout.item_rv_home_attention_game_update, null, false, component);
  }

  public static ItemRvHomeAttentionGameUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeAttentionGameUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout id, cast to this type.
    return (ItemRvHomeAttentionGameUpdateBinding)bind(component, view, R.layout.item_rv_home_attention_game_update);
  }
}
