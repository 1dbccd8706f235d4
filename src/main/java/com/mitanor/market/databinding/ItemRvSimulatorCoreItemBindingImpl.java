/*
 * Binds one CheatItem to a list row made of a checkbox and a name label, plus a plain View held
 * from slot 3. setCheatItem stores the item, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the object
 * lock. If either bit was set, it copies the item's name and selected state into the views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.CheatItem;

public class ItemRvSimulatorCoreItemBindingImpl extends ItemRvSimulatorCoreItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 of the bindings array holds the view with this id, and the three-argument
        // constructor casts bindings[3] to View, so the two must agree.
        sViewsWithIds.put(R.id.idVPlace, 3);
    }

    public ItemRvSimulatorCoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorCoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.selectedCheckBox.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first binding pass writes the views even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so a pending 0x1 is dropped; that is harmless
                // because executeBindings tests 0x1 and 0x2 together.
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
        // 95 is the same id passed to notifyPropertyChanged in setCheatItem. Any other id returns
        // false, so the caller knows this binding does not take it.
        if (95 == variableId) {
            setCheatItem((CheatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheatItem(@Nullable CheatItem CheatItem) {
        this.cheatItem = CheatItem;
        synchronized(this) {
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
        // Snapshot and clear happen in one locked step, so a setter that runs during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cheatItemName = null;
        boolean cheatItemIsSelected = false;
        com.mitanor.market.simulator.bean.CheatItem cheatItem = this.cheatItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves name null and selected false, so the label is cleared and the
                // box unchecked.
                if (cheatItem != null) {
                    // read cheatItem.name
                    cheatItemName = cheatItem.getName();
                    // read cheatItem.isSelected
                    cheatItemIsSelected = cheatItem.isSelected();
                }
        }
        // After the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the views are written;
        // after setCheatItem alone, 0x1 & 0x3 = 1 does the same.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, cheatItemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cheatItemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cheatItem
        flag 1 (0x2L): null
    flag mapping end*/
}
