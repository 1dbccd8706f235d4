/*
 * Declares the binding for a list item that shows another entry's name and icon. Its layout holds
 * a TextView, a ConstraintLayout content area and a ShapeableImageView, and its bindable variables
 * are position and a UpResDetailsInfo.OtherUp. The static inflate and bind methods pass this
 * item's layout resource to the ViewDataBinding helpers and cast the result.
 * ItemRvUpResDetailOtherBindingImpl implements the setters and fills the name and icon from
 * otherUp.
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
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvUpResDetailOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameName;

  @NonNull
  public final ConstraintLayout appContentLayout;

  @NonNull
  public final ShapeableImageView gameIcon;

  /**
   * setPosition stores this without a rebind, and no view reads it.
   */
  @Bindable
  public Integer position;

  /**
   * Set this through setOtherUp so the change is marked dirty; assigning the public field directly
   * leaves the views as they were until another rebind.
   */
  @Bindable
  public UpResDetailsInfo.OtherUp otherUp;

  /**
   * The subclass passes 0 for _localFieldCount, plus the three views from its mapBindings array.
   */
  public ItemRvUpResDetailOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gameName, ConstraintLayout idClAppContent,
      ShapeableImageView idIvGameIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameName = gameName;
    this.appContentLayout = idClAppContent;
    this.gameIcon = idIvGameIcon;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setOtherUp(@Nullable UpResDetailsInfo.OtherUp otherUp);

  @Nullable
  public UpResDetailsInfo.OtherUp getOtherUp() {
    return otherUp;
  }

  @Deprecated
  public static ItemRvUpResDetailOtherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ItemRvUpResDetailOtherBinding)bind(component, view, R.layout.item_rv_up_res_detail_other);
  }

  public static ItemRvUpResDetailOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvUpResDetailOtherBinding)inflateInternal(inflater, R.layout.item_rv_up_res_detail_other, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvUpResDetailOtherBinding)inflateInternal(inflater, R.layout.item_rv_up_res_detail_other, null, false, component);
  }

  @NonNull
  public static ItemRvUpResDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResDetailOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
