/*
 * Declares the binding for one row of an app's update-history list. It exposes the row's root
 * layout, its download button and four text views as final fields, and it holds three bindable
 * values: a record, a tag string and a position. A subclass supplies the setters and turns the
 * values into view state. The getters here return whatever the last setter stored. The static
 * inflate overloads build the views from the row layout, and bind wraps a view already inflated
 * from it; each uses the default binding component unless one is passed in.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppUpdateRecord;

public abstract class ItemRvAppDetailUpdateHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton gameDownloadButton;

  @NonNull
  public final TextView appSizeText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView updateDateText;

  @NonNull
  public final TextView updateReasonText;

  /**
   * The subclass's executeBindings reads this to fill the size, version, date and reason texts. A
   * null record leaves those texts in their empty-record form.
   */
  @Bindable
  public AppUpdateRecord itemData;

  /**
   * Applied to the download button as its view tag when bindings run.
   */
  @Bindable
  public String downloadTag;

  /**
   * The shown subclass stores this value without triggering a rebind, so it drives no view.
   */
  @Bindable
  public Integer itemPosition;

  /**
   * Receives views that were already located, in a fixed parameter order. The subclass constructor
   * decides which slot of its binding array goes to each parameter.
   */
  public ItemRvAppDetailUpdateHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      TextView idTvAppSize, TextView idTvAppVersion, TextView idTvUpdateDate,
      TextView idTvUpdateReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameDownloadButton = idDpbGame;
    this.appSizeText = idTvAppSize;
    this.appVersionText = idTvAppVersion;
    this.updateDateText = idTvUpdateDate;
    this.updateReasonText = idTvUpdateReason;
  }

  public abstract void setItemData(@Nullable AppUpdateRecord itemData);

  public abstract void setDownloadTag(@Nullable String downloadTag);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public AppUpdateRecord getItemData() {
    return itemData;
  }

  @Nullable
  public String getDownloadTag() {
    return downloadTag;
  }

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout
   * parameters for the row's root, and the row is not added to it.
   */
  @NonNull
  public static ItemRvAppDetailUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppDetailUpdateHistoryBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_update_history, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout attributes on the row's root are not resolved against any
   * container.
   */
  @NonNull
  public static ItemRvAppDetailUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppDetailUpdateHistoryBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_update_history, null, false, component);
  }

  /**
   * Wraps a view that was inflated from item_rv_app_detail_update_history.
   */
  public static ItemRvAppDetailUpdateHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppDetailUpdateHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvAppDetailUpdateHistoryBinding)bind(component, view, R.layout.item_rv_app_detail_update_history);
  }
}
