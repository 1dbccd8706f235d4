/*
 * Holds typed references to the views of a video-link dialog layout and keeps the data-binding
 * bookkeeping for it, though it binds no data. The two-argument constructor asks mapBindings for a
 * six-slot array, filled from the tagged root at slot 0 and the ids in sViewsWithIds at slots 1 to
 * 5, and hands each slot to the parent constructor in the order it expects. The dirty-flag methods
 * only track whether a rebind is pending, and executeBindings clears the flags without setting
 * anything on the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogRichParseVideoBindingImpl extends DialogRichParseVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idEtVideoLink, 2);
        sViewsWithIds.put(R.id.idTvCancel, 3);
        sViewsWithIds.put(R.id.idVLine, 4);
        sViewsWithIds.put(R.id.idTvOk, 5);
    }

    public DialogRichParseVideoBindingImpl(
        @Nullable DataBindingComponent             bindingComponent,
        @NonNull  View                             root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogRichParseVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the tag on the root content view once mapBindings has found it.
        this.layoutContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call lands here after the field initializer has set every bit,
                // and this narrows the flags to the single 0x1 bit, so one pass of executeBindings
                // is still pending.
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
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
