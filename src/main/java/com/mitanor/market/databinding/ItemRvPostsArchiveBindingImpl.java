/*
 * Binds an ArchiveInfo to the archive row and drives the included image-list binding as a child.
 * Dirty bits in mDirtyFlags record what changed: 0x1 the child, 0x2 the archive, 0x4 everything.
 * The setters, invalidateAll and child change events set these bits. executeBindings takes and
 * clears the mask under the lock, rewrites this row's text and avatar only for bits 0x2 or 0x4,
 * and then always runs the child's pending bindings. Invalidation and lifecycle owner changes are
 * forwarded to the child so both stay in step.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;

import app.storage2.DateTimeUtils;

public class ItemRvPostsArchiveBindingImpl extends ItemRvPostsArchiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots, indices 0 to 8. The view at index 0 holds the include
        // "part_remark_list_imgs", whose binding is stored at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"part_remark_list_imgs"},
                new int[]{7}, new int[]{R.layout.part_remark_list_imgs});
        sViewsWithIds = new SparseIntArray();
        // idTvQuote has no expressions but is captured by its id into slot 8.
        sViewsWithIds.put(R.id.idTvQuote, 8);
    }

    /**
     * All bits start set; the constructor's invalidateAll then narrows the mask to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvPostsArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must match the size of the IncludedLayouts above, or the slot indices would
        // not fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvPostsArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0, which setContainedBinding below
        // fills with archiveImage.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[7]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.archiveDate.setTag(null);
        this.archiveDesc.setTag(null);
        // Registers the included binding as a child so its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.archiveImage);
        this.archiveName.setTag(null);
        this.archiveVersion.setTag(null);
        this.clArchive.setTag(null);
        this.userImg.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also redraws the image list.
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
        // The row counts as pending if either its own mask or the child's bindings are pending.
        if (archiveImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted; any other id returns false. A value that is not an ArchiveInfo
        // throws ClassCastException.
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
            // Bit 0x2 is the archive's bit and falls inside the 0x6 test in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe lifecycle-aware data as this row
        // does.
        archiveImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onArchiveImageChanged((PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind is requested. 0x1 lies outside 0x6, so
     * this pass leaves the row's own views unchanged, and the child is refreshed by
     * executeBindingsOn.
     */
    public final boolean onArchiveImageChanged(PartRemarkListImgsBinding ArchiveImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // These defaults (null strings and a time of 0) are written when archiveInfo or its user
        // is null.
        java.lang.String archiveInfoUserName = null;
        com.mitanor.market.repository.entry.ArchiveInfo archiveInfo = mArchiveInfo;
        java.lang.String archiveInfoArchiveDesc = null;
        com.mitanor.base.repository.User archiveInfoUser = null;
        java.lang.String formatDay = null;
        java.lang.String userImgAndroidxDatabindingViewDataBindingSafeUnboxArchiveInfoUserAvatar = null;
        long archiveInfoArchiveTime = 0;
        java.lang.String archiveInfoArchiveVersionName = null;
        java.lang.String archiveInfoArchiveName = null;

        // 0x6 combines the archive bit 0x2 with the full-refresh bit 0x4; for example, dirtyFlags
        // 0x1 gives 0, so the archive is not read again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (archiveInfo != null) {
                    // read archiveInfo.archiveVersionName
                    archiveInfoArchiveVersionName = archiveInfo.getArchiveVersionName();
                    // read archiveInfo.archiveDesc
                    archiveInfoArchiveDesc = archiveInfo.getArchiveDesc();
                    // read archiveInfo.archiveTime
                    archiveInfoArchiveTime = archiveInfo.getArchiveTime();
                    // read archiveInfo.user
                    archiveInfoUser = archiveInfo.getUser();
                    // read archiveInfo.archiveName
                    archiveInfoArchiveName = archiveInfo.getArchiveName();
                }

                // "v" + archiveInfo.archiveVersionName
                archiveInfoArchiveVersionName = "v" + archiveInfoArchiveVersionName;

                // A version of "1.2" is shown as "v1.2". An archiveTime of 5 is scaled to 5000
                // before DateTimeUtils.formatDay. A null user leaves the name and avatar null.
                if (archiveInfoUser != null) {
                    // read archiveInfo.user.name
                    archiveInfoUserName = archiveInfoUser.getName();
                    // read archiveInfo.user.avatar
                    userImgAndroidxDatabindingViewDataBindingSafeUnboxArchiveInfoUserAvatar = archiveInfoUser.getAvatar();
                }

                // read DateTimeUtils.formatDay(archiveInfo.archiveTime * 1000L)
                formatDay = DateTimeUtils.formatDay((archiveInfoArchiveTime * 1000L));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveDate, formatDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveDesc, archiveInfoArchiveDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveName, archiveInfoArchiveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveVersion, archiveInfoArchiveVersionName);
            // The icon_default drawable is passed to loadImage as a third argument alongside the
            // avatar value.
            CommonBindingAdapter.loadImage(this.userImg, userImgAndroidxDatabindingViewDataBindingSafeUnboxArchiveInfoUserAvatar, AppCompatResources.getDrawable(this.userImg.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, archiveInfoUserName);
        }
        // Runs outside the mask test, so the child's own pending changes are applied on every
        // pass.
        executeBindingsOn(archiveImage);
    }
    /* flag mapping
        flag 0 (0x1L): archiveImage
        flag 1 (0x2L): archiveInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
