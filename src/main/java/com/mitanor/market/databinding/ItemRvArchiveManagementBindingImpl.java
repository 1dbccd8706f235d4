/*
 * Fills an archive-management row from an ArchiveInfo. setArchiveInfo or invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings then reads the archive fields, formats the id,
 * version and time, and writes five text views. The row has no included layouts and no observed
 * fields, so onFieldChange always returns false and only the ArchiveInfo variable is accepted.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvArchiveManagementBindingImpl extends ItemRvArchiveManagementBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 and 7 hold views with ids but no expression, the audit status and the download
        // button, which executeBindings leaves untouched.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idArchiveAuditStatus, 6);
        sViewsWithIds.put(R.id.idDownloadBtn, 7);
    }

    /**
     * Root container taken from slot 0 and kept so its tag can be cleared.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 comes from setArchiveInfo and 0x2 from invalidateAll; -1 marks everything dirty
     * before the first bind.
     */
    public long mDirtyFlags = -1L;

    public ItemRvArchiveManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects slots 0 to 7 from the row into the array the other constructor reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemRvArchiveManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The array slots map to parameters in order: audit status
        // 6, date 5, description 4, id 1, name 2, version 3, download 7.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        this.archiveDateView.setTag(null);
        this.archiveDescView.setTag(null);
        this.archiveIdView.setTag(null);
        this.archiveNameView.setTag(null);
        this.archiveVersionView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first pass fills every text view.
        invalidateAll();
    }

    @Override
    public void setArchiveInfo(@Nullable com.mitanor.market.repository.entry.ArchiveInfo archiveInfo) {
        // Stores the data, sets bit 0x1, notifies property id 95 (the id setVariable accepts) and
        // schedules a rebind.
        this.archiveInfo = archiveInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a setter call during binding schedules a
        // fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.ArchiveInfo archiveInfo = this.archiveInfo;
        java.lang.String archiveInfogetArchiveVersionName = null;
        java.lang.String archiveInfogetArchiveName = null;
        long archiveInfogetArchiveTime = 0;
        int archiveInfogetId = 0;
        java.lang.String archiveInfogetArchiveDesc = null;
        java.lang.String formatDayArchiveInfogetArchiveTimeToString = null;
        java.lang.String stringArchiveVersionName = null;
        java.lang.String stringArchiveId = null;

        long param = dirtyFlags & 0x3L;
        if (param != 0) {
            // A null archiveInfo leaves nulls and zeros: the id string is formatted with 0, the
            // version string with null, and the date from time 0.
            if (archiveInfo != null) {
                // read archiveInfo.archiveVersionName
                archiveInfogetArchiveVersionName = archiveInfo.getArchiveVersionName();
                // read archiveInfo.archiveName
                archiveInfogetArchiveName = archiveInfo.getArchiveName();
                // read archiveInfo.archiveDesc
                archiveInfogetArchiveDesc = archiveInfo.getArchiveDesc();
                // read archiveInfo.archiveTime
                archiveInfogetArchiveTime = archiveInfo.getArchiveTime();
                // read archiveInfo.id
                archiveInfogetId = archiveInfo.getId();
            }

            // read @{archiveVersionView.resources.getString(R.string.archive_version_name, archiveInfo.archiveVersionName)}
            stringArchiveVersionName = this.archiveVersionView.getResources().getString(R.string.archive_version_name, archiveInfogetArchiveVersionName);
            // read @{archiveIdView.resources.getString(R.string.archive_id, archiveInfo.id)}
            stringArchiveId = this.archiveIdView.getResources().getString(R.string.archive_id, archiveInfogetId);
            // archive time is in seconds, formatDay expects milliseconds
            formatDayArchiveInfogetArchiveTimeToString = app.storage2.DateTimeUtils.formatDay(
                    archiveInfogetArchiveTime * 1000L);
        }
        // Both blocks use the same mask. Example: flags 0x2 after construction give 0x2 & 0x3 = 2,
        // so all five views are written and the flags end at 0.
        if (param != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveDateView, formatDayArchiveInfogetArchiveTimeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveDescView, archiveInfogetArchiveDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveIdView, stringArchiveId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveNameView, archiveInfogetArchiveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveVersionView, stringArchiveVersionName);
        }
    }

    /**
     * True only while this binding's own flags are nonzero; there are no includes to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x2, replacing earlier bits, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 95 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setArchiveInfo((com.mitanor.market.repository.entry.ArchiveInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
