/*
 * Binds a picture item built from a root constraint layout, two included merge layouts and a cover
 * image, and holds an item position and item data. Layout mapping fills four slots: the root at 0,
 * the type and count includes at 1 and 2, and the cover image, found by id, at 3. Both includes
 * are watched as local fields: a change in one sets bit 0x1 or 0x2, and invalidateAll sets 0x10.
 * executeBindings clears the flags and runs the includes' bindings; the two variables are stored
 * by their setters but not read there.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import model.ItemData;

public class ItemPostsRichMorePicturesBindingImpl extends ItemPostsRichMorePicturesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The first argument, 0, places both includes inside the root view; the type merge takes
        // slot 1 and the count merge takes slot 2.
        sIncludes.setIncludes(0
                , new String[]{"item_rv_more_pictures_image_type_merge", "item_rv_more_pictures_image_num_merge"}
                , new int[]{1, 2}
                , new int[]{R.layout.item_rv_more_pictures_image_type_merge,
                        R.layout.item_rv_more_pictures_image_num_merge});
        sViewsWithIds = new android.util.SparseIntArray();
        // The cover image carries no binding tag, so it is collected by its id into slot 3.
        sViewsWithIds.put(R.id.idImgCover, 3);
    }

    public long mDirtyFlags = -1L;

    public ItemPostsRichMorePicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemPostsRichMorePicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is imageNumMerge and 1 is imageTypeMerge, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (ItemRvMorePicturesImageNumMergeBinding) bindings[2]
                , (ItemRvMorePicturesImageTypeMergeBinding) bindings[1]
                , (ImageView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.imageNumMerge);
        setContainedBinding(this.imageTypeMerge);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        imageTypeMerge.invalidateAll();
        imageNumMerge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageTypeMerge.hasPendingBindings()) {
            return true;
        }
        if (imageNumMerge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller that this layout has no
        // such variable.
        if (95 == variableId) {
            setItemData((ItemData) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemData itemData) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested.
        this.itemData = itemData;
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageTypeMerge.setLifecycleOwner(lifecycleOwner);
        imageNumMerge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, an imageTypeMerge change arrives as localFieldId 1 and, with fieldId 0,
        // sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onImageNumMergeChanged((ItemRvMorePicturesImageNumMergeBinding) object, fieldId);
            case 1 :
                return onImageTypeMergeChanged((ItemRvMorePicturesImageTypeMergeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onImageNumMergeChanged(ItemRvMorePicturesImageNumMergeBinding ImageNumMerge, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the include dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onImageTypeMergeChanged(ItemRvMorePicturesImageTypeMergeBinding ImageTypeMerge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Because the flags are cleared before the includes run, a change raised during the
            // pass leaves a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(imageTypeMerge);
        androidx.databinding.ViewDataBinding.executeBindingsOn(imageNumMerge);
    }
    /* flag mapping
        flag 0 (0x1L): imageNumMerge
        flag 1 (0x2L): imageTypeMerge
        flag 4 (0x10L): null
    flag mapping end*/
}
