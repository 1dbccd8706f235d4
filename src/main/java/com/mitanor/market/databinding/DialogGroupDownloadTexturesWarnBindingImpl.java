/*
 * Binds the views of a dialog layout to typed fields. The one-argument constructor has mapBindings
 * fill 18 slots from the view tree under root, using sViewsWithIds to place each listed view. The
 * second constructor casts those slots and passes them to the parent constructor in that
 * constructor's parameter order. mDirtyFlags is the only binding state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock. No
 * variable or observed field feeds any view, so a rebind changes nothing on screen.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogGroupDownloadTexturesWarnBindingImpl extends DialogGroupDownloadTexturesWarnBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout. The seventeen
        // entries take slots 1 to 17, which is why mapBindings is asked for 18 slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.idIvClose, 2);
        sViewsWithIds.put(R.id.idVLine, 3);
        sViewsWithIds.put(R.id.idTvMessage, 4);
        sViewsWithIds.put(R.id.idRbTextures, 5);
        sViewsWithIds.put(R.id.idRbTexturesPlace, 6);
        sViewsWithIds.put(R.id.idTvTexturesSize, 7);
        sViewsWithIds.put(R.id.idVTextures, 8);
        sViewsWithIds.put(R.id.idRbDlc, 9);
        sViewsWithIds.put(R.id.idRbDlcPlace, 10);
        sViewsWithIds.put(R.id.idTvDlcSize, 11);
        sViewsWithIds.put(R.id.idVDlc, 12);
        sViewsWithIds.put(R.id.idContent, 13);
        sViewsWithIds.put(R.id.idVLine1, 14);
        sViewsWithIds.put(R.id.idCancelbtn, 15);
        sViewsWithIds.put(R.id.idVLine2, 16);
        sViewsWithIds.put(R.id.idConfirmbtn, 17);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGroupDownloadTexturesWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogGroupDownloadTexturesWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, so this order must match the parent
        // constructor's parameters. For example, the view with R.id.idCancelbtn lands in slot 15
        // and is passed first, while the title in slot 1 is passed last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the same lock that hasPendingBindings and executeBindings use to
        // read and clear it.
        synchronized(this) {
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
        // No local field ids are handled, so every change notification returns false and triggers
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables to apply, clearing the flags is the whole rebind;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
