/*
 * Gives typed access to the views of the game-subscribe dialog layout, including a nested binding
 * for an included game-label layout, and holds the bindable app entry in mApp. Static factories
 * inflate this layout or attach to an already inflated view. Callers obtain an instance and then
 * call setApp. The concrete subclass implements setApp, and the superclass keeps mApp readable
 * through getApp.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogGameSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final ImageView gameMod;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final MediumBoldTextView gameScoreNum;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final View idBottomView;

  @NonNull
  public final ShapeableImageView idCover;

  @NonNull
  public final TextView idDownloadBtn;

  /**
   * A binding object, not a view: it wraps the included game-label layout and exposes that
   * layout's own views.
   */
  @NonNull
  public final LayoutGameLabelBinding idIncludeGameLabel;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final View idTitleView;

  /**
   * Read through getApp and written by the subclass's setApp. Assigning it directly bypasses that
   * setter.
   */
  @Bindable
  public AppJson mApp;

  /**
   * Accepts thirteen views and one included binding in alphabetical field order, and stores each
   * one unchanged.
   */
  public DialogGameSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView gameIcon, ConstraintLayout gameLayout, ImageView gameMod, TextView gameName,
      MediumBoldTextView gameScoreNum, TextView gameSize, TextView gameTitle, View idBottomView,
      ShapeableImageView idCover, TextView idDownloadBtn, LayoutGameLabelBinding idIncludeGameLabel,
      ImageView idIvClose, TextView idTitle, View idTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameMod = gameMod;
    this.gameName = gameName;
    this.gameScoreNum = gameScoreNum;
    this.gameSize = gameSize;
    this.gameTitle = gameTitle;
    this.idBottomView = idBottomView;
    this.idCover = idCover;
    this.idDownloadBtn = idDownloadBtn;
    this.idIncludeGameLabel = idIncludeGameLabel;
    this.idIvClose = idIvClose;
    this.idTitle = idTitle;
    this.idTitleView = idTitleView;
  }

  /**
   * Abstract so that the concrete subclass can store the value and schedule whatever view updates
   * it requires.
   */
  public abstract void setApp(@Nullable AppJson app);

  @Nullable
  public AppJson getApp() {
    return mApp;
  }

  @NonNull
  public static DialogGameSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, as do the other overloads below that take
    // no component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller places the returned root, for
    // example as a dialog's content.
    return ViewDataBinding.<DialogGameSubscribeBinding>inflateInternal(inflater, R.layout.dialog_game_subscribe, null, false, component);
  }

  @NonNull
  public static DialogGameSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the layout parameters, and with attachToRoot true it also receives
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a component end in the base inflateInternal with this layout id.
    return ViewDataBinding.<DialogGameSubscribeBinding>inflateInternal(inflater, R.layout.dialog_game_subscribe, root, attachToRoot, component);
  }

  public static DialogGameSubscribeBinding bind(@NonNull View view) {
    // Wraps an existing view tree inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base lookup keyed by this layout id and casts the result to this binding
    // type.
    return (DialogGameSubscribeBinding)bind(component, view, R.layout.dialog_game_subscribe);
  }
}
