/*
 * Builds the gamepad settings binding from a root view. mapBindings fills a 25-slot array: slot 0
 * with the root ConstraintLayout and slots 1 to 24 with the views whose ids appear in the static
 * table. The constructor then casts each slot in the parent's parameter order. The binding holds
 * no variables or observables, so after construction its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentSimulatorGamepadSettingsBindingImpl extends FragmentSimulatorGamepadSettingsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id needs its own slot below 25, and the slot number decides which parent field
        // receives the view; for example, idSbPressureModifier's 17 becomes bindings[17] in the
        // super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idLlPorts, 1);
        sViewsWithIds.put(R.id.idTvPort1, 2);
        sViewsWithIds.put(R.id.idTvPort2, 3);
        sViewsWithIds.put(R.id.idTvPort3, 4);
        sViewsWithIds.put(R.id.idTvPort4, 5);
        sViewsWithIds.put(R.id.idTvReset, 6);
        sViewsWithIds.put(R.id.idTvSave, 7);
        sViewsWithIds.put(R.id.idClVibrationBinding, 8);
        sViewsWithIds.put(R.id.idTvVibrationTitle, 9);
        sViewsWithIds.put(R.id.idSwVibrationEnabled, 10);
        sViewsWithIds.put(R.id.idTvVibrationDevice, 11);
        sViewsWithIds.put(R.id.idTvVibrationStatus, 12);
        sViewsWithIds.put(R.id.idClPressureSettings, 13);
        sViewsWithIds.put(R.id.idTvPressureTitle, 14);
        sViewsWithIds.put(R.id.idTvPressureSummary, 15);
        sViewsWithIds.put(R.id.idTvPressureDesc, 16);
        sViewsWithIds.put(R.id.idSbPressureModifier, 17);
        sViewsWithIds.put(R.id.idTvValuePlace, 18);
        sViewsWithIds.put(R.id.idTvPressureModifierValue, 19);
        sViewsWithIds.put(R.id.idTvTriggerDesc, 20);
        sViewsWithIds.put(R.id.idSbTriggerDeadzone, 21);
        sViewsWithIds.put(R.id.idTvTriggerDeadzoneValue, 22);
        sViewsWithIds.put(R.id.idTvPortsHit, 23);
        sViewsWithIds.put(R.id.idFcvContent, 24);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSimulatorGamepadSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one root slot plus the 24 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentSimulatorGamepadSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: the first two
        // arguments are slots 13 and 8, for idClPressureSettings and idClVibrationBinding. A cast
        // throws ClassCastException at runtime if a layout edit changes the view type behind an
        // id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.Switch) bindings[10]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is cast separately, and its lookup tag is cleared before setRootTag links it to
        // this binding.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs after the field initializer has set all flag bits; this narrows the flag to 0x1 and
        // requests a rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag and writes to no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
