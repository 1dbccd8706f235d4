/*
 * Holds typed references to the five views of the item_rv_cloud_game_home_title row: root, title,
 * subtitle, and a "more" text and icon. It also holds a bindable position and an
 * ItemRvCloudGameHomeTitleDef. Instances come from the inflate or bind overloads, which pass this
 * layout id to ViewDataBinding. The title definition then flows to the views through the abstract
 * setItemDef.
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
import com.mitanor.market.viewmodel.rv.item.cloudgame.ItemRvCloudGameHomeTitleDef;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCloudGameHomeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView subTitleView;

  /**
   * The title is shown in a MediumBoldTextView rather than a plain TextView.
   */
  @NonNull
  public final MediumBoldTextView titleView;

  @Bindable
  public Integer itemPosition;

  @Bindable
  public ItemRvCloudGameHomeTitleDef itemDef;

  /**
   * The arguments arrive already cast by the subclass in a fixed order that matches the layout's
   * bound views, and they are stored unchanged.
   */
  public ItemRvCloudGameHomeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvMore, TextView idTvMore,
      TextView idTvSubTitle, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.moreIcon = idIvMore;
    this.moreText = idTvMore;
    this.subTitleView = idTvSubTitle;
    this.titleView = idTvTitle;
  }

  /**
   * Abstract, so the subclass decides what a new position does; the getter below only returns the
   * field.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  @Nullable
  public ItemRvCloudGameHomeTitleDef getItemDef() {
    return itemDef;
  }

  /**
   * Implementations take the title definition whose title info supplies the title, the subtitle
   * and the "more" flag.
   */
  public abstract void setItemDef(@Nullable ItemRvCloudGameHomeTitleDef itemDef);

  /**
   * With no component given, DataBindingUtil's default is used; attachToRoot chooses whether the
   * row is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ItemRvCloudGameHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGameHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGameHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_game_home_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGameHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_cloud_game_home_title, null, false, component);
  }

  /**
   * Expects the root view of an inflated title layout; the two-argument overload casts the binding
   * for that layout id to this type.
   */
  public static ItemRvCloudGameHomeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGameHomeTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvCloudGameHomeTitleBinding)bind(component, view, R.layout.item_rv_cloud_game_home_title);
  }
}
