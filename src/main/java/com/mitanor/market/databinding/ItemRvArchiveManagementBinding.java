/*
 * Declares the views and the bindable ArchiveInfo of an archive-management row, plus static
 * factories that inflate or bind its layout. The non-deprecated factories pass the default
 * DataBindingComponent to the deprecated ones. Those call the library's bind or inflateInternal
 * with this layout id and cast the result. A concrete subclass fills the view fields and
 * implements setArchiveInfo.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;

public abstract class ItemRvArchiveManagementBinding extends ViewDataBinding {
    @NonNull
    public final TextView archiveAuditStatusView;
    @NonNull
    public final TextView archiveDateView;
    @NonNull
    public final TextView archiveDescView;
    @NonNull
    public final TextView archiveIdView;
    @NonNull
    public final TextView archiveNameView;
    @NonNull
    public final TextView archiveVersionView;
    @NonNull
    public final TextView downloadBtnView;
    /**
     * Holds the current ArchiveInfo; getArchiveInfo returns this field, which stays null until a
     * setter assigns it.
     */
    @Bindable
    public ArchiveInfo archiveInfo;

    /**
     * Receives views already located by the subclass; _localFieldCount is the number of observable
     * slots the subclass tracks.
     */
    public ItemRvArchiveManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idArchiveAuditStatus, TextView idArchiveDate, TextView idArchiveDesc, TextView idArchiveId, TextView idArchiveName, TextView idArchiveVersion, TextView idDownloadBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveAuditStatusView = idArchiveAuditStatus;
        this.archiveDateView = idArchiveDate;
        this.archiveDescView = idArchiveDesc;
        this.archiveIdView = idArchiveId;
        this.archiveNameView = idArchiveName;
        this.archiveVersionView = idArchiveVersion;
        this.downloadBtnView = idDownloadBtn;
    }

    @Deprecated
    public static ItemRvArchiveManagementBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ItemRvArchiveManagementBinding) bind(component, view, R.layout.item_rv_archive_management);
    }

    public static ItemRvArchiveManagementBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvArchiveManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvArchiveManagementBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so no parent layout params are applied and the
        // caller must add the root view itself.
        return (ItemRvArchiveManagementBinding) inflateInternal(inflater, R.layout.item_rv_archive_management, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvArchiveManagementBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, layout params come from that root, and attachToRoot decides
        // whether the view is also added to it.
        return (ItemRvArchiveManagementBinding) inflateInternal(inflater, R.layout.item_rv_archive_management, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvArchiveManagementBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ArchiveInfo getArchiveInfo() {
        return this.archiveInfo;
    }

    public abstract void setArchiveInfo(@Nullable ArchiveInfo archiveInfo);
}
