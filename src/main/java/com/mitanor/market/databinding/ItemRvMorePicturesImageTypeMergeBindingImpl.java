/*
 * Concrete binding for the merge form of the image-type layout, whose inflation yields several
 * root views. It maps the single TextView, hands roots[0] to the base class, and tags every root.
 * The constructor ends with invalidateAll to schedule a rebind; executeBindings only clears
 * mDirtyFlags under synchronized(this), since no expressions are bound.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvMorePicturesImageTypeMergeBindingImpl extends ItemRvMorePicturesImageTypeMergeBinding {

    /**
     * Null because there are no extra id-only views or includes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sViewsWithIds = null;
        sIncludes = null;
    }
    /**
     * All bits set initially; invalidateAll in the constructor reduces it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemRvMorePicturesImageTypeMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans all roots and fills one slot, used for tvImageType.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvMorePicturesImageTypeMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the base root, so the array must not be empty.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag once mapBindings has read it.
        tvImageType.setTag(null);
        // Passes the whole array so each merged root links back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire rebind, as nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
