/*
 * Binding for the emulation layout whose body matches ActivityEmulationBindingImpl: the same 20
 * ids in slots 1 to 20, the root in slot 0, and no variables or watched fields. The constructor
 * finds the views and hands them to ActivityEmulationBinding. Its dirty flags only mark that one
 * pass is due, and executeBindings clears them without touching any view. Which of the two classes
 * a given inflation builds is decided outside this class.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityEmulationBindingLandImpl extends ActivityEmulationBinding {

    /**
     * There are no included layouts to expand.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Uses the same id-to-slot table as ActivityEmulationBindingImpl, so code using the superclass
     * fields gets views with the same ids from either class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idEsvContent, 1);
        sViewsWithIds.put(R.id.idFlPadContainer, 2);
        sViewsWithIds.put(R.id.idFlLoading, 3);
        sViewsWithIds.put(R.id.idIvLoadingCover, 4);
        sViewsWithIds.put(R.id.idIvLoadingCoverLayer, 5);
        sViewsWithIds.put(R.id.idSblvLoadingBrand, 6);
        sViewsWithIds.put(R.id.idTvLoading, 7);
        sViewsWithIds.put(R.id.idIvGamePause, 8);
        sViewsWithIds.put(R.id.idClUnzip, 9);
        sViewsWithIds.put(R.id.idSStartCover, 10);
        sViewsWithIds.put(R.id.idIvCover, 11);
        sViewsWithIds.put(R.id.idSEndCover, 12);
        sViewsWithIds.put(R.id.idIvCoverLayer, 13);
        sViewsWithIds.put(R.id.idTvDesc, 14);
        sViewsWithIds.put(R.id.idSblvUnzipBrand, 15);
        sViewsWithIds.put(R.id.idSStart, 16);
        sViewsWithIds.put(R.id.idPbUnzip, 17);
        sViewsWithIds.put(R.id.idSEnd, 18);
        sViewsWithIds.put(R.id.idTvLoadingDesc, 19);
        sViewsWithIds.put(R.id.idTvProgress, 20);
    }

    /**
     * Builds the 21-slot array: the root in slot 0 from its tag, the rest by id.
     */
    public ActivityEmulationBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Casts slots to the superclass parameter types by index; for example, mFlRoot comes from slot
     * 0 and mEsvContent from slot 1. A view of a different type at one of these ids makes its cast
     * throw ClassCastException.
     */
    public ActivityEmulationBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.mitanor.market.widget.simulator.EmulationSurfaceView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.ProgressBar) bindings[17]
                , (android.widget.Space) bindings[18]
                , (android.widget.Space) bindings[12]
                , (android.widget.Space) bindings[16]
                , (android.widget.Space) bindings[10]
                , (com.mitanor.market.widget.SimulatorBrandLoadingView) bindings[6]
                , (com.mitanor.market.widget.SimulatorBrandLoadingView) bindings[15]
                , (com.mitanor.market.widget.DotsProgress) bindings[14]
                , (com.mitanor.market.widget.DotsProgress) bindings[7]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
        );
        // Clears the root's binding tag, then ties the binding to the root and invalidates, in the
        // same order as ActivityEmulationBindingImpl.
        this.mFlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag; requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean a pass is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and keeps nothing, as there are no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is watched, so there is no change to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock; the views keep whatever the layout gave them.
     */
    @Override
    public void executeBindings() {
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
