/*
 * Builds the combination key dialog binding from its inflated view tree: eight ids map to slots 1
 * to 8, slot 0 holds the root constraint layout, and the constructor passes the slots on to the
 * parent's fields. With no variables or observed fields, a bind pass only clears the single dirty
 * flag.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class DialogNewSimulatorCombinationKeyBindingImpl extends DialogNewSimulatorCombinationKeyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Held here because the parent declares no field for the root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBack, 1);
        sViewsWithIds.put(R.id.idMtvTitle, 2);
        sViewsWithIds.put(R.id.idTvSave, 3);
        sViewsWithIds.put(R.id.idTvKey, 4);
        sViewsWithIds.put(R.id.idTvSkill, 5);
        sViewsWithIds.put(R.id.idTvSkillTime, 6);
        sViewsWithIds.put(R.id.idSF1KeyHide, 7);
        sViewsWithIds.put(R.id.idRvCombination, 8);
    }

    public DialogNewSimulatorCombinationKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 slots: the root at index 0 plus the eight mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public DialogNewSimulatorCombinationKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // 0 observed local fields, since nothing in this layout watches observable data.
        super(bindingComponent, root, 0, (ImageView) objArray[1], (MediumBoldTextView) objArray[2], (RecyclerView) objArray[8], (TextView) objArray[7], (TextView) objArray[4], (TextView) objArray[3], (TextView) objArray[5], (TextView) objArray[6]);
        this.rootLayout = (ConstraintLayout) objArray[0];
        // Clears the root's binding tag once it has been matched to slot 0.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, as invalidation is the only reason this binding rebinds.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire bind step; afterwards hasPendingBindings returns
            // false.
            this.dirtyFlags = 0L;
        }
    }
}
