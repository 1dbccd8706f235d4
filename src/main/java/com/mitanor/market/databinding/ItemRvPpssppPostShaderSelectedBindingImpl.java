/*
 * Fills one shader row. setItem stores a CheatItem, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings later copies the item's selected flag into the switch and its name into the
 * label. invalidateAll uses bit 0x2, so the combined mask 0x3 triggers an update for either cause.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.CheatItem;

public class ItemRvPpssppPostShaderSelectedBindingImpl extends ItemRvPpssppPostShaderSelectedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only vEnable is found by id, at slot 3; slots 0 to 2 come from tagged views.
        sViewsWithIds.put(R.id.idVEnable, 3);
    }

    public ItemRvPpssppPostShaderSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the name label, the switch and vEnable.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvPpssppPostShaderSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (Switch) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[3]
        );
        this.clRoot.setTag(null);
        this.scEnable.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass updates the views even while mItem is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any id other than 95 returns false. A variable of the wrong type throws
        // ClassCastException at the cast.
        if (95 == variableId) {
            setItem((CheatItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CheatItem ItemData) {
        this.mItem = ItemData;
        synchronized (this) {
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
        // Snapshot and clear under the lock so that a setItem during the pass schedules a new
        // rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        CheatItem item = mItem;
        String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves the switch unchecked and the name null.
            if (item != null) {
                // read item.selected
                itemSelected = item.isSelected();
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This only pushes the item's value into the switch; nothing here writes a user toggle
            // back into the item.
            CompoundButtonBindingAdapter.setChecked(this.scEnable, itemSelected);
            TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
