/*
 * Declares the binding for the item_rv_permission_list layout, holding six view references and two
 * bindable variables: a PermissionInfo item and an Integer position. Its setters are abstract and
 * its getters only return the fields, so all view updates come from a subclass. Every inflate and
 * bind overload passes item_rv_permission_list to ViewDataBinding, using the default
 * DataBindingUtil component where none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PermissionInfo;

public abstract class ItemRvPermissionListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat switchState;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View placeView;

  /**
   * Returned by getItemData as stored; it is null until a subclass setter writes it.
   */
  @Bindable
  public PermissionInfo mItemData;

  @Bindable
  public Integer mItemPosition;

  /**
   * Copies each passed view into a final field. Several parameters share the type TextView or
   * View, so a caller that passes them in the wrong order still compiles but binds data to the
   * wrong views.
   */
  public ItemRvPermissionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, SwitchCompat idScState,
      TextView idTvSummary, TextView idTvTitle, View idVLine, View idVPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.switchState = idScState;
    this.summaryText = idTvSummary;
    this.titleText = idTvTitle;
    this.lineView = idVLine;
    this.placeView = idVPlace;
  }

  public abstract void setItemData(@Nullable PermissionInfo itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public PermissionInfo getItemData() {
    return mItemData;
  }

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Passing a parent with attachToRoot false lets the inflater size the root from that parent
   * without adding it.
   */
  @NonNull
  public static ItemRvPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvPermissionListBinding>inflateInternal(inflater, R.layout.item_rv_permission_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvPermissionListBinding>inflateInternal(inflater, R.layout.item_rv_permission_list, null, false, component);
  }

  public static ItemRvPermissionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout to this type.
   */
  @Deprecated
  public static ItemRvPermissionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvPermissionListBinding)bind(component, view, R.layout.item_rv_permission_list);
  }
}
