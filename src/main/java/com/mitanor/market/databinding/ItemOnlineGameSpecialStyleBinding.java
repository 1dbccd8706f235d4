/*
 * Abstract binding for the item_online_game_special_style layout, holding typed references to its
 * nine views and to the ItemOnlineGameSpecialStyle it shows. The subclass supplies the views in
 * constructor order and implements setItemData. The static bind and inflate overloads resolve the
 * layout id and fall back to the default DataBindingComponent.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineGameSpecialStyle;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemOnlineGameSpecialStyleBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBg;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameEvent;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameRemark;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumBoldTextView specialTitle;

  @Bindable
  public ItemOnlineGameSpecialStyle mItemData;

  /**
   * The view arguments follow the alphabetical order of their layout ids, and each is assigned by
   * position, so a subclass must pass views in exactly this order.
   */
  public ItemOnlineGameSpecialStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View idBottomBg, ImageView idGameCov, TextView idGameEvent,
      ShapeableImageView idGameIcon, TextView idGameName, TextView idGameRemark,
      TextView idGameTitle, RecyclerView idRv, MediumBoldTextView idSpecialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = idBottomBg;
    this.gameCover = idGameCov;
    this.gameEvent = idGameEvent;
    this.gameIcon = idGameIcon;
    this.gameName = idGameName;
    this.gameRemark = idGameRemark;
    this.gameTitle = idGameTitle;
    this.recyclerView = idRv;
    this.specialTitle = idSpecialTitle;
  }

  /**
   * ItemOnlineGameSpecialStyleBindingImpl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setItemData(@Nullable ItemOnlineGameSpecialStyle itemData);

  @Nullable
  public ItemOnlineGameSpecialStyle getItemData() {
    // Returns whatever setItemData last stored, possibly null.
    return mItemData;
  }

  @Deprecated
  public static ItemOnlineGameSpecialStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from item_online_game_special_style.
    return (ItemOnlineGameSpecialStyleBinding)bind(component, view, R.layout.item_online_game_special_style);
  }

  public static ItemOnlineGameSpecialStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineGameSpecialStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineGameSpecialStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineGameSpecialStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOnlineGameSpecialStyleBinding)inflateInternal(inflater, R.layout.item_online_game_special_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOnlineGameSpecialStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, without layout params
    // derived from a parent.
    return (ItemOnlineGameSpecialStyleBinding)inflateInternal(inflater, R.layout.item_online_game_special_style, null, false, component);
  }
}
