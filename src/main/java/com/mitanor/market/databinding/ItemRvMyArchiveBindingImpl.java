/*
 * Binds one saved-archive row from an ItemMyArchive: the archive's name, description, version
 * label and formatted time go into text views, and an included part_remark_list_imgs binding is
 * carried along as a child. Changes are tracked as bits in mDirtyFlags under a lock: setItem sets
 * 0x2, invalidateAll sets 0x4, and changes reported by the child set 0x1. executeBindings clears
 * the flags and rewrites the texts only when 0x2 or 0x4 was set, then always runs the child's own
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * child as well.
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
import com.mitanor.market.viewmodel.rv.item.archive.ItemMyArchive;

import app.storage2.DateTimeUtils;

public class ItemRvMyArchiveBindingImpl extends ItemRvMyArchiveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for the 10 binding slots. The root, at index 0, includes
        // part_remark_list_imgs, and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"part_remark_list_imgs"},
            new int[] {5},
            new int[] {R.layout.part_remark_list_imgs});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids only take slots 6 to 9, after the five tagged views and the include.
        sViewsWithIds.put(R.id.idArchiveAuditStatus, 6);
        sViewsWithIds.put(R.id.idArchiveDelete, 7);
        sViewsWithIds.put(R.id.idDownloadBtn, 8);
        sViewsWithIds.put(R.id.idShareBtn, 9);
    }

    public ItemRvMyArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvMyArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 watches image, and its changes arrive through
        // onFieldChange.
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
            , (TextView) bindings[9]
            );
        this.date.setTag(null);
        this.desc.setTag(null);
        // The included binding has no tag to clear. It is registered as contained instead, so this
        // binding hears about its changes.
        setContainedBinding(this.image);
        this.name.setTag(null);
        this.version.setTag(null);
        this.clArchive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches the images as well as this row's
        // texts.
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
        // Pending work in the child also counts, because executeBindings runs the child at its
        // end.
        if (image.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed on so the child observes lifecycle-aware data with it.
        image.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 95 is accepted, and it is cast to ItemMyArchive; any other id returns false.
            if (95 == variableId) {
                setItem((ItemMyArchive) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemMyArchive Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArchiveImage((PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeArchiveImage(PartRemarkListImgsBinding IdArchiveImage, int fieldId) {
        // Only field id 0 counts. It sets bit 0x1 and returns true so a rebind is requested; every
        // other field id is ignored. Bit 0x1 lies outside the 0x6 mask, so such a change only
        // leads to the child being rebound.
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
        ItemMyArchive item = this.mItem;
        long itemArchiveArchiveTime = 0;
        String versionText = null;
        String appArchiveDesc = null;
        String appArchiveName = null;
        ArchiveInfo itemArchive = null;
        String appArchiveVersionName = null;
        String appTimeString = null;

        // With a null item or a null archive, the name and description stay null and the time
        // stays 0. The version string is still built with a null argument, and the date view gets
        // whatever formatMillisWith returns for 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.archive
                    itemArchive = item.getArchiveInfo();
                }

                // Example of the time conversion: an archiveTime of 90 becomes 90000 milliseconds
                // before it is formatted with DATE_PATTERN.
                if (itemArchive != null) {
                    // read item.archive.archiveName
                    appArchiveName = itemArchive.getArchiveName();
                    // read item.archive.archiveDesc
                    appArchiveDesc = itemArchive.getArchiveDesc();
                    // read item.archive.archiveTime
                    itemArchiveArchiveTime = itemArchive.getArchiveTime();
                    // read item.archive.archiveVersionName
                    appArchiveVersionName = itemArchive.getArchiveVersionName();
                }

                    // read @string/archive_version_name
                    versionText = this.version.getResources().getString(R.string.archive_version_name,
                        appArchiveVersionName);

                    // archive time is stored in seconds
                    appTimeString = DateTimeUtils.formatMillisWith(itemArchiveArchiveTime * 1000L, DateTimeUtils.DATE_PATTERN);
        }
        // This uses the same 0x6 mask, so a change reported only by the child (bit 0x1) skips
        // these text writes.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.date, appTimeString);
            TextViewBindingAdapter.setText(this.desc, appArchiveDesc);
            TextViewBindingAdapter.setText(this.name, appArchiveName);
            TextViewBindingAdapter.setText(this.version, versionText);
        }
        // Runs on every pass, so the child's pending bindings are applied within this binding's
        // pass.
        executeBindingsOn(image);
    }
    /**
     * All bits are set at creation; the constructor's invalidateAll narrows them to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
