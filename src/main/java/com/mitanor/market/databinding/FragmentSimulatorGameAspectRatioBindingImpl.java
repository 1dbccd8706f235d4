/*
 * Binds the aspect-ratio fragment layout to its views. The static table gives six view ids the
 * slots 1 to 6 of the array that mapBindings fills, and slot 0 holds the root ConstraintLayout.
 * The constructor casts those slots into the fields of the base class. The binding declares no
 * variables, so dirtyFlags only records that a rebind was requested, and executeBindings just
 * clears it.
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

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class FragmentSimulatorGameAspectRatioBindingImpl extends FragmentSimulatorGameAspectRatioBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot number here must match the index that the constructor casts; if one changes
        // without the other, a field gets the wrong view or the cast throws a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idMtvTitle, 1);
        sViewsWithIds.put(R.id.idRgAspectRatio, 2);
        sViewsWithIds.put(R.id.idRbOriginal, 3);
        sViewsWithIds.put(R.id.idRbFullScreen, 4);
        sViewsWithIds.put(R.id.idRbAspectRatio_16_9, 5);
        sViewsWithIds.put(R.id.idRbAspectRatio_4_3, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public FragmentSimulatorGameAspectRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root in slot 0 plus the six mapped ids, and it sizes the bindings
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentSimulatorGameAspectRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MediumBoldTextView) bindings[1], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioGroup) bindings[2]);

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
            // Bit 1 is the only flag. Any nonzero value keeps hasPendingBindings true until
            // executeBindings resets the flags to zero.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


}
