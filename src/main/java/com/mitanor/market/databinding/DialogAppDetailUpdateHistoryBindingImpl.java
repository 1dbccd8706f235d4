/*
 * Fills DialogAppDetailUpdateHistoryBinding's six view fields from an inflated tree and tracks one
 * dirty bit. With no variables or observed fields, executeBindings does nothing but clear that
 * bit. Construction maps the views once, clears the root ConstraintLayout's tag, records the
 * binding on the root and calls invalidateAll, which sets 0x1 and requests a rebind.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogAppDetailUpdateHistoryBindingImpl extends DialogAppDetailUpdateHistoryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 take the id'd views and slot 0 the ConstraintLayout, which gives the count
        // of 7 passed to mapBindings.
        sViewsWithIds.put(com.mitanor.market.R.id.idTvUpdateDateDesc, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvUpdateReasonDesc, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvUpdate, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvNoData, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvExit, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvToUpdate, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public DialogAppDetailUpdateHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogAppDetailUpdateHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the casts follow the superclass parameter order, so rvUpdate comes
        // from slot 3 (idRvUpdate) and tvToUpdate from slot 6 (idTvToUpdate).
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the container.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to make hasPendingBindings report true until the next pass.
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
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is all that executeBindings does here; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
