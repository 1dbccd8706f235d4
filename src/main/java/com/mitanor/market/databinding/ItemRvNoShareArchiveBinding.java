/*
 * Connects the item_rv_no_share_archive row to an ArchiveInfo entity rather than a view-model
 * item. It keeps the same archive views as the my-archive row but has no container field. The
 * factories inflate the layout or wrap an existing root, and the constructor stores each view once
 * in a final field. The archive info enters through setArchiveInfo and is read back from
 * mArchiveInfo through getArchiveInfo. The default component is filled in by the short overloads
 * before they delegate to ViewDataBinding.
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
import com.mitanor.market.repository.entry.ArchiveInfo;

public abstract class ItemRvNoShareArchiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView auditStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView desc;

  /**
   * The binding of an included layout, not a view itself. Its child views are reached through its
   * own fields.
   */
  @NonNull
  public final PartRemarkListImgsBinding image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final TextView shareBtn;

  /**
   * Null until an ArchiveInfo is set through setArchiveInfo. Writing the field directly refreshes
   * nothing.
   */
  @Bindable
  public ArchiveInfo mArchiveInfo;

  /**
   * The order here matches the my-archive row's constructor minus the container view.
   * idDownloadBtn and idShareBtn fill downloadBtn and shareBtn.
   */
  public ItemRvNoShareArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idArchiveAuditStatus, TextView idArchiveDate, ImageView idArchiveDelete,
      TextView idArchiveDesc, PartRemarkListImgsBinding idArchiveImage, TextView idArchiveName,
      TextView idArchiveVersion, TextView idDownloadBtn, TextView idShareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditStatus = idArchiveAuditStatus;
    this.date = idArchiveDate;
    this.delete = idArchiveDelete;
    this.desc = idArchiveDesc;
    this.image = idArchiveImage;
    this.name = idArchiveName;
    this.version = idArchiveVersion;
    this.downloadBtn = idDownloadBtn;
    this.shareBtn = idShareBtn;
  }

  /**
   * Abstract here, so how the entity's values reach the views is up to the implementing subclass.
   * Null is accepted.
   */
  public abstract void setArchiveInfo(@Nullable ArchiveInfo archiveInfo);

  @Nullable
  public ArchiveInfo getArchiveInfo() {
    return mArchiveInfo;
  }

  @NonNull
  public static ItemRvNoShareArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachToRoot through the component overload. The returned
    // root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvNoShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvNoShareArchiveBinding>inflateInternal(inflater, R.layout.item_rv_no_share_archive, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvNoShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvNoShareArchiveBinding>inflateInternal(inflater, R.layout.item_rv_no_share_archive, root, attachToRoot, component);
  }

  /**
   * Supplying the parent with attachToRoot false lets the root take layout parameters from that
   * parent while still leaving it detached.
   */
  @NonNull
  public static ItemRvNoShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRvNoShareArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNoShareArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view inflated from item_rv_no_share_archive fits this cast.
    return (ItemRvNoShareArchiveBinding)bind(component, view, R.layout.item_rv_no_share_archive);
  }
}
