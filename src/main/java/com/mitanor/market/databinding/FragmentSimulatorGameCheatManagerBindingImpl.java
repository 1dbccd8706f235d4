/*
 * Concrete binding for the cheat-manager layout. The static table maps eleven view ids to slots 1
 * to 11, with the root ConstraintLayout in slot 0. The constructor casts those slots into the base
 * fields in the order of the base constructor's parameters, not slot order. It has no variables
 * and observes no fields, so dirtyFlags only records a requested rebind, and executeBindings
 * clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public class FragmentSimulatorGameCheatManagerBindingImpl extends FragmentSimulatorGameCheatManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the constructor's super call.
        sViewsWithIds.put(R.id.idLlType, 1);
        sViewsWithIds.put(R.id.idTvAll, 2);
        sViewsWithIds.put(R.id.idTvOpen, 3);
        sViewsWithIds.put(R.id.idTvOfficial, 4);
        sViewsWithIds.put(R.id.idTvShare, 5);
        sViewsWithIds.put(R.id.idTvMy, 6);
        sViewsWithIds.put(R.id.idTvCourse, 7);
        sViewsWithIds.put(R.id.idTvCreate, 8);
        sViewsWithIds.put(R.id.idFcvContent, 9);
        sViewsWithIds.put(R.id.idDivider, 10);
        sViewsWithIds.put(R.id.idTvManual, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public FragmentSimulatorGameCheatManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root in slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentSimulatorGameCheatManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 (idFcvContent) comes first because fcvContent is the base constructor's first
        // view parameter, and slot 1 follows as llType. Any mismatch between slot and type here
        // fails at the cast.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[9], (LinearLayout) bindings[1], (CheckedTextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (CheckedTextView) bindings[6], (CheckedTextView) bindings[4], (CheckedTextView) bindings[3], (CheckedTextView) bindings[5], (View) bindings[10], (TextView) bindings[11]);

        rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag associates this binding with the root
        // view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs from the constructor, so the first rebind is scheduled as soon as the views are
        // wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, this accepts any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass consists only of clearing the pending flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


}
