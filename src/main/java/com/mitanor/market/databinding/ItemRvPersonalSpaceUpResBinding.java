/*
 * Holds typed references to the views of one row that shows an app icon, its name, size, version,
 * creation date and follow, comment and share counts, plus a more button and divider views. The
 * row is driven by three bindable variables: a UpResInfo item, a position and a presenter. Static
 * inflate and bind methods hand the row layout resource to the data binding library, and the
 * subclass implements the setters and the copying of data into views.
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
import com.mitanor.market.repository.entry.UpResInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvPersonalSpaceUpResBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final TextView remarkNum;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final View vFollowNum;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vReplyNum;

  @NonNull
  public final View vShare;

  /**
   * Row data that the binding pass reads; it is null until setItemData stores a value.
   */
  @Bindable
  public UpResInfo mItemData;

  /**
   * Row index kept for callers; no view text depends on it.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * Presenter object kept for callers; no view value is computed from it.
   */
  @Bindable
  public Marker mItemPresenter;

  /**
   * Views arrive already located in the inflated layout, and each one must be in the position this
   * signature expects; _localFieldCount is the number of observable fields the library watches.
   */
  public ItemRvPersonalSpaceUpResBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivMore, ShapeableImageView appIcon,
      TextView appName, TextView appSize, TextView appVersion, TextView createDate,
      TextView followNum, TextView remarkNum, TextView shareNum, View vFollowNum, View vLine,
      View vReplyNum, View vShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivMore = ivMore;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSize = appSize;
    this.appVersion = appVersion;
    this.createDate = createDate;
    this.followNum = followNum;
    this.remarkNum = remarkNum;
    this.shareNum = shareNum;
    this.vFollowNum = vFollowNum;
    this.vLine = vLine;
    this.vReplyNum = vReplyNum;
    this.vShare = vShare;
  }

  /**
   * The subclass stores the value and marks the binding dirty so the next pass refreshes the
   * views.
   */
  public abstract void setItemData(@Nullable UpResInfo itemData);

  @Nullable
  public UpResInfo getItemData() {
    return mItemData;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  /**
   * Inflates the row layout with an explicit component; attachToParent is honoured only when a
   * parent is given.
   */
  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRvPersonalSpaceUpResBinding>inflateInternal(inflater, R.layout.item_rv_personal_space_up_res, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form, but uses the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemRvPersonalSpaceUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent layout params.
   */
  @NonNull
  public static ItemRvPersonalSpaceUpResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by the no-parent overload; it passes a null parent and false for attaching.
   */
  @Deprecated
  @NonNull
  public static ItemRvPersonalSpaceUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvPersonalSpaceUpResBinding>inflateInternal(inflater, R.layout.item_rv_personal_space_up_res, null, false, component);
  }

  /**
   * Binds to an existing view inflated from this row layout; the cast relies on the library
   * returning this binding type for that layout id.
   */
  @Deprecated
  public static ItemRvPersonalSpaceUpResBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvPersonalSpaceUpResBinding)bind(component, view, R.layout.item_rv_personal_space_up_res);
  }

  /**
   * Preferred way to bind an already inflated row, using the default component.
   */
  public static ItemRvPersonalSpaceUpResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
