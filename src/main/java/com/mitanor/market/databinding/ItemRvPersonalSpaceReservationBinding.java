/*
 * Holds typed references to the views of one list row (checkbox, download button, icon, several
 * text views and a selection view) and three bindable variables: item data, position and
 * presenter. The static inflate and bind methods pass the row layout resource to the data binding
 * library, which creates the matching binding subclass. That subclass implements the setters and
 * copies the variables into the final view fields on each binding pass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvPersonalSpaceReservationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final DownloadProgressButton dpbGame;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameRemark;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final View vSelected;

  /**
   * Row data read by every binding pass; it stays null until setItemData is called, and
   * getItemData returns whatever was last stored.
   */
  @Bindable
  public AppJson mItemData;

  /**
   * Row index kept for callers; the binding logic shown never pushes it into a view.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * Presenter object kept for callers; no view value is computed from it.
   */
  @Bindable
  public Marker mItemPresenter;

  /**
   * Receives views already located in the inflated layout, in exactly this parameter order;
   * _localFieldCount tells the library how many observable fields the binding watches.
   */
  public ItemRvPersonalSpaceReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbSelected, DownloadProgressButton dpbGame,
      ShapeableImageView gameIcon, ConstraintLayout gameLayout, TextView gameName,
      TextView gameRemark, TextView gameTime, TextView gameTitle, View vSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.dpbGame = dpbGame;
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameName = gameName;
    this.gameRemark = gameRemark;
    this.gameTime = gameTime;
    this.gameTitle = gameTitle;
    this.vSelected = vSelected;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty so the views refresh.
   */
  public abstract void setItemData(@Nullable AppJson itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  /**
   * Inflates the row layout with an explicit binding component; a null parent supplies no layout
   * params, and attachToParent is passed straight through.
   */
  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRvPersonalSpaceReservationBinding>inflateInternal(inflater, R.layout.item_rv_personal_space_reservation, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form, but uses the application-wide default component from
   * DataBindingUtil.
   */
  @NonNull
  public static ItemRvPersonalSpaceReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is never attached and gets no parent layout params.
   */
  @NonNull
  public static ItemRvPersonalSpaceReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvPersonalSpaceReservationBinding>inflateInternal(inflater, R.layout.item_rv_personal_space_reservation, null, false, component);
  }

  /**
   * Binds to a view already inflated from this row layout; the cast assumes the library returns
   * this binding type for that layout id.
   */
  @Deprecated
  public static ItemRvPersonalSpaceReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvPersonalSpaceReservationBinding)bind(component, view, R.layout.item_rv_personal_space_reservation);
  }

  /**
   * Preferred entry point for recycled or pre-inflated rows, using the default component.
   */
  public static ItemRvPersonalSpaceReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
