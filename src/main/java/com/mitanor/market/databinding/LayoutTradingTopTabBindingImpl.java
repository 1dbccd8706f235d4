/*
 * Binds the trading top tab layout, which has no variables or expressions, so its only task is to
 * map the four tab containers and track dirty state. mapBindings fills a five-slot array, slot 0
 * being the root container and slots 1 to 4 the id-mapped tabs. executeBindings does no view work
 * and only clears the flags.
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

public class LayoutTradingTopTabBindingImpl extends LayoutTradingTopTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Slots 1 to 4 reach the parent as trading, recycle, record and scramble, matching the
        // bindings[1] to bindings[4] casts in the constructor.
        localSparseIntArray.put(R.id.idTrading, 1);
        sViewsWithIds.put(R.id.idRecycle, 2);
        sViewsWithIds.put(R.id.idRecord, 3);
        sViewsWithIds.put(R.id.idScramble, 4);
    }

    public LayoutTradingTopTabBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutTradingTopTabBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since no variable has its own dirty bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings false; no view needs writing.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
