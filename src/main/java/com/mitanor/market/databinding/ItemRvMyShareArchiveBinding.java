/*
 * Declares the typed view references and the bindable ArchiveInfo variable for the
 * item_rv_my_share_archive layout, plus static factories that inflate or bind that layout.
 * Subclasses must implement setArchiveInfo, where a new value turns into view updates;
 * getArchiveInfo only returns the last stored value.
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
import com.mitanor.market.repository.entry.ArchiveInfo;

public abstract class ItemRvMyShareArchiveBinding extends ViewDataBinding {

  @NonNull
  public final TextView archiveAuditStatus;

  @NonNull
  public final TextView archiveDate;

  @NonNull
  public final ImageView archiveDelete;

  @NonNull
  public final TextView archiveDesc;

  /**
   * Holds the included layout's own binding, not a view, so the included views are reached through
   * this object.
   */
  @NonNull
  public final PartRemarkListImgsBinding archiveImage;

  @NonNull
  public final TextView archiveName;

  @NonNull
  public final TextView archiveVersion;

  @NonNull
  public final ConstraintLayout clArchive;

  @NonNull
  public final TextView downloadBtn;

  /**
   * Change this only through the setter: a direct write to the field does not mark the binding
   * dirty or schedule a rebind.
   */
  @Bindable
  public ArchiveInfo mArchiveInfo;

  public ItemRvMyShareArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idArchiveAuditStatus, TextView idArchiveDate, ImageView idArchiveDelete,
      TextView idArchiveDesc, PartRemarkListImgsBinding idArchiveImage, TextView idArchiveName,
      TextView idArchiveVersion, ConstraintLayout idClArchive, TextView idDownloadBtn) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveAuditStatus = idArchiveAuditStatus;
    this.archiveDate = idArchiveDate;
    this.archiveDelete = idArchiveDelete;
    this.archiveDesc = idArchiveDesc;
    this.archiveImage = idArchiveImage;
    this.archiveName = idArchiveName;
    this.archiveVersion = idArchiveVersion;
    this.clArchive = idClArchive;
    this.downloadBtn = idDownloadBtn;
  }

  public abstract void setArchiveInfo(@Nullable ArchiveInfo archiveInfo);

  @Nullable
  public ArchiveInfo getArchiveInfo() {
    return mArchiveInfo;
  }

  @NonNull
  public static ItemRvMyShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the overloads differ only in parent, attach
    // flag and component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMyShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ItemRvMyShareArchiveBinding>inflateInternal(inflater, R.layout.item_rv_my_share_archive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMyShareArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMyShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ItemRvMyShareArchiveBinding>inflateInternal(inflater, R.layout.item_rv_my_share_archive, null, false, component);
  }

  public static ItemRvMyShareArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMyShareArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from this same
    // layout.
    return (ItemRvMyShareArchiveBinding)bind(component, view, R.layout.item_rv_my_share_archive);
  }
}
