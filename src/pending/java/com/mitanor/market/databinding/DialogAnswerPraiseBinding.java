/*
 * Holds typed references to the answer praise dialog's views: title and content inputs, an avatar
 * image, good, bad and neutral options, several texts, two spacers and a divider, plus the
 * AnswerPraiseDialogVM they bind to. Static factories inflate dialog_answer_praise or bind an
 * existing view through the AndroidX data binding library, which builds the concrete subclass and
 * fills the fields once in the constructor. The model is stored through the abstract setViewModel
 * and read back by getViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.AnswerPraiseDialogVM;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DialogAnswerPraiseBinding extends ViewDataBinding {
  @NonNull public final EditText titleInput;

  @NonNull public final EditText contentInput;

  @NonNull public final ShapeableImageView avatarImage;

  @NonNull public final Space spaceTop;

  @NonNull public final Space spaceBottom;

  /**
   * CheckedTextView keeps its own checked state, so each option can show whether it is chosen.
   */
  @NonNull public final CheckedTextView goodOption;

  @NonNull public final CheckedTextView badOption;

  @NonNull public final CheckedTextView neutralOption;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView confirmText;

  @NonNull public final TextView cancelText;

  @NonNull public final View divider;

  /**
   * Null until setViewModel is called; the concrete subclass writes it.
   */
  @Bindable public AnswerPraiseDialogVM mViewModel;

  /**
   * The thirteen views arrive already found by the library, in the order of these parameters, and
   * each is stored once.
   */
  public DialogAnswerPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText titleInput, EditText contentInput, ShapeableImageView avatarImage, Space spaceTop,
      Space spaceBottom, CheckedTextView goodOption, CheckedTextView badOption,
      CheckedTextView neutralOption, TextView titleText, TextView subtitleText,
      TextView confirmText, TextView cancelText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.avatarImage = avatarImage;
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
    this.goodOption = goodOption;
    this.badOption = badOption;
    this.neutralOption = neutralOption;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.divider = divider;
  }

  /**
   * Declared here so callers can set the model through this type; the concrete subclass decides
   * how it is stored and rebound.
   */
  public abstract void setViewModel(@Nullable AnswerPraiseDialogVM viewModel);

  /**
   * Returns the last model set, unchanged, or null before the first set.
   */
  @Nullable
  public AnswerPraiseDialogVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAnswerPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnswerPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end in inflateInternal with this layout id.
    return ViewDataBinding.<DialogAnswerPraiseBinding>inflateInternal(inflater, R.layout.dialog_answer_praise, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnswerPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerPraiseBinding>inflateInternal(inflater, R.layout.dialog_answer_praise, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_answer_praise, using the default component.
   */
  public static DialogAnswerPraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerPraiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogAnswerPraiseBinding)ViewDataBinding.bind(component, view, R.layout.dialog_answer_praise);
  }
}
