/*
 * Concrete binding for the IPS child row. It locates the root and the two id-bearing views, then
 * keeps only a dirty flag, because this class holds no bound variable to evaluate. The
 * constructor, invalidateAll and executeBindings share mDirtyFlags under the object's lock.
 * executeBindings simply clears the flag, so a rebind request does no view work.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvSimulatorGameDetailIpsChildBindingImpl extends ItemRvSimulatorGameDetailIpsChildBinding {
    @Nullable

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is the root, so 3 slots are
        // mapped in the constructor below.
        sViewsWithIds.put(R.id.idTvName, 1);
        sViewsWithIds.put(R.id.idTvDownload, 2);
    }

    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags;

    public ItemRvSimulatorGameDetailIpsChildBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvSimulatorGameDetailIpsChildBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The cast indices must match the slots in the static block: slot 2 is the download text
        // and slot 1 is the name text. Both are TextViews, so swapping them would not fail at
        // runtime.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // Starts with all bits set, but invalidateAll immediately overwrites this with 1 and
        // schedules the first rebind.
        this.mDirtyFlags = -1;
        this.idClRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since this class has no variable
        // field to receive it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
