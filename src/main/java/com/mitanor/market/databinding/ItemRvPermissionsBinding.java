/*
 * Declares the binding for the item_rv_permissions layout, with two text views and one bindable
 * AppPermissionsInfo item but no position variable. setItemData is abstract, so an implementing
 * subclass must store the item and update the texts. The static inflate and bind overloads all
 * route through ViewDataBinding with this layout's resource.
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
import com.mitanor.market.repository.entry.AppPermissionsInfo;

public abstract class ItemRvPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView titleText;

  /**
   * Read back unchanged by getItemData; it stays null until setItemData is called on a subclass.
   */
  @Bindable
  public AppPermissionsInfo mItemData;

  /**
   * The two TextView parameters share a type, so passing them in the wrong order still compiles
   * but swaps the fields.
   */
  public ItemRvPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTvDescribe, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeText = idTvDescribe;
    this.titleText = idTvTitle;
  }

  public abstract void setItemData(@Nullable AppPermissionsInfo itemData);

  @Nullable
  public AppPermissionsInfo getItemData() {
    return mItemData;
  }

  /**
   * Defaults the component and forwards to the deprecated four-argument overload.
   */
  @NonNull
  public static ItemRvPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvPermissionsBinding>inflateInternal(inflater, R.layout.item_rv_permissions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvPermissionsBinding>inflateInternal(inflater, R.layout.item_rv_permissions, null, false, component);
  }

  /**
   * Use only on a view already inflated from item_rv_permissions, because the result is cast to
   * this layout's binding type.
   */
  public static ItemRvPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvPermissionsBinding)bind(component, view, R.layout.item_rv_permissions);
  }
}
