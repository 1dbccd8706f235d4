/*
 * Copies a CollectionInfo into the cover image, title and formatted app count of a collection row.
 * setCollectionInfo stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock. When bit 0x1 or the full-refresh bit 0x2 is set, it
 * reads the collection and updates all three views in one pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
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
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvNewAppCollectionBindingImpl extends ItemRvNewAppCollectionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view with an id in this layout is bound, so no extra id-to-slot map is needed.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the collection changed and 0x2 requests a full refresh. The value -1 sets all
     * bits until invalidateAll runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ItemRvNewAppCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four bound views into an array indexed by slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvNewAppCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the tags on the four bound views.
        this.rootView.setTag(null);
        this.sivCover.setTag(null);
        this.tvAppNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 is the only variable this row accepts. Any other id returns false.
        if (95 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        // Defers the view update to executeBindings, so repeated changes are applied in one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change made during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int collectionInfoSpecialsCount = 0;
        String collectionInfoCover = null;
        String collectionInfoTitle = null;
        String tvAppNumText = null;
        CollectionInfo collectionInfo = mCollectionInfo;

        // Mask 0x3 joins 0x1 and 0x2. After construction the flags are 0x2, and 0x2 & 0x3 = 0x2,
        // so the views are filled.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null collection, the cover and title stay null and the count stays 0. The
            // count text is still formatted, using 0.
            if (collectionInfo != null) {
                // read collectionInfo.cover
                collectionInfoCover = collectionInfo.getCover();
                // read collectionInfo.title
                collectionInfoTitle = collectionInfo.getTitle();
                // read collectionInfo.specialsCount
                collectionInfoSpecialsCount = collectionInfo.getSpecialsCount();
            }

            // read tvAppNum.getResources().getString(R.string.collection_apps_num, collectionInfoSpecialsCount)
            tvAppNumText = tvAppNum.getResources().getString(R.string.collection_apps_num, Integer.valueOf(collectionInfoSpecialsCount));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover uses icon_default as its placeholder drawable.
            CommonBindingAdapter.loadImage(this.sivCover, collectionInfoCover, AppCompatResources.getDrawable(this.sivCover.getContext(), R.drawable.icon_default));
            // The count text comes from the collection_apps_num string resource, with
            // specialsCount as its format argument.
            TextViewBindingAdapter.setText(this.tvAppNum, tvAppNumText);
            TextViewBindingAdapter.setText(this.tvTitle, collectionInfoTitle);
        }
    }
}
