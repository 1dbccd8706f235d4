/*
 * Defines the binding type for the remark-header list item, which exposes five views from the
 * item_rv_app_detail_remark_top layout and one bindable ItemRvAppDetailRemarkTop value. The static
 * inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind, fixed to that
 * layout resource. The component-less overloads pass DataBindingUtil's default component. The
 * abstract setRemarkTop is supplied by the concrete subclass, which also decides which mapped view
 * fills each field.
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

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkTop;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Callers hold this abstract type, so view access and the item value go through it rather than the
 * concrete subclass.
 */
public abstract class ItemRvAppDetailRemarkTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FlowListView flRemarkType;

  @NonNull
  public final ImageView ivDeviceLogo;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final MediumBoldTextView tvRemarkDesc;

  /**
   * Holds the current item; getRemarkTop reads it and only the subclass setter writes it.
   */
  @Bindable
  public ItemRvAppDetailRemarkTop mRemarkTop;

  /**
   * Stores each view reference exactly as passed, so a wrong order in the subclass's call would
   * put the wrong view behind a field name.
   */
  public ItemRvAppDetailRemarkTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idCl, FlowListView idFlRemarkType,
      ImageView idIvDeviceLogo, TextView idTvModelName, MediumBoldTextView idTvRemarkDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = idCl;
    this.flRemarkType = idFlRemarkType;
    this.ivDeviceLogo = idIvDeviceLogo;
    this.tvModelName = idTvModelName;
    this.tvRemarkDesc = idTvRemarkDesc;
  }

  public abstract void setRemarkTop(@Nullable ItemRvAppDetailRemarkTop remarkTop);

  @Nullable
  public ItemRvAppDetailRemarkTop getRemarkTop() {
    return mRemarkTop;
  }

  @NonNull
  public static ItemRvAppDetailRemarkTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailRemarkTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppDetailRemarkTopBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_remark_top, null, false, component);
  }

  @NonNull
  public static ItemRvAppDetailRemarkTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailRemarkTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppDetailRemarkTopBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_remark_top, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this layout, because the result is cast to this binding type.
   */
  public static ItemRvAppDetailRemarkTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppDetailRemarkTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvAppDetailRemarkTopBinding)bind(component, view, R.layout.item_rv_app_detail_remark_top);
  }
}
