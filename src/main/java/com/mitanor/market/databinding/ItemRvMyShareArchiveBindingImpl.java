/*
 * Binds an ArchiveInfo to one list row: its name, its description, a formatted version string and
 * a day formatted from the archive time, while an included image-list layout keeps its own
 * binding. Setting the archive sets a dirty bit and requests a rebind. executeBindings reads and
 * clears the bits under the lock, rewrites the four texts when the archive bit or the
 * invalidate-all bit is set, then runs the child binding on every pass. Invalidation,
 * pending-binding checks and the lifecycle owner are all passed on to the child, so the two
 * bindings stay in step.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;

import app.storage2.DateTimeUtils;

public class ItemRvMyShareArchiveBindingImpl extends ItemRvMyShareArchiveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots; the include on slot 0 (the root) places the
        // part_remark_list_imgs binding in slot 5, which the constructor casts to
        // PartRemarkListImgsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"part_remark_list_imgs"},
            new int[] {5},
            new int[] {R.layout.part_remark_list_imgs});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 6 to 8.
        sViewsWithIds.put(R.id.idArchiveAuditStatus, 6);
        sViewsWithIds.put(R.id.idArchiveDelete, 7);
        sViewsWithIds.put(R.id.idDownloadBtn, 8);
    }

    public ItemRvMyShareArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvMyShareArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means local field 0 is the included binding, which this binding
        // hears about through onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (PartRemarkListImgsBinding) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            );
        this.archiveDate.setTag(null);
        this.archiveDesc.setTag(null);
        // Links the child to this binding as its container, so the child is handled as part of
        // this one.
        setContainedBinding(this.archiveImage);
        this.archiveName.setTag(null);
        this.archiveVersion.setTag(null);
        this.clArchive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, which the 0x6 mask in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too; otherwise its views would keep old values after a full
        // refresh.
        archiveImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's executeBindings
        // is what runs it.
        if (archiveImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not an ArchiveInfo throws ClassCastException.
        if (95 == variableId) {
            setArchiveInfo((ArchiveInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchiveInfo(@Nullable ArchiveInfo ItemData) {
        this.mArchiveInfo = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one for anything it
        // observes.
        archiveImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id is not observed and reports
                // no change.
                return onChangeArchiveImage((PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeArchiveImage(PartRemarkListImgsBinding ArchiveImage, int fieldId) {
        // Only a field id of 0 from the child sets bit 0x1 and returns true; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArchiveInfo archiveInfo = mArchiveInfo;
        String stringArchiveVersion = null;
        String archiveDesc = null;
        String archiveTimeDateText = null;
        // The time is a long, so archiveTime * 1000 is done in 64-bit arithmetic: 1600000000
        // seconds becomes 1600000000000 ms without overflow.
        long archiveTime = 0;
        String archiveVersion = null;
        String archiveName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null archive, all four strings stay null and the time stays 0, so the
                // date shows the day for epoch 0 and the version string is built with a null
                // argument.
                if (archiveInfo != null) {
                    // read archiveInfo.archiveVersionName
                    archiveVersion = archiveInfo.getArchiveVersionName();
                    // read archiveInfo.archiveName
                    archiveName = archiveInfo.getArchiveName();
                    // read archiveInfo.archiveDesc
                    archiveDesc = archiveInfo.getArchiveDesc();
                    // read archiveInfo.archiveTime
                    archiveTime = archiveInfo.getArchiveTime();
                }


                // read @string/archive_version_name
                stringArchiveVersion = this.archiveVersion.getResources().getString(R.string.archive_version_name, archiveVersion);
                // read DateTimeUtils.formatDay(archiveInfo.archiveTime * 1000)
                archiveTimeDateText = DateTimeUtils.formatDay(archiveTime * 1000);
        }
        // This is the same mask as above, so a change in the child alone (bit 0x1) does not
        // rewrite these texts.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.archiveDate, archiveTimeDateText);
            TextViewBindingAdapter.setText(this.archiveDesc, archiveDesc);
            TextViewBindingAdapter.setText(this.archiveName, archiveName);
            TextViewBindingAdapter.setText(this.archiveVersion, stringArchiveVersion);
        }
        // Runs on every pass, even when only the child changed, because the child's views are
        // updated by its own executeBindings.
        executeBindingsOn(archiveImage);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): archiveImage
        flag 1 (0x2L): archiveInfo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
