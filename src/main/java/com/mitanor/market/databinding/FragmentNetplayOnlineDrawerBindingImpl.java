/*
 * Concrete binding for the online drawer layout, whose only view is the root FrameLayout. There
 * are no ids or includes to map, so mapBindings returns a one-slot array and slot 0 becomes
 * fcvDrawer. The binding has no variables, so invalidateAll sets its dirty flag and
 * executeBindings clears it without touching any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentNetplayOnlineDrawerBindingImpl extends FragmentNetplayOnlineDrawerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null id table leaves only the root, which mapBindings always places in slot 0.
        sViewsWithIds = null;
    }

    public FragmentNetplayOnlineDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 1 because the array holds just the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentNetplayOnlineDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange never gets a real change.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
        );
        // The root's tag is cleared before setRootTag links the root to this binding.
        this.fcvDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag, and it means a full rebind.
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
        // Reports success for any variableId although nothing is stored.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
