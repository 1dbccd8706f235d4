/*
 * Concrete binding for the appointment-success warning dialog, which has views but no variables or
 * expressions. The constructor gets every view from a twelve-slot table and clears the root's tag,
 * then marks the binding dirty. Because nothing is observed or computed, onFieldChange always
 * reports no change and executeBindings only clears the dirty bits.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogAppointSuccessWarnBindingImpl extends DialogAppointSuccessWarnBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are the views found by id; slot 0 is the root ConstraintLayout, found
        // through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idTvMessage, 2);
        sViewsWithIds.put(R.id.idEtPhoneNum, 3);
        sViewsWithIds.put(R.id.idSOpenSms, 4);
        sViewsWithIds.put(R.id.idVOpenSms, 5);
        sViewsWithIds.put(R.id.idTvWxNum, 6);
        sViewsWithIds.put(R.id.idSOpenWx, 7);
        sViewsWithIds.put(R.id.idVOpenWx, 8);
        sViewsWithIds.put(R.id.idTvMessageDesc, 9);
        sViewsWithIds.put(R.id.idTvOpenReminder, 10);
        sViewsWithIds.put(R.id.idSBottom, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAppointSuccessWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one entry for each slot from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogAppointSuccessWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.Space) bindings[11]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Only the root's tag is cleared, because it is the only view located through a binding
        // tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so hasPendingBindings is true until the
                // next executeBindings.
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
        // No id is compared and nothing is stored; the method returns true whatever id or value it
        // gets.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind consists only of clearing the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
