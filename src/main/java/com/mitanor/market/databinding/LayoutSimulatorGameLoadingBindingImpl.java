/*
 * Fills the fields of LayoutSimulatorGameLoadingBinding from the loading layout. mapBindings
 * gathers the root and eight id-tagged views into a 9-slot array, and the second constructor casts
 * each slot to its view class and passes it up. After construction the binding is registered on
 * the root and a rebind is requested. The rebind only clears mDirtyFlags, because nothing is
 * data-bound.
 */
package com.mitanor.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutSimulatorGameLoadingBindingImpl extends LayoutSimulatorGameLoadingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow insertion order. For example, idPbUnzip is slot 5, which the
        // constructor casts to ProgressBar for pbUnzip.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvCover, 1);
        sViewsWithIds.put(R.id.idIvCoverLayer, 2);
        sViewsWithIds.put(R.id.idTvDesc, 3);
        sViewsWithIds.put(R.id.idSStart, 4);
        sViewsWithIds.put(R.id.idPbUnzip, 5);
        sViewsWithIds.put(R.id.idSEnd, 6);
        sViewsWithIds.put(R.id.idTvLoadingDesc, 7);
        sViewsWithIds.put(R.id.idTvProgress, 8);
    }

    public LayoutSimulatorGameLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LayoutSimulatorGameLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2 is cast only to View, so the view behind ivCoverLayer may be of any view class.
        // Slot 3 must be a DotsProgress.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.Space) bindings[6]
                , (android.widget.Space) bindings[4]
                , (com.mitanor.market.widget.DotsProgress) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones starting value, so hasPendingBindings reports true until
            // executeBindings runs.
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
        // The superclass was told there are 0 local fields, so no field change is ever handled
        // here.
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
