/*
 * Abstract data-binding holder for the item_rv_archive_exchange layout. It keeps final references
 * to an archive row's views: date, description, name, version and download text views, a game
 * icon, a game name text and an image view. It also holds archiveImage, the nested binding of an
 * included layout, and one bindable ArchiveManagementInfo variable. Every bind and inflate
 * overload reaches ViewDataBinding.bind or inflateInternal with this layout id, and overloads
 * lacking a component supply DataBindingUtil.getDefaultComponent(). setArchiveInfo is abstract, so
 * the subclass decides how the info reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvArchiveExchangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvArchiveDate;

  @NonNull
  public final TextView tvArchiveDesc;

  /**
   * A child binding rather than a view. Its own views are reached through it, and the subclass
   * constructor hands it over already built.
   */
  @NonNull
  public final PartRemarkListImgsBinding archiveImage;

  @NonNull
  public final TextView tvArchiveName;

  @NonNull
  public final TextView tvArchiveVersion;

  @NonNull
  public final TextView tvDownloadBtn;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final ImageView ivGameMod;

  /**
   * Public and read back unchanged by getArchiveInfo. Writing it directly skips whatever the
   * subclass setter does.
   */
  @Bindable
  public ArchiveManagementInfo mArchiveInfo;

  /**
   * Parameter order fixes how the subclass constructor must pass its mapped views. Swapping two
   * TextView arguments would still compile but bind the wrong views.
   */
  public ItemRvArchiveExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvArchiveDate, TextView tvArchiveDesc,
      PartRemarkListImgsBinding archiveImage, TextView tvArchiveName, TextView tvArchiveVersion,
      TextView tvDownloadBtn, ShapeableImageView sivGameIcon, TextView tvGameName,
      ImageView ivGameMod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArchiveDate = tvArchiveDate;
    this.tvArchiveDesc = tvArchiveDesc;
    this.archiveImage = archiveImage;
    this.tvArchiveName = tvArchiveName;
    this.tvArchiveVersion = tvArchiveVersion;
    this.tvDownloadBtn = tvDownloadBtn;
    this.sivGameIcon = sivGameIcon;
    this.tvGameName = tvGameName;
    this.ivGameMod = ivGameMod;
  }

  public abstract void setArchiveInfo(@Nullable ArchiveManagementInfo archiveInfo);

  @Nullable
  public ArchiveManagementInfo getArchiveInfo() {
    return mArchiveInfo;
  }

  /**
   * Wraps a view already inflated from item_rv_archive_exchange, and the cast assumes that layout.
   */
  @Deprecated
  public static ItemRvArchiveExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvArchiveExchangeBinding)bind(component, view, R.layout.item_rv_archive_exchange);
  }

  public static ItemRvArchiveExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvArchiveExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view has no layout parameters from
   * a parent until one is assigned.
   */
  @Deprecated
  @NonNull
  public static ItemRvArchiveExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvArchiveExchangeBinding)inflateInternal(inflater, R.layout.item_rv_archive_exchange, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvArchiveExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvArchiveExchangeBinding)inflateInternal(inflater, R.layout.item_rv_archive_exchange, root, attachToRoot, component);
  }

  /**
   * Passing the intended parent with attachToRoot false gives the row layout parameters from that
   * parent, while leaving the actual attaching to the caller.
   */
  @NonNull
  public static ItemRvArchiveExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
