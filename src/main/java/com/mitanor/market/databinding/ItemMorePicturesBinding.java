/*
 * Declares the binding for the item_more_pictures layout: four final view references set once in
 * the constructor, a bindable caption whose setter is left to a subclass, and static factories.
 * The inflate overloads build the views from the layout, and bind attaches to a view that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one.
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

public abstract class ItemMorePicturesBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView idImgCover;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final TextView imageType;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public String mCaption;

  /**
   * The second TextView argument is stored in imageNum and the third in imageType, so callers must
   * pass the views in exactly this order.
   */
  public ItemMorePicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView idImageNumX, TextView idImageType,
      ShapeableImageView idImgCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idImgCover = idImgCover;
    this.imageNum = idImageNumX;
    this.imageType = idImageType;
    this.rootLayout = rootLayout;
  }

  /**
   * Left to the concrete binding; getCaption only reads back whatever that setter stores in
   * mCaption.
   */
  public abstract void setCaption(@Nullable String caption);

  @Nullable
  public String getCaption() {
    return mCaption;
  }

  @NonNull
  public static ItemMorePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMorePicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMorePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_more_pictures into root, attaching it only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<ItemMorePicturesBinding>inflateInternal(inflater, R.layout.item_more_pictures, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMorePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemMorePicturesBinding>inflateInternal(inflater, R.layout.item_more_pictures, null, false, component);
  }

  public static ItemMorePicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMorePicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wires up an existing view of R.layout.item_more_pictures; the cast depends on that layout
    // producing this binding type.
    return (ItemMorePicturesBinding)bind(component, view, R.layout.item_more_pictures);
  }
}
