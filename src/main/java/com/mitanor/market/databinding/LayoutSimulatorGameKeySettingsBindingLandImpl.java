/*
 * Maps the key settings layout onto LayoutSimulatorGameKeySettingsBinding using the same id table
 * and slot-to-field assignment as LayoutSimulatorGameKeySettingsBindingImpl. Callers holding the
 * abstract type therefore see the same fields from either class. Construction runs in two steps:
 * mapBindings fills an 18-slot array from the root, then each slot is cast and handed to the
 * superclass before the root is tagged and a rebind is requested. A rebind does no view work; it
 * only clears mDirtyFlags, which hasPendingBindings reads.
 */
package com.mitanor.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutSimulatorGameKeySettingsBindingLandImpl extends LayoutSimulatorGameKeySettingsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // The slot numbers here must agree with the indices used in the casts below. For example,
        // idClKeySettingHit is slot 16, and bindings[16] becomes clKeySettingHit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idLlKeySettings, 1);
        sViewsWithIds.put(R.id.idIvKeySettingBack, 2);
        sViewsWithIds.put(R.id.idTvKeySettingDefault, 3);
        sViewsWithIds.put(R.id.idTvKeySettingJoystick, 4);
        sViewsWithIds.put(R.id.idIvKeySettingSave, 5);
        sViewsWithIds.put(R.id.idRlKeySettingHide, 6);
        sViewsWithIds.put(R.id.idSKeyHide, 7);
        sViewsWithIds.put(R.id.idRlKeySettingSize, 8);
        sViewsWithIds.put(R.id.idTvSizeSubtract, 9);
        sViewsWithIds.put(R.id.idTvSizeAdd, 10);
        sViewsWithIds.put(R.id.idRlKeySettingMultipleClick, 11);
        sViewsWithIds.put(R.id.idSKeyMultipleClick, 12);
        sViewsWithIds.put(R.id.idRlKeySettingDiaphaneity, 13);
        sViewsWithIds.put(R.id.idTvDiaphaneitySubtract, 14);
        sViewsWithIds.put(R.id.idTvDiaphaneityAdd, 15);
        sViewsWithIds.put(R.id.idClKeySettingHit, 16);
        sViewsWithIds.put(R.id.idIvKeySettingHit, 17);
    }

    public LayoutSimulatorGameKeySettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 18 covers slot 0 for the root plus the 17 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public LayoutSimulatorGameKeySettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the view class in the layout. For instance, slots 7 and 12 must
        // hold Switch views, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.Switch) bindings[7]
                , (android.widget.Switch) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
        );
        this.clRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and resets it to 1
        // before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The lock guards only the flag write; requestRebind runs after the lock is released.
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
        // No observable fields are registered, since the superclass was given a count of 0, so
        // there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
