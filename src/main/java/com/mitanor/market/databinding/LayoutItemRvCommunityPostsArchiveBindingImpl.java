/*
 * Implements the archive row binding with a small dirty-flag scheme. setArchiveInfo, or
 * setVariable with id 20, stores the model, ORs in bit 0x1 and requests a rebind; invalidateAll
 * instead resets the flags to 0x2. executeBindings snapshots and clears the flags under the object
 * lock. It then derives the first image URL and the description from the model and pushes them to
 * CommonBindingAdapter.loadRoundedImageFit and TextViewBindingAdapter.setText. Only the icon and
 * description are written; the title view is held but never bound here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;

import java.util.List;

public class LayoutItemRvCommunityPostsArchiveBindingImpl extends LayoutItemRvCommunityPostsArchiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title is found by its id at slot 3; slots 0 to 2 are located by the binding tags
        // that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvArchiveTitle, 3);
    }

    public LayoutItemRvCommunityPostsArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, one entry per view, which the other constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutItemRvCommunityPostsArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the lookup tags frees setTag for other uses; the title is not cleared because
        // it was found by id, not by tag.
        this.archiveLayout.setTag(null);
        this.archiveIcon.setTag(null);
        this.archiveDesc.setTag(null);
        setRootTag(root);
        // Forces one full pass, so a fresh row is bound even before any model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough, because every update in
                // executeBindings tests the combined 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the same id that setArchiveInfo announces through notifyPropertyChanged; any other
        // id returns false to report that it was not handled.
        if (20 == variableId) {
            setArchiveInfo((ArchiveInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchiveInfo(@Nullable ArchiveInfo ArchiveInfo) {
        this.mArchiveInfo = ArchiveInfo;
        synchronized(this) {
            // The bit is set before requesting a rebind, so several quick assignments collapse
            // into one pass that reads the latest model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed field by field, so changes inside an ArchiveInfo never trigger
        // a rebind; it must be set again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock means an assignment that arrives while views are being
            // written re-marks the flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hasImages = 0;
        List<String> archiveInfoImages = null;
        String archiveInfoArchiveDesc = null;
        String firstImage = null;
        ArchiveInfo archiveInfo = mArchiveInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both images and description null, which makes hasImages 0.
                if (archiveInfo != null) {
                    // read archiveInfo.images
                    archiveInfoImages = archiveInfo.getImages();
                    // read archiveInfo.archiveDesc
                    archiveInfoArchiveDesc = archiveInfo.getArchiveDesc();
                }

                // read (archiveInfo.images) != null ? (archiveInfo.images.size()) : (0) > 0
                hasImages = (((archiveInfoImages) != null) ? (archiveInfoImages.size()) : (0)) > 0 ? (1) : (0);
            // 0x8: images not empty, 0x4: images empty
            if((dirtyFlags & 0x3L) != 0) {
                // The 0x8 and 0x4 bits live only in this local copy and are never written back to
                // mDirtyFlags.
                if(hasImages!=0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // read archiveInfo.images[0]
        firstImage = ((dirtyFlags & 0x8L) != 0 && archiveInfoImages != null) ? archiveInfoImages.get(0) : null;
        // Example: images [a, b] sets 0x8 and firstImage is a; a null or empty list sets 0x4, and
        // firstImage becomes the empty string rather than null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (hasImages == 0) {
                firstImage = "";
            }
        }
        else {
            firstImage = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable and a corner radius from dp_6 are resolved again on every
            // pass.
            CommonBindingAdapter.loadRoundedImageFit(this.archiveIcon, firstImage, AppCompatResources.getDrawable(this.archiveIcon.getContext(), R.drawable.ic_archive_placeholder), this.archiveIcon.getResources().getDimension(R.dimen.dp_6), null);
            TextViewBindingAdapter.setText(this.archiveDesc, archiveInfoArchiveDesc);
        }
    }
    // dirty flags: 0x1 = archiveInfo changed, 0x2 = invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
