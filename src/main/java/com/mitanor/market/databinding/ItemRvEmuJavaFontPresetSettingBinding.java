/*
 * Abstract binding for the item_rv_emu_java_font_preset_setting layout, holding nine views: two
 * ConstraintLayouts, three EditTexts, an ImageView, two TextViews and a plain View. It also holds
 * one bindable ItemEmuJavaFontPresetSetting item. The static factories inflate the layout or bind
 * an existing view. Those without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call inflateInternal or bind and cast to this type. setItem is
 * abstract, so whether a new item refreshes the views depends on the subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaFontPresetSetting;

public abstract class ItemRvEmuJavaFontPresetSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clRootDesc;

  @NonNull
  public final EditText etFontSizeLarge;

  @NonNull
  public final EditText etFontSizeMedium;

  @NonNull
  public final EditText etFontSizeSmall;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final View vEnable;

  @Bindable
  public ItemEmuJavaFontPresetSetting mItem;

  /**
   * ViewDataBinding first records the component, root and local field count, and then the nine
   * views are assigned; they must already be located and non-null, as their annotations require.
   */
  public ItemRvEmuJavaFontPresetSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ConstraintLayout clRootDesc,
      EditText etFontSizeLarge, EditText etFontSizeMedium, EditText etFontSizeSmall,
      ImageView ivMore, TextView tvName, TextView tvSummary, View vEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clRootDesc = clRootDesc;
    this.etFontSizeLarge = etFontSizeLarge;
    this.etFontSizeMedium = etFontSizeMedium;
    this.etFontSizeSmall = etFontSizeSmall;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
    this.vEnable = vEnable;
  }

  @Deprecated
  public static ItemRvEmuJavaFontPresetSettingBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_emu_java_font_preset_setting.
    return (ItemRvEmuJavaFontPresetSettingBinding)bind(component, view, R.layout.item_rv_emu_java_font_preset_setting);
  }

  public static ItemRvEmuJavaFontPresetSettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvEmuJavaFontPresetSettingBinding inflateBinding(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root comes back detached.
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvEmuJavaFontPresetSettingBinding inflateBinding(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, without a parent's layout
    // params.
    return (ItemRvEmuJavaFontPresetSettingBinding)inflateInternal(inflater, R.layout.item_rv_emu_java_font_preset_setting, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvEmuJavaFontPresetSettingBinding inflateBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing a parent lets the inflater apply its layout params, and attachToRoot decides whether
    // the view is also added to it.
    return (ItemRvEmuJavaFontPresetSettingBinding)inflateInternal(inflater, R.layout.item_rv_emu_java_font_preset_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvEmuJavaFontPresetSettingBinding inflateBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, but with DataBindingUtil's default component.
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ItemEmuJavaFontPresetSetting getItem() {
    // Holds whatever the subclass setter stored, and null until then.
    return this.mItem;
  }

  public abstract void setItem(@Nullable ItemEmuJavaFontPresetSetting item);
}
