/*
 * Declares the typed view holder for the layout item_rv_welfare_activity_648_record, exposing each
 * bound view as a final field and an AppGift plus a position as bindable variables. Callers get an
 * instance from one of the inflate overloads or from bind on an existing view, then assign the
 * variables through the abstract setters. A concrete subclass supplies the setters and does the
 * actual view updates.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppGift;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Setters are abstract here, so whether setting a variable schedules a redraw depends entirely on
 * the subclass.
 */
public abstract class ItemRvWelfareActivity648RecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameModImage;

  @NonNull
  public final Space titleEndSpace;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final CheckedTextView activityHandleText;

  @NonNull
  public final MediumBoldTextView appNameText;

  @NonNull
  public final TextView appTitleText;

  @NonNull
  public final TextView getTimeText;

  @NonNull
  public final TextView snText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the gift last passed to setGift; the getter returns this field, so it reflects the last
   * assignment, not what is currently drawn.
   */
  @Bindable
  public AppGift mGift;

  /**
   * Holds the last value passed to setPosition, read back unchanged through getPosition.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Each view arrives already resolved from the inflated hierarchy, and the constructor only
   * stores the references; the parameter order must match the subclass call that builds them.
   */
  public ItemRvWelfareActivity648RecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvGameMod, Space idSTitleEnd,
      ShapeableImageView idSivAppIcon, CheckedTextView idTvActivityHandle,
      MediumBoldTextView idTvAppName, TextView idTvAppTitle, TextView idTvGetTime,
      TextView idTvSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameModImage = idIvGameMod;
    this.titleEndSpace = idSTitleEnd;
    this.appIcon = idSivAppIcon;
    this.activityHandleText = idTvActivityHandle;
    this.appNameText = idTvAppName;
    this.appTitleText = idTvAppTitle;
    this.getTimeText = idTvGetTime;
    this.snText = idTvSn;
  }

  /**
   * Implementations decide whether assigning a gift also schedules a rebind.
   */
  public abstract void setGift(@Nullable AppGift gift);

  @Nullable
  public AppGift getGift() {
    return mGift;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the process-wide default binding component, so any custom component must go through the
   * four-argument overload instead.
   */
  @NonNull
  public static ItemRvWelfareActivity648RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareActivity648RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and lets the framework build the matching binding,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRvWelfareActivity648RecordBinding>inflateInternal(inflater, R.layout.item_rv_welfare_activity_648_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvWelfareActivity648RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareActivity648RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root has no parent layout parameters until
    // the caller adds it.
    return ViewDataBinding.<ItemRvWelfareActivity648RecordBinding>inflateInternal(inflater, R.layout.item_rv_welfare_activity_648_record, null, false, component);
  }

  public static ItemRvWelfareActivity648RecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareActivity648RecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout; the layout id is passed
    // so the framework can pick the right binding class.
    return (ItemRvWelfareActivity648RecordBinding)bind(component, view, R.layout.item_rv_welfare_activity_648_record);
  }
}
