/*
 * Connects the share-item dialog layout to its typed view fields, with no data variables. A static
 * table assigns each of the ten view ids a slot in an 11-entry array, and slot 0 holds the root.
 * The constructor passes the mapped views to the base class, tags the root and schedules a first
 * rebind. A single dirty-flag field tracks whether that rebind is still pending, and
 * executeBindings only clears it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentDialogUpResItemShareBindingImpl extends FragmentDialogUpResItemShareBinding {

    /**
     * Null because nothing is included from other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 belong to view ids, and slot 0 is kept for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idTvShareQQ, 1);
        sViewsWithIds.put(R.id.idTvShareWx, 2);
        sViewsWithIds.put(R.id.idTvShareWxZone, 3);
        sViewsWithIds.put(R.id.idTvShareQQZone, 4);
        sViewsWithIds.put(R.id.idTvShareMore, 5);
        sViewsWithIds.put(R.id.idLlCopy, 6);
        sViewsWithIds.put(R.id.idTvResQuote, 7);
        sViewsWithIds.put(R.id.idTvCopyLink, 8);
        sViewsWithIds.put(R.id.idVLineTransfer, 9);
        sViewsWithIds.put(R.id.idTvTransfer, 10);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentDialogUpResItemShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is ten id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentDialogUpResItemShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As a trace, R.id.idLlCopy is slot 6, slot 6 is the first argument, and the first
        // parameter of the base constructor is stored in llCopy.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets a later bind on this root return this instance.
        setRootTag(root);
        // Runs after all fields are assigned, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding as pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // No views depend on variables, so a rebind only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
