/*
 * Holds typed references to the views of the dialog_simulator_add_combination_key layout, along
 * with static entry points that inflate or bind it. The constructor sets each field once, from
 * parameters that a subclass fills with views looked up in the inflated tree. Callers use inflate
 * to build a new view tree, or bind to wrap one that is already inflated.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSimulatorAddCombinationKeyBinding extends ViewDataBinding {
  /**
   * Declared as a TextView although it is filled from idEtKey, so EditText methods need a cast
   * through this field.
   */
  @NonNull
  public final TextView key;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText time;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout combinationHitLayout;

  @NonNull
  public final LinearLayout combinationNameLayout;

  @NonNull
  public final TextView combinationTip;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final RecyclerView combinationList;

  @NonNull
  public final TextView keyHit;

  @NonNull
  public final TextView save;

  /**
   * Parameters map to fields by position. For instance, idLlCombinationTip arrives as a TextView
   * and lands in combinationTip. Reordering these parameters means reordering the subclass's
   * bindings indexes to match, or views land in the wrong fields or fail their casts.
   */
  public DialogSimulatorAddCombinationKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idEtKey, EditText idEtName, EditText idEtTime,
      ImageView idIvBack, LinearLayout idLlCombinationHit, LinearLayout idLlCombinationName,
      TextView idLlCombinationTip, MediumBoldTextView idMtvTitle, RecyclerView idRvCombination,
      TextView idTvKeyHit, TextView idTvSave) {
    // The local field count tells the parent how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.key = idEtKey;
    this.name = idEtName;
    this.time = idEtTime;
    this.backButton = idIvBack;
    this.combinationHitLayout = idLlCombinationHit;
    this.combinationNameLayout = idLlCombinationName;
    this.combinationTip = idLlCombinationTip;
    this.title = idMtvTitle;
    this.combinationList = idRvCombination;
    this.keyHit = idTvKeyHit;
    this.save = idTvSave;
  }

  @NonNull
  public static DialogSimulatorAddCombinationKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorAddCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply. The caller
    // must add the returned root to a container itself.
    return ViewDataBinding.<DialogSimulatorAddCombinationKeyBinding>inflateInternal(inflater, R.layout.dialog_simulator_add_combination_key, null, false, component);
  }

  @NonNull
  public static DialogSimulatorAddCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot set to true also adds the new tree
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorAddCombinationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorAddCombinationKeyBinding>inflateInternal(inflater, R.layout.dialog_simulator_add_combination_key, root, attachToRoot, component);
  }

  public static DialogSimulatorAddCombinationKeyBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, wrapping it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorAddCombinationKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id.
    return (DialogSimulatorAddCombinationKeyBinding)bind(component, view, R.layout.dialog_simulator_add_combination_key);
  }
}
