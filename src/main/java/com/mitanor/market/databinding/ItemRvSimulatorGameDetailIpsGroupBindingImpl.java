/*
 * Concrete binding for the IPS group row. It locates the root plus five id-bearing views and keeps
 * only a dirty flag. Nothing in this class is bound to a variable, so executeBindings clears the
 * flag without touching any view. setVariable and onFieldChange only return fixed values.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvSimulatorGameDetailIpsGroupBindingImpl extends ItemRvSimulatorGameDetailIpsGroupBinding {
    @Nullable

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers decide where each view lands in the bindings array read by the
        // constructor: name 1, barrier 2, expand icon 3, expand view 4, download 5. The root takes
        // slot 0, which is why 6 slots are mapped.
        sViewsWithIds.put(R.id.idTvName, 1);
        sViewsWithIds.put(R.id.idBarrier, 2);
        sViewsWithIds.put(R.id.idIvExpand, 3);
        sViewsWithIds.put(R.id.idVExpand, 4);
        sViewsWithIds.put(R.id.idTvDownload, 5);
    }

    public long mDirtyFlags;

    public ItemRvSimulatorGameDetailIpsGroupBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvSimulatorGameDetailIpsGroupBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast index must match the slot given in the static block. For example, slot 5 holds
        // the download text and slot 1 the name text; both are TextViews, so a mix-up would not
        // fail at runtime.
        super(dataBindingComponent, view, 0, (Barrier) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (View) bindings[4]);
        this.mDirtyFlags = -1;
        // Clears the root's tag, then setRootTag records this binding on the root so that bind can
        // later find it again.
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
        // The flag is set before the rebind is requested, so hasPendingBindings reports true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
