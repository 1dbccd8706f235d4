/*
 * Declares the binding for the recommend item: the icon, the watermark image, the name text and
 * the root layout. It also holds three bindable values, the app entry, its position and an item
 * callback, each with a getter and an abstract setter. The static inflate and bind methods create
 * the binding for R.layout.item_app_detail_recommend. The overloads without a component argument
 * forward DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import app.callback.ItemCallback;

public abstract class ItemAppDetailRecommendBinding extends ViewDataBinding {
  @Bindable public AppJson mApp;
  /**
   * The position and callback are stored as given. In the code shown, only their getters read
   * them.
   */
  @Bindable public Integer mPosition;
  @Bindable public ItemCallback mCallback;

  @NonNull public final ShapedImageView imageIcon;

  @NonNull public final ImageView imageWatermark;

  @NonNull public final TextView textName;

  @NonNull public final RelativeLayout layoutRoot;

  /**
   * Views are passed in the order the subclass resolves them from its bindings array, with the
   * root last.
   */
  public ItemAppDetailRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapedImageView imageIcon, ImageView imageWatermark, TextView textName,
      RelativeLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.imageWatermark = imageWatermark;
    this.textName = textName;
    this.layoutRoot = layoutRoot;
  }

  public abstract void setApp(@Nullable AppJson App);

  @Nullable
  public AppJson getApp() {
    return mApp;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setCallback(@Nullable ItemCallback Callback);

  @Nullable
  public ItemCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding. root is used as the parent when
    // attachToRoot is true, and otherwise only for layout params.
    return ViewDataBinding.<ItemAppDetailRecommendBinding>inflateInternal(inflater, R.layout.item_app_detail_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return ViewDataBinding.<ItemAppDetailRecommendBinding>inflateInternal(inflater, R.layout.item_app_detail_recommend, null, false, component);
  }

  public static ItemAppDetailRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from
    // item_app_detail_recommend.
    return (ItemAppDetailRecommendBinding)bind(component, view, R.layout.item_app_detail_recommend);
  }
}
