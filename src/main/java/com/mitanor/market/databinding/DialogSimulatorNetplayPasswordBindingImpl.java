/*
 * Binds the netplay password dialog layout. The two-argument constructor collects seven views
 * through mapBindings and passes them, cast to their widget types, to the superclass fields. One
 * AppJson variable can be set through setAppJson or setVariable, but executeBindings writes
 * nothing to the views and only clears the dirty mask. That mask is shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each of them reads or writes it under the object's
 * lock.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogSimulatorNetplayPasswordBindingImpl extends DialogSimulatorNetplayPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the six
     * ids take slots 1 through 6.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 0x2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(com.mitanor.market.R.id.idTvTitle, 1);
        viewIdMap.put(com.mitanor.market.R.id.idVcPassword, 2);
        viewIdMap.put(com.mitanor.market.R.id.idVLine, 3);
        viewIdMap.put(com.mitanor.market.R.id.idCancelbtn, 4);
        viewIdMap.put(com.mitanor.market.R.id.idVLine2, 5);
        viewIdMap.put(com.mitanor.market.R.id.idConfirmbtn, 6);
    }

    public DialogSimulatorNetplayPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root in slot 0 plus the six ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public DialogSimulatorNetplayPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example,
        // R.id.idCancelbtn maps to 4, so bindings[4] is passed first. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[6]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                , (com.mitanor.market.widget.VerificationCode) bindings[2]
        );
        // Clears the root's tag, then stores this binding on the root, then marks everything dirty
        // so a first pass is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson appJson) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.appJson = appJson;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the BR id of the bound AppJson variable
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask makes hasPendingBindings true, and requestRebind schedules the pass
            // that ends in executeBindings.
            dirtyFlags = 0x2L;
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
        // The constructor registered 0 observable fields, so there is never a change to handle
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole of a binding pass; no view is updated from appJson.
            this.dirtyFlags = 0;
        }
    }
}
