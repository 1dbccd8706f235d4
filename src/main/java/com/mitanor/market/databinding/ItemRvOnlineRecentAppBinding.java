/*
 * Connects the item_rv_online_recent_app layout to Java code. It holds nine view references, fixed
 * at construction, and two bindable values: a nullable position and an AppJson. Callers get an
 * instance from an inflate overload, which builds the view tree from the layout, or from bindView,
 * which wraps a view already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. A concrete subclass
 * implements setPosition and setApp; the getters here only read the public fields.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvOnlineRecentAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView gameModImage;

  @NonNull
  public final ImageView todayTypeImage;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView recommendType;

  @NonNull
  public final View line;

  /**
   * The value is a boxed Integer, so an item with no position holds null instead of 0. It stays
   * null until setPosition runs or something writes the field directly.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public AppJson mApp;

  /**
   * Takes the views already found in the inflated layout and stores each one in a final field, so
   * the references never change for the life of the binding. The argument order must match the
   * order the concrete subclass uses, or views would land in the wrong fields.
   */
  public ItemRvOnlineRecentAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvGameMod, ImageView idIvTodayType,
      ShapeableImageView idSivGameIcon, TextView idTvAppDesc, TextView idTvDate,
      TextView idTvGameName, TextView idTvRecommendType, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameModImage = idIvGameMod;
    this.todayTypeImage = idIvTodayType;
    this.gameIcon = idSivGameIcon;
    this.appDesc = idTvAppDesc;
    this.date = idTvDate;
    this.gameName = idTvGameName;
    this.recommendType = idTvRecommendType;
    this.line = idVLine;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public AppJson getApp() {
    return mApp;
  }

  /**
   * The concrete subclass decides how the value is stored and applied to the views. Because
   * mPosition is public, writing it directly skips that logic entirely.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setApp(@Nullable AppJson app);

  @NonNull
  public static ItemRvOnlineRecentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOnlineRecentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineRecentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_rv_online_recent_app under root and attaches it only
    // when attachToRoot is true. It returns a binding of this class's type, so the cast only
    // narrows the declared type.
    return (ItemRvOnlineRecentAppBinding)ViewDataBinding.<ItemRvOnlineRecentAppBinding>inflateInternal(inflater, R.layout.item_rv_online_recent_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineRecentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the new view is attached to nothing, and its root layout
    // parameters are not resolved against any parent.
    return (ItemRvOnlineRecentAppBinding)ViewDataBinding.<ItemRvOnlineRecentAppBinding>inflateInternal(inflater, R.layout.item_rv_online_recent_app, null, false, component);
  }

  public static ItemRvOnlineRecentAppBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOnlineRecentAppBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind wraps an existing view instead of inflating a new one, so the view is expected to be
    // the root of a tree built from this same layout id.
    return (ItemRvOnlineRecentAppBinding)bind(component, view, R.layout.item_rv_online_recent_app);
  }
}
