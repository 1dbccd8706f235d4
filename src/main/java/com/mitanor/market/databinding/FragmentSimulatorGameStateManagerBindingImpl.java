/*
 * Maps the manager layout's eight views into the fields of its binding and has no expressions to
 * evaluate. invalidateAll sets a single dirty bit and requests a rebind, and executeBindings only
 * clears it, so hasPendingBindings reports true only between the two. There are no observed fields
 * or variables, so onFieldChange never reports a change.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSimulatorGameStateManagerBindingImpl extends FragmentSimulatorGameStateManagerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 hold the views with ids, and slot 0 is the root, giving the eight slots
        // passed to mapBindings.
        sViewsWithIds.put(com.mitanor.market.R.id.idLlType, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvDefault, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvShare, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvMy, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvLocalImport, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvCreate, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idFcvContent, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSimulatorGameStateManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentSimulatorGameStateManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The arguments follow the parent constructor's order, not
        // slot order: fcvContent comes from slot 7 and tvShare from slot 3, matching the ids put
        // in sViewsWithIds.
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.CheckedTextView) bindings[2]
                , (android.widget.CheckedTextView) bindings[5]
                , (android.widget.CheckedTextView) bindings[4]
                , (android.widget.CheckedTextView) bindings[3]
        );
        // The root is kept here because the parent declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit, and it stands for a full invalidation.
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
        // Returns true for every id and stores nothing, as the layout has no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
