/*
 * Loads the image at the address in cover into imgCover. setCover, or setVariable with id 95,
 * records the value, raises dirty bit 0x1 and requests a rebind, and invalidateAll raises bit 0x2.
 * executeBindings takes the flags and resets them to zero inside one synchronized block. If the
 * result has bit 0x1 or 0x2 set, it calls CommonBindingAdapter.loadImage with the view, the
 * address and the icon_default_third drawable.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ItemAppDetailGallerWBindingImpl extends ItemAppDetailGallerWBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemAppDetailGallerWBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot returns the image view at index 0 for the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemAppDetailGallerWBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
        );
        // Drops the mapping tag, ties the binding to root, and calls invalidateAll so the first
        // executeBindings loads an image even before setCover.
        this.imgCover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment leaves just bit 0x2, which still matches the 0x3 mask.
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
        // Returns false for every id except 95. A value for 95 that is not a String throws on the
        // cast.
        if (95 == variableId) {
            setCover((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCover(@Nullable String ItemData) {
        this.cover = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        // Bit 0x1 is raised before the rebind is requested, so the scheduled pass finds it set.
        super.requestRebind();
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
            // Taking and zeroing the flags together under the lock keeps a concurrent setCover
            // from being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String cover = this.cover;
        // Flags of 0x1 or 0x2 give a nonzero mask result and reload the image, while 0 means
        // nothing changed and the call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapter.loadImage(this.imgCover, cover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgCover.getContext(), R.drawable.icon_default_third));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cover
        flag 1 (0x2L): null
    flag mapping end*/
}
