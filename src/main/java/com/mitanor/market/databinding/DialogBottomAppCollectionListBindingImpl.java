/*
 * Concrete binding for the app collection list dialog. It fills the parent's view fields from a
 * seven-slot table and keeps the view model passed in. No expressions read the view model, so
 * executeBindings has nothing to update and only clears the dirty bits that invalidateAll set.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogBottomAppCollectionListBindingImpl extends DialogBottomAppCollectionListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are views found by id; slot 0 is the root, found through its binding tag
        // and passed on as rootLayout.
        sViewsWithIds.put(R.id.idIvClose, 1);
        sViewsWithIds.put(R.id.idTvTitle, 2);
        sViewsWithIds.put(R.id.idTvCreateCollection, 3);
        sViewsWithIds.put(R.id.idRvContent, 4);
        sViewsWithIds.put(R.id.idTvNoData, 5);
        sViewsWithIds.put(R.id.idTvOk, 6);
    }

    public DialogBottomAppCollectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one entry for each slot from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogBottomAppCollectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            );
        // Only the root carries a binding tag, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that invalidateAll sets; it stays set until executeBindings
                // clears it.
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
        // 10 is the variable id for the view model; any other id returns false.
        if (10 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.dialog.AppCollectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.dialog.AppCollectionVM ViewModel) {
        // Only the field is stored: no dirty bit is set and no rebind is requested, which matches
        // executeBindings not reading the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, a rebind consists only of clearing the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
