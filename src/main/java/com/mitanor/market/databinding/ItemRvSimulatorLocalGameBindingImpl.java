/*
 * Implements the local game row binding. It maps the layout's views into an array, hands them to
 * the parent constructor and keeps a dirty-bit word guarded by synchronized(this). invalidateAll
 * sets a bit and asks for a rebind, while executeBindings only clears the bits. The two setters
 * only store their values, so no view content is written from position or itemData here.
 * setVariable routes numeric variable ids to those setters.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public class ItemRvSimulatorLocalGameBindingImpl extends ItemRvSimulatorLocalGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is reserved for the
     * root view, which is why the slots here start at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idCbSelected, 1);
        sViewsWithIds.put(R.id.idSivAppLogo, 2);
        sViewsWithIds.put(R.id.idTvAppName, 3);
        sViewsWithIds.put(R.id.idTvAppSize, 4);
        sViewsWithIds.put(R.id.idTvLaunch, 5);
        sViewsWithIds.put(R.id.idVLine, 6);
    }

    public ItemRvSimulatorLocalGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 7 slots: the root at index 0 and
        // one slot for each of the six entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorLocalGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match sViewsWithIds, with slot 0 as the root ConstraintLayout; a wrong
        // index casts the wrong view or throws ClassCastException. Zero local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so a later lookup on that view finds this instance.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and replaces that value with
        // the single bit 0x4 before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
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
        // Any id other than 95 or 96 leaves the binding unchanged and returns false; a value of
        // the wrong type for a matched id throws ClassCastException at the cast.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable AppJsonSimulator ItemData) {
        // Stores the value for getItemData without touching the dirty bits.
        this.itemData = ItemData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Taking the same lock as invalidateAll, this only zeroes the bits, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
