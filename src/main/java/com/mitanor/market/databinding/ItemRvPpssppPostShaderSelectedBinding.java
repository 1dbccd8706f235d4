/*
 * Declares the view references and the bindable CheatItem for a shader row with a switch, a name
 * label and an extra view. It also provides static helpers that inflate
 * item_rv_ppsspp_post_shader_selected or wrap an already inflated view. Every helper funnels into
 * ViewDataBinding.inflateInternal or bind, and the concrete subclass supplies setItem and the view
 * updates.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.CheatItem;

public abstract class ItemRvPpssppPostShaderSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Switch scEnable;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vEnable;

  /**
   * Holds the item last passed to setItem. The subclass writes it and getItem only reads it, so it
   * stays null until an item is set.
   */
  @Bindable
  public CheatItem mItem;

  public ItemRvPpssppPostShaderSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, Switch scEnable, TextView tvName,
      View vEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.scEnable = scEnable;
    this.tvName = tvName;
    this.vEnable = vEnable;
  }

  public abstract void setItem(@Nullable CheatItem item);

  @Nullable
  public CheatItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRvPpssppPostShaderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent, so the returned root has no layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPpssppPostShaderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemRvPpssppPostShaderSelectedBinding>inflateInternal(inflater, R.layout.item_rv_ppsspp_post_shader_selected, null, false, component);
  }

  @NonNull
  public static ItemRvPpssppPostShaderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent gives the root that parent's layout params; attachToRoot true also adds
    // it to the parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPpssppPostShaderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvPpssppPostShaderSelectedBinding>inflateInternal(inflater, R.layout.item_rv_ppsspp_post_shader_selected, root, attachToRoot, component);
  }

  public static ItemRvPpssppPostShaderSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvPpssppPostShaderSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to produce for the view, so the view must have been
    // inflated from this layout.
    return (ItemRvPpssppPostShaderSelectedBinding)bind(component, view, R.layout.item_rv_ppsspp_post_shader_selected);
  }
}
