/*
 * Binds a share-combination-key row to its data. setItemData stores a
 * SimulatorShareCombinationKeyInfo, sets a dirty bit and requests a rebind, and executeBindings
 * later copies hotKey.skillset and hotKey.label into keyText and nameText. Two dirty bits share
 * one long guarded by synchronized(this): 0x1 for itemData and 0x2 set by invalidateAll.
 * executeBindings snapshots and clears the bits before reading the data, so a change that arrives
 * during binding sets a fresh bit and is handled on the next pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo;

public class ItemRvSimulatorMyShareCombinationKeyBindingImpl extends ItemRvSimulatorMyShareCombinationKeyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two image views are looked up by id. Slots 1 and 2 hold the text views that
        // carry binding expressions, which mapBindings finds by their tags, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.idIvUse, 3);
        sViewsWithIds.put(R.id.idIvDelete, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRvSimulatorMyShareCombinationKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root at 0, the text views at 1 and 2, and the image views at
        // 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorMyShareCombinationKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first because the parent constructor expects the delete image before the use
        // image; likewise slot 2 is the key text and slot 1 the name text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // These tags were only needed for mapBindings to find the views, so they are cleared once
        // the array is built.
        this.keyText.setTag(null);
        this.nameText.setTag(null);
        // The root is kept in mboundView0 because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with bit 0x2, so the
                // first executeBindings writes both texts even while itemData is still null.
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
        // 95 is the only variable id handled; any other id returns false and changes nothing.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable SimulatorShareCombinationKeyInfo ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks itemData as changed; executeBindings tests it together with 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners for id 95 before the rebind is scheduled.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a concurrent setItemData sets its bit after
        // the clear, so that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataHotKeyLabel = null;
        com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo itemData = this.itemData;
        java.lang.String itemDataHotKeySkillset = null;
        com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo itemDataHotKey = null;

        // For example, after only setItemData, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // values are read; with no bits set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null itemData or a null hotKey leaves both strings null, and both text views
                // are then set to null rather than skipped.
                if (itemData != null) {
                    // read itemData.hotKey
                    itemDataHotKey = itemData.getHotKey();
                }


                if (itemDataHotKey != null) {
                    // read itemData.hotKey.label
                    itemDataHotKeyLabel = itemDataHotKey.getLabel();
                    // read itemData.hotKey.skillset
                    itemDataHotKeySkillset = itemDataHotKey.getSkillset();
                }
        }
        // Uses the same mask as the read block, so the views are written only when the strings
        // above were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // keyText shows the hot key's skillset and nameText shows its label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyText, itemDataHotKeySkillset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemDataHotKeyLabel);
        }
    }


    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
