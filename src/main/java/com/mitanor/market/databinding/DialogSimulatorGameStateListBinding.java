/*
 * Gives typed access to the views of the dialog_simulator_game_state_list layout, plus static
 * factories that either inflate that layout or bind to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with this one layout resource, so the
 * object returned is the subclass that data binding maps to that layout. The eight final view
 * fields are set once in the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSimulatorGameStateListBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView createText;

  @NonNull
  public final CheckedTextView defaultText;

  @NonNull
  public final CheckedTextView myText;

  @NonNull
  public final CheckedTextView shareText;

  /**
   * A subclass supplies each view after finding it in the inflated tree. _localFieldCount is
   * passed up for the base class's observable-field tracking.
   */
  public DialogSimulatorGameStateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView content, ImageView backButton,
      LinearLayout typeLayout, MediumBoldTextView title, TextView createText,
      CheckedTextView defaultText, CheckedTextView myText, CheckedTextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.backButton = backButton;
    this.typeLayout = typeLayout;
    this.title = title;
    this.createText = createText;
    this.defaultText = defaultText;
    this.myText = myText;
    this.shareText = shareText;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the tree is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static DialogSimulatorGameStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorGameStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameStateListBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_state_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimulatorGameStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorGameStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameStateListBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_state_list, null, false, component);
  }

  public static DialogSimulatorGameStateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorGameStateListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This resolves to ViewDataBinding's static bind, which creates the binding registered for
    // this layout ID. The cast narrows its ViewDataBinding result to this type.
    return (DialogSimulatorGameStateListBinding)bind(component, view, R.layout.dialog_simulator_game_state_list);
  }
}
