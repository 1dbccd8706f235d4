/*
 * Binds one picture item in a list: a ConstraintLayout root, a cover ImageView, and an included
 * item_rv_more_pictures_image_type_merge layout whose own binding is held at slot 1. The static
 * tables tell mapBindings where each view goes in the bindings array, and the second constructor
 * casts those slots into the parent's fields. The mDirtyFlags bit mask records pending work:
 * invalidateAll and change events from the included binding set bits, and executeBindings clears
 * them and then runs the included binding. The item and position values are only stored, and no
 * view here reads them during a rebind.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.ItemData;

public class ItemSinglePictureBindingImpl extends ItemSinglePictureBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        // Three slots: 0 is the root, 1 the included binding and 2 the cover image. This size must
        // match the count of 3 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // States that the view at slot 0 holds the include, and that its binding is stored at slot
        // 1.
        sIncludes.setIncludes(0
                , new java.lang.String[]{"item_rv_more_pictures_image_type_merge"}
                , new int[]{1}
                , new int[]{com.mitanor.market.R.layout.item_rv_more_pictures_image_type_merge});
        sViewsWithIds = new android.util.SparseIntArray();
        // idImgCover has an id but no binding expression, so it is listed here for mapBindings to
        // collect into slot 2.
        sViewsWithIds.put(com.mitanor.market.R.id.idImgCover, 2);
    }

    public ItemSinglePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSinglePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included binding be watched as local field 0, so its
        // changes reach onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.ItemRvMorePicturesImageTypeMergeBinding) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the tag that mapping read from the root. setRootTag then stores this binding on
        // the root view so that bind() can find it again.
        this.clRoot.setTag(null);
        // Registers the include as a child binding, so its pending work and its rebinds follow
        // this binding.
        setContainedBinding(this.imageTypeBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // This layout binds no expressions of its own, so the only work is to flush the included
        // binding.
        executeBindingsOn(imageTypeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts as pending here.
        if (imageTypeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 marks a full refresh. Any non-zero value makes hasPendingBindings return
            // true.
            mDirtyFlags = 8;
        }
        imageTypeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 95 and 96 return false, which tells the caller that the variable does not
        // belong to this layout.
        if (95 == variableId) {
            setItem((ItemData) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemData item) {
        // Only stores the value. It sets no dirty bit and requests no rebind.
        this.mItem = item;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer itemPosition) {
        this.mItemPosition = itemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so it can observe LiveData itself.
        imageTypeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageTypeMerge((com.mitanor.market.databinding.ItemRvMorePicturesImageTypeMergeBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeImageTypeMerge(ItemRvMorePicturesImageTypeMergeBinding ImageTypeMerge, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Any other field
        // id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
