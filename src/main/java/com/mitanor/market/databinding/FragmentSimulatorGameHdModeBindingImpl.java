/*
 * Concrete binding for the HD mode layout that binds no variables and no expressions. It maps the
 * tagged views into an array, passes them to the abstract parent, and its rebind cycle only clears
 * a dirty flag. The constructor calls mapBindings, which takes its slot indices from
 * sViewsWithIds, then tags the root with this binding and schedules a first pass through
 * invalidateAll.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentSimulatorGameHdModeBindingImpl extends FragmentSimulatorGameHdModeBinding {

    /**
     * This layout maps no include tags, so a null include table is passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root
        // ConstraintLayout, so numbering here starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idMtvTitle, 1);
        sViewsWithIds.put(R.id.idTvDesc, 2);
        sViewsWithIds.put(R.id.idScOpen, 3);
        sViewsWithIds.put(R.id.idVOpen, 4);
        sViewsWithIds.put(R.id.idRgHdMode, 5);
        sViewsWithIds.put(R.id.idRbLow, 6);
        sViewsWithIds.put(R.id.idRbMedium, 7);
        sViewsWithIds.put(R.id.idRbHigh, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSimulatorGameHdModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 9 covers the root at slot 0 plus the eight id-mapped views at slots 1
        // to 8. A smaller count would fail on index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentSimulatorGameHdModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of zero local fields means this binding observes nothing. Slots are cast by
        // index: slot 8, mapped from idRbHigh, becomes rbHigh. The casts must therefore match
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root view. setRootTag then stores this
        // binding on root so a later bind on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x1 is the only flag used, so
                // any non-zero value means a pass is pending.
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
        // There is no variable field to store, so every id is reported as set and nothing changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can become dirty through this path.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which keeps hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
