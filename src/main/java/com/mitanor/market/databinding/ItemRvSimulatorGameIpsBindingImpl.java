/*
 * Concrete binding for the ips row. Views are gathered by id into a slot array and handed to the
 * parent, and the row name is the only view driven by data. setIpsInfo sets dirty bit 1 and
 * requests a rebind. executeBindings later snapshots and clears the flags under the lock and, when
 * bit 1 or bit 2 is set, writes the info's title into nameText. The other five views get no values
 * here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;

public class ItemRvSimulatorGameIpsBindingImpl extends ItemRvSimulatorGameIpsBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slot 1 has no entry because nameText is located through its binding tag in the layout
        // rather than by id.
        viewsWithIds.put(R.id.idIvInfo, 2);
        viewsWithIds.put(R.id.idVInfo, 3);
        viewsWithIds.put(R.id.idScEnable, 4);
        viewsWithIds.put(R.id.idVEnable, 5);
    }

    public ItemRvSimulatorGameIpsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setIpsInfo(@Nullable SimulatorIpsInfo ItemData) {
        this.ipsInfo = ItemData;
        synchronized (this) {
            // OR keeps a pending full-invalidate bit 2 while adding bit 1 for the new info.
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property id 95, the same id setVariable routes to this method.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z;
        // 95 is the only accepted id; others return false.
        if (95 == variableId) {
            setIpsInfo((SimulatorIpsInfo) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setIpsInfo that arrives
            // while views are being written sets a new bit and causes another pass instead of
            // being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimulatorIpsInfo ipsInfo = this.ipsInfo;
        String title = null;
        // Bit 1: ipsInfo changed, bit 2: everything invalidated
        long changed = dirtyFlags & 3L;
        // Example: right after construction the flags are 2, so changed is 2; with no info yet,
        // title stays null and nameText is cleared. After setIpsInfo the flags are 1 and the
        // info's title is shown.
        if (changed != 0 && ipsInfo != null) {
            title = ipsInfo.getTitle();
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.nameText, title);
        }
    }

    public ItemRvSimulatorGameIpsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // nameText comes from slot 1 and the root ConstraintLayout from slot 0.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (Switch) bindings[4], (TextView) bindings[1], (View) bindings[5], (View) bindings[3]);
        this.rootLayout.setTag(null);
        // Tags on the root and nameText are cleared once mapping has used them.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 forces the next executeBindings to rewrite nameText even if ipsInfo was
            // never set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
