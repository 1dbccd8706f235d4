/*
 * Binds a CheatItem to a row with two EditText fields: the item's cheat data goes into
 * cheatDataEdit and its name into cheatTitleEdit. setCheatItem or invalidateAll sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, and pushes both strings into the views when either bit is set. Both constructors
 * end in invalidateAll, so the first pass writes the views even before any item is set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvSimulatorGameChaatChildContentBindingImpl extends ItemRvSimulatorGameChaatChildContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts
    ;
    /**
     * Maps idIvDel and idVDel to slots 3 and 4 of the bindings array; the constructor reads slot 0
     * as the root, 1 as cheatTitleEdit and 2 as cheatDataEdit.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.idIvDel, 3);
        viewsWithIds.put(R.id.idVDel, 4);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ItemRvSimulatorGameChaatChildContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must cover the highest slot index used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public ItemRvSimulatorGameChaatChildContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[3], (android.view.View) bindings[4]
        );
        // The bound views have their tags cleared once they sit in the bindings array; setRootTag
        // then tags the root with this binding.
        this.cheatDataEdit.setTag(null);
        this.cheatTitleEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, which drops a pending 0x1, but 0x2 & 0x3 is still
            // nonzero, so the next pass rebinds everything.
            dirtyFlags = 0X2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the -1 the field starts with before the
            // constructor runs invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 95 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (95 == variableId) {
            setCheatItem((com.mitanor.market.simulator.bean.CheatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheatItem(@Nullable com.mitanor.market.simulator.bean.CheatItem CheatItem) {
        this.cheatItem = CheatItem;
        synchronized(this) {
            // Only the flag update is locked; the field write above is not.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and a field
        // change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter call during this pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cheatItemCheatData = null;
        com.mitanor.market.simulator.bean.CheatItem cheatItem = this.cheatItem;
        java.lang.String cheatItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, so the two fields are given null text.
                if (cheatItem != null) {
                    // read cheatItem.cheatData
                    cheatItemCheatData = cheatItem.getCheatData();
                    // read cheatItem.name
                    cheatItemName = cheatItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cheatDataEdit, cheatItemCheatData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cheatTitleEdit, cheatItemName);
        }
    }
}
