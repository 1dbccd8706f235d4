/*
 * Holds the views and bindable variables for one app row of the item_rv_up_res_classify_app
 * layout, and provides the static ways to create or attach that row. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id. The shorter
 * overloads supply DataBindingUtil's default component. The concrete subclass implements the
 * abstract setters that move UpResInfo fields into the views.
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
import com.mitanor.market.repository.entry.UpResInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

/**
 * Keeps a non-null reference to each view of the row, set once in the constructor, plus three
 * bindable variables that the getters return unchanged.
 */
public abstract class ItemRvUpResClassifyAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvUploader;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineBottom;

  /**
   * Assign this through setItemData: the subclass setter also marks it dirty and schedules a
   * rebind, while a direct field write does neither.
   */
  @Bindable
  public UpResInfo mItemData;

  @Bindable
  public Marker mItemPresenter;

  @Bindable
  public Integer mItemPosition;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps the view
   * references in the order they were passed.
   */
  public ItemRvUpResClassifyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ShapeableImageView sivAppIcon, TextView tvAppName, TextView tvAppSize,
      TextView tvAppVersion, TextView tvUploader, View vLine, View vLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.sivAppIcon = sivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppSize = tvAppSize;
    this.tvAppVersion = tvAppVersion;
    this.tvUploader = tvUploader;
    this.vLine = vLine;
    this.vLineBottom = vLineBottom;
  }

  public abstract void setItemData(@Nullable UpResInfo itemData);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public UpResInfo getItemData() {
    return mItemData;
  }

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  /**
   * With attachToRoot true the row is added to root; with false, root only provides layout
   * parameters for the inflated view.
   */
  @NonNull
  public static ItemRvUpResClassifyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResClassifyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvUpResClassifyAppBinding>inflateInternal(inflater, R.layout.item_rv_up_res_classify_app, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ItemRvUpResClassifyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResClassifyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvUpResClassifyAppBinding>inflateInternal(inflater, R.layout.item_rv_up_res_classify_app, null, false, component);
  }

  /**
   * Expects a view that was inflated from item_rv_up_res_classify_app; the two-argument form casts
   * the result to this type.
   */
  public static ItemRvUpResClassifyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUpResClassifyAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvUpResClassifyAppBinding)bind(component, view, R.layout.item_rv_up_res_classify_app);
  }
}
