/*
 * Abstract data binding for the game-demand publish screen. It holds final references to the input
 * fields, cover image, toolbar and text views, plus a bindable GameDemandPublishVM slot. Static
 * inflate and bind factories create it from R.layout.activity_game_demand_publish, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that take one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.other.GameDemandPublishVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityGameDemandPublishBinding extends ViewDataBinding {
  @NonNull
  public final EditText gameDemandDesc;

  @NonNull
  public final EditText gameNameInput;

  @NonNull
  public final EditText gameUrlInput;

  @NonNull
  public final ShapeableImageView addCoverImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView coverDescText;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final TextView topDescText;

  /**
   * Written only by the subclass's setGameDemandPublishVM and returned unchanged by the getter; it
   * is null until set.
   */
  @Bindable
  public GameDemandPublishVM mGameDemandPublishVM;

  /**
   * Each id-named parameter is stored in a field with a plain name, for example idEtGameDemandDesc
   * in gameDemandDesc, idIvAddCover in addCoverImage and idTl in toolbar.
   */
  public ActivityGameDemandPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText idEtGameDemandDesc, EditText idEtGameName, EditText idEtGameUrl,
      ShapeableImageView idIvAddCover, Toolbar idTl, TextView idTvCoverDesc,
      TextView idTvPublish, MediumBoldTextView idTvTitle, TextView idTvTopDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameDemandDesc = idEtGameDemandDesc;
    this.gameNameInput = idEtGameName;
    this.gameUrlInput = idEtGameUrl;
    this.addCoverImage = idIvAddCover;
    this.toolbar = idTl;
    this.coverDescText = idTvCoverDesc;
    this.publishText = idTvPublish;
    this.titleText = idTvTitle;
    this.topDescText = idTvTopDesc;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setGameDemandPublishVM(@Nullable GameDemandPublishVM gameDemandPublishVM);

  @Nullable
  public GameDemandPublishVM getGameDemandPublishVM() {
    return mGameDemandPublishVM;
  }

  @NonNull
  public static ActivityGameDemandPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up in inflateInternal with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameDemandPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; attachToParent decides whether the root is added
    // to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameDemandPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds only because activity_game_demand_publish is the layout bound to this class.
    return (ActivityGameDemandPublishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_demand_publish, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameDemandPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached.
    return (ActivityGameDemandPublishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_demand_publish, null, false, component);
  }

  public static ActivityGameDemandPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDemandPublishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_game_demand_publish layout; the binding that comes back
    // is cast to this type.
    return (ActivityGameDemandPublishBinding) ViewDataBinding.bind(component, view, R.layout.activity_game_demand_publish);
  }
}
