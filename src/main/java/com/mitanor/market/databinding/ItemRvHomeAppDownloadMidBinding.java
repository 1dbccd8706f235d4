/*
 * Declares the thirteen views and three bindable variables of the download-mid home row; a
 * generated subclass implements the setters and the binding pass. Its view set matches the
 * download-bottom row plus a bottom line view. One of the views is the binding of an included
 * game-label layout rather than a plain view. Every inflate and bind helper resolves to the
 * item_rv_home_app_download_mid layout, so the object returned is that layout's generated
 * subclass. The getters return the public fields that the subclass setters write.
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
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadMid;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvHomeAppDownloadMidBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final DownloadProgressButton downloadButton;

  @NonNull public final MaterialTextView gameLabel;

  /**
   * This is a child binding for the included game-label layout, not a view.
   */
  @NonNull public final LayoutGameLabelBinding gameLabelBinding;

  @NonNull public final ImageView gameModImage;

  @NonNull public final Space titleEnd;

  @NonNull public final ShapeableImageView appIcon;

  @NonNull public final TextView appName;

  @NonNull public final TextView appRecommend;

  @NonNull public final MediumBoldTextView appScore;

  @NonNull public final TextView appSize;

  @NonNull public final TextView appTitle;

  /**
   * Bottom divider view, the only view this row has beyond those of the download-bottom row.
   */
  @NonNull public final View lineBottom;

  /**
   * Written only by the subclass setters; the getters below return them unchanged, null until set.
   */
  @Bindable public ItemRvHomeAppDownloadMid mItem;

  @Bindable public Integer mPosition;

  @Bindable public Marker mPresenter;

  /**
   * _localFieldCount sizes the base class's table of observable registrations that the subclass
   * may use.
   */
  public ItemRvHomeAppDownloadMidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      MaterialTextView idGameLabel, LayoutGameLabelBinding idIncludeGameLabel,
      ImageView idIvGameMod, Space idSTitleEnd, ShapeableImageView idSivAppIcon,
      TextView idTvAppName, TextView idTvAppRecommend, MediumBoldTextView idTvAppScore,
      TextView idTvAppSize, TextView idTvAppTitle, View idVLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbGame;
    this.gameLabel = idGameLabel;
    this.gameLabelBinding = idIncludeGameLabel;
    this.gameModImage = idIvGameMod;
    this.titleEnd = idSTitleEnd;
    this.appIcon = idSivAppIcon;
    this.appName = idTvAppName;
    this.appRecommend = idTvAppRecommend;
    this.appScore = idTvAppScore;
    this.appSize = idTvAppSize;
    this.appTitle = idTvAppTitle;
    this.lineBottom = idVLineBottom;
  }

  public abstract void setItem(@Nullable ItemRvHomeAppDownloadMid item);

  @Nullable
  public ItemRvHomeAppDownloadMid getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRvHomeAppDownloadMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default binding component is set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeAppDownloadMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; when attachToRoot is true
    // the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeAppDownloadMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it, typed as this
    // class.
    return ViewDataBinding.<ItemRvHomeAppDownloadMidBinding>inflateInternal(inflater, R.layout.item_rv_home_app_download_mid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeAppDownloadMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeAppDownloadMidBinding>inflateInternal(inflater, R.layout.item_rv_home_app_download_mid, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemRvHomeAppDownloadMidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeAppDownloadMidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which generated binding to create for the view.
    return (ItemRvHomeAppDownloadMidBinding)bind(component, view, R.layout.item_rv_home_app_download_mid);
  }
}
