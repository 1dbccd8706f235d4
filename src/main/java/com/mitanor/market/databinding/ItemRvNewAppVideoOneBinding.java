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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.widget.JzvdStdVolume;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

/**
 * Abstract binding for the item_rv_new_app_video_one layout. It holds the views that carry ids or
 * bound expressions and one bindable item, mItemData; the Impl subclass turns the item into view
 * state.
 */
public abstract class ItemRvNewAppVideoOneBinding extends ViewDataBinding {

  /**
   * The item.
   */
  @Bindable public AppJsonOfficial mItemData;

  // View Bindings
  @NonNull
  public final DownloadProgressButton downloadButton;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView modImage;
  @NonNull
  public final ShapeableImageView logoImage;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView openTimeText;
  @NonNull
  public final TextView remarkText;
  @NonNull
  public final TextView sizeText;
  @NonNull
  public final Space titleEnd;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final JzvdStdVolume videoPlayer;
  @NonNull
  public final ShadowLayout shadowRoot;

  /**
   * Parameters are named after the layout ids and arrive in id order. Each is stored under its own
   * field name, so a caller passing views by position must follow this parameter order, not the
   * field order.
   */
  public ItemRvNewAppVideoOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, ImageView idIvAppCover,
      ImageView idIvAppMod, JzvdStdVolume idJsvAppVideo, Space idSTitleEnd,
      ShapeableImageView idSivAppLogo, ShadowLayout idSlRoot, TextView idTvAppName,
      TextView idTvAppOpenTime, TextView idTvAppRemark, TextView idTvAppSize, TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbGame;
    this.coverImage = idIvAppCover;
    this.modImage = idIvAppMod;
    this.videoPlayer = idJsvAppVideo;
    this.titleEnd = idSTitleEnd;
    this.logoImage = idSivAppLogo;
    this.shadowRoot = idSlRoot;
    this.nameText = idTvAppName;
    this.openTimeText = idTvAppOpenTime;
    this.remarkText = idTvAppRemark;
    this.sizeText = idTvAppSize;
    this.titleText = idTvAppTitle;
  }

  /**
   * The cast holds only if the view was inflated from item_rv_new_app_video_one; a view from
   * another layout will not yield this binding type.
   */
  @Deprecated
  public static ItemRvNewAppVideoOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvNewAppVideoOneBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_new_app_video_one);
  }

  /**
   * Binds an existing view using the default binding component.
   *
   * @param view
   * The view element.
   * @return The binding.
   */
  public static ItemRvNewAppVideoOneBinding bind(@NonNull View view) {
    // Uses the default binding component, so adapters resolve the same way as for inflated items.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater
   * The layout inflater.
   * @return The binding.
   */
  @NonNull
  public static ItemRvNewAppVideoOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater
   * The layout inflater.
   * @param component
   * The binding component.
   * @return The binding.
   */
  @Deprecated
  @NonNull
  public static ItemRvNewAppVideoOneBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view, as a
    // list adapter does when it hands over an item view.
    return (ItemRvNewAppVideoOneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_new_app_video_one,
                null, false, component);
  }

  /**
   * Inflates the binding.
   *
   * @param inflater
   * The layout inflater.
   * @param root
   * The root view.
   * @param component
   * The binding component.
   * @return The binding.
   */
  @Deprecated
  @NonNull
  public static ItemRvNewAppVideoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root here; with false, root only supplies
    // layout params.
    return (ItemRvNewAppVideoOneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_new_app_video_one,
                root, attachToRoot, component);
  }

  /**
   * Inflates the binding.
   *
   * @param inflater
   * The layout inflater.
   * @param root
   * The root view.
   * @return The binding.
   */
  @NonNull
  public static ItemRvNewAppVideoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the item.
   *
   * @return The item.
   */
  @Nullable
  public AppJsonOfficial getItemData() {
    // Returns the last item set, which may be null before the first bind.
    return mItemData;
  }

  /**
   * Sets the item.
   * @param itemData The item.
   */
  public abstract void setItemData(@Nullable AppJsonOfficial itemData);
}
