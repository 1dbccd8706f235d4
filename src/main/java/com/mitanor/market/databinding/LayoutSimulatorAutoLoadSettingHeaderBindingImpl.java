/*
 * Connects the views of the auto-load setting header layout to a binding object and tracks whether
 * a rebind is pending. The two-argument constructor scans the root for the three ids in
 * sViewsWithIds, then hands the views it finds to the three-argument constructor, which passes
 * them to the superclass and schedules a first rebind. No variables or observable fields are
 * bound, so a rebind only clears mDirtyFlags.
 */
package com.mitanor.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutSimulatorAutoLoadSettingHeaderBindingImpl extends LayoutSimulatorAutoLoadSettingHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, which
        // is why the scan below asks for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvAutoLoadName, 1);
        sViewsWithIds.put(R.id.idTvAutoLoadSelectedText, 2);
        sViewsWithIds.put(R.id.idIvAutoLoadMore, 3);
    }

    public LayoutSimulatorAutoLoadSettingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutSimulatorAutoLoadSettingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order differs from argument order: the ImageView is slot 3 and the two TextViews
        // are slots 1 and 2. Each cast must match the view class in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.clAutoLoadSetting.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
