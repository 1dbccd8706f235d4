/*
 * Keeps a player-name string bound to the tvPlayerNum text view of a room player slot row. The
 * constructor maps the inflated views into a seven-slot array, clears the binding tags on the two
 * tagged views and calls invalidateAll, so the first executeBindings writes the text.
 * setPlayerName, or setVariable with id 134, stores the string, raises bit 0x1 in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and writes the
 * text when bit 0x1 or 0x2 is set. mDirtyFlags is the only state the setter and the binder share,
 * and every read and write of it happens inside a synchronized block.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvSimulatorRoomPlayerSlotBindingImpl extends ItemRvSimulatorRoomPlayerSlotBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found by id fill slots 2 to 6 of the bindings array. Slots 0 and 1 hold the root
        // layout and the player-number text view, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.idIvPlayer, 2);
        sViewsWithIds.put(R.id.idIvOwnerType, 3);
        sViewsWithIds.put(R.id.idTvPlayerName, 4);
        sViewsWithIds.put(R.id.idTvPlayerStatus, 5);
        sViewsWithIds.put(R.id.idIvExitJoin, 6);
    }

    public ItemRvSimulatorRoomPlayerSlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvSimulatorRoomPlayerSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (CheckedTextView) bindings[5]
        );
        this.clRoot.setTag(null);
        this.tvPlayerNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind, and executeBindings' 0x3 mask accepts it. So the
            // text is rewritten even if setPlayerName was never called, and in that case the name
            // is null.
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
        if (134 == variableId) {
            setPlayerName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayerName(@Nullable String PlayerNumber) {
        this.mPlayerName = PlayerNumber;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerName = mPlayerName;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerNum, playerName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerName
        flag 1 (0x2L): null
    flag mapping end*/
}
