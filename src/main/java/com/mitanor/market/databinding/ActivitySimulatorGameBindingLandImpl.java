/*
 * Second concrete binding for activity_simulator_game, with the same slot table, constructor
 * wiring and behaviour as ActivitySimulatorGameBindingImpl. It has no includes, no observed fields
 * and no expressions. mapBindings places the root at slot 0 and the eighteen id'd views at slots 1
 * to 18, and the constructor casts them into the parent's fields. mDirtyFlags stays nonzero from
 * construction until executeBindings clears it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySimulatorGameBindingLandImpl extends ActivitySimulatorGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, the include table passed to mapBindings is null.
        sIncludes = null;
        // The slot indexes must match the constructor's reads below. For example, idTvProgress at
        // 18 becomes progressText, and idPbUnzip at 15 becomes unzipProgress.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idFlLoading, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvLoadingCover, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvLoadingCoverLayer, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idSblvLoadingBrand, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvLoading, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idFlGameContainer, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idFlPadContainer, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvGamePause, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idClUnzip, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvCover, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvCoverLayer, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvDesc, 12);
        sViewsWithIds.put(com.mitanor.market.R.id.idSblvUnzipBrand, 13);
        sViewsWithIds.put(com.mitanor.market.R.id.idSStart, 14);
        sViewsWithIds.put(com.mitanor.market.R.id.idPbUnzip, 15);
        sViewsWithIds.put(com.mitanor.market.R.id.idSEnd, 16);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvLoadingDesc, 17);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvProgress, 18);
    }

    public ActivitySimulatorGameBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 19 is slot 0 plus the eighteen mapped ids, and it must not fall below
        // the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivitySimulatorGameBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[14]
            , (com.mitanor.market.widget.SimulatorBrandLoadingView) bindings[4]
            , (com.mitanor.market.widget.SimulatorBrandLoadingView) bindings[13]
            , (com.mitanor.market.widget.DotsProgress) bindings[12]
            , (com.mitanor.market.widget.DotsProgress) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root view from slot 0 loses its layout tag, and setRootTag then attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 is enough to mark a pass as pending; which bit is set has no effect
                // because executeBindings reads none of them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 180 is routed to setGameVm. Any other id yields false and leaves the
        // state untouched.
        if (180 == variableId) {
            setGameVm((com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameVm(@Nullable com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM GameVm) {
        // A plain assignment with no dirty bit, change notification or rebind, so nothing in the
        // layout reacts to a new view model.
        this.gameVm = GameVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
