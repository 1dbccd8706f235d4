/*
 * Concrete binding for the image-count layout: it maps the layout's single view into tvImageNum
 * and tracks pending work in mDirtyFlags. The constructor ends with invalidateAll, which marks the
 * binding dirty and schedules a rebind. Because the layout binds no expressions, executeBindings
 * only clears the flags. Every read and write of mDirtyFlags is inside synchronized(this).
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvMorePicturesImageNumBindingImpl extends ItemRvMorePicturesImageNumBinding {

    /**
     * Both stay null because the layout has no extra id-only views and no included layouts to map.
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
     * Starts with all bits set; the invalidateAll call in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemRvMorePicturesImageNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a one-slot array (count 1), whose slot 0 becomes
        // tvImageNum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvMorePicturesImageNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag the view carried once mapBindings has located it.
        tvImageNum.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 is the only one this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not run since the last invalidation.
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
            // Nothing to apply, so clearing the flags is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
