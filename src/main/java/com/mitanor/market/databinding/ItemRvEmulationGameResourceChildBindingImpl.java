/*
 * Fills a child resource item from a SimulatorResourceInfo. The only value written is the check
 * box's checked state, which mirrors the item's selected flag. setResourceInfo and setVariable
 * store the item, set dirty bit 0x1 and request a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, pushes the
 * checked state through CompoundButtonBindingAdapter. The download button and the text and enable
 * views are only located here and are never written.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvEmulationGameResourceChildBindingImpl extends ItemRvEmulationGameResourceChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are found by id and go into slots 2 to 6. The root (slot 0) and the
        // check box (slot 1) come from binding tags, so the array has 7 slots.
        sViewsWithIds.put(R.id.idTvPlace, 2);
        sViewsWithIds.put(R.id.idVEnable, 3);
        sViewsWithIds.put(R.id.idTvContent, 4);
        sViewsWithIds.put(R.id.idTvPlaceEnd, 5);
        sViewsWithIds.put(R.id.idDpbGame, 6);
    }
    public long mDirtyFlags = -1L;

    public ItemRvEmulationGameResourceChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvEmulationGameResourceChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order: the check box
        // comes first although it is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Only the two views that were found by tag carry binding tags that need clearing.
        this.cbSelected.setTag(null);
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit falls inside the 0x3 mask that executeBindings tests, so replacing a
                // pending 0x1 still leads to a full update.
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
        // 95 is the BR id of the bound item variable
        if (95 == variableId) {
            setResourceInfo((com.mitanor.market.simulator.bean.SimulatorResourceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResourceInfo(@Nullable com.mitanor.market.simulator.bean.SimulatorResourceInfo ResourceInfo) {
        this.resourceInfo = ResourceInfo;
        synchronized(this) {
            // Uses the same lock that executeBindings takes to read and clear the flags, so the
            // bit is never lost between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Boolean resourceInfoIsSelected = null;
        boolean resourceInfoIsSelectedJavaLangBooleanFalseResourceInfoIsSelected = false;
        synchronized(this) {
            // Taking the flags and zeroing them together means a later setter call triggers a new
            // pass instead of being swallowed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.simulator.bean.SimulatorResourceInfo resourceInfo = this.resourceInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the Boolean null, and safeUnbox then gives false, so the
                // check box is unchecked.
                if (resourceInfo != null) {
                    // read resourceInfo.selected
                    resourceInfoIsSelected = resourceInfo.isSelected();
                }


                // read ResourceInfo.selected
                resourceInfoIsSelectedJavaLangBooleanFalseResourceInfoIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(resourceInfoIsSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an item whose isSelected() returns true checks the box, while a null item
            // or a null flag clears it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelected, resourceInfoIsSelectedJavaLangBooleanFalseResourceInfoIsSelected);
        }
    }
}
