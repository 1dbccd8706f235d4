/*
 * Binds the audit fragment layout, which holds a radio group of three audit-state buttons and a
 * fragment container. All six views, the root plus five id-mapped ones, are only located and
 * passed to the base class. No values, variables or observable fields are bound, so
 * executeBindings just clears the dirty flag that construction set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public class FragmentUpResAuditBindingImpl extends FragmentUpResAuditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root layout and indices 1–5 come from these ids, which matches the
        // six-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.idRgAudit, 1);
        sViewsWithIds.put(R.id.idRbNotAudit, 2);
        sViewsWithIds.put(R.id.idRbAuditSuccess, 3);
        sViewsWithIds.put(R.id.idRbAuditFailed, 4);
        sViewsWithIds.put(R.id.idFcvContent, 5);
    }

    /**
     * Starts at -1, so hasPendingBindings is true before the first pass.
     */
    public long dirtyFlags = -1L;

    public FragmentUpResAuditBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentUpResAuditBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments go in the order the base constructor expects: root (0), container (5), then
        // buttons 4, 3 and 2, then the group (1); a missing slot yields null.
        super(bindingComponent, root, 0, bindings[0] != null ? ((ConstraintLayout) bindings[0]) : null, bindings[5] != null ? ((FragmentContainerView) bindings[5]) : null, bindings[4] != null ? ((RadioButton) bindings[4]) : null, bindings[3] != null ? ((RadioButton) bindings[3]) : null, bindings[2] != null ? ((RadioButton) bindings[2]) : null, bindings[1] != null ? ((RadioGroup) bindings[1]) : null);
        // rootLayout is the base-class field filled from slot 0 by super, so it is already set
        // here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // With nothing to bind, the rebind this requests only resets the flag, after which
        // hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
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
        // No bit is tested because no expression is bound; clearing the flag under the lock is the
        // whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
