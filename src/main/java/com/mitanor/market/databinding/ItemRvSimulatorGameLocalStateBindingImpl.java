/*
 * Concrete binding for the saved game-state row. It collects thirteen views by id into slots 1 to
 * 13, with the root at slot 0, passes them to the parent and keeps the root ConstraintLayout in
 * its own field. setGameState only stores the value and executeBindings only clears the dirty
 * flag, so no view here receives data from the game state.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorGameState;

public class ItemRvSimulatorGameLocalStateBindingImpl extends ItemRvSimulatorGameLocalStateBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The root view from slot 0, which the parent class does not expose.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Set to 2 in the constructor through invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.idIvThumb, 1);
        viewsWithIds.put(R.id.idIvEdit, 2);
        viewsWithIds.put(R.id.idTvName, 3);
        viewsWithIds.put(R.id.idTvModifyTime, 4);
        viewsWithIds.put(R.id.idTvLoad, 5);
        viewsWithIds.put(R.id.idTvOverride, 6);
        viewsWithIds.put(R.id.idTvDel, 7);
        viewsWithIds.put(R.id.idTvExport, 8);
        viewsWithIds.put(R.id.idTvShare, 9);
        viewsWithIds.put(R.id.idTvCurrentTag, 10);
        viewsWithIds.put(R.id.idTvAppName, 11);
        viewsWithIds.put(R.id.idTvSize, 12);
        viewsWithIds.put(R.id.idVDivider, 13);
    }

    public ItemRvSimulatorGameLocalStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there is nothing to observe.
        return false;
    }

    @Override
    public void setGameState(@Nullable SimulatorGameState ItemData) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.gameState = ItemData;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z;
        // 95 is the only id accepted; any other id returns false.
        if (95 == variableId) {
            setGameState((SimulatorGameState) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock that hasPendingBindings also takes.
            this.dirtyFlags = 0;
        }
    }

    public ItemRvSimulatorGameLocalStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by parameter, not in slot order: slot 2 (idIvEdit) is passed first,
        // slot 1 (idIvThumb) second, then slot 7 for the delete text.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (View) bindings[13]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it, then setRootTag records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind, and requestRebind schedules executeBindings to clear
            // it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, since only invalidateAll sets the
            // flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
