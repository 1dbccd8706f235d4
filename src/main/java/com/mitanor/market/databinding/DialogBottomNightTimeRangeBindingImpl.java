/*
 * Implements the time-range sheet binding, which has no variables and no observed fields. It
 * locates views into slots and keeps a one-bit dirty flag. executeBindings has no view to update,
 * so a pass just clears that flag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogBottomNightTimeRangeBindingImpl extends DialogBottomNightTimeRangeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // This sheet includes no other layouts.
        sIncludes = null;
        // Slots 1 to 8 go to the views found by id. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVTitle, 1);
        sViewsWithIds.put(R.id.idTvCancel, 2);
        sViewsWithIds.put(R.id.idTvTitle, 3);
        sViewsWithIds.put(R.id.idTvOk, 4);
        sViewsWithIds.put(R.id.idTvStartTime, 5);
        sViewsWithIds.put(R.id.idTvEndTime, 6);
        sViewsWithIds.put(R.id.idTwlStartTime, 7);
        sViewsWithIds.put(R.id.idTwlEndTime, 8);
    }

    public DialogBottomNightTimeRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogBottomNightTimeRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local-field count matches onFieldChange, which handles no slot.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout) bindings[8]
                , (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout) bindings[7]
                , (android.view.View) bindings[1]
        );
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable or field to tell apart.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id, but nothing is stored, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply. Clearing the flag lets hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
