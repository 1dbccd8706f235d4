/*
 * Declares the binding for an item_rv_search_hot row: it holds the row's four views and the
 * bindable position and SearchHostInfo values, and offers static factories that inflate or bind
 * that layout. Each factory ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id. A subclass implements the two setters, and the getters return the stored fields directly.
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
import com.mitanor.market.repository.entry.SearchHostInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvSearchHotBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView appTypeView;

  @NonNull
  public final ShapeableImageView appIconView;

  @NonNull
  public final TextView appTitleView;

  /**
   * The implementing subclass only stores this value and requests no rebind for it.
   */
  @Bindable
  public Integer itemPosition;

  /**
   * This is the backing field for getItemData and setItemData, despite its different name.
   */
  @Bindable
  public SearchHostInfo searchHostInfo;

  public ItemRvSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvAppType, ShapeableImageView idSivAppIcon,
      TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.appTypeView = idIvAppType;
    this.appIconView = idSivAppIcon;
    this.appTitleView = idTvAppTitle;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable SearchHostInfo itemData);

  @Nullable
  public SearchHostInfo getItemData() {
    return searchHostInfo;
  }

  @NonNull
  public static ItemRvSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component; root and attachToRoot have the same meaning as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchHotBinding>inflateInternal(inflater, R.layout.item_rv_search_hot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvSearchHotBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new view tree is returned unattached.
    return ViewDataBinding.<ItemRvSearchHotBinding>inflateInternal(inflater, R.layout.item_rv_search_hot, null, false, component);
  }

  /**
   * Meant for a view already inflated from item_rv_search_hot; the cast in bindView assumes that
   * layout.
   */
  public static ItemRvSearchHotBinding bindViewDefault(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSearchHotBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemRvSearchHotBinding)bind(component, view, R.layout.item_rv_search_hot);
  }
}
