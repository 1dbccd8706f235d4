/*
 * Declares the typed view holder for the item_rv_mini_choiceness_game row. It exposes six views
 * plus an included game label binding, and two bindable variables, game info and position, whose
 * setters the subclass supplies. The static inflate and bind helpers pass this layout id to
 * ViewDataBinding and cast the result, and the getters return whatever the last setter stored.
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
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvMiniChoicenessGameBinding extends ViewDataBinding {
  @Bindable
  public ChoicenessMiniGameInfo gameInfo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public Integer position;

  /**
   * Child binding for the included label layout; its views and bindings are held in that object,
   * not as fields here.
   */
  @NonNull
  public final LayoutGameLabelBinding gameLabel;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView toPlay;

  @NonNull
  public final View bottomLine;

  /**
   * Views arrive by position from the subclass's lookup, so this parameter order must stay in step
   * with that call or views land in the wrong fields.
   */
  public ItemRvMiniChoicenessGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, LayoutGameLabelBinding idIncludeGameLabel,
      ShapeableImageView idSivAppIcon, TextView idTvAppDesc, TextView idTvAppName,
      TextView idTvToPlay, View idVLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameLabel = idIncludeGameLabel;
    this.appIcon = idSivAppIcon;
    this.appDesc = idTvAppDesc;
    this.appName = idTvAppName;
    this.toPlay = idTvToPlay;
    this.bottomLine = idVLineBottom;
  }

  /**
   * Abstract so the concrete class can mark the row dirty and schedule a rebind when the game info
   * changes.
   */
  public abstract void setGameInfo(@Nullable ChoicenessMiniGameInfo gameInfo);

  @Nullable
  public ChoicenessMiniGameInfo getGameInfo() {
    return this.gameInfo;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return this.position;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is added to its parent
   * later, as list items expect.
   */
  @NonNull
  public static ItemRvMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the row's XML layout params are not resolved against any container.
   */
  @Deprecated
  @NonNull
  public static ItemRvMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvMiniChoicenessGameBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_mini_choiceness_game, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMiniChoicenessGameBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_mini_choiceness_game, root, attachToRoot, component);
  }

  /**
   * Expects a view already inflated from item_rv_mini_choiceness_game and uses the default binding
   * component.
   */
  public static ItemRvMiniChoicenessGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMiniChoicenessGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvMiniChoicenessGameBinding)bind(component, view, R.layout.item_rv_mini_choiceness_game);
  }
}
