/*
 * Concrete binding for dialog_collection_detail_more: it collects the layout's views into a
 * 14-slot array, hands them to the base constructor and keeps the root LinearLayout. No variables
 * or observables are bound, so the dirty-flag cycle only records whether a rebind was requested.
 * invalidateAll sets a flag and calls requestRebind, which schedules executeBindings, and
 * executeBindings clears the flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogCollectionDetailMoreBindingImpl extends DialogCollectionDetailMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        // Slot numbers index the array that mapBindings fills; slot 0 is the root, so the ids take
        // 1 to 13 and the array size passed below is 14.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.idTvShareQQ, 1);
        viewIdIndexes.put(R.id.idTvShareWx, 2);
        viewIdIndexes.put(R.id.idTvShareWxZone, 3);
        viewIdIndexes.put(R.id.idTvShareQQZone, 4);
        viewIdIndexes.put(R.id.idTvShareMore, 5);
        viewIdIndexes.put(R.id.idLlRemark, 6);
        viewIdIndexes.put(R.id.idTvEdit, 7);
        viewIdIndexes.put(R.id.idVLineEdit, 8);
        viewIdIndexes.put(R.id.idTvDel, 9);
        viewIdIndexes.put(R.id.idLlCopy, 10);
        viewIdIndexes.put(R.id.idTvResQuote, 11);
        viewIdIndexes.put(R.id.idVQuote, 12);
        viewIdIndexes.put(R.id.idTvCopyLink, 13);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public DialogCollectionDetailMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view whose id is in viewIdIndexes
        // at its slot, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdIndexes));
    }
    public DialogCollectionDetailMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow viewIdIndexes; for example, slot 10 is R.id.idLlCopy and becomes
        // copyLayout. The local field count is 0 because no observables are registered.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag stores this binding on the root view so
        // the view can be traced back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The exact value does not matter beyond being nonzero, since executeBindings only
                // resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
