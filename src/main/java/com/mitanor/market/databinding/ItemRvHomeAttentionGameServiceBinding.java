/*
 * Gives typed access to the inflated item_rv_home_attention_game_service layout: it holds the
 * layout's single TextView and offers inflate and bind factories that return this abstract type.
 * Each factory passes R.layout.item_rv_home_attention_game_service to ViewDataBinding. The
 * overloads without a component argument fill in DataBindingUtil's default component and then call
 * the deprecated overloads, so the layout id appears in only three places.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvHomeAttentionGameServiceBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass passes its mapped root view here.
   */
  @NonNull
  public final TextView serverContent;

  public ItemRvHomeAttentionGameServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView serverContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serverContent = serverContent;
  }

  @NonNull
  public static ItemRvHomeAttentionGameServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeAttentionGameServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
    // true, and returns the binding for the new view tree.
    return ViewDataBinding.<ItemRvHomeAttentionGameServiceBinding>inflateInternal(inflater, R.layout.item_rv_home_attention_game_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHomeAttentionGameServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeAttentionGameServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ItemRvHomeAttentionGameServiceBinding>inflateInternal(inflater, R.layout.item_rv_home_attention_game_service, null, false, component);
  }

  public static ItemRvHomeAttentionGameServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeAttentionGameServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for a view inflated from this layout id; the cast narrows
    // that result to this type.
    return (ItemRvHomeAttentionGameServiceBinding)bind(component, view, R.layout.item_rv_home_attention_game_service);
  }
}
