/*
 * Turns an ArchiveInfo into text for an archive row: name, description, a version string built
 * from a string resource, and a day-formatted archive time. setArchiveInfo stores the value, sets
 * bit 0x2 and requests a rebind, while invalidateAll sets 0x4. executeBindings takes the flags
 * under the lock and rewrites the four text views when either bit is present. The included
 * image-list layout is the only observed slot, and invalidation, pending checks, execution and
 * lifecycle owner are all passed on to it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvNoShareArchiveBindingImpl extends ItemRvNoShareArchiveBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Ten slots in all. The root, slot 0, includes part_remark_list_imgs, and that binding lands
    // in slot 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"part_remark_list_imgs"}, 
            new int[] {5}, 
            new int[] {R.layout.part_remark_list_imgs});
    // Audit status, delete, download and share views come from ids in slots 6 to 9 and get no data
    // from this binding.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idArchiveAuditStatus, 6);
    sViewsWithIds.put(R.id.idArchiveDelete, 7);
    sViewsWithIds.put(R.id.idDownloadBtn, 8);
    sViewsWithIds.put(R.id.idShareBtn, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRvNoShareArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ItemRvNoShareArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 is the included image binding, whose changes arrive through
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the tags mapBindings used to locate these views; the root's tag is handled by
    // setRootTag below.
    this.date.setTag(null);
    this.desc.setTag(null);
    setContainedBinding(this.image);
    this.name.setTag(null);
    this.version.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x6 mask, so the first pass after construction fills all four text
        // views.
        mDirtyFlags = 0x4L;
    }
    image.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Unapplied changes in the included image list count as pending work for this row too.
    if (image.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // Only id 95 is accepted; any other id returns false.
    if (95 == variableId) {
      setArchiveInfo((com.mitanor.market.repository.entry.ArchiveInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArchiveInfo(@Nullable com.mitanor.market.repository.entry.ArchiveInfo ArchiveInfo) {
    this.mArchiveInfo = ArchiveInfo;
    synchronized(this) {
        // 0x2 & 0x6 = 0x2, so the next executeBindings rewrites all four texts.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeArchiveImage((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeArchiveImage(com.mitanor.market.databinding.PartRemarkListImgsBinding ArchiveImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 is outside the 0x6 mask, so an image-list change only re-runs the included
          // binding.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock lets setters running during this pass mark work
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long archiveInfoArchiveTimeL = 0;
    java.lang.String versionGetResourcesGetStringArchiveVersionName = null;
    long archiveInfoArchiveTime = 0;
    java.lang.String archiveInfoArchiveVersionName = null;
    java.lang.String archiveInfoArchiveDesc = null;
    com.mitanor.market.repository.entry.ArchiveInfo archiveInfo = mArchiveInfo;
    java.lang.String archiveInfoArchiveName = null;
    java.lang.String dateTimeUtilsFormatDayArchiveInfoArchiveTimeL = null;


    // With a null archiveInfo the strings stay null and the time stays 0, and the texts are still
    // rewritten with those values.
    if ((dirtyFlags & 0x6L) != 0) {



        if (archiveInfo != null) {
            // read archiveInfo.archiveVersionName
            archiveInfoArchiveVersionName = archiveInfo.getArchiveVersionName();
            // read archiveInfo.archiveName
            archiveInfoArchiveName = archiveInfo.getArchiveName();
            // read archiveInfo.archiveDesc
            archiveInfoArchiveDesc = archiveInfo.getArchiveDesc();
            // read archiveInfo.archiveTime
            archiveInfoArchiveTime = archiveInfo.getArchiveTime();
        }


        // read version.getResources().getString(R.string.archive_version_name, archiveInfo.archiveVersionName)
        versionGetResourcesGetStringArchiveVersionName = this.version.getResources().getString(R.string.archive_version_name, archiveInfoArchiveVersionName);
        // read (archiveInfo.archiveTime) * (1000L)
        archiveInfoArchiveTimeL = (archiveInfoArchiveTime) * (1000L);


        // read DateTimeUtils.formatDay((archiveInfo.archiveTime) * (1000L))
        dateTimeUtilsFormatDayArchiveInfoArchiveTimeL = DateTimeUtils.formatDay(archiveInfoArchiveTimeL);
    }
    // Uses the same 0x6 mask as the block above, so the views are written only with values just
    // derived. The version text fills archive_version_name with the version name. The date passes
    // archiveTime times 1000 to formatDay, e.g. 90 seconds becomes 90,000 milliseconds.
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateTimeUtilsFormatDayArchiveInfoArchiveTimeL);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, archiveInfoArchiveDesc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, archiveInfoArchiveName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, versionGetResourcesGetStringArchiveVersionName);
    }
    // Always runs, so an included image-list change flagged by bit 0x1 is still applied.
    executeBindingsOn(image);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included image binding gets the same lifecycle owner as the row.
    image.setLifecycleOwner(lifecycleOwner);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
