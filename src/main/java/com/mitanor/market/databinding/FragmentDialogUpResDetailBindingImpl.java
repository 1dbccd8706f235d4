/*
 * Binds the views of the resource detail dialog layout, which holds a title, share, remark, action
 * and copy rows, to a binding that carries no data variables. A static id table assigns each of 21
 * view ids its own slot in a 22-entry array. The short constructor fills that array by walking the
 * root view. The long constructor hands the views to the base class and then schedules a first
 * rebind. The dirty-flag field is the only state: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentDialogUpResDetailBindingImpl extends FragmentDialogUpResDetailBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 21. Slot 0 is not in
     * this table and the constructor reads it as the root LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idLlShare, 2);
        sViewsWithIds.put(R.id.idTvShareQQ, 3);
        sViewsWithIds.put(R.id.idTvShareWx, 4);
        sViewsWithIds.put(R.id.idTvShareWxZone, 5);
        sViewsWithIds.put(R.id.idTvShareQQZone, 6);
        sViewsWithIds.put(R.id.idTvShareMore, 7);
        sViewsWithIds.put(R.id.idLlRemark, 8);
        sViewsWithIds.put(R.id.idTvRemark, 9);
        sViewsWithIds.put(R.id.idTvCollect, 10);
        sViewsWithIds.put(R.id.idVLineCollect, 11);
        sViewsWithIds.put(R.id.idTvEdit, 12);
        sViewsWithIds.put(R.id.idVLineEdit, 13);
        sViewsWithIds.put(R.id.idTvDel, 14);
        sViewsWithIds.put(R.id.idVLineDel, 15);
        sViewsWithIds.put(R.id.idTvFeedback, 16);
        sViewsWithIds.put(R.id.idLlCopy, 17);
        sViewsWithIds.put(R.id.idTvResQuote, 18);
        sViewsWithIds.put(R.id.idTvCopyLink, 19);
        sViewsWithIds.put(R.id.idVLineTransfer, 20);
        sViewsWithIds.put(R.id.idTvTransfer, 21);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentDialogUpResDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 is the 21 id slots plus slot 0 for the root, so it must grow if an id is
        // added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentDialogUpResDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base class's parameter order, not in slot order: the first
        // argument is slot 17, the view with id idLlCopy. The 0 is the count of observed local
        // fields, and there are none.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after the view has been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Comes last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set here, and any nonzero value counts as pending.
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
        // Clearing the flags is the whole rebind, because there are no variables to push into the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
