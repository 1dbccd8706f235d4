/*
 * Declares the handles for a game row in a discount appointment list, plus three bindable inputs.
 * The handles are a download button, icon, name, title, score, open-time text, a watermark image,
 * a spacer and a nested game-label binding. Every static bind and inflate method resolves to
 * R.layout.item_rv_one_discount_appoint_child and casts the library's result to this type. The
 * subclass decides which inputs actually trigger a redraw: setItemData does, while position and
 * presenter are only stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvOneDiscountAppointChildBinding extends ViewDataBinding {
  @NonNull
  public final DownloadProgressButton dpbGame;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final TextView gameName;

  /**
   * No data is bound to this view. The subclass finds it by id rather than by a binding tag.
   */
  @NonNull
  public final TextView gameTitle;

  /**
   * This is a binding of its own for the included label layout. The subclass keeps it in step with
   * this binding's invalidation, pending checks and lifecycle owner.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView ivGameMod;

  /**
   * Like the title, the spacer has no binding expression and is found by id.
   */
  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final TextView tvAppOpenTime;

  @NonNull
  public final MediumBoldTextView tvAppScore;

  /**
   * The subclass setter stores this value without marking anything dirty or requesting a rebind.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * This is the only input whose setter schedules a redraw.
   */
  @Bindable
  public OnlineGameEventInfo mItemData;

  /**
   * Like the position, the presenter is kept for callers to read back, and no binding pass reads
   * it.
   */
  @Bindable
  public Marker mPresenter;

  public ItemRvOneDiscountAppointChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadProgressButton dpbGame, ShapeableImageView gameIcon,
      ConstraintLayout gameLayout, TextView gameName, TextView gameTitle,
      LayoutGameLabelBinding includeGameLabel, ImageView ivGameMod, Space sTitleEnd,
      TextView tvAppOpenTime, MediumBoldTextView tvAppScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpbGame = dpbGame;
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.gameName = gameName;
    this.gameTitle = gameTitle;
    this.includeGameLabel = includeGameLabel;
    this.ivGameMod = ivGameMod;
    this.sTitleEnd = sTitleEnd;
    this.tvAppOpenTime = tvAppOpenTime;
    this.tvAppScore = tvAppScore;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable OnlineGameEventInfo itemData);

  @Nullable
  public OnlineGameEventInfo getItemData() {
    return mItemData;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @Deprecated
  public static ItemRvOneDiscountAppointChildBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvOneDiscountAppointChildBinding)bind(component, view, R.layout.item_rv_one_discount_appoint_child);
  }

  public static ItemRvOneDiscountAppointChildBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component, which stays null unless the app has set one.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOneDiscountAppointChildBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent provides layout parameters but the row is not added to
    // it.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOneDiscountAppointChildBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvOneDiscountAppointChildBinding)inflateInternal(inflater, R.layout.item_rv_one_discount_appoint_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvOneDiscountAppointChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOneDiscountAppointChildBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the row is neither attached nor given parent layout parameters.
    return (ItemRvOneDiscountAppointChildBinding)inflateInternal(inflater, R.layout.item_rv_one_discount_appoint_child, null, false, component);
  }
}
