/*
 * Declares the typed view holder for the list-row layout item_rv_my_up_res_transfer. It exposes
 * twelve views as final fields and two bindable variables, item data and position, whose setters
 * the generated subclass implements. The inflate overloads build the row from the layout resource,
 * and the bind overloads wrap an existing view. The short forms pass DataBindingUtil's default
 * component to the deprecated forms, which call ViewDataBinding directly. Unlike the remove row,
 * this holder has no presenter variable.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.UpResInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvMyUpResTransferBinding extends ViewDataBinding {
@NonNull
public final AppCompatCheckBox cbSelected;

@NonNull
public final ConstraintLayout clRoot;

/**
 * The subclass stores the item's download string in this button's view tag.
 */
@NonNull
public final DownloadProgressButton downloadButton;

@NonNull
public final LinearLayout handleLayout;

@NonNull
public final Space midSpace;

@NonNull
public final ShapeableImageView appIcon;

@NonNull
public final TextView appName;

@NonNull
public final TextView appSize;

@NonNull
public final TextView appVersion;

@NonNull
public final TextView createDate;

@NonNull
public final TextView deleteText;

/**
 * Typed as a plain View, so only View methods are available without a cast.
 */
@NonNull
public final View divider;

/**
 * The getters read these fields directly, so writing a field bypasses the subclass setter and its
 * rebind scheduling.
 */
@Bindable
public Integer mItemPosition;

@Bindable
public UpResInfo mItemData;

/**
 * The views are matched only by position. Several share the TextView type, so reordering the
 * arguments in the subclass call would silently swap views.
 */
public ItemRvMyUpResTransferBinding(final Object _bindingComponent, final View _root,
    final int _localFieldCount, final AppCompatCheckBox cbSelected, final ConstraintLayout clRoot,
    final DownloadProgressButton downloadButton, final LinearLayout handleLayout,
    final Space midSpace, final ShapeableImageView appIcon, final TextView appName,
    final TextView appSize, final TextView appVersion, final TextView createDate,
    final TextView deleteText, final View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.clRoot = clRoot;
    this.downloadButton = downloadButton;
    this.handleLayout = handleLayout;
    this.midSpace = midSpace;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSize = appSize;
    this.appVersion = appVersion;
    this.createDate = createDate;
    this.deleteText = deleteText;
    this.divider = divider;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  public abstract void setItemData(@Nullable UpResInfo ItemData);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @Nullable
  public UpResInfo getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvMyUpResTransferBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMyUpResTransferBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The attachToRoot value true adds the inflated row to root, while false uses root only to
   * compute layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvMyUpResTransferBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<ItemRvMyUpResTransferBinding>inflateInternal(inflater, R.layout.item_rv_my_up_res_transfer, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the row is created detached.
   */
  @Deprecated
  @NonNull
  public static ItemRvMyUpResTransferBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ItemRvMyUpResTransferBinding>inflateInternal(inflater, R.layout.item_rv_my_up_res_transfer, null, false, component);
  }

  public static ItemRvMyUpResTransferBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic result, so the view must have been inflated from item_rv_my_up_res_transfer.
   */
  @Deprecated
  public static ItemRvMyUpResTransferBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ItemRvMyUpResTransferBinding)bind(component, view, R.layout.item_rv_my_up_res_transfer);
  }
}
