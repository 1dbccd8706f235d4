/*
 * Gives typed access to the Banner that makes up the item_rv_simulator_home_banner layout,
 * together with a bindable itemPosition and static inflate and bind factories. The concrete
 * subclass fills the Banner field once. itemPosition holds whatever was last set and is read back
 * by its getter.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.youth.banner.Banner;

public abstract class ItemRvSimulatorHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @Bindable
  public Integer itemPosition;

  /**
   * Stores the Banner handed over by the subclass, which takes it from binding slot 0, the layout
   * root.
   */
  public ItemRvSimulatorHomeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  @NonNull
  public static ItemRvSimulatorHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards DataBindingUtil's default component to the deprecated overload, which is where the
   * layout resource is actually named.
   */
  @NonNull
  public static ItemRvSimulatorHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeBannerBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_banner, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeBannerBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_banner, root, attachToRoot, component);
  }

  /**
   * Attaches to an existing view inflated from this layout. The cast in the deprecated overload
   * assumes the view belongs to that layout.
   */
  public static ItemRvSimulatorHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorHomeBannerBinding)bind(component, view, R.layout.item_rv_simulator_home_banner);
  }
}
