/*
 * Shows the image named by the cover String in imgCover. setCover, or setVariable with id 95,
 * stores the value, raises bit 0x1 in mDirtyFlags and requests a rebind, and invalidateAll raises
 * bit 0x2. executeBindings swaps the flags for zero under the object lock. When bit 0x1 or 0x2 was
 * set, it calls CommonBindingAdapter.loadImage with imgCover, cover and the icon_default_third
 * drawable.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ItemAppDetailGallerW2BindingImpl extends ItemAppDetailGallerW2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemAppDetailGallerW2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-slot array from mapBindings holds the image view at index 0, which the next
        // constructor casts and passes up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemAppDetailGallerW2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
        );
        // Removes the mapping tag, attaches this binding to root, and schedules an initial bind so
        // the first pass runs even with cover unset.
        this.imgCover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only bit 0x2, which is enough to pass the 0x3
            // test in executeBindings.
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
        // Any id other than 95 returns false untouched. For id 95 the value must be a String or
        // null, or the cast throws.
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
        // The flag is set before notifying and rebinding, so the pass that follows sees bit 0x1.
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
            // Read-and-clear in a single lock keeps a setCover arriving mid-bind from being wiped;
            // its bit survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String cover = this.cover;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the image loads. A
        // pass with flags 0 skips loadImage and leaves the view as it was.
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
