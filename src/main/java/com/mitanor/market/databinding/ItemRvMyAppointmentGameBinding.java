/*
 * Gives typed access to the views of the item_rv_my_appointment_game layout and holds two bindable
 * variables, gameMode and app, which the layout's expressions can read. Inflate and bind overloads
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and return a
 * concrete subclass whose constructor has assigned all nine view fields. The variable setters are
 * abstract, so the concrete binding decides how a new value is stored and applied to the views,
 * while the getters only read the public fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemRvMyAppointmentGameBinding extends ViewDataBinding {
  /**
   * Null until a value is set; the getter returns it as is, so readers must handle null.
   */
  @Bindable
  public Integer gameMode;

  /**
   * Holds the AppJson entry the row shows; null until set.
   */
  @Bindable
  public AppJson app;

  /**
   * Each view field is final and set exactly once in the constructor from the view the subclass
   * maps out of the layout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final MaterialTextView mtvDesc;

  @NonNull
  public final MaterialTextView mtvGameName;

  @NonNull
  public final MaterialTextView mtvGameRemark;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final Space sTop;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvAppointed;

  public ItemRvMyAppointmentGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivGameMod,
      MaterialTextView mtvDesc, MaterialTextView mtvGameName, MaterialTextView mtvGameRemark,
      Space sBottom, Space sTop, ShapeableImageView sivGameIcon, TextView tvAppointed) {
    // _localFieldCount is how many observable fields the concrete binding tracks; it is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivGameMod = ivGameMod;
    this.mtvDesc = mtvDesc;
    this.mtvGameName = mtvGameName;
    this.mtvGameRemark = mtvGameRemark;
    this.sBottom = sBottom;
    this.sTop = sTop;
    this.sivGameIcon = sivGameIcon;
    this.tvAppointed = tvAppointed;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule a rebind of the views that
   * depend on it.
   */
  public abstract void setGameMode(@Nullable Integer gameMode);

  @Nullable
  public Integer getGameMode() {
    return gameMode;
  }

  /**
   * Abstract like setGameMode, letting the concrete binding react when the entry changes.
   */
  public abstract void setApp(@Nullable AppJson app);

  @Nullable
  public AppJson getApp() {
    return app;
  }

  @NonNull
  public static ItemRvMyAppointmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the four-argument overload owns the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyAppointmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyAppointmentGameBinding>inflateInternal(inflater, R.layout.item_rv_my_appointment_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMyAppointmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with no parent; the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyAppointmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so no parent layout params are applied.
    return ViewDataBinding.<ItemRvMyAppointmentGameBinding>inflateInternal(inflater, R.layout.item_rv_my_appointment_game, null, false, component);
  }

  public static ItemRvMyAppointmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyAppointmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id.
    return (ItemRvMyAppointmentGameBinding)bind(component, view, R.layout.item_rv_my_appointment_game);
  }
}
