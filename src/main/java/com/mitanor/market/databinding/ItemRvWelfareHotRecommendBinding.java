/*
 * Declares the typed view holder for a recommended-game row. It holds the icon, the surrounding
 * RelativeLayout, the name and remark texts and the mod badge image, plus three bindable values:
 * item position, AppJson data and a Marker. Each value has an abstract setter, so the subclass
 * decides whether a change redraws the row, and a getter that returns the stored field. Instances
 * come from the inflate overloads or bind, all ending in ViewDataBinding with the
 * item_rv_welfare_hot_recommend layout id.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public abstract class ItemRvWelfareHotRecommendBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView gameIcon;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameRemark;

  /**
   * Holds the view passed in as idIvGameMod.
   */
  @NonNull
  public final ImageView gameModImage;

  /**
   * A boxed Integer, so it may be null until a position is set.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public AppJson mAppJson;

  /**
   * Stored by setPresenter and read back through getPresenter.
   */
  @Bindable
  public Marker mPresenter;

  /**
   * Views arrive in the order icon, layout, name, remark, badge, and the subclass must match that
   * order.
   */
  public ItemRvWelfareHotRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.imageview.ShapeableImageView gameIcon,
      RelativeLayout gameLayout, TextView gameName, TextView gameRemark, ImageView idIvGameMod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameName = gameName;
    this.gameRemark = gameRemark;
    this.gameModImage = idIvGameMod;
  }

  public abstract void setPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Like the other two setters, its effect on the views is left to the subclass.
   */
  public abstract void setAppJson(@Nullable AppJson ItemData);

  @Nullable
  public AppJson getAppJson() {
    return mAppJson;
  }

  public abstract void setPresenter(@Nullable Marker ItemPresenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRvWelfareHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvWelfareHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Full form that passes the caller's parent, attach flag and component through unchanged.
    return ViewDataBinding.<ItemRvWelfareHotRecommendBinding>inflateInternal(inflater, R.layout.item_rv_welfare_hot_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the row is not attached anywhere.
    return ViewDataBinding.<ItemRvWelfareHotRecommendBinding>inflateInternal(inflater, R.layout.item_rv_welfare_hot_recommend, null, false, component);
  }

  public static ItemRvWelfareHotRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareHotRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the framework result, and the view must come from the recommend row layout.
    return (ItemRvWelfareHotRecommendBinding)bind(component, view, R.layout.item_rv_welfare_hot_recommend);
  }
}
