/*
 * Gives typed access to item_netplay_category_card: a root ConstraintLayout, a cover image and a
 * room-count text, plus one bindable SimulatorHotSeriesInfo item. inflate and bind hand the layout
 * id to ViewDataBinding, with DataBindingUtil's default component in the short forms. The concrete
 * subclass passes the views into the constructor and implements setItem. In that subclass, the
 * item's image is what the cover shows. getItem returns the last item stored, or null before any
 * is set.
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
import com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo;

public abstract class ItemNetplayCategoryCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView roomCount;

  /**
   * The concrete subclass reads this field during a rebind to choose the cover image, so assigning
   * it directly skips the dirty marking that setItem performs.
   */
  @Bindable
  public SimulatorHotSeriesInfo mItem;

  /**
   * The parameters map to fields as follows: idClRoot becomes cardRoot, idIvCover becomes cover
   * and idTvRoomCount becomes roomCount.
   */
  public ItemNetplayCategoryCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvCover, TextView idTvRoomCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = idClRoot;
    this.cover = idIvCover;
    this.roomCount = idTvRoomCount;
  }

  /**
   * Implementations store the item and schedule a rebind so that the cover follows the new value.
   */
  public abstract void setItem(@Nullable SimulatorHotSeriesInfo item);

  @Nullable
  public SimulatorHotSeriesInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNetplayCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNetplayCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id resolves to this binding type; attachToRoot decides
    // whether the card is added to root.
    return (ItemNetplayCategoryCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_netplay_category_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNetplayCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNetplayCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The card is created without a parent, so the caller must attach the binding's root view.
    return (ItemNetplayCategoryCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_netplay_category_card, null, false, component);
  }

  public static ItemNetplayCategoryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetplayCategoryCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an inflated item_netplay_category_card layout.
    return (ItemNetplayCategoryCardBinding) ViewDataBinding.bind(component, view, R.layout.item_netplay_category_card);
  }
}
