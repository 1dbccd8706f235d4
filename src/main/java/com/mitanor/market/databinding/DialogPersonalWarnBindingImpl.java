/*
 * Concrete binding for this dialog layout. mapBindings fills an eight-slot array with the
 * ConstraintLayout root in slot 0 and the seven id'd views in slots 1–7. The second constructor
 * reorders those slots into the parent's parameter order and keeps slot 0 as mboundView0. The
 * layout has no variables, so executeBindings only clears dirtyFlags, which hasPendingBindings
 * checks under a lock on this.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogPersonalWarnBindingImpl extends DialogPersonalWarnBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idVLine01, 2);
        sViewsWithIds.put(R.id.idTvMessage, 3);
        sViewsWithIds.put(R.id.idVLine02, 4);
        sViewsWithIds.put(R.id.idTvCancel, 5);
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.idTvOk, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPersonalWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogPersonalWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow parameter order, not slot order: cancel is slot 5, message 3, OK 7
        // and title 1, then the three lines in slots 6, 2 and 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use; setting it makes hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id, though nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag, so no view is changed by binding.
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    public long dirtyFlags = -0x1L;

}
