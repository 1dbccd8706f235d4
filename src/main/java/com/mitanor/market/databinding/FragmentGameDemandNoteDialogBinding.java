/*
 * Declares the view fields and the single bindable view-model slot for the
 * fragment_game_demand_note_dialog layout, and leaves the setter to a subclass. The constructor
 * stores seven views in the order given. getGameDemandNoteVM returns whatever the subclass setter
 * last put in gameDemandNoteVM, or null before that. All inflate overloads reach inflateInternal
 * with the dialog layout id, and bind reaches ViewDataBinding.bind with the same id, taking
 * DataBindingUtil.getDefaultComponent when no component is given.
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
import com.mitanor.market.viewmodel.dialog.DialogGameDemandNoteVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentGameDemandNoteDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvIsVisi;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTitleEmpty;

  @NonNull
  public final View vLine;

  /**
   * Named without the m prefix that the bindable fields of the other classes here use; the getter
   * reads it directly.
   */
  @Bindable
  public DialogGameDemandNoteVM gameDemandNoteVM;

  /**
   * Views are taken by position, so callers must pass them in exactly this order; tvNoteContent
   * and tvOk, for example, are both TextView and would swap without a compile error.
   */
  public FragmentGameDemandNoteDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, TextView tvIsVisi, TextView tvNoteContent,
      TextView tvOk, MediumBoldTextView tvTitle, TextView tvTitleEmpty, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvIsVisi = tvIsVisi;
    this.tvNoteContent = tvNoteContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
    this.vLine = vLine;
  }

  /**
   * Abstract so the concrete binding decides how storing the model leads to the views being
   * refreshed.
   */
  public abstract void setGameDemandNoteVM(@Nullable DialogGameDemandNoteVM gameDemandNoteVM);

  @Nullable
  public DialogGameDemandNoteVM getGameDemandNoteVM() {
    return gameDemandNoteVM;
  }

  @NonNull
  public static FragmentGameDemandNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameDemandNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameDemandNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated root receives no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentGameDemandNoteDialogBinding>inflateInternal(inflater, R.layout.fragment_game_demand_note_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameDemandNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the parent-taking overloads; the layout id fixes which layout the
    // returned binding describes.
    return ViewDataBinding.<FragmentGameDemandNoteDialogBinding>inflateInternal(inflater, R.layout.fragment_game_demand_note_dialog, root, attachToRoot, component);
  }

  public static FragmentGameDemandNoteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDemandNoteDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (FragmentGameDemandNoteDialogBinding)bind(component, view, R.layout.fragment_game_demand_note_dialog);
  }
}
