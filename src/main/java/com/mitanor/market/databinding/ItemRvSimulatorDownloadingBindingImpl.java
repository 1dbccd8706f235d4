/*
 * Implements the downloading-item binding by placing the layout's views into slots and handing
 * them to the base class. Apart from invalidateAll, which sets bit 0x2, the dirty flags are only
 * cleared. executeBindings writes no view. setPosition only stores the value. The class therefore
 * serves as a holder of view references for code that updates these views directly.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvSimulatorDownloadingBindingImpl extends ItemRvSimulatorDownloadingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to slots 1 to 8. The root uses slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idSivAppLogo, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvGameMod, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppTitle, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvHandle, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppProgressDesc, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppSize, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idPbProgress, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineBottom, 8);
    }

    public ItemRvSimulatorDownloadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the slot array: root plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorDownloadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the id table: for example, idPbProgress maps to
        // 7, so bindings[7] becomes progressBar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clears the root's binding tag. The other views were found by id and carry no binding
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit. No other bit is ever set, and executeBindings does
                // not read it.
                mDirtyFlags = 0x2L;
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
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        // Stores the value only. No dirty bit is set and no rebind is requested.
        this.position = position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags, so hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
