/*
 * Binds a SettingInfo.StringSetting to layout item_rv_emulation_game_summary, which holds a name
 * TextView and a summary TextView inside a root ConstraintLayout. The bound setting is stored in
 * mSetting and read back by getSetting, while setSetting is left to a concrete subclass that must
 * store it and trigger the view update. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this one layout, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.emulation.setting.SettingInfo;

public abstract class ItemRvEmulationGameSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  @Bindable
  public SettingInfo.StringSetting mSetting;

  /**
   * Both text views share one type, so a subclass that passes them in the wrong order still
   * compiles but shows each text in the other view.
   */
  public ItemRvEmulationGameSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, TextView tvName, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  /**
   * Implementations are expected to set mSetting and request a rebind; getSetting returns only the
   * stored reference.
   */
  public abstract void setSetting(@Nullable SettingInfo.StringSetting setting);

  @Nullable
  public SettingInfo.StringSetting getSetting() {
    return mSetting;
  }

  @NonNull
  public static ItemRvEmulationGameSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvEmulationGameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are derived from a container.
    return ViewDataBinding.<ItemRvEmulationGameSummaryBinding>inflateInternal(inflater, R.layout.item_rv_emulation_game_summary, null, false, component);
  }

  @NonNull
  public static ItemRvEmulationGameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is added to it immediately only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvEmulationGameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvEmulationGameSummaryBinding>inflateInternal(inflater, R.layout.item_rv_emulation_game_summary, root, attachToRoot, component);
  }

  public static ItemRvEmulationGameSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvEmulationGameSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from item_rv_emulation_game_summary; the library result is
    // cast to this binding type.
    return (ItemRvEmulationGameSummaryBinding) bind(component, view, R.layout.item_rv_emulation_game_summary);
  }
}
