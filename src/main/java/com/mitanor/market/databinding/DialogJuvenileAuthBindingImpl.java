/*
 * Turns the inflated juvenile auth dialog into a binding. mapBindings walks the tree under root
 * into nine slots, placing the root ConstraintLayout at slot 0 and, through sViewsWithIds, eight
 * listed views at slots 1 to 8. The second constructor casts each slot for the parent constructor.
 * Dirty-flag state under the instance lock is the only thing a rebind touches.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogJuvenileAuthBindingImpl extends DialogJuvenileAuthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Nine slots are requested because these eight entries take slots 1 to 8 and slot 0 holds
        // the root.
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idVLine, 2);
        sViewsWithIds.put(R.id.idTvContent, 3);
        sViewsWithIds.put(R.id.idTvTips, 4);
        sViewsWithIds.put(R.id.idVLine1, 5);
        sViewsWithIds.put(R.id.idTvCancel, 6);
        sViewsWithIds.put(R.id.idVLine2, 7);
        sViewsWithIds.put(R.id.idTvOk, 8);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogJuvenileAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogJuvenileAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // idTvCancel sits in slot 6 but is the first argument, while idTvTitle in slot 1 is the
        // fifth. Reordering these casts would put views in the wrong fields.
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the same lock that hasPendingBindings reads it with, and
                // requestRebind runs after the lock is released.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is handled, so every call returns false and no rebind is triggered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables to apply, clearing the flags completes the rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
