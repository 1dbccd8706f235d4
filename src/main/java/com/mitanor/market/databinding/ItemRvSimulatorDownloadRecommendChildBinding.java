/*
 * Declares the binding type for the recommended-app child item layout. It exposes that layout's
 * five views as final fields and holds three bindable variables: a position, an AppJson item and a
 * Marker presenter. The setters are abstract, so a subclass decides which of them trigger a
 * rebind. The static inflate and bind overloads all lead to the library's inflateInternal or bind
 * with this layout's id and cast the result to this type.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvSimulatorDownloadRecommendChildBinding extends ViewDataBinding {
  /**
   * The views are filled once by the constructor and never reassigned. The field names differ from
   * the constructor's view-id parameter names.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final ImageView appTypeIcon;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appTitle;

  /**
   * The getters return these fields directly. Values change only through the abstract setters, or
   * through direct writes to these public fields.
   */
  @Bindable
  public Integer position;

  @Bindable
  public AppJson itemData;

  @Bindable
  public Marker presenter;

  /**
   * The subclass passes the views in this parameter order. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  public ItemRvSimulatorDownloadRecommendChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      ImageView idIvAppType, ShapeableImageView idSivAppIcon, TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbGame;
    this.appTypeIcon = idIvAppType;
    this.appIcon = idSivAppIcon;
    this.appTitle = idTvAppTitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return itemData;
  }

  @Nullable
  public Marker getPresenter() {
    return presenter;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @NonNull
  public static ItemRvSimulatorDownloadRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorDownloadRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached to
    // any parent.
    return (ItemRvSimulatorDownloadRecommendChildBinding)inflateInternal(inflater, R.layout.item_rv_simulator_download_recommend_child, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemRvSimulatorDownloadRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller pass a parent for layout parameters and choose whether to attach, again with
    // the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorDownloadRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ItemRvSimulatorDownloadRecommendChildBinding)inflateInternal(inflater, R.layout.item_rv_simulator_download_recommend_child, root, attachToRoot, _bindingComponent);
  }

  /**
   * Builds a binding for a view already inflated from item_rv_simulator_download_recommend_child,
   * using the default component.
   */
  public static ItemRvSimulatorDownloadRecommendChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorDownloadRecommendChildBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library call takes the component first, then the view and this layout's id, and the
    // result is cast to this type.
    return (ItemRvSimulatorDownloadRecommendChildBinding)bind(bindingComponent, view, R.layout.item_rv_simulator_download_recommend_child);
  }
}
