/*
 * Declares the binding for an item_rv_search_recommend row: it holds the root ConstraintLayout,
 * type image, icon and title views, two bindable values (position and an AppJson item), and static
 * factories that inflate or bind that layout. A subclass supplies both setters, while the getters
 * return the stored fields directly. The inflate overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvSearchRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView appTypeView;

  @NonNull
  public final ShapeableImageView appIconView;

  @NonNull
  public final TextView appTitleView;

  /**
   * Holds whatever the subclass's setItemPosition last stored; getItemPosition returns it
   * unchanged.
   */
  @Bindable
  public Integer itemPosition;

  /**
   * Holds whatever the subclass's setItemData last stored; getItemData returns it unchanged.
   */
  @Bindable
  public AppJson itemData;

  /**
   * Each view argument is stored in the matching final field, and the subclass must cast its
   * bindings slots to these types in this order.
   */
  public ItemRvSearchRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvAppType,
      ShapeableImageView idSivAppIcon, TextView idTvAppTitle) {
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

  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemRvSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in inflateWithComponent with the same layout id.
    return ViewDataBinding.<ItemRvSearchRecommendBinding>inflateInternal(inflater, R.layout.item_rv_search_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvSearchRecommendBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchRecommendBinding>inflateInternal(inflater, R.layout.item_rv_search_recommend, null, false, component);
  }

  /**
   * Meant for a view already inflated from item_rv_search_recommend, using the default component.
   */
  public static ItemRvSearchRecommendBinding bindViewDefault(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSearchRecommendBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_search_recommend.
    return (ItemRvSearchRecommendBinding)bind(component, view, R.layout.item_rv_search_recommend);
  }
}
