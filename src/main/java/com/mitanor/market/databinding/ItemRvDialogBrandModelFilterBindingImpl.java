/*
 * Binds a BrandParamsBean to a list-row layout, and the only value it shows is the bean's name in
 * the title text. The setters record what changed in the mDirtyFlags bit mask and request a
 * rebind. Later, executeBindings takes a copy of that mask, clears it and updates only the views
 * whose bits are set. setItemData, invalidateAll, hasPendingBindings and executeBindings all touch
 * the mask under the lock on this instance, so a setter on one thread cannot race a bind on
 * another.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvDialogBrandModelFilterBindingImpl extends ItemRvDialogBrandModelFilterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 4 of the bindings array are filled by looking these three views up by id;
        // slots 0 and 1 come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvExpand, 2);
        sViewsWithIds.put(R.id.idIvExpand, 3);
        sViewsWithIds.put(R.id.idRvParams, 4);
    }

    /**
     * Every bit starts set, so the first executeBindings passes any mask test even if no setter
     * has run yet; bit 0x1 marks new item data and bit 0x4 marks a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ItemRvDialogBrandModelFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array, and the casts in the next constructor rely on
        // these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvDialogBrandModelFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (com.mitanor.common.widget.recyclerview.MyRecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.clRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Returns false for any id other than 95 or 96, which tells the caller this layout has no
        // such variable; a value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.BrandParamsBean) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.BrandParamsBean ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the position: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs during the bind
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataName = null;
        com.mitanor.market.repository.entry.BrandParamsBean itemData = this.mItemData;

        // The mask 0x5 covers the item-data bit 0x1 and the invalidate bit 0x4. With a null bean,
        // itemDataName stays null and the title text is cleared.
        if ((dirtyFlags & 0x5L) != 0) {


            if (itemData != null) {
                // read itemData.name
                itemDataName = itemData.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDataName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it; 0x4 alone is enough, because it passes
            // the 0x5 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
