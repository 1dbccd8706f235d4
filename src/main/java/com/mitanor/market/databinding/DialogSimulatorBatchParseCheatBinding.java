/*
 * Holds typed references to the views of the dialog_simulator_batch_parse_cheat layout, along with
 * static methods that inflate or bind it. A subclass looks up each view in the inflated tree and
 * passes it to the constructor, which stores it in a final field. Inflate creates a fresh tree,
 * while bind wraps an existing one from this layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSimulatorBatchParseCheatBinding extends ViewDataBinding {
  @NonNull
  public final EditText cheatData;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * A Space with no drawing, kept so its position in the layout can be read or changed.
   */
  @NonNull
  public final Space contentSpace;

  @NonNull
  public final Switch shareSwitch;

  @NonNull
  public final TextView save;

  @NonNull
  public final MediumBoldTextView shareDesc;

  @NonNull
  public final TextView topHint;

  /**
   * Held as a plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View shareView;

  /**
   * Fields are filled by parameter position. idScShare becomes shareSwitch, an
   * android.widget.Switch, and idVShare becomes shareView. Changing this order requires the same
   * change in the subclass's bindings indexes.
   */
  public DialogSimulatorBatchParseCheatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText idEtCheatData, ImageView idIvBack,
      MediumBoldTextView idMtvTitle, Space idSContent, Switch idScShare, TextView idTvSave,
      MediumBoldTextView idTvShareDesc, TextView idTvTopHint, View idVShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cheatData = idEtCheatData;
    this.backButton = idIvBack;
    this.title = idMtvTitle;
    this.contentSpace = idSContent;
    this.shareSwitch = idScShare;
    this.save = idTvSave;
    this.shareDesc = idTvShareDesc;
    this.topHint = idTvTopHint;
    this.shareView = idVShare;
  }

  @NonNull
  public static DialogSimulatorBatchParseCheatBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which can be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorBatchParseCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<DialogSimulatorBatchParseCheatBinding>inflateInternal(inflater, R.layout.dialog_simulator_batch_parse_cheat, null, false, component);
  }

  @NonNull
  public static DialogSimulatorBatchParseCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it provides layout params, and attachToRoot decides whether the tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorBatchParseCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorBatchParseCheatBinding>inflateInternal(inflater, R.layout.dialog_simulator_batch_parse_cheat, root, attachToRoot, component);
  }

  public static DialogSimulatorBatchParseCheatBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorBatchParseCheatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this layout id.
    return (DialogSimulatorBatchParseCheatBinding)bind(component, view, R.layout.dialog_simulator_batch_parse_cheat);
  }
}
