/*
 * Concrete binding for the host IP input dialog. mapBindings fills seven slots, with the root at 0
 * and six ids at 1 through 6, and the constructor passes them to the superclass in its parameter
 * order. There is no variable, so invalidateAll sets the dirty mask and executeBindings clears it,
 * each under the object's lock.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogSimulatorWlanInputHostIpBindingImpl extends DialogSimulatorWlanInputHostIpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll sets the mask to 0x1.
     */
    public long dirtyFlags = -1;

    static {
        // These slot numbers decide which bindings entry each superclass field gets. For example,
        // idEtIpAddress at slot 2 becomes the EditText.
        viewIdMap.put(com.mitanor.market.R.id.idTvTitle, 1);
        viewIdMap.put(com.mitanor.market.R.id.idEtIpAddress, 2);
        viewIdMap.put(com.mitanor.market.R.id.idVLine, 3);
        viewIdMap.put(com.mitanor.market.R.id.idCancelbtn, 4);
        viewIdMap.put(com.mitanor.market.R.id.idVLine2, 5);
        viewIdMap.put(com.mitanor.market.R.id.idConfirmbtn, 6);
    }

    public DialogSimulatorWlanInputHostIpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 counts the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public DialogSimulatorWlanInputHostIpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
        );
        // Clears the root tag, stores this binding on the root, then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every variable id without storing anything.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask makes hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass updates no view; clearing the mask is its only effect.
            this.dirtyFlags = 0;
        }
    }
}
