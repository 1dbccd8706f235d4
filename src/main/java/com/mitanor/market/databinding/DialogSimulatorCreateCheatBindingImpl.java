/*
 * Concrete binding for the create cheat layout, under a ConstraintLayout root, that only locates
 * and exposes its twelve views. It maps the listed view ids to array slots, hands each slot to the
 * base constructor, then tags the root and marks everything invalid once. With no variables or
 * observed fields, executeBindings only clears the single dirty bit.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class DialogSimulatorCreateCheatBindingImpl extends DialogSimulatorCreateCheatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 1 to 12 are for the view ids; slot 0 stays for the root, so the array is 13 long.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBack, 1);
        sViewsWithIds.put(R.id.idMtvTitle, 2);
        sViewsWithIds.put(R.id.idTvSave, 3);
        sViewsWithIds.put(R.id.idEtCheatTitle, 4);
        sViewsWithIds.put(R.id.idSContent, 5);
        sViewsWithIds.put(R.id.idEtCheatData, 6);
        sViewsWithIds.put(R.id.idRvCheatChild, 7);
        sViewsWithIds.put(R.id.idTvShareDesc, 8);
        sViewsWithIds.put(R.id.idScShare, 9);
        sViewsWithIds.put(R.id.idVShare, 10);
        sViewsWithIds.put(R.id.idTvOneKeyAnalysis, 11);
        sViewsWithIds.put(R.id.idTvAddChild, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DialogSimulatorCreateCheatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public DialogSimulatorCreateCheatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot its id was given, so fields map by id, not by
        // position: etCheatData is slot 6 (idEtCheatData), ivBack is slot 1 (idIvBack) and vShare
        // is slot 10 (idVShare).
        super(bindingComponent, root, 0
                , (EditText) bindings[6]
                , (EditText) bindings[4]
                , (ImageView) bindings[1]
                , (MediumBoldTextView) bindings[2]
                , (RecyclerView) bindings[7]
                , (Space) bindings[5]
                , (Switch) bindings[9]
                , (MediumBoldTextView) bindings[12]
                , (MediumBoldTextView) bindings[11]
                , (TextView) bindings[3]
                , (MediumBoldTextView) bindings[8]
                , (View) bindings[10]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flags to 1 replaces the initial -1, so hasPendingBindings stays true until
        // executeBindings runs.
        synchronized (this) {
            mDirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data, so only the pending bit is reset.
            mDirtyFlags = 0;
        }
    }
}
