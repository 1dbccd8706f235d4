/*
 * Implements the collection row binding. setCollectionInfo, or setVariable with id 45, records the
 * model, sets dirty bit 0x1 and requests a rebind, while invalidateAll resets the flags to 0x2.
 * executeBindings takes and clears the flags under the object lock, reads the cover, title and
 * specialsCount from the model, and formats the count through a string resource. It then applies
 * the cover with CommonBindingAdapter.loadRoundedImageFit and both texts with
 * TextViewBindingAdapter.setText. All four views are found by tag, so none needs an id table.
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
import com.mitanor.market.repository.entry.CollectionInfo;

public class LayoutItemRvCommunityPostsCollectionBindingImpl extends LayoutItemRvCommunityPostsCollectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all four views by their binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }

    public LayoutItemRvCommunityPostsCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutItemRvCommunityPostsCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the description view and slot 2 the title, so the two text views are read
        // out of index order here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.collectionLayout.setTag(null);
        this.collectionIcon.setTag(null);
        this.collectionDesc.setTag(null);
        this.collectionTitle.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask checked in executeBindings, so every view is
                // rewritten on the next pass.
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
        // Any id other than 45 returns false, telling the caller that the variable does not belong
        // to this layout.
        if (45 == variableId) {
            setCollectionInfo((CollectionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectionInfo(@Nullable CollectionInfo CollectionInfo) {
        this.mCollectionInfo = CollectionInfo;
        synchronized(this) {
            // The flag is set before the rebind request, so the pending pass sees this model even
            // when several sets happen first.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed inside CollectionInfo, so its field changes need a fresh
        // setCollectionInfo call to show.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent set re-flags the binding rather
            // than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String collectionInfoCover = null;
        String collectionInfoTitle = null;
        int collectionSpecialsCount = 0;
        String appNumText = null;
        CollectionInfo collectionInfo = mCollectionInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, cover and title stay null and the count stays 0.
                if (collectionInfo != null) {
                    // read collectionInfo.cover
                    collectionInfoCover = collectionInfo.getCover();
                    // read collectionInfo.specialsCount
                    collectionSpecialsCount = collectionInfo.getSpecialsCount();
                    // read collectionInfo.title
                    collectionInfoTitle = collectionInfo.getTitle();
                }

                // The count is the format argument, so a null model still yields the formatted
                // text for 0; example: specialsCount 12 is formatted as 12.
                appNumText = collectionDesc.getResources().getString(R.string.str_collection_app_num, collectionSpecialsCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover uses the same archive placeholder and dp_6 corner radius as the archive
            // row.
            CommonBindingAdapter.loadRoundedImageFit(this.collectionIcon, collectionInfoCover, AppCompatResources.getDrawable(this.collectionIcon.getContext(), R.drawable.ic_archive_placeholder), this.collectionIcon.getResources().getDimension(R.dimen.dp_6), null);
            TextViewBindingAdapter.setText(this.collectionDesc, appNumText);
            TextViewBindingAdapter.setText(this.collectionTitle, collectionInfoTitle);
        }
    }
    // dirty flags: 0x1 = collectionInfo changed, 0x2 = invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
