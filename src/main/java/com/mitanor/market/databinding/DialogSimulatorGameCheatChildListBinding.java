/*
 * Declares the typed view fields for layout dialog_simulator_game_cheat_child_list and the static
 * ways to get one. The inflate overloads build a new tree from that layout, and the bind overloads
 * wrap a view already inflated from it. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(), which hands the layout resource to
 * ViewDataBinding. The constructor only stores the four views it is given, so a concrete subclass
 * decides which inflated view fills each field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSimulatorGameCheatChildListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; with no variables declared, these four views are all this
   * class exposes.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MediumBoldTextView mtvTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSave;

  public DialogSimulatorGameCheatChildListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvBack, MediumBoldTextView idMtvTitle, RecyclerView idRvContent,
      TextView idTvSave) {
    // _localFieldCount goes to ViewDataBinding unchanged; the class keeps no state beyond the
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = idIvBack;
    this.mtvTitle = idMtvTitle;
    this.rvContent = idRvContent;
    this.tvSave = idTvSave;
  }

  @NonNull
  public static DialogSimulatorGameCheatChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the inflater uses the parent for the root's layout
    // params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameCheatChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameCheatChildListBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_cheat_child_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimulatorGameCheatChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameCheatChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not applied, so the caller must supply
    // layout params when adding the view.
    return ViewDataBinding.<DialogSimulatorGameCheatChildListBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_cheat_child_list, null, false, component);
  }

  public static DialogSimulatorGameCheatChildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorGameCheatChildListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must have been inflated
    // from this layout.
    return (DialogSimulatorGameCheatChildListBinding)bind(component, view, R.layout.dialog_simulator_game_cheat_child_list);
  }
}
