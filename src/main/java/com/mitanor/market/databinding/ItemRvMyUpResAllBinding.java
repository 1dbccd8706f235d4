/*
 * Declares typed references to the views of the item_rv_my_up_res_all layout and two bindable
 * variables, an UpResInfo and an item count, with static factories that inflate or bind that
 * layout. The view fields are final and set once in the constructor from views the subclass finds
 * in the inflated tree, so they stay fixed for the life of the binding. Subclasses implement the
 * two setters, which is where changes turn into view updates; the getters only return the stored
 * fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMyUpResAllBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ConstraintLayout clDownRank;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llHandle;

  /**
   * Space views take up layout room but draw nothing.
   */
  @NonNull
  public final Space sMid;

  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDel;

  /**
   * Several text fields are MediumBoldTextView rather than plain TextView, so the views in the
   * layout must be of that class for the subclass's casts to succeed.
   */
  @NonNull
  public final MediumBoldTextView tvDownDTotal;

  @NonNull
  public final MediumBoldTextView tvDownDay;

  @NonNull
  public final MediumBoldTextView tvDownDesc;

  @NonNull
  public final MediumBoldTextView tvDownMonth;

  @NonNull
  public final TextView tvDownUnit;

  @NonNull
  public final MediumBoldTextView tvDownWeek;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final MediumBoldTextView tvUpdateTime;

  /**
   * These are plain View references, not text views, so only View methods are available on them
   * here.
   */
  @NonNull
  public final View vCopyLink;

  @NonNull
  public final View vDel;

  @NonNull
  public final View vEdit;

  @NonNull
  public final View vLine;

  /**
   * Change this only through setUpResInfo: a direct write to the field does not schedule a rebind.
   */
  @Bindable
  public UpResInfo mUpResInfo;

  /**
   * This is a boxed Integer, so it may be null; code that unboxes it needs a null check or
   * safeUnbox.
   */
  @Bindable
  public Integer mItemCount;

  /**
   * The parameter order must match the order in which the subclass passes its cast views. Swapping
   * two views of the same type would still compile but would bind the wrong view.
   */
  public ItemRvMyUpResAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox idCbSelected, ConstraintLayout idClDownRank, ConstraintLayout idClRoot,
      ImageView idIvType, LinearLayout idLlHandle, Space idSMid, Space idSTitleEnd,
      ShapeableImageView idSivAppIcon, TextView idTvAppName, TextView idTvAppSize, TextView idTvAppVersion,
      TextView idTvAuditStatus, TextView idTvCopyLink, TextView idTvCreateDate, TextView idTvData,
      TextView idTvDel, MediumBoldTextView idTvDownDTotal, MediumBoldTextView idTvDownDay,
      MediumBoldTextView idTvDownDesc, MediumBoldTextView idTvDownMonth, TextView idTvDownUnit,
      MediumBoldTextView idTvDownWeek, TextView idTvEdit, TextView idTvFailedReason, TextView idTvHandle,
      MediumBoldTextView idTvUpdateTime, View idVCopyLink, View idVDel, View idVEdit, View idVLine) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = idCbSelected;
    this.clDownRank = idClDownRank;
    this.clRoot = idClRoot;
    this.ivType = idIvType;
    this.llHandle = idLlHandle;
    this.sMid = idSMid;
    this.sTitleEnd = idSTitleEnd;
    this.sivAppIcon = idSivAppIcon;
    this.tvAppName = idTvAppName;
    this.tvAppSize = idTvAppSize;
    this.tvAppVersion = idTvAppVersion;
    this.tvAuditStatus = idTvAuditStatus;
    this.tvCopyLink = idTvCopyLink;
    this.tvCreateDate = idTvCreateDate;
    this.tvData = idTvData;
    this.tvDel = idTvDel;
    this.tvDownDTotal = idTvDownDTotal;
    this.tvDownDay = idTvDownDay;
    this.tvDownDesc = idTvDownDesc;
    this.tvDownMonth = idTvDownMonth;
    this.tvDownUnit = idTvDownUnit;
    this.tvDownWeek = idTvDownWeek;
    this.tvEdit = idTvEdit;
    this.tvFailedReason = idTvFailedReason;
    this.tvHandle = idTvHandle;
    this.tvUpdateTime = idTvUpdateTime;
    this.vCopyLink = idVCopyLink;
    this.vDel = idVDel;
    this.vEdit = idVEdit;
    this.vLine = idVLine;
  }

  /**
   * This class only declares the setter and the field it reads back; what a new value does to the
   * views is up to the subclass.
   */
  public abstract void setUpResInfo(@Nullable UpResInfo upResInfo);

  @Nullable
  public UpResInfo getUpResInfo() {
    return mUpResInfo;
  }

  /**
   * As with setUpResInfo, the subclass decides how a new count reaches the views, and null is
   * allowed.
   */
  public abstract void setItemCount(@Nullable Integer count);

  @Nullable
  public Integer getItemCount() {
    return mItemCount;
  }

  @NonNull
  public static ItemRvMyUpResAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMyUpResAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, cast to this type.
    return ViewDataBinding.<ItemRvMyUpResAllBinding>inflateInternal(inflater, R.layout.item_rv_my_up_res_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMyUpResAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMyUpResAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ItemRvMyUpResAllBinding>inflateInternal(inflater, R.layout.item_rv_my_up_res_all, null, false, component);
  }

  public static ItemRvMyUpResAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyUpResAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ItemRvMyUpResAllBinding)bind(component, view, R.layout.item_rv_my_up_res_all);
  }
}
