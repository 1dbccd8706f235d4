/*
 * Concrete binding for the installed-game child row. It finds views by id through a static slot
 * table, passes them to the parent constructor and keeps a dirty flag that records whether a
 * rebind is pending. The position value is only stored. executeBindings writes nothing to any view
 * and just clears the flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public class ItemRvSimulatorGameInstalledChildBindingImpl extends ItemRvSimulatorGameInstalledChildBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor calls invalidateAll, so a new binding holds
     * 2.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.idLlTexturesTitle, 1);
        viewsWithIds.put(R.id.idRvTextures, 2);
        viewsWithIds.put(R.id.idLlDlcTitle, 3);
        viewsWithIds.put(R.id.idRvDlc, 4);
        viewsWithIds.put(R.id.idTvDetail, 5);
        viewsWithIds.put(R.id.idTvAddDesktop, 6);
        viewsWithIds.put(R.id.idTvUninstall, 7);
        viewsWithIds.put(R.id.idVLineBottom, 8);
    }

    public ItemRvSimulatorGameInstalledChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.position = ItemPosition;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z;
        // 96 is the only variable id accepted; any other id returns false so the caller knows it
        // was not handled.
        if (96 == variableId) {
            setPosition((Integer) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock hasPendingBindings uses, so the two never see a
            // half-updated value.
            this.dirtyFlags = 0;
        }
    }

    public ItemRvSimulatorGameInstalledChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked by the indices in viewsWithIds: slot 3 came from idLlDlcTitle and
        // goes to the dlcTitleLayout parameter, and slot 0 is the root LinearLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[0], (LinearLayout) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (View) bindings[8]);
        // Clears the root layout's tag once mapping has read it, then setRootTag records this
        // binding on the root view.
        this.rootLayout.setTag(null);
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
            // flag here.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
