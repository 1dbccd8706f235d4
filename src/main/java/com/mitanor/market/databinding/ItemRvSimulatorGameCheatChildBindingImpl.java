/*
 * Binds a CheatItem to a list row: its selected flag drives the cbSelected checkbox and its name
 * fills tvName. setItem ORs bit 0x1 into dirtyFlags and invalidateAll sets it to 0x2. Either one
 * then requests a rebind. executeBindings swaps the flags out under the object's lock, and when
 * either bit is present it reads the item once and writes both views. The constructor runs
 * invalidateAll, so the first pass always sets the views, to unchecked and null text if no item
 * has been set yet.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvSimulatorGameCheatChildBindingImpl extends ItemRvSimulatorGameCheatChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts
    ;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only idVPlace needs an id lookup; it lands in slot 3, while slots 0 to 2 hold the root,
        // tvName and cbSelected.
        viewsWithIds.put(R.id.idVPlace, 3);
    }

    public long dirtyFlags = -1L;

    public ItemRvSimulatorGameCheatChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3 read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public ItemRvSimulatorGameCheatChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1], (android.view.View) bindings[3]
        );
        // Tags are cleared on the three tagged views after mapping; vPlace, found by id, is left
        // untouched.
        this.cbSelected.setTag(null);
        this.clRoot.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment of 0x2 still falls inside the 0x3 mask, so a full rebind follows
            // even if 0x1 was pending.
            dirtyFlags = 0X2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 is the only variable id this binding handles; the cast fails with
        // ClassCastException if a non-CheatItem is passed under it.
        if (95 == variableId) {
            setItem((com.mitanor.market.simulator.bean.CheatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.simulator.bean.CheatItem Item) {
        this.item = Item;
        synchronized(this) {
            // The flag is ORed so an earlier invalidateAll bit is kept until executeBindings runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Local copy and reset under the lock, so bits set during this pass survive for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemSelected = false;
        com.mitanor.market.simulator.bean.CheatItem item = this.item;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemSelected false and itemName null, so the row shows
                // unchecked with null text.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setChecked only changes the box when the value differs from its current state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelected, itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
}
