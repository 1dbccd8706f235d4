/*
 * Abstract data-binding class for the app-detail top banner layout. It holds typed references to
 * the tab row, its three tab labels and the media pager, and offers static bind and inflate entry
 * points. Every entry point ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.layout_app_detail_top_banner. The concrete subclass created for that layout then fills
 * the five fields through the constructor. No bindable variables are declared, so callers use it
 * only for view access.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mitanor.market.R;

public abstract class LayoutAppDetailTopBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewPager2 mediaPager;

  @NonNull
  public final TextView tabGallery;

  @NonNull
  public final TextView tabPromo;

  @NonNull
  public final TextView tabVideo;

  /**
   * Views arrive in the order the subclass passes them, and each id-named argument lands in the
   * field of the same position. Swapping two TextView arguments would still compile but would put
   * a tab label in the wrong field.
   */
  public LayoutAppDetailTopBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idLlTab, ViewPager2 idPagerMedia,
      TextView idTvTabGallery, TextView idTvTabPromo, TextView idTvTabVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = idLlTab;
    this.mediaPager = idPagerMedia;
    this.tabGallery = idTvTabGallery;
    this.tabPromo = idTvTabPromo;
    this.tabVideo = idTvTabVideo;
  }

  @Deprecated
  public static LayoutAppDetailTopBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAppDetailTopBannerBinding)bind(component, view, R.layout.layout_app_detail_top_banner);
  }

  /**
   * Uses whatever DataBindingUtil currently holds as its default component, which stays null until
   * one is set.
   */
  public static LayoutAppDetailTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree is detached, so the caller must
    // add getRoot() to a parent itself.
    return (LayoutAppDetailTopBannerBinding)inflateInternal(inflater, R.layout.layout_app_detail_top_banner, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (LayoutAppDetailTopBannerBinding)inflateInternal(inflater, R.layout.layout_app_detail_top_banner, root, attachToRoot, component);
  }
}
