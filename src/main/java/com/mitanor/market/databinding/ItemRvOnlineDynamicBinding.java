/*
 * Typed view holder for the item_rv_online_dynamic layout. It keeps final references to the
 * download button, icon, container, three text views, mod image, spacer and the nested game-label
 * binding, plus three bindable variables. Every static inflate and bind overload delegates to
 * ViewDataBinding with this layout id, then casts the binding it returns to this type. The
 * subclass fills the view fields through the constructor and implements the abstract setters,
 * which decide whether a variable change reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvOnlineDynamicBinding extends ViewDataBinding {
  @NonNull
  public final DownloadProgressButton downloadGameButton;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameRemark;

  @NonNull
  public final TextView gameTitle;

  /**
   * Binding of the included game-label layout, kept so its rebinds and lifecycle owner can be
   * driven from this item's binding.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView gameModImage;

  @NonNull
  public final Space titleEnd;

  /**
   * Bindable variables are plain public fields; only the subclass setters mark views dirty, so
   * writing a field directly refreshes nothing.
   */
  @Bindable
  public Integer itemPosition;

  @Bindable
  public OnlineGameEventInfo itemData;

  @Bindable
  public Marker itemPresenter;

  /**
   * Receives the views the subclass has already located in the inflated layout and stores each in
   * its final field; the argument order must match the subclass's call.
   */
  public ItemRvOnlineDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadProgressButton idDpbGame, ShapeableImageView idGameIcon, ConstraintLayout idGameLayout,
      TextView idGameName, TextView idGameRemark, TextView idGameTitle,
      LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvGameMod, Space idSTitleEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadGameButton = idDpbGame;
    this.gameIcon = idGameIcon;
    this.gameLayout = idGameLayout;
    this.gameName = idGameName;
    this.gameRemark = idGameRemark;
    this.gameTitle = idGameTitle;
    this.includeGameLabel = idIncludeGameLabel;
    this.gameModImage = idIvGameMod;
    this.titleEnd = idSTitleEnd;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return this.itemPosition;
  }

  public abstract void setItemData(@Nullable OnlineGameEventInfo itemData);

  @Nullable
  public OnlineGameEventInfo getItemData() {
    return this.itemData;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return this.itemPresenter;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static ItemRvOnlineDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the cast relies on inflateInternal returning
   * the binding registered for this layout id.
   */
  @Deprecated
  @NonNull
  public static ItemRvOnlineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvOnlineDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_dynamic, null, false, component);
  }

  /**
   * Inflates into an optional parent; with attachToRoot true the new views are added to root.
   */
  @NonNull
  public static ItemRvOnlineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvOnlineDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_dynamic, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating new views.
   */
  public static ItemRvOnlineDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOnlineDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvOnlineDynamicBinding)bind(component, view, R.layout.item_rv_online_dynamic);
  }
}
