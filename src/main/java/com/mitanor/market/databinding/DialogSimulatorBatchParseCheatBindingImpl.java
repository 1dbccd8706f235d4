/*
 * Fills the batch-parse binding from its inflated layout. Nine view ids map to fixed slots that
 * mapBindings fills, and the constructor casts each slot into the parent's typed fields. With no
 * variables and no observed fields, the dirty-flag methods only set one bit and clear it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogSimulatorBatchParseCheatBindingImpl extends DialogSimulatorBatchParseCheatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts in this tree.
        sIncludes = null;
        // The ids take slots 1 to 9 and slot 0 holds the root, so the array needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBack, 1);
        sViewsWithIds.put(R.id.idMtvTitle, 2);
        sViewsWithIds.put(R.id.idTvSave, 3);
        sViewsWithIds.put(R.id.idTvTopHint, 4);
        sViewsWithIds.put(R.id.idSContent, 5);
        sViewsWithIds.put(R.id.idEtCheatData, 6);
        sViewsWithIds.put(R.id.idTvShareDesc, 7);
        sViewsWithIds.put(R.id.idScShare, 8);
        sViewsWithIds.put(R.id.idVShare, 9);
    }

    // pending rebind flags
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public DialogSimulatorBatchParseCheatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This count must stay equal to the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogSimulatorBatchParseCheatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: bindings[6] (idEtCheatData) goes first into
        // cheatData, and bindings[9] last into shareView. A layout view of another type fails its
        // cast here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            , (android.widget.Space) bindings[5]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Removes the root tag that mapBindings relied on to find the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to the root view for later lookup from that view.
        setRootTag(root);
        // Puts one dirty bit in place of the initial -1 and asks for a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the pre-constructor -1, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero fields are observed, so nothing reported here triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass just resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
