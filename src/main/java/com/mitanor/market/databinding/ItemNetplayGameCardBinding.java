/*
 * Gives typed access to item_netplay_game_card: a root ConstraintLayout, a cover image, a
 * description, a name and a room-count text. It also holds two bindable variables, an Integer room
 * count and an AppJsonSimulator. The room-count TextView field is roomCountView, kept separate
 * from the mRoomCount number that getRoomCount and setRoomCount work with. The subclass implements
 * both setters, and each getter returns the last stored value or null. inflate and bind pass the
 * layout id to ViewDataBinding, with the default component in the short forms.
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
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemNetplayGameCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView roomCountView;

  /**
   * Because the count is a boxed Integer, it is null until a value is set, and callers of
   * getRoomCount must handle that null.
   */
  @Bindable
  public Integer mRoomCount;

  @Bindable
  public AppJsonSimulator mSimulator;

  /**
   * The parameters map to fields as follows: idClRoot becomes cardRoot, idIvCover becomes cover,
   * idTvDesc becomes desc, idTvName becomes name and idTvRoomCount becomes roomCountView.
   */
  public ItemNetplayGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvCover, TextView idTvDesc, TextView idTvName,
      TextView idTvRoomCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = idClRoot;
    this.cover = idIvCover;
    this.desc = idTvDesc;
    this.name = idTvName;
    this.roomCountView = idTvRoomCount;
  }

  /**
   * The implementation decides whether a new count marks the binding dirty and schedules a rebind.
   */
  public abstract void setRoomCount(@Nullable Integer roomCount);

  @Nullable
  public Integer getRoomCount() {
    return mRoomCount;
  }

  /**
   * The same holds for the simulator: the implementation decides whether setting it triggers a
   * rebind.
   */
  public abstract void setSimulator(@Nullable AppJsonSimulator simulator);

  @Nullable
  public AppJsonSimulator getSimulator() {
    return mSimulator;
  }

  @NonNull
  public static ItemNetplayGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument overload called with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNetplayGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id resolves to this binding type; with attachToRoot true
    // the card is added to root.
    return (ItemNetplayGameCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_netplay_game_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNetplayGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNetplayGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The card is created without a parent, so the caller must add the binding's root view to a
    // container.
    return (ItemNetplayGameCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_netplay_game_card, null, false, component);
  }

  public static ItemNetplayGameCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetplayGameCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an inflated item_netplay_game_card layout.
    return (ItemNetplayGameCardBinding) ViewDataBinding.bind(component, view, R.layout.item_netplay_game_card);
  }
}
