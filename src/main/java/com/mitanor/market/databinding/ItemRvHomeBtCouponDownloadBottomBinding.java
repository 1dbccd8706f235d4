/*
 * Abstract binding for the item_rv_home_bt_coupon_download_bottom row. It holds the row's views,
 * an included LayoutGamePropertiesBinding, and three bindable variables: item data, presenter and
 * position. The constructor receives each view already cast from the mapped array, and the final
 * fields are never reassigned. The setters are abstract; the concrete subclass implements them and
 * decides which ones trigger a rebind, while the getters only return the stored fields. Every
 * static inflate and bind factory ends in ViewDataBinding with this layout id, and the shorter
 * overloads fill in DataBindingUtil's default component.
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
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadBottom;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvHomeBtCouponDownloadBottomBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills this from slot 0, the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Its tag is overwritten on every rebind with the value from
   * DownloadUrlUtils.getDownloadUrlOrId, so other code can read it back from the button.
   */
  @NonNull
  public final DownloadProgressButton downloadButton;

  /**
   * A child binding for an included layout rather than a view; its rebinds are driven from this
   * binding's executeBindings.
   */
  @NonNull
  public final LayoutGamePropertiesBinding gamePropertiesBinding;

  /**
   * Loaded from the app's watermark URL, and its visibility follows whether that URL is empty.
   */
  @NonNull
  public final ImageView gameModImage;

  /**
   * Mapped by id only; the binding code never writes to it.
   */
  @NonNull
  public final Space titleEndSpace;

  /**
   * Filled from the app logo, using a default icon drawable and the dp_16 dimension.
   */
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Receives the app score converted to a string.
   */
  @NonNull
  public final MediumBoldTextView appScore;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appTitle;

  /**
   * Changing it through setItemData triggers a rebind, and its appInfo field is observed so that
   * later value changes also rebind.
   */
  @Bindable
  public ItemRvHomeBtCouponDownloadBottom mItemData;

  /**
   * Assigning it stores the value without scheduling a rebind, and executeBindings does not read
   * it.
   */
  @Bindable
  public Marker mPresenter;

  /**
   * Like the presenter, it is stored only and not read by executeBindings.
   */
  @Bindable
  public Integer mPosition;

  public ItemRvHomeBtCouponDownloadBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      LayoutGamePropertiesBinding idIncludeGameProperties, ImageView idIvGameMod, Space idSTitleEnd,
      ImageView idSivAppIcon, TextView idTvAppName, MediumBoldTextView idTvAppScore,
      TextView idTvAppSize, TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbGame;
    this.gamePropertiesBinding = idIncludeGameProperties;
    this.gameModImage = idIvGameMod;
    this.titleEndSpace = idSTitleEnd;
    this.appIcon = idSivAppIcon;
    this.appName = idTvAppName;
    this.appScore = idTvAppScore;
    this.appSize = idTvAppSize;
    this.appTitle = idTvAppTitle;
  }

  /**
   * Call this rather than writing mItemData, because the subclass sets a dirty bit and requests a
   * rebind here.
   */
  public abstract void setItemData(@Nullable ItemRvHomeBtCouponDownloadBottom itemData);

  @Nullable
  public ItemRvHomeBtCouponDownloadBottom getItemData() {
    return mItemData;
  }

  /**
   * The subclass only stores the value.
   */
  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass only stores the value.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvHomeBtCouponDownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeBtCouponDownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ItemRvHomeBtCouponDownloadBottomBinding>inflateInternal(inflater, R.layout.item_rv_home_bt_coupon_download_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHomeBtCouponDownloadBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeBtCouponDownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemRvHomeBtCouponDownloadBottomBinding>inflateInternal(inflater, R.layout.item_rv_home_bt_coupon_download_bottom, null, false, component);
  }

  public static ItemRvHomeBtCouponDownloadBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeBtCouponDownloadBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout id, cast to this type.
    return (ItemRvHomeBtCouponDownloadBottomBinding)bind(component, view, R.layout.item_rv_home_bt_coupon_download_bottom);
  }
}
