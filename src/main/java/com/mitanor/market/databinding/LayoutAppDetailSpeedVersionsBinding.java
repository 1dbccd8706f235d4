/*
 * Abstract binding for the other-versions section. It exposes a ConstraintLayout container, a
 * RecyclerView, a more TextView and a MediumBoldTextView title, plus a bindable AppDetailInfo. Its
 * static inflate and bind overloads all resolve to layout_app_detail_speed_versions, and the ones
 * without a component supply DataBindingUtil's default component. How setAppDetail reacts to a new
 * value is left to the subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppDetailSpeedVersionsBinding extends ViewDataBinding {
  /**
   * The container is also the layout's root view, since the subclass passes slot 0 for it.
   */
  @NonNull
  public final ConstraintLayout otherVersionLayout;

  @NonNull
  public final RecyclerView otherVersionRv;

  @NonNull
  public final TextView otherVersionMore;

  /**
   * Typed as MediumBoldTextView, so the layout must declare that widget class for the subclass's
   * cast to succeed.
   */
  @NonNull
  public final MediumBoldTextView otherVersionTitle;

  /**
   * Returned directly by getAppDetail; null until a value is assigned.
   */
  @Bindable
  public AppDetailInfo appDetail;

  /**
   * Parameter names follow the layout ids while the fields use shorter names; each view is
   * assigned once and never replaced.
   */
  public LayoutAppDetailSpeedVersionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClOtherVersion, RecyclerView idRvOtherVer,
      TextView idTvOtherVersionMore, MediumBoldTextView idTvOtherVersiontitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherVersionLayout = idClOtherVersion;
    this.otherVersionRv = idRvOtherVer;
    this.otherVersionMore = idTvOtherVersionMore;
    this.otherVersionTitle = idTvOtherVersiontitle;
  }

  public abstract void setAppDetail(@Nullable AppDetailInfo appDetail);

  @Nullable
  public AppDetailInfo getAppDetail() {
    return appDetail;
  }

  @NonNull
  public static LayoutAppDetailSpeedVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailSpeedVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppDetailSpeedVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id.
    return ViewDataBinding.<LayoutAppDetailSpeedVersionsBinding>inflateInternal(inflater, R.layout.layout_app_detail_speed_versions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAppDetailSpeedVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAppDetailSpeedVersionsBinding>inflateInternal(inflater, R.layout.layout_app_detail_speed_versions, null, false, component);
  }

  public static LayoutAppDetailSpeedVersionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppDetailSpeedVersionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from layout_app_detail_speed_versions.
    return (LayoutAppDetailSpeedVersionsBinding)bind(component, view, R.layout.layout_app_detail_speed_versions);
  }
}
