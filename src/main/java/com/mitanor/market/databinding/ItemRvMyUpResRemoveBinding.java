/*
 * Declares the typed view holder for the list-row layout item_rv_my_up_res_remove. It exposes
 * eight views as final fields and three bindable variables (item data, position and presenter),
 * and leaves their setters abstract for the generated subclass to implement. The static inflate
 * overloads build the row from the layout resource, and the bind overloads wrap a view that is
 * already inflated. The short forms pass DataBindingUtil's default component to the deprecated
 * forms, which call into ViewDataBinding. Callers then set the variables, and the subclass pushes
 * the data into the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvMyUpResRemoveBinding extends ViewDataBinding {
@NonNull
public final AppCompatCheckBox cbSelected;

@NonNull
public final ConstraintLayout clRoot;

@NonNull
public final ShapeableImageView appIcon;

@NonNull
public final TextView appName;

@NonNull
public final TextView auditStatus;

@NonNull
public final TextView createDate;

@NonNull
public final TextView failedReason;

@NonNull
public final TextView handle;

/**
 * The getters return these fields as they are, so assigning a field directly skips whatever the
 * subclass setter does on a change.
 */
@Bindable
public UpResInfo mItemData;

@Bindable
public Integer mItemPosition;

@Bindable
public Marker mItemPresenter;

/**
 * Stores the views the subclass already located. The views are matched only by position, and
 * several share the TextView type, so reordering the arguments in the subclass call would silently
 * swap views.
 */
public ItemRvMyUpResRemoveBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
  , final AppCompatCheckBox cbSelected, final ConstraintLayout clRoot, final ShapeableImageView appIcon,
    final TextView appName, final TextView auditStatus, final TextView createDate,
    final TextView failedReason, final TextView handle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.clRoot = clRoot;
    this.appIcon = appIcon;
    this.appName = appName;
    this.auditStatus = auditStatus;
    this.createDate = createDate;
    this.failedReason = failedReason;
    this.handle = handle;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  public abstract void setItemData(@Nullable UpResInfo ItemData);

  public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @Nullable
  public UpResInfo getItemData() {
    return mItemData;
  }

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static ItemRvMyUpResRemoveBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMyUpResRemoveBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The attachToRoot value true adds the inflated row to root, while false uses root only to
   * compute layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvMyUpResRemoveBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<ItemRvMyUpResRemoveBinding>inflateInternal(inflater, R.layout.item_rv_my_up_res_remove, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the row is created detached and has no parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvMyUpResRemoveBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ItemRvMyUpResRemoveBinding>inflateInternal(inflater, R.layout.item_rv_my_up_res_remove, null, false, component);
  }

  /**
   * Wraps a view that was inflated earlier. The cast in the overload below assumes the view came
   * from item_rv_my_up_res_remove.
   */
  public static ItemRvMyUpResRemoveBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyUpResRemoveBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ItemRvMyUpResRemoveBinding)bind(component, view, R.layout.item_rv_my_up_res_remove);
  }
}
