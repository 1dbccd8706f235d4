/*
 * Declares the typed handle for the item_rv_cloud_gaming_classify_app_list_child layout. It holds
 * six view references and two bindable variables, position and itemData, for a list row. Callers
 * obtain an instance through inflate or bind, which pass this layout id to ViewDataBinding. The
 * constructor fills the view fields once, and they are final after that. The getters return
 * whatever the concrete setters last stored. Assigning itemData through its setter is what causes
 * the row's views to be refreshed from an AppJson.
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
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public abstract class ItemRvCloudGamingClassifyAppListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView categoriesText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final MiddleEllipsizeTextView nameText;

  @NonNull
  public final View lineBottom;

  /**
   * Written only by setPosition, and no view in this layout reads it when bindings run.
   */
  @Bindable
  public Integer position;

  /**
   * Supplies cover, remark, name, title and titleColor to the views. If it is null, the views are
   * bound with null values.
   */
  @Bindable
  public AppJson itemData;

  /**
   * Receives views that the subclass has already picked out of the inflated tree, in parameter
   * order. _localFieldCount is passed on to ViewDataBinding, and the subclass passes 0.
   */
  public ItemRvCloudGamingClassifyAppListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView coverImage, TextView categoriesText,
      TextView descText, MiddleEllipsizeTextView nameText, View lineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.categoriesText = categoriesText;
    this.descText = descText;
    this.nameText = nameText;
    this.lineBottom = lineBottom;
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

  /**
   * Uses the default binding component. Pass attachToRoot false with a parent when a RecyclerView
   * adapter will add the row itself.
   */
  @NonNull
  public static ItemRvCloudGamingClassifyAppListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a parent are not applied.
   */
  @NonNull
  public static ItemRvCloudGamingClassifyAppListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingClassifyAppListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingClassifyAppListChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_classify_app_list_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingClassifyAppListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCloudGamingClassifyAppListChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_classify_app_list_child, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ItemRvCloudGamingClassifyAppListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGamingClassifyAppListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type. The layout id tells ViewDataBinding which binding to build
    // for the view.
    return (ItemRvCloudGamingClassifyAppListChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_classify_app_list_child);
  }
}
