/*
 * Binds an ArchiveInfo to a list row that embeds an included part_remark_list_imgs layout, kept as
 * archiveImage. setArchiveInfo stores the entry and sets bit 0x2. invalidateAll sets bit 0x4 and
 * also invalidates the included binding. executeBindings rewrites the row's text and image views
 * when either bit is set. The included binding is observed as local field 0, so its changes arrive
 * through onFieldChange. Each executeBindings pass ends by running the included binding's work,
 * and lifecycle owner and pending checks are forwarded to it so parent and child act as one unit.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;

import app.storage2.DateTimeUtils;

public class ItemRvAppDetailArchiveBindingImpl extends ItemRvAppDetailArchiveBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 11 slots. The root, slot 0, includes part_remark_list_imgs, whose
        // binding is placed in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"part_remark_list_imgs"},
                new int[]{8}, new int[]{R.layout.part_remark_list_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        // The download button and like icon are found only by id, in slots 9 and 10. No expression
        // here writes to them.
        sViewsWithIds.put(R.id.idDownloadBtn, 9);
        sViewsWithIds.put(R.id.idIvLike, 10);
    }

    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAppDetailArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvAppDetailArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot used for the included binding.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (PartRemarkListImgsBinding) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.archiveDate.setTag(null);
        this.archiveDesc.setTag(null);
        // Registers archiveImage as a child of this binding, so its rebinds are handled through
        // this binding.
        setContainedBinding(this.archiveImage);
        this.archiveName.setTag(null);
        this.archiveVersion.setTag(null);
        this.clArchive.setTag(null);
        this.likeNums.setTag(null);
        this.userImg.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in the 0x6 mask, so a full refresh rewrites every row view.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so after a full refresh its views do not keep old values.
        archiveImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row as well.
        if (archiveImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted. Every other id returns false.
        if (95 == variableId) {
            setArchiveInfo((ArchiveInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArchiveInfo(@Nullable ArchiveInfo ArchiveInfo) {
        this.mArchiveInfo = ArchiveInfo;
        synchronized (this) {
            // Bit 0x2 is the entry half of the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout observes under the same lifecycle.
        this.archiveImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included archiveImage binding, and no other field is registered.
        switch (localFieldId) {
            case 0:
                return onChangeImgsBinding((PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeImgsBinding(PartRemarkListImgsBinding ImgsBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 lies outside the 0x6 mask, so it rewrites none of this row's views,
                    // but returning true still leads to a pass that reaches
                    // executeBindingsOn(archiveImage).
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on the same entry.
        ArchiveInfo ArchiveInfo = mArchiveInfo;

        java.lang.String archiveInfoUserName = null;
        // Filled from the archive_version_name resource, formatted with archiveVersionName as its
        // argument.
        String archiveVersionResourcesStringArchiveVersionName = null;
        java.lang.String archiveInfoArchiveVersionName = null;
        java.lang.String archiveInfoArchiveDesc = null;
        String stringValueOfArchiveInfoArchiveLikeNum = null;
        // Holds the result of getArchiveName(), which is written to archiveName.
        java.lang.String archiveInfoArchiveVersionName4archiveInfoArchiveName = null;
        // Holds seconds from getArchiveTime, later multiplied by 1000 before formatDay; for
        // example 86,400 becomes 86,400,000. It stays 0 when no entry is set.
        long archiveInfoArchiveTimeMLong = 0;
        String archiveInfoUserAvatar = null;
        String archiveDateJavaUtilDateMms = null;
        User archiveInfoUser = null;
        // Stays 0 without an entry, so String.valueOf yields "0" rather than leaving likeNums
        // empty.
        int archiveInfoArchiveLikeNum = 0;

        // Nonzero when bit 0x2 (entry set) or bit 0x4 (invalidateAll) is pending.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null entry the strings and user stay null and the numbers stay 0. The
            // resource string and like count are still computed below.
            if (ArchiveInfo != null) {
                // read archiveInfo.archiveVersionName
                archiveInfoArchiveVersionName = ArchiveInfo.getArchiveVersionName();
                // read archiveInfo.archivelikeNum
                archiveInfoArchiveLikeNum = ArchiveInfo.getArchivelikeNum();
                // read archiveInfo.archiveDesc
                archiveInfoArchiveDesc = ArchiveInfo.getArchiveDesc();
                // read archiveInfo.archiveTime
                archiveInfoArchiveTimeMLong = ArchiveInfo.getArchiveTime();
                // read archiveInfo.user
                archiveInfoUser = ArchiveInfo.getUser();
                // read archiveInfo.archiveName
                archiveInfoArchiveVersionName4archiveInfoArchiveName = ArchiveInfo.getArchiveName();
            }
            // read archiveVersion.getResources().getString(R.string.archive_version_name, archiveInfo.archiveVersionName)
            archiveVersionResourcesStringArchiveVersionName = archiveVersion.getResources().getString(R.string.archive_version_name, archiveInfoArchiveVersionName);
            // read String.valueOf(archiveInfo.archivelikeNum)
            stringValueOfArchiveInfoArchiveLikeNum = String.valueOf(archiveInfoArchiveLikeNum);
            // A null user leaves both the name and the avatar null.
            if (archiveInfoUser != null) {
                // read archiveInfo.user.name
                archiveInfoUserName = archiveInfoUser.getName();
                // read archiveInfo.user.avatar
                archiveInfoUserAvatar = archiveInfoUser.getAvatar();
            }
            // read archiveInfo.archiveTime * 1000
            archiveInfoArchiveTimeMLong = archiveInfoArchiveTimeMLong * (1000);

            // read DateTimeUtils.formatDay(archiveInfo.archiveTime * 1000)
            archiveDateJavaUtilDateMms = DateTimeUtils.formatDay(archiveInfoArchiveTimeMLong);
        }
        // Same mask as above, so the views are written only in passes where the values were
        // computed.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveDate, archiveDateJavaUtilDateMms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveDesc, archiveInfoArchiveDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveName, archiveInfoArchiveVersionName4archiveInfoArchiveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveVersion, archiveVersionResourcesStringArchiveVersionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeNums, stringValueOfArchiveInfoArchiveLikeNum);
            // icon_default is the placeholder drawable while the avatar loads or when it is null.
            binding.CommonBindingAdapter.loadImage(this.userImg, archiveInfoUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(userImg.getContext(), com.mitanor.market.R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, archiveInfoUserName);
        }
        // Runs on every pass, outside the mask check, so the included binding's own pending
        // changes are applied together with this row.
        executeBindingsOn(archiveImage);
    }
}
