/*
 * Typed holder for the item_rv_welfare_activity_648 layout. It exposes fourteen views of that
 * layout as final fields and two bindable variables, an AppGift and an item position. Static
 * factories inflate the layout or bind an existing view of it; overloads without a component pass
 * DataBindingUtil's default component to the component-taking versions. The concrete subclass
 * supplies the views through the constructor and implements both setters, while the getters here
 * just return the stored values.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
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
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * item_rv_welfare_activity_648
 */
public abstract class ItemRvWelfareActivity648Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityInfoLayout;
  @NonNull
  public final ConstraintLayout gameLabelLayout;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final MaterialTextView gameLabelOne;
  @NonNull
  public final MaterialTextView gameLabelThree;
  @NonNull
  public final MaterialTextView gameLabelTwo;
  @NonNull
  public final ImageView gameModImage;
  @NonNull
  public final ShapeableImageView appIcon;
  @NonNull
  public final TextView activityContent;
  @NonNull
  public final CheckedTextView activityHandle;
  @NonNull
  public final MediumBoldTextView activityTitle;
  @NonNull
  public final TextView appName;
  @NonNull
  public final MediumBoldTextView appScore;
  @NonNull
  public final TextView appTitle;
  /**
   * The subclass's setter stores this without marking anything dirty, so changing it alone does
   * not refresh any view; null is allowed.
   */
  @Bindable
  public Integer mItemPosition;
  /**
   * Source of everything the subclass writes into the item: the gift name, the handle's checked
   * state and label derived from its sn, and the app's logo, name, score and watermark URL. A null
   * gift leaves those values at their defaults.
   */
  @Bindable
  public AppGift mGift;

  /**
   * Parameters follow the order of the field declarations, not the layout order. The subclass
   * picks an array slot for each one to match, so any reordering here has to be mirrored in its
   * call.
   */
  public ItemRvWelfareActivity648Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClActivityInfo, ConstraintLayout idClGameLabel,
      ConstraintLayout idClRoot, MaterialTextView idGameLabelOne,
      MaterialTextView idGameLabelThree, MaterialTextView idGameLabelTwo, ImageView idIvGameMod,
      ShapeableImageView idSivAppIcon, TextView idTvActivityContent,
      CheckedTextView idTvActivityHandle, MediumBoldTextView idTvActivityTitle,
      TextView idTvAppName, MediumBoldTextView idTvAppScore, TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityInfoLayout = idClActivityInfo;
    this.gameLabelLayout = idClGameLabel;
    this.rootLayout = idClRoot;
    this.gameLabelOne = idGameLabelOne;
    this.gameLabelThree = idGameLabelThree;
    this.gameLabelTwo = idGameLabelTwo;
    this.gameModImage = idIvGameMod;
    this.appIcon = idSivAppIcon;
    this.activityContent = idTvActivityContent;
    this.activityHandle = idTvActivityHandle;
    this.activityTitle = idTvActivityTitle;
    this.appName = idTvAppName;
    this.appScore = idTvAppScore;
    this.appTitle = idTvAppTitle;
  }

  public static ItemRvWelfareActivity648Binding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareActivity648Binding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ItemRvWelfareActivity648Binding)bind(component, view, R.layout.item_rv_welfare_activity_648);
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareActivity648Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ItemRvWelfareActivity648Binding>inflateInternal(inflater, R.layout.item_rv_welfare_activity_648, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareActivity648Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with attach set to false returns a detached root view for the caller to add.
    return ViewDataBinding.<ItemRvWelfareActivity648Binding>inflateInternal(inflater, R.layout.item_rv_welfare_activity_648, null, false, component);
  }

  @NonNull
  public static ItemRvWelfareActivity648Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvWelfareActivity648Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public AppGift getGift() {
    return mGift;
  }

  /**
   * The implementation sets dirty bit 0x1 and requests a rebind, so the next executeBindings
   * redraws every bound view from the new gift.
   */
  public abstract void setGift(@Nullable AppGift gift);
}
