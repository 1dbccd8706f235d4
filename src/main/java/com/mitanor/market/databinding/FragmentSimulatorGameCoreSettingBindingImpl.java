/*
 * Concrete binding for the core-setting layout. The static table maps seven view ids to slots 1 to
 * 7, with the root ConstraintLayout in slot 0. The constructor casts each slot to the type the
 * base constructor expects, in parameter order. It has no variables and observes no fields, so
 * dirtyFlags only records a requested rebind, and executeBindings clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class FragmentSimulatorGameCoreSettingBindingImpl extends FragmentSimulatorGameCoreSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices used in the constructor's super call.
        sViewsWithIds.put(R.id.idMtvTitle, 1);
        sViewsWithIds.put(R.id.idGTopRight, 2);
        sViewsWithIds.put(R.id.idTvDesc, 3);
        sViewsWithIds.put(R.id.idScOpen, 4);
        sViewsWithIds.put(R.id.idVOpen, 5);
        sViewsWithIds.put(R.id.idRvContent, 6);
        sViewsWithIds.put(R.id.idSBottom, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public FragmentSimulatorGameCoreSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root in slot 0 plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentSimulatorGameCoreSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (idGTopRight) comes first because groupTopRight is the first view parameter, and
        // slot 1 follows as mtvTitle. A view whose type does not match its slot fails at the cast.
        super(bindingComponent, root, 0, (Group) bindings[2], (MediumBoldTextView) bindings[1], (RecyclerView) bindings[6], (Space) bindings[7], (Switch) bindings[4], (TextView) bindings[3], (View) bindings[5]);

        rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag associates this binding with the root
        // view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. Any nonzero value makes hasPendingBindings return true.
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
        synchronized (this) {
            // With nothing to bind, a pass consists only of resetting the pending flag to zero.
            dirtyFlags = 0L;
        }
    }


}
