/*
 * Declares the typed binding for the item_game_activitie_style layout. It holds three view
 * references (content text, icon, title) and the bound ItemGameActivitieStyle item. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout id. What comes back is the concrete subclass that implements setItemData, so
 * callers assign the item and let the binding push it into the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemGameActivitieStyle;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemGameActivitieStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the item last passed to setItemData; the subclass writes it and getItemData returns it
   * as stored.
   */
  @Bindable
  public ItemGameActivitieStyle mItemData;

  /**
   * Receives views the subclass has already located, and hands the observable-field count to
   * ViewDataBinding, which sizes its listener slots from it.
   */
  public ItemGameActivitieStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ShapeableImageView gameIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.gameIcon = gameIcon;
    this.titleText = titleText;
  }

  public abstract void setItemData(@Nullable ItemGameActivitieStyle itemData);

  @Nullable
  public ItemGameActivitieStyle getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemGameActivitieStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(). With attachToRoot
    // false, root only supplies layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameActivitieStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameActivitieStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameActivitieStyleBinding>inflateInternal(inflater, R.layout.item_game_activitie_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemGameActivitieStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameActivitieStyleBinding>inflateInternal(inflater, R.layout.item_game_activitie_style, root, attachToRoot, component);
  }

  public static ItemGameActivitieStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameActivitieStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for view, so the cast matches only views
    // inflated from item_game_activitie_style.
    return (ItemGameActivitieStyleBinding)bind(component, view, R.layout.item_game_activitie_style);
  }
}
