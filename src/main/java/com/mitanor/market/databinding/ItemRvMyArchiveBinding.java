/*
 * Connects the item_rv_my_archive row to an ItemMyArchive item. The factories inflate the layout
 * or bind an existing root, and the constructor keeps the row's views in final fields. One of
 * these fields, image, is the binding of an included part rather than a view. setItem and getItem
 * move the item through the @Bindable mItem field. The short factories add the default component
 * before delegating to ViewDataBinding's inflateInternal and bind.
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
import com.mitanor.market.viewmodel.rv.item.archive.ItemMyArchive;

public abstract class ItemRvMyArchiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView auditStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView desc;

  /**
   * This is the included layout's own binding, not a View. Its views are reached through image's
   * fields.
   */
  @NonNull
  public final PartRemarkListImgsBinding image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView version;

  @NonNull
  public final ConstraintLayout clArchive;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final TextView shareBtn;

  /**
   * Null until setItem stores an item. A direct write to this field updates no view.
   */
  @Bindable
  public ItemMyArchive mItem;

  /**
   * The idArchive-prefixed parameters land in fields without the prefix, idClArchive lands in
   * clArchive, and idDownloadBtn and idShareBtn keep their suffixes. The order of the parameters
   * decides which view each field gets.
   */
  public ItemRvMyArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idArchiveAuditStatus, TextView idArchiveDate, ImageView idArchiveDelete,
      TextView idArchiveDesc, PartRemarkListImgsBinding idArchiveImage, TextView idArchiveName,
      TextView idArchiveVersion, ConstraintLayout idClArchive, TextView idDownloadBtn,
      TextView idShareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditStatus = idArchiveAuditStatus;
    this.date = idArchiveDate;
    this.delete = idArchiveDelete;
    this.desc = idArchiveDesc;
    this.image = idArchiveImage;
    this.name = idArchiveName;
    this.version = idArchiveVersion;
    this.clArchive = idClArchive;
    this.downloadBtn = idDownloadBtn;
    this.shareBtn = idShareBtn;
  }

  /**
   * Abstract, so a subclass decides how the item reaches the row's views. Null is allowed.
   */
  public abstract void setItem(@Nullable ItemMyArchive item);

  @Nullable
  public ItemMyArchive getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRvMyArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so a caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyArchiveBinding>inflateInternal(inflater, R.layout.item_rv_my_archive, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMyArchiveBinding>inflateInternal(inflater, R.layout.item_rv_my_archive, root, attachToRoot, component);
  }

  /**
   * Pass the parent with attachToRoot false so that the root's layout parameters come from that
   * parent.
   */
  @NonNull
  public static ItemRvMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRvMyArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_rv_my_archive for this cast to match.
    return (ItemRvMyArchiveBinding)bind(component, view, R.layout.item_rv_my_archive);
  }
}
