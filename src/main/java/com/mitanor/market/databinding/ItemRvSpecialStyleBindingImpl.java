/*
 * Fills one collection row from a CollectionInfo: the title text, a rounded cover image and a
 * count line built from a string resource. setCollection sets bit 0x1 and invalidateAll sets bit
 * 0x2 in mDirtyFlags, and each then asks for a rebind. executeBindings takes a snapshot of those
 * bits and clears them under the object lock. It updates all three views only when bit 0x1 or 0x2
 * is set. The constructor maps four views from the inflated tree and ends with invalidateAll, so
 * the first executeBindings fills every view.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSpecialStyleBindingImpl extends ItemRvSpecialStyleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemRvSpecialStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four view slots, 0 to 3, from root; both lookup tables are null, so
        // no included layouts or id-only views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: 0 is the root ConstraintLayout, 1 the cover ImageView, 2 the count
     * TextView and 3 the title TextView kept in mboundView3. A mismatch would throw
     * ClassCastException here.
     */
    public ItemRvSpecialStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each found view has its tag cleared, and then the root is tagged so this binding can be
        // looked up from the root view.
        this.amwayLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.coverImage.setTag(null);
        this.numText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first bind fills every view even before any collection
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending collection bit is folded into this
                // full refresh, because mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 95 is accepted, and null passes through to clear the collection. A
        // non-CollectionInfo object throws ClassCastException. Any other id returns false and
        // leaves the state unchanged.
        if (95 == variableId) {
            setCollection((com.mitanor.market.repository.entry.CollectionInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCollection(@Nullable com.mitanor.market.repository.entry.CollectionInfo ItemData) {
        this.mCollection = ItemData;
        synchronized(this) {
            // OR keeps a full-refresh bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable local fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear are done under the lock, so a setter that runs during the bind
            // re-marks its bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectionCover = null;
        java.lang.String collectionTitle = null;
        java.lang.String androidDatabindingCollectionNullNumTextAndroidContentResourcesGetStringR0StringCollectionAppsNumCollectionSpecialsCount = null;
        com.mitanor.market.repository.entry.CollectionInfo collection = this.mCollection;
        int collectionSpecialsCount = 0;
        android.content.res.Resources numTextResources = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null collection, title and cover stay null and the count stays 0, so the
                // count line is still formatted, as getString(collection_apps_num, 0).
                if (collection != null) {
                    // read collection.cover
                    collectionCover = collection.getCover();
                    // read collection.title
                    collectionTitle = collection.getTitle();
                    // read collection.specialsCount
                    collectionSpecialsCount = collection.getSpecialsCount();
                }


                // read numText.getResources()
                numTextResources = numText.getResources();
            // read numText.getResources().getString(R.string.collection_apps_num, collection.specialsCount)
            androidDatabindingCollectionNullNumTextAndroidContentResourcesGetStringR0StringCollectionAppsNumCollectionSpecialsCount = (numTextResources.getString(R.string.collection_apps_num, Integer.valueOf(collectionSpecialsCount)));
        }
        // For example, specialsCount 12 puts getString(R.string.collection_apps_num, 12) into
        // numText. The cover is loaded with the R.drawable.icon_default drawable, the R.dimen.dp_6
        // dimension and null as the last argument.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, collectionTitle);
            CommonBindingAdapter.loadRoundedImageFit(this.coverImage, collectionCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_default), this.coverImage.getResources().getDimension(R.dimen.dp_6), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numText, androidDatabindingCollectionNullNumTextAndroidContentResourcesGetStringR0StringCollectionAppsNumCollectionSpecialsCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collection
        flag 1 (0x2L): null
    flag mapping end*/
}
