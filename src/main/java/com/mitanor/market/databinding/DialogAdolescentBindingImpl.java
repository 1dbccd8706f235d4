/*
 * Fills DialogAdolescentBinding's view fields from an inflated dialog_adolescent tree. This
 * binding has no variables and no observed fields, so binding consists only of clearing the dirty
 * flag. The constructor maps the views once, clears the root container's tag, records itself on
 * the root and calls invalidateAll, which sets 0x1 and requests a rebind that executeBindings then
 * clears.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogAdolescentBindingImpl extends DialogAdolescentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 take the five id'd views; slot 0 holds the ConstraintLayout, which gives
        // the count of 6 passed to mapBindings.
        sViewsWithIds.put(com.mitanor.market.R.id.idIcon, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.idTitle, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idSummary, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idSettingAdolescent, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvClose, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public DialogAdolescentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogAdolescentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, which matches onFieldChange always returning false; the
        // casts follow the map above, for example title comes from slot 2 because idTitle maps to
        // 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the container.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has; setting it is enough for hasPendingBindings
            // to report true.
            mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was ever registered, so there is no change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after this pass and stays false
        // until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
