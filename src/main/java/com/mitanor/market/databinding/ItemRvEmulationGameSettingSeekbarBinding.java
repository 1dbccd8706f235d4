/*
 * Declares the typed view references and the bindable ItemEmulationGameSettingSeekBar for a seek
 * bar setting item, along with static factories that inflate or bind it. The item holds a root
 * ConstraintLayout, a SeekBar and three TextViews for the name, the seek bar value text and the
 * summary. A subclass receives the five resolved views in constructor order and must implement
 * setSeekBarItem, which writes the field that getSeekBarItem returns. The overloads without a
 * component parameter pass DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal or bind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSeekBar;

public abstract class ItemRvEmulationGameSettingSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeekBarText;

  @NonNull
  public final TextView tvSummary;

  /**
   * Written through setSeekBarItem. Assigning the field directly bypasses whatever dirty marking
   * and rebind the subclass setter performs.
   */
  @Bindable
  public ItemEmulationGameSettingSeekBar seekBarItem;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, which sizes its table of observed
   * fields from it. The views are final, so they must be resolved before this call.
   */
  public ItemRvEmulationGameSettingSeekbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, SeekBar seekBar, TextView tvName,
      TextView tvSeekBarText, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.seekBar = seekBar;
    this.tvName = tvName;
    this.tvSeekBarText = tvSeekBarText;
    this.tvSummary = tvSummary;
  }

  public abstract void setSeekBarItem(@Nullable ItemEmulationGameSettingSeekBar seekBarItem);

  @Nullable
  public ItemEmulationGameSettingSeekBar getSeekBarItem() {
    return seekBarItem;
  }

  /**
   * Binds a view that has already been inflated, using the given DataBindingComponent.
   */
  @Deprecated
  public static ItemRvEmulationGameSettingSeekbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvEmulationGameSettingSeekbarBinding)bind(component, view, R.layout.item_rv_emulation_game_setting_seekbar);
  }

  /**
   * Delegates with the default component.
   */
  public static ItemRvEmulationGameSettingSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvEmulationGameSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvEmulationGameSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no layout params from a parent are applied to
    // the inflated root.
    return (ItemRvEmulationGameSettingSeekbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_setting_seekbar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvEmulationGameSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return (ItemRvEmulationGameSettingSeekbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_setting_seekbar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvEmulationGameSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as above with the default component, the form used as inflate(inflater, parent, false)
    // when creating an item for a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
