/*
 * Connects the seventeen id-tagged views of the key settings layout, plus its root, to the fields
 * of LayoutSimulatorGameKeySettingsBinding. The two-argument constructor collects the views into
 * an 18-slot array through mapBindings. The three-argument constructor casts each slot and passes
 * it up, then clears the root tag, registers the binding on the root and schedules a rebind. No
 * variables or observables are bound, so hasPendingBindings only reports whether executeBindings
 * has cleared mDirtyFlags yet.
 */
package com.mitanor.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutSimulatorGameKeySettingsBindingImpl extends LayoutSimulatorGameKeySettingsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run from 1 to 17 in the order the ids are put here. Slot 0 belongs to the root,
        // hence the 18 slots below.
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

    public LayoutSimulatorGameKeySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public LayoutSimulatorGameKeySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, idTvSizeAdd is slot 10 and ends up in tvSizeAdd, while the root at slot 0
        // becomes clRoot as the second argument.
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
        // Clears the layout tag that the binding scan reads from the root, then records this
        // binding on the root so it can be retrieved from the view later.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings only checks zero against nonzero, so the value 1 is enough to
            // mark the binding dirty.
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
        // Stores nothing and returns true for every variable id.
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
            // No view is written here. Clearing the flag, under the same lock that invalidateAll
            // uses, is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
