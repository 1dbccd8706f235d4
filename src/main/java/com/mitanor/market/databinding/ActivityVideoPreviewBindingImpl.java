/*
 * Binds the video preview screen's layout to typed view references, with no variables or
 * expressions. The static table maps seven view ids to slots 1 to 7 of the array that mapBindings
 * fills from the inflated tree, and slot 0 holds the root. The second constructor casts each slot
 * into the superclass fields. The dirty flag only tracks whether a rebind is outstanding:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each index here addresses the array sized 8 by the constructor below, so every value
        // must stay below 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idJsvVideo, 1);
        sViewsWithIds.put(R.id.idTl, 2);
        sViewsWithIds.put(R.id.idTvEdit, 3);
        sViewsWithIds.put(R.id.idTvFinish, 4);
        sViewsWithIds.put(R.id.idFlLoading, 5);
        sViewsWithIds.put(R.id.idApvLoading, 6);
        sViewsWithIds.put(R.id.idTvLoadingDesc, 7);
    }

    public ActivityVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mitanor.market.widget.progress.ArcProView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[5]
                , (com.mitanor.market.widget.JzvdFullscreenVolume) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        // The root's layout tag is cleared once mapping has used it, and setRootTag then records
        // this binding on the root view so a later lookup on that view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x1 is the only bit this class ever
            // uses.
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so the pass only clears the flag; after invalidateAll sets
        // it to 1, hasPendingBindings turns false once this runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
