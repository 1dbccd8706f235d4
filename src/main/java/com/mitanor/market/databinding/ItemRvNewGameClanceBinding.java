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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvNewGameClance;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

/**
 * Abstract binding for the item_rv_new_game_clance layout. It has three bindable variables: item,
 * position and presenter. The two included layouts are exposed as child bindings that bind
 * themselves.
 */
public abstract class ItemRvNewGameClanceBinding extends ViewDataBinding {

  /**
   * The item.
   */
  @Bindable public ItemRvNewGameClance mItem;

  /**
   * The position.
   */
  @Bindable public Integer mPosition;

  /**
   * The presenter.
   */
  @Bindable public Marker mPresenter;

  @NonNull
  public final ShapeableImageView gameIcon;
  @NonNull
  public final ConstraintLayout gameLayout;
  @NonNull
  public final TextView gameName;
  @NonNull
  public final DownloadProgressButton downloadButton;
  /**
   * Child binding for the included label layout. It keeps its own dirty state and is run by this
   * binding's executeBindings.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;
  @NonNull
  public final LayoutGamePropertiesBinding includeGameProperties;
  @NonNull
  public final ImageView modImage;

  /**
   * The views arrive in layout id order and are stored one-to-one; a caller passing them by
   * position must keep this order.
   */
  public ItemRvNewGameClanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView gameIcon, ConstraintLayout gameLayout, TextView gameName,
      DownloadProgressButton idDpbGame, LayoutGameLabelBinding idIncludeGameLabel,
      LayoutGamePropertiesBinding idIncludeGameProperties, ImageView idIvGameMod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameName = gameName;
    this.downloadButton = idDpbGame;
    this.includeGameLabel = idIncludeGameLabel;
    this.includeGameProperties = idIncludeGameProperties;
    this.modImage = idIvGameMod;
  }

  @Deprecated
  public static ItemRvNewGameClanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_rv_new_game_clance.
    return (ItemRvNewGameClanceBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_new_game_clance);
  }

  /**
   * Binds an existing view using the default binding component.
   *
   * @param view
   * The view element.
   * @return The binding.
   */
  public static ItemRvNewGameClanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater
   * The layout inflater.
   * @param root
   * The root view.
   * @return The binding.
   */
  @NonNull
  public static ItemRvNewGameClanceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater
   * The layout inflater.
   * @param root
   * The root view.
   * @param component
   * The binding component.
   * @return The binding.
   */
  @Deprecated
  @NonNull
  public static ItemRvNewGameClanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view
    // itself.
    return (ItemRvNewGameClanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_new_game_clance,
                root, attachToRoot, component);
  }

  /**
   * Inflates the binding.
   *
   * @param inflater
   * The layout inflater.
   * @return The binding.
   */
  @NonNull
  public static ItemRvNewGameClanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater
   * The layout inflater.
   * @param component
   * The binding component.
   * @return The binding.
   */
  @Deprecated
  @NonNull
  public static ItemRvNewGameClanceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (ItemRvNewGameClanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_new_game_clance,
                null, false, component);
  }

  /**
   * Boxed and nullable: null until a position is set.
   */
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public ItemRvNewGameClance getItem() {
    return mItem;
  }

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable ItemRvNewGameClance item);

  public abstract void setPosition(@Nullable Integer position);

  /**
   * Implementations may store the presenter without scheduling a rebind.
   */
  public abstract void setPresenter(@Nullable Marker presenter);
}
