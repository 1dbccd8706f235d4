/*
 * Declares the bound views and variables for a followed-brand row built from
 * item_rv_personal_space_folloewd_company, plus static bind and inflate entry points. Each entry
 * point routes to a ViewDataBinding helper with this layout resource. A concrete subclass
 * implements the setters that move itemData into the rating bar, logo, name and follow button. The
 * getters return the public fields as they stand.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvPersonalSpaceFolloewdCompanyBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatRatingBar gameScoreBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Public and mutable. Writing it directly skips the dirty flag, so use setItemData if the views
   * should update.
   */
  @Bindable
  public BrandRankDetail itemData;

  @Bindable
  public Integer itemPosition;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView gameNameText;

  /**
   * The parameter order fixes which view each final field holds. The subclass passes the views
   * from its binding array in this order.
   */
  public ItemRvPersonalSpaceFolloewdCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRatingBar idAcrbGameScore, ConstraintLayout idClRoot,
      ShapeableImageView idSivGameIcon, TextView idTvEvaluate, TextView idTvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameScoreBar = idAcrbGameScore;
    this.rootLayout = idClRoot;
    this.gameIcon = idSivGameIcon;
    this.evaluateText = idTvEvaluate;
    this.gameNameText = idTvGameName;
  }

  @Deprecated
  public static ItemRvPersonalSpaceFolloewdCompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource lets the lookup resolve to this binding. The cast assumes the view was
    // inflated from this layout.
    return (ItemRvPersonalSpaceFolloewdCompanyBinding)bind(component, view, R.layout.item_rv_personal_space_folloewd_company);
  }

  public static ItemRvPersonalSpaceFolloewdCompanyBinding bind(@NonNull View view) {
    // Uses the default binding component registered with DataBindingUtil, which is null if none
    // was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceFolloewdCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_rv_personal_space_folloewd_company, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceFolloewdCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout params are not generated until the
    // row is added to a parent.
    return (ItemRvPersonalSpaceFolloewdCompanyBinding)inflateInternal(inflater, R.layout.item_rv_personal_space_folloewd_company, null, false, component);
  }

  @NonNull
  public static ItemRvPersonalSpaceFolloewdCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the row is added to
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvPersonalSpaceFolloewdCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BrandRankDetail getItemData() {
    return this.itemData;
  }

  @Nullable
  public Integer getItemPosition() {
    return this.itemPosition;
  }

  /**
   * Implementations must store the value and request a rebind for the row to reflect it.
   */
  public abstract void setItemData(@Nullable BrandRankDetail itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);
}
