/*
 * Exposes the views of the item_rv_simulator_home_quick_entry layout as three parallel entries: my
 * game, my download and local import. Each entry is made of a LinearLayout container, an ImageView
 * and a TextView. Instances come from the static inflate methods, which build the tree from the
 * layout, or from bind, which wraps an existing tree. The overloads without a component pass the
 * default one through to ViewDataBinding. No variables are bound, so any run-time change to these
 * views is made by the caller through the fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvSimulatorHomeQuickEntryBinding extends ViewDataBinding {
  /**
   * The nine view fields are final and never null after construction.
   */
  @NonNull
  public final ImageView ivLocalImport;

  @NonNull
  public final ImageView ivMyDownload;

  @NonNull
  public final ImageView ivMyGame;

  @NonNull
  public final LinearLayout llLocalImport;

  @NonNull
  public final LinearLayout llMyDownload;

  @NonNull
  public final LinearLayout llMyGame;

  @NonNull
  public final TextView tvLocalImport;

  @NonNull
  public final TextView tvMyDownload;

  @NonNull
  public final TextView tvMyGame;

  /**
   * Arguments follow the alphabetical order of the field names, so match them by position with
   * care. Swapping two ImageViews would compile and still bind the wrong icon.
   */
  public ItemRvSimulatorHomeQuickEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLocalImport, ImageView ivMyDownload, ImageView ivMyGame,
      LinearLayout llLocalImport, LinearLayout llMyDownload, LinearLayout llMyGame,
      TextView tvLocalImport, TextView tvMyDownload, TextView tvMyGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocalImport = ivLocalImport;
    this.ivMyDownload = ivMyDownload;
    this.ivMyGame = ivMyGame;
    this.llLocalImport = llLocalImport;
    this.llMyDownload = llMyDownload;
    this.llMyGame = llMyGame;
    this.tvLocalImport = tvLocalImport;
    this.tvMyDownload = tvMyDownload;
    this.tvMyGame = tvMyGame;
  }

  @NonNull
  public static ItemRvSimulatorHomeQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeQuickEntryBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_quick_entry, root, attachToRoot, component);
  }

  /**
   * Creates the tree unattached and with no parent; the caller adds the root to a hierarchy.
   */
  @NonNull
  public static ItemRvSimulatorHomeQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeQuickEntryBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_quick_entry, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout; the cast in the two-argument form assumes that
   * layout.
   */
  public static ItemRvSimulatorHomeQuickEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeQuickEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorHomeQuickEntryBinding)bind(component, view, R.layout.item_rv_simulator_home_quick_entry);
  }
}
