/*
 * Declares typed view holders for a layout with a ConstraintLayout content area, two ImageViews,
 * two TextViews and a MediumBoldTextView title, plus the static factories that build it. Every
 * bind and inflate overload ends in the library's bind or inflateInternal with
 * R.layout.layout_download_floating_top_warn. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The library returns the binding registered for that
 * layout id, and the result is cast to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutDownloadFloatingTopWarnBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView appWatermark;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Parameters are named after the layout ids and land in differently named fields, for example
   * idTvTitle becomes titleText, so callers must pass them in exactly this order.
   */
  public LayoutDownloadFloatingTopWarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClContent, ImageView idIvAppLogo,
      ImageView idIvAppWatermark, TextView idTvDesc, TextView idTvDetail,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = idClContent;
    this.appLogo = idIvAppLogo;
    this.appWatermark = idIvAppWatermark;
    this.descText = idTvDesc;
    this.detailText = idTvDetail;
    this.titleText = idTvTitle;
  }

  @Deprecated
  public static LayoutDownloadFloatingTopWarnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, rather than inflating a new one.
    return (LayoutDownloadFloatingTopWarnBinding)bind(component, view, R.layout.layout_download_floating_top_warn);
  }

  public static LayoutDownloadFloatingTopWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDownloadFloatingTopWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDownloadFloatingTopWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadFloatingTopWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is attached nowhere and takes no layout
    // params from a parent.
    return (LayoutDownloadFloatingTopWarnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_download_floating_top_warn, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadFloatingTopWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutDownloadFloatingTopWarnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_download_floating_top_warn, root, attachToRoot, component);
  }
}
