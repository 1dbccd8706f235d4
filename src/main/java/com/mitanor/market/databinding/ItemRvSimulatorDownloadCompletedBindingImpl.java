/*
 * Connects the views of the completed-download list item layout to a binding object and forwards
 * binding work to the game label layout it includes. The static tables tell mapBindings which slot
 * each view lands in, and the second constructor casts those slots into the base class fields.
 * Dirty bits in mDirtyFlags mark pending work. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the included label binding. No data is
 * written to this layout's own views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvSimulatorDownloadCompletedBindingImpl extends ItemRvSimulatorDownloadCompletedBinding  {

    /**
     * Slot 0 (the root) holds one include: layout_game_label goes into slot 1, so mapBindings
     * builds a LayoutGameLabelBinding there.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, 2 to 6. For example, idDpbGame maps to
     * 4, and the constructor casts bindings[4] to DownloadProgressButton.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.layout_game_label});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idSivAppLogo, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppTitle, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idDpbGame, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppSize, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineBottom, 6);
    }

    public ItemRvSimulatorDownloadCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the slot array: root at 0, the include at 1 and the five id-mapped
        // views at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorDownloadCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is the included label
        // binding, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.clRoot.setTag(null);
        // Registers the include as a child, so a change in the label reaches onFieldChange and the
        // parent can rebind it.
        setContainedBinding(this.includeGameLabel);
        setRootTag(root);
        // Marks everything pending, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-invalidation bit 0x4 instead of OR-ing it in.
                // Bit 0x1 belongs to the label field.
                mDirtyFlags = 0x4L;
        }
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending label rebind counts as pending for this binding too.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer itemPosition) {
        // Only stores the value. It sets no dirty bit and asks for no rebind, and executeBindings
        // never reads it.
        this.mItemPosition = itemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding GameLabel, int fieldId) {
        // Only field id 0 of the label marks bit 0x1. Any other id returns false and changes
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's own bits, then lets the included label run any bindings it has
        // pending.
        executeBindingsOn(includeGameLabel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
