/*
 * Gives typed access to the views of the dialog_simulator_exit_game layout. These are a title and
 * a message text view, a RecyclerView, a FrameLayout with an ImageView, a LinearLayout, and two
 * text views kept as continueButton and quitButton. bind, inflate and inflateWithRoot add the
 * library's default component and call the component-taking variants. Those variants cast the data
 * binding library's result to this type. A concrete subclass locates the eight views and passes
 * them in, and after that each field stays fixed for the life of the binding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class DialogSimulatorExitGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView quitButton;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView adDefaultImage;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The eight view parameters follow the alphabetical order of their layout ids. Each one is
   * copied into the field of the same position and type. _localFieldCount is the number of
   * observed fields.
   */
  public DialogSimulatorExitGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idBottomLl, TextView idBtnContinue, TextView idBtnQuit,
      FrameLayout idFlAd, ImageView idIvAdDefault, RecyclerView idRvRecommend, TextView idTvMessage,
      TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = idBottomLl;
    this.continueButton = idBtnContinue;
    this.quitButton = idBtnQuit;
    this.adFrame = idFlAd;
    this.adDefaultImage = idIvAdDefault;
    this.recommendList = idRvRecommend;
    this.messageText = idTvMessage;
    this.titleText = idTvTitle;
  }

  @Deprecated
  public static DialogSimulatorExitGameBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the exit-game layout instead of inflating a new one. The
    // cast narrows the general ViewDataBinding that the library returns.
    return (DialogSimulatorExitGameBinding)bind(component, view, R.layout.dialog_simulator_exit_game);
  }

  public static DialogSimulatorExitGameBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent is null unless setDefaultComponent was called earlier.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorExitGameBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated view is
    // also added to it.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorExitGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no layout parameters until it is
    // placed in a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorExitGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches inflateWithRootAndComponent when it is called with a null parent and attachToRoot
    // false.
    return (DialogSimulatorExitGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_simulator_exit_game, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorExitGameBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogSimulatorExitGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_simulator_exit_game, root, attachToRoot, component);
  }
}
