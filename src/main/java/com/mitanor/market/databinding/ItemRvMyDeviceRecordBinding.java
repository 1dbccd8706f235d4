/*
 * Declares the view holders and three bound variables for the item_rv_my_device_record layout,
 * with inflate and bind entry points that create or wrap it. The overloads that take no component
 * pass DataBindingUtil's default component to the deprecated ones, which give the layout id to
 * ViewDataBinding.inflateInternal or to bind. The three setters are abstract, so an implementation
 * decides how a new deviceRecord, curModelId or modelId marks work; the getters only return the
 * stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DeviceRecord;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Each view is held as a public final field, set once in the constructor.
 */
public abstract class ItemRvMyDeviceRecordBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing; it is held so code can reach the helper that
   * positions the views constrained to it.
   */
  @NonNull
  public final Barrier barrierLine;

  @NonNull
  public final ConstraintLayout clModel;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as a plain View, unlike vLine, which is an ImageView.
   */
  @NonNull
  public final View sLine;

  @NonNull
  public final ShapeableImageView sivModelIcon;

  @NonNull
  public final TextView tvCurModel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final MediumBoldTextView tvDay;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final ImageView vLine;

  /**
   * getDeviceRecord reads this back, but nothing in this class writes it.
   */
  @Bindable
  public DeviceRecord mDeviceRecord;

  /**
   * Boxed Integer, so null is possible and stays distinct from every id value.
   */
  @Bindable
  public Integer mCurModelId;

  @Bindable
  public Integer mModelId;

  /**
   * Assigns each parameter to the field of the same name, and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  public ItemRvMyDeviceRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierLine, ConstraintLayout clModel, ConstraintLayout clRoot,
      ImageView ivArrow, View sLine, ShapeableImageView sivModelIcon, TextView tvCurModel,
      TextView tvDate, MediumBoldTextView tvDay, TextView tvModelName, ImageView vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLine = barrierLine;
    this.clModel = clModel;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.sLine = sLine;
    this.sivModelIcon = sivModelIcon;
    this.tvCurModel = tvCurModel;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvModelName = tvModelName;
    this.vLine = vLine;
  }

  public abstract void setDeviceRecord(@Nullable DeviceRecord deviceRecord);

  @Nullable
  public DeviceRecord getDeviceRecord() {
    return mDeviceRecord;
  }

  public abstract void setCurModelId(@Nullable Integer curModelId);

  @Nullable
  public Integer getCurModelId() {
    return mCurModelId;
  }

  public abstract void setModelId(@Nullable Integer modelId);

  @Nullable
  public Integer getModelId() {
    return mModelId;
  }

  @NonNull
  public static ItemRvMyDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMyDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyDeviceRecordBinding>inflateInternal(inflater, R.layout.item_rv_my_device_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMyDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyDeviceRecordBinding>inflateInternal(inflater, R.layout.item_rv_my_device_record, null, false, component);
  }

  /**
   * Wraps an existing view of this layout using the default component. The overload below casts
   * the result to this type.
   */
  public static ItemRvMyDeviceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyDeviceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvMyDeviceRecordBinding)bind(component, view, R.layout.item_rv_my_device_record);
  }
}
