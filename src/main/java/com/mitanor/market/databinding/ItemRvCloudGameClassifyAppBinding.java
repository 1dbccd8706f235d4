/*
 * Declares the typed binding for the item_rv_cloud_game_classify_app layout. It holds final
 * references to the root ConstraintLayout, an icon image and two text views, plus three bindable
 * variables: an AppJson, a position and a Marker. The static factories either inflate the layout
 * or attach to an existing view, and each one goes through ViewDataBinding with a component. The
 * non-deprecated factories supply DataBindingUtil.getDefaultComponent(). The setters are abstract,
 * so the concrete subclass decides which variables mark the binding dirty and trigger a rebind.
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

import presenter2.Marker;

public abstract class ItemRvCloudGameClassifyAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView remark;

  /**
   * Read by the subclass when bindings run; a null value feeds null into the icon, name and
   * remark.
   */
  @Bindable
  public AppJson mAppItem;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public Marker mPresenter;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  public ItemRvCloudGameClassifyAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idSivAppIcon,
      TextView idTvAppName, TextView idTvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.appIcon = idSivAppIcon;
    this.appName = idTvAppName;
    this.remark = idTvRemark;
  }

  @Deprecated
  public static ItemRvCloudGameClassifyAppBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // item_rv_cloud_game_classify_app.
    return (ItemRvCloudGameClassifyAppBinding) ViewDataBinding.bind(component, view,
        R.layout.item_rv_cloud_game_classify_app);
  }

  public static ItemRvCloudGameClassifyAppBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGameClassifyAppBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameClassifyAppBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvCloudGameClassifyAppBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_cloud_game_classify_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGameClassifyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameClassifyAppBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (ItemRvCloudGameClassifyAppBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_cloud_game_classify_app, null, false, component);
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

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable Marker presenter);
}
