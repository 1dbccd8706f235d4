/*
 * Holds the joystick dialog's views for its abstract parent without binding any data. The
 * two-argument constructor has mapBindings fill an eleven-slot array, slot 0 being the root
 * ConstraintLayout and slots 1 to 10 the ids listed in sViewsWithIds, then the three-argument
 * constructor casts each slot to the type the parent expects. Dirty-flag handling only records
 * that a pass is pending: invalidateAll sets 0x1, and executeBindings resets the flags to zero
 * without touching any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogSelectedJoystickBindingImpl extends DialogSelectedJoystickBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idIvBack, 1);
        sViewsWithIds.put(R.id.idMtvTitle, 2);
        sViewsWithIds.put(R.id.idTvSave, 3);
        sViewsWithIds.put(R.id.idRgContent, 4);
        sViewsWithIds.put(R.id.idClDefaultJoy, 5);
        sViewsWithIds.put(R.id.idIvDefaultJoy, 6);
        sViewsWithIds.put(R.id.idRbDefaultJoy, 7);
        sViewsWithIds.put(R.id.idClStick, 8);
        sViewsWithIds.put(R.id.idIvStick, 9);
        sViewsWithIds.put(R.id.idRbStick, 10);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSelectedJoystickBindingImpl(
        @Nullable DataBindingComponent             bindingComponent,
        @NonNull  View                             root
    ) {
        // 11 is the slot count: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogSelectedJoystickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value left by the field initializer, which runs before
                // this constructor body, with a single bit.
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
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
