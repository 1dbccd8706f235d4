/*
 * Implements the game label binding for a layout that binds no expressions. The setters only store
 * the presenter and position, and executeBindings only clears the dirty mask. So the text view is
 * never written from here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import presenter2.Marker;

public class ItemRvGameLabelBindingImpl extends ItemRvGameLabelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the only view is the expression-tagged root, which needs no id mapping.
        sViewsWithIds = null;
    }

    public ItemRvGameLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested; slot 0 is the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvGameLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[0]
            );
        // Clears the lookup tag the layout carried on the text view.
        this.gameDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this class's invalidate bit; only hasPendingBindings observes it before
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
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
        // ids of the generated BR class
        boolean variableSet = true;
        // Any id other than these two returns false without storing the value.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Stored without setting a dirty bit, so no rebind follows.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the view; clearing the mask only makes hasPendingBindings
            // report false after the pass.
            mDirtyFlags = 0;
        }
    }
    // pending rebind bits; nothing in this layout is bound to a variable
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
