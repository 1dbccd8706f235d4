/*
 * Implements the recent-apps row binding, which has no variables and no observed fields. The root
 * fills slot 0, and the two description views, the more label and the list are found by id into
 * slots 1 to 4. executeBindings only clears the dirty bits because there are no expressions to
 * evaluate.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ItemOnlineAppRecentBindingImpl extends ItemOnlineAppRecentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot the constructor casts: 1 is the description, 2 the second
        // description, 3 the more label and 4 the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvDesc, 1);
        sViewsWithIds.put(R.id.idTvDesc02, 2);
        sViewsWithIds.put(R.id.idTvMore, 3);
        sViewsWithIds.put(R.id.idRvApps, 4);
    }

    public ItemOnlineAppRecentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemOnlineAppRecentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (androidx.recyclerview.widget.RecyclerView) bindings[4]
              , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[3]
        );
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks that a pass is pending, and that pass clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change is reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
