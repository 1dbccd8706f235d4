/*
 * Binds a CollectionInfo entry to the collection item: its title goes to the text view and its
 * cover address to the image in slot 1. setCollection sets dirty bit 0x1 and invalidateAll sets
 * 0x8. executeBindings takes and clears the flags under a lock and updates both views when the 0x9
 * mask matches. With no id table, all three views are found by tag, and the constructor clears
 * those tags before its first full refresh.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvWonderfulCollectionBindingImpl extends ItemRvWonderfulCollectionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.mitanor.common.widget.ShapedImageView mboundView1;

    public ItemRvWonderfulCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root layout, 1 for the image kept here and 2 for the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvWonderfulCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                );
        this.container.setTag(null);
        this.titleText.setTag(null);
        // The image has no field in the base class, so it is held here for executeBindings.
        this.mboundView1 = (com.mitanor.common.widget.ShapedImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setCollection((com.mitanor.market.repository.entry.CollectionInfo) variable);
        } else if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (4 == variableId) {
            setHandler((presenter2.Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 lies in the 0x9 mask that executeBindings tests, so a new entry updates both views.
     * Id 1 passed to notifyPropertyChanged matches the id setVariable routes here.
     */
    public void setCollection(@Nullable com.mitanor.market.repository.entry.CollectionInfo Collection) {
        mCollection = Collection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
    }

    public void setHandler(@Nullable presenter2.Marker Handler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a flag set by a concurrent setCollection for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String collectionTitle = null;
        java.lang.String collectionCover = null;
        com.mitanor.market.repository.entry.CollectionInfo collection = mCollection;

        // Example: 0x9 is 0x1 | 0x8, so mDirtyFlags of 0x1 after setCollection or 0x8 after
        // invalidateAll both pass. A null collection leaves the title and cover null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (collection != null) {
                    // read collection.title
                    collectionTitle = collection.getTitle();
                    // read collection.cover
                    collectionCover = collection.getCover();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, collectionTitle);
            // The cover load falls back to a drawable from a fixed numeric resource id, while the
            // title gets whatever text was read, null included.
            binding.CommonBindingAdapter.loadImage(this.mboundView1, collectionCover, getDrawableFromResource(mboundView1, 2131230919));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
