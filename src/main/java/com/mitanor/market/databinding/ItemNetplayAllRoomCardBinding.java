/*
 * Gives typed access to the four views of item_netplay_all_room_card: the root ConstraintLayout, a
 * cover image, a caption and a room-count text. The layout has no bindable variables, so the
 * binding only holds view references. Instances come from inflate or bind, which pass the layout
 * id to ViewDataBinding and, in the short forms, DataBindingUtil's default component. The concrete
 * subclass supplies the views through the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemNetplayAllRoomCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView roomCount;

  /**
   * The id-style parameter names map to shorter fields: idClRoot becomes cardRoot, idIvCover
   * becomes cover, idTvCaption becomes caption and idTvRoomCount becomes roomCount.
   */
  public ItemNetplayAllRoomCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvCover, TextView idTvCaption,
      TextView idTvRoomCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = idClRoot;
    this.cover = idIvCover;
    this.caption = idTvCaption;
    this.roomCount = idTvRoomCount;
  }

  @NonNull
  public static ItemNetplayAllRoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNetplayAllRoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new card is added to root; otherwise root is only used as the
    // parent context and the card stays detached.
    return (ItemNetplayAllRoomCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_netplay_all_room_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNetplayAllRoomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNetplayAllRoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the card detached, so the caller has to attach the binding's
    // root view.
    return (ItemNetplayAllRoomCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_netplay_all_room_card, null, false, component);
  }

  public static ItemNetplayAllRoomCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetplayAllRoomCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an already inflated item_netplay_all_room_card
    // layout.
    return (ItemNetplayAllRoomCardBinding) ViewDataBinding.bind(component, view, R.layout.item_netplay_all_room_card);
  }
}
