/*
 * Binds a CollectionInfo row model to the search collection row. The constructor captures five
 * views and schedules a first full bind, and executeBindings shows the collection's title, cover
 * image and formatted app count. mDirtyFlags, guarded by synchronizing on the binding, is shared
 * by setItemData (bit 0x2), invalidateAll (bit 0x8) and executeBindings. executeBindings acts when
 * either bit falls in the mask 0xa.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;

public class ItemRvSearchCollectionBindingImpl extends ItemRvSearchCollectionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps idClRoot to slot 4, so mapBindings finds that view by its id; the other four views
        // fill slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idClRoot, 4);
    }

    public ItemRvSearchCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvSearchCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the CardView, 1 the cover image, 2 the count text, 3 the name and 4 the
        // inner ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // idClRoot keeps its tag, because it was found by id rather than by a binding tag.
        this.idCv.setTag(null);
        this.idMtvCollectionName.setTag(null);
        this.idSivCollectionIcon.setTag(null);
        this.idTvCollectionNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit 0x8, which the mask 0xa (0x8 | 0x2) in
                // executeBindings covers.
                mDirtyFlags = 0x8L;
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
        // Routes ids the same way as the ad-game row but has no adapter, so id 4 falls through and
        // returns false.
        boolean variableSet = true;
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.CollectionInfo) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.CollectionInfo ItemData) {
        // setItemData is the only setter that marks the binding dirty, so changing position or
        // presenter alone never refreshes the views.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setPresenter(@Nullable presenter2.Marker ItemPresenter) {
        this.mPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the bits under the lock, so bits that a setter sets during the pass
        // start another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.CollectionInfo itemData = mItemData;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataCover = null;
        // Stays 0 when the item is null, so the count text is still formatted (from 0) while title
        // and cover stay null.
        int itemDataSpecialsCount = 0;
        java.lang.String itemDataSpecialsCountText = null;

        // Example: a full invalidate leaves 0x8, and 0x8 & 0xa = 0x8, so every view is refreshed.
        if ((dirtyFlags & 0xaL) != 0) {

                // A specialsCount of 12 reaches getString as Integer 12, filled into the
                // collection_apps_num resource.
                if (itemData != null) {
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.cover
                    itemDataCover = itemData.getCover();
                    // read itemData.specialsCount
                    itemDataSpecialsCount = itemData.getSpecialsCount();
                }


                // format the collection's app count
                itemDataSpecialsCountText = this.idTvCollectionNum.getResources().getString(R.string.collection_apps_num, Integer.valueOf(itemDataSpecialsCount));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idMtvCollectionName, itemDataTitle);
            // The cover is loaded through loadImage, with icon_default, resolved from the image
            // view's context, as the fallback drawable.
            CommonBindingAdapter.loadImage(this.idSivCollectionIcon, itemDataCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.idSivCollectionIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvCollectionNum, itemDataSpecialsCountText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
