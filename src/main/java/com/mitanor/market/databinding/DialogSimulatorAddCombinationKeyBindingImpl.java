/*
 * Fills the add-combination-key binding from its inflated layout. A static table gives eleven view
 * ids fixed slots in an array that mapBindings fills. The constructor casts those slots into the
 * parent's typed fields. The layout binds no variables or observed fields, so the dirty-flag
 * methods only track one bit that executeBindings clears.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogSimulatorAddCombinationKeyBindingImpl extends DialogSimulatorAddCombinationKeyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts need resolving for this tree.
        sIncludes = null;
        // The ids get slots 1 to 11 and the root takes slot 0, which is why mapBindings is asked
        // for 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBack, 1);
        sViewsWithIds.put(R.id.idMtvTitle, 2);
        sViewsWithIds.put(R.id.idTvSave, 3);
        sViewsWithIds.put(R.id.idLlCombinationTip, 4);
        sViewsWithIds.put(R.id.idLlCombinationHit, 5);
        sViewsWithIds.put(R.id.idLlCombinationName, 6);
        sViewsWithIds.put(R.id.idEtName, 7);
        sViewsWithIds.put(R.id.idEtKey, 8);
        sViewsWithIds.put(R.id.idEtTime, 9);
        sViewsWithIds.put(R.id.idTvKeyHit, 10);
        sViewsWithIds.put(R.id.idRvCombination, 11);
    }

    // pending rebind flags
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public DialogSimulatorAddCombinationKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If an id is added to the table, this count must grow with it, or the new slot falls
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DialogSimulatorAddCombinationKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in table order. For example,
        // bindings[8] (idEtKey) comes first and fills key, and bindings[7] fills name. A type
        // mismatch here throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the root's tag drops the lookup marker once mapBindings has used it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can be found from the view.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It overwrites the starting value of -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings zeroes the flags.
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
        // No fields were registered (the count passed up was 0), so no change requires a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public void executeBindings() {
        // Clearing the flags is the whole binding pass, because there is nothing to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
