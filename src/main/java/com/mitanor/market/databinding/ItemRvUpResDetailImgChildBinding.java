/*
 * Declares the binding for an image list item whose layout holds a ConstraintLayout root, a
 * TextView for the image type and a ShapeableImageView cover. Its bindable variables are an
 * Integer position and a String imageType. Instances come from the static inflate and bind
 * methods, which pass this item's layout resource to the ViewDataBinding helpers and cast the
 * result. The subclass ItemRvUpResDetailImgChildBindingImpl stores both variables but writes
 * neither into a view.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvUpResDetailImgChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView imageTypeView;

  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * Setting either variable through the subclass's setters requests no rebind.
   */
  @Bindable
  public Integer position;

  @Bindable
  public String imageType;

  /**
   * The cover and type views reach this constructor through resource ids the subclass registers,
   * and the root reaches it through its binding tag.
   */
  public ItemRvUpResDetailImgChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, TextView idImageType,
      ShapeableImageView idImgCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.imageTypeView = idImageType;
    this.coverImage = idImgCover;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setImageType(@Nullable String imageType);

  @Nullable
  public String getImageType() {
    return imageType;
  }

  @Deprecated
  public static ItemRvUpResDetailImgChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (ItemRvUpResDetailImgChildBinding)bind(component, view, R.layout.item_rv_up_res_detail_img_child);
  }

  public static ItemRvUpResDetailImgChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDetailImgChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, following LayoutInflater's
    // rules.
    return (ItemRvUpResDetailImgChildBinding)inflateInternal(inflater, R.layout.item_rv_up_res_detail_img_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDetailImgChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return (ItemRvUpResDetailImgChildBinding)inflateInternal(inflater, R.layout.item_rv_up_res_detail_img_child, null, false, component);
  }

  @NonNull
  public static ItemRvUpResDetailImgChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResDetailImgChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
