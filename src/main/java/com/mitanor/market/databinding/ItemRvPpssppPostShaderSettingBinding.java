/*
 * Declares the views of a post-shader settings row and its bindable ItemPspPostShaderSetting. The
 * views are a name, a summary, a selected-text label, a more icon, a nested RecyclerView and an
 * extra view. Static inflate and bind helpers route to ViewDataBinding with the
 * item_rv_ppsspp_post_shader_setting layout, and the subclass implements setItem and the view
 * updates.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemPspPostShaderSetting;

public abstract class ItemRvPpssppPostShaderSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMore;

  /**
   * Exposed for callers to configure; nothing in this class gives it an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvPostShaderSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectedText;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final View vEnable;

  /**
   * Written by the subclass's setItem; getItem returns it unchanged, so it stays null until an
   * item is set.
   */
  @Bindable
  public ItemPspPostShaderSetting mItem;

  public ItemRvPpssppPostShaderSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivMore,
      RecyclerView rvPostShaderSelected, TextView tvName, TextView tvSelectedText,
      TextView tvSummary, View vEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivMore = ivMore;
    this.rvPostShaderSelected = rvPostShaderSelected;
    this.tvName = tvName;
    this.tvSelectedText = tvSelectedText;
    this.tvSummary = tvSummary;
    this.vEnable = vEnable;
  }

  public abstract void setItem(@Nullable ItemPspPostShaderSetting item);

  @Nullable
  public ItemPspPostShaderSetting getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRvPpssppPostShaderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPpssppPostShaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvPpssppPostShaderSettingBinding>inflateInternal(inflater, R.layout.item_rv_ppsspp_post_shader_setting, null, false, component);
  }

  @NonNull
  public static ItemRvPpssppPostShaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root gets that parent's layout params; attachToRoot true also adds it at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPpssppPostShaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the overload above, except that the component is given explicitly instead of the
    // default one.
    return ViewDataBinding.<ItemRvPpssppPostShaderSettingBinding>inflateInternal(inflater, R.layout.item_rv_ppsspp_post_shader_setting, root, attachToRoot, component);
  }

  public static ItemRvPpssppPostShaderSettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvPpssppPostShaderSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvPpssppPostShaderSettingBinding)bind(component, view, R.layout.item_rv_ppsspp_post_shader_setting);
  }
}
