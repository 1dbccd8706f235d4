/*
 * Concrete binding for activity_simulator_game that only holds views: it declares no includes,
 * observes no fields and evaluates no expressions. mapBindings fills a nineteen-slot array with
 * the root at slot 0 and the id'd views at slots 1 to 18, following sViewsWithIds. The constructor
 * casts each slot into the parent's fields. The dirty flag serves only to report a pending pass
 * until executeBindings clears it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySimulatorGameBindingImpl extends ActivitySimulatorGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null for the include table.
        sIncludes = null;
        // These slot numbers must agree with the indexes read in the three-argument constructor.
        // For example, idIvCover goes to slot 10, which becomes coverImage.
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

    public ActivitySimulatorGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 covers slot 0 plus the eighteen ids in sViewsWithIds. A smaller value would
        // leave the highest slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivitySimulatorGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false for every input.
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
        // rootLayout is bindings[0], the root view. Its layout tag is cleared before setRootTag
        // attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here. It makes hasPendingBindings return true until the
                // first executeBindings runs.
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
        // 180 is the only variable id accepted. Any other id returns false and nothing changes.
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
        // Only stores the value. No dirty bit, notifyPropertyChanged or rebind follows, so
        // observers and views are not told of the change.
        this.gameVm = GameVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag; with no expressions there is no view to update, so the next
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
