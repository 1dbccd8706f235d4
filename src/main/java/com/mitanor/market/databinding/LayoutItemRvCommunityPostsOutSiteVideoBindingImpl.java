/*
 * Links the out-site video item layout to its two typed views, with no data variables. The
 * constructor maps a two-slot array, calls the superclass with it and marks the binding dirty.
 * executeBindings just clears that mark.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;

public class LayoutItemRvCommunityPostsOutSiteVideoBindingImpl extends LayoutItemRvCommunityPostsOutSiteVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One id, mapped to slot 1. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idJsvVideoOutSite, 1);
    }
    /**
     * Every bit is set at first, then the constructor's invalidateAll sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public LayoutItemRvCommunityPostsOutSiteVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 is the root slot plus the single id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutItemRvCommunityPostsOutSiteVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (JzvdStdVolumeOutSiteLink) bindings[1]
            );
        // Drops the tag inflation left on the root before setRootTag stores this binding.
        this.clOutSiteVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the binding for a rebind, so hasPendingBindings returns true until executeBindings
        // runs.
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
        // Accepts any id and keeps nothing.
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
            // Nothing to apply to views, so the rebind is only this reset.
            mDirtyFlags = 0;
        }
    }
}
