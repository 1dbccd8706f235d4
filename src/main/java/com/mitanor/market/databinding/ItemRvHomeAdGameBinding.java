/*
 * Declares the abstract binding for the item_rv_home_ad_game row. It holds the root layout, an
 * icon view and an app-name text view, along with two bindable variables: an Integer position and
 * an AdGameInfo item, whose setters a subclass supplies. Instances come from the inflate
 * overloads, which build the layout through ViewDataBinding.inflateInternal, or from the bind
 * overloads for an already inflated view. Each shorter overload substitutes
 * DataBindingUtil.getDefaultComponent() for the component.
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
import com.mitanor.market.repository.entry.AdGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvHomeAdGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * Both bindable variables are plain public fields returned by the getters. Changes are expected
   * to go through the abstract setters so that the subclass can react.
   */
  @Bindable
  public Integer position;

  @Bindable
  public AdGameInfo item;

  /**
   * Stores the three views resolved by the subclass and passes the component, root and local field
   * count to ViewDataBinding.
   */
  public ItemRvHomeAdGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ShapeableImageView sivGameIcon, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.sivGameIcon = sivGameIcon;
    this.tvAppName = tvAppName;
  }

  /**
   * Accepts null, so an unset position reads back as null from getPosition.
   */
  public abstract void setPosition(@Nullable Integer setPosition);

  @Nullable
  public Integer getPosition() {
    return this.position;
  }

  public abstract void setItem(@Nullable AdGameInfo setItem);

  @Nullable
  public AdGameInfo getItem() {
    return this.item;
  }

  @NonNull
  public static ItemRvHomeAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeAdGameBinding>inflateInternal(inflater, R.layout.item_rv_home_ad_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHomeAdGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout_* parameters are not resolved and the
    // caller must attach the view.
    return ViewDataBinding.<ItemRvHomeAdGameBinding>inflateInternal(inflater, R.layout.item_rv_home_ad_game, null, false, component);
  }

  public static ItemRvHomeAdGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeAdGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the item_rv_home_ad_game layout id; the cast holds only for views
    // inflated from that layout.
    return (ItemRvHomeAdGameBinding)bind(component, view, R.layout.item_rv_home_ad_game);
  }
}
