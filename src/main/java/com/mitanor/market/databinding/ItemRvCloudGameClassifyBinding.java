/*
 * Declares the typed binding for the item_rv_cloud_game_classify layout. It holds the root
 * ConstraintLayout, a cover image, a name text and a remark text, plus bindable AppJson and
 * position variables. Its static methods inflate the layout or bind an existing view through
 * ViewDataBinding. The deprecated forms take an explicit component, and the others pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, and the concrete subclass
 * decides what marks the binding for a rebind.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvCloudGameClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the item's cover value, not its logo, when bindings run.
   */
  @NonNull
  public final ShapeableImageView appCover;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView remark;

  @Bindable
  public Integer mItemPosition;

  /**
   * A null item leaves the cover, name and remark fed with null values.
   */
  @Bindable
  public AppJson mAppItem;

  public ItemRvCloudGameClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idSivAppCover,
      TextView idTvAppName, TextView idTvRemark) {
    // The field count is passed through unchanged; the views arrive already located by the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.appCover = idSivAppCover;
    this.appName = idTvAppName;
    this.remark = idTvRemark;
  }

  @Deprecated
  public static ItemRvCloudGameClassifyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts to this type, so the view must have been inflated from item_rv_cloud_game_classify.
    return (ItemRvCloudGameClassifyBinding) ViewDataBinding.bind(component, view,
        R.layout.item_rv_cloud_game_classify);
  }

  public static ItemRvCloudGameClassifyBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGameClassifyBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated view is added to root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameClassifyBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvCloudGameClassifyBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_cloud_game_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameClassifyBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view itself.
    return (ItemRvCloudGameClassifyBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_cloud_game_classify, null, false, component);
  }

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public AppJson getAppItem() {
    return mAppItem;
  }

  public abstract void setAppItem(@Nullable AppJson appItem);
}
