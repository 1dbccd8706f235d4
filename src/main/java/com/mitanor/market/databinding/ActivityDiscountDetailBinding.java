/*
 * Holds typed references to the views of R.layout.activity_discount_detail and two bindable
 * variables: a BaseVM click handler and a DiscountDetailVM view model. The static factories either
 * inflate that layout or bind an existing view tree. The short forms pass DataBindingUtil's
 * default component into deprecated overloads, which reach ViewDataBinding's inflateInternal or
 * bind. The constructor only stores the views it is handed. The variables are set through abstract
 * setters, so the concrete class decides what an assignment does, and are read back through
 * getters that return the public fields directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.activity.trading.DiscountDetailVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
/**
 * Every view field is final and annotated non-null, so each reference is fixed once the
 * constructor has run.
 */
public abstract class ActivityDiscountDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clRecycle;

  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * A nested binding for an included layout rather than a View; the toolbar's child views are
   * reached through its own fields.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbar;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView mtvGameAccount;

  @NonNull
  public final TextView mtvGameNum;

  @NonNull
  public final TextView mtvGameScore;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvGameChild;

  @NonNull
  public final TextView tvGameDevice;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvGameZone;

  @NonNull
  public final TextView tvInformationDevice;

  @NonNull
  public final MediumBoldTextView tvInformationTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final MediumBoldTextView tvMoreTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTime;

  /**
   * Public and non-final, so it can be written directly, but a direct write skips setClickHandler
   * and whatever that setter does on assignment.
   */
  @Bindable
  public BaseVM clickHandler;

  /**
   * The same rule as for clickHandler applies; the setter's annotation allows null here.
   */
  @Bindable
  public DiscountDetailVM viewModel;

  /**
   * Views map to fields strictly by position. Most of them share the type TextView, so swapping
   * two arguments still compiles but wires the wrong view; keep the argument order in step with
   * the field list.
   */
  public ActivityDiscountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idCl, ConstraintLayout idClRecycle, DownloadProgressButton idDpbGame,
      IncludeAppToolbarCommonBinding idITl, ShapeableImageView idIvLogo, ImageView idIvNoData,
      TextView idMtvGameAccount, TextView idMtvGameNum, TextView idMtvGameScore,
      NestedScrollView idNsvContent, RecyclerView idRv, TextView idTvAudit, TextView idTvConfirm,
      TextView idTvCreateTime, TextView idTvDevice, TextView idTvGameChild, TextView idTvGameDevice,
      TextView idTvGameName, TextView idTvGameTitle, TextView idTvGameZone,
      TextView idTvInformationDevice, MediumBoldTextView idTvInformationTitle, TextView idTvMoney,
      MediumBoldTextView idTvMoreTitle, TextView idTvNoData, TextView idTvTime) {
    // Must be the first statement; the binding component, root view and local field count are
    // forwarded to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = idCl;
    this.clRecycle = idClRecycle;
    this.dpbGame = idDpbGame;
    this.toolbar = idITl;
    this.ivLogo = idIvLogo;
    this.ivNoData = idIvNoData;
    this.mtvGameAccount = idMtvGameAccount;
    this.mtvGameNum = idMtvGameNum;
    this.mtvGameScore = idMtvGameScore;
    this.nsvContent = idNsvContent;
    this.rv = idRv;
    this.tvAudit = idTvAudit;
    this.tvConfirm = idTvConfirm;
    this.tvCreateTime = idTvCreateTime;
    this.tvDevice = idTvDevice;
    this.tvGameChild = idTvGameChild;
    this.tvGameDevice = idTvGameDevice;
    this.tvGameName = idTvGameName;
    this.tvGameTitle = idTvGameTitle;
    this.tvGameZone = idTvGameZone;
    this.tvInformationDevice = idTvInformationDevice;
    this.tvInformationTitle = idTvInformationTitle;
    this.tvMoney = idTvMoney;
    this.tvMoreTitle = idTvMoreTitle;
    this.tvNoData = idTvNoData;
    this.tvTime = idTvTime;
  }

  /**
   * Abstract, so the concrete binding class supplies what setting the handler does; null is
   * accepted.
   */
  public abstract void setClickHandler(@Nullable BaseVM clickHandler);

  @Nullable
  public BaseVM getClickHandler() {
    return clickHandler;
  }

  public abstract void setViewModel(@Nullable DiscountDetailVM viewModel);

  @Nullable
  public DiscountDetailVM getViewModel() {
    return viewModel;
  }

  /**
   * Binds an already inflated tree against this layout's id with the given component; the
   * non-deprecated bind below still routes through it.
   */
  @Deprecated
  public static ActivityDiscountDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDiscountDetailBinding)bind(component, view, R.layout.activity_discount_detail);
  }

  /**
   * Goes through the deprecated two-argument overload with no parent and attachToRoot false, so
   * the root's layout parameters are not resolved against any parent until it is attached.
   */
  @NonNull
  public static ActivityDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in should be the root of this layout; the default component is supplied for
   * the caller.
   */
  public static ActivityDiscountDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplying a parent lets the inflater derive the root's layout parameters from it even when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityDiscountDetailBinding)inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to no parent and no attaching, whatever component is passed.
    return (ActivityDiscountDetailBinding)ViewDataBinding.<ActivityDiscountDetailBinding>inflateInternal(inflater, R.layout.activity_discount_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both lower-level overloads call inflateInternal with this layout id; every other factory
    // reaches one of them.
    return (ActivityDiscountDetailBinding)ViewDataBinding.<ActivityDiscountDetailBinding>inflateInternal(inflater, R.layout.activity_discount_detail, root, attachToRoot, component);
  }
}
