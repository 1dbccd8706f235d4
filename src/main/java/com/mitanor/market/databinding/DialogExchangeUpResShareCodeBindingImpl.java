/*
 * Resolves the share-code dialog's views into the superclass fields and keeps one pending-bind
 * flag. No data flows into the views: executeBindings only clears that flag, and nothing is
 * observed. Every view is found either by id or, for the root, through its layout tag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogExchangeUpResShareCodeBindingImpl extends DialogExchangeUpResShareCodeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each of the eight child views has an id entry for slots 1 to 8. Slot 0 stays free for
        // the root container, which is found by its tag.
        sViewsWithIds.put(R.id.idIvTop, 1);
        sViewsWithIds.put(R.id.idTvTitlePlace, 2);
        sViewsWithIds.put(R.id.idCvContent, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.idEtContent, 5);
        sViewsWithIds.put(R.id.idTvTips, 6);
        sViewsWithIds.put(R.id.idTvOk, 7);
        sViewsWithIds.put(R.id.idTvCancel, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public DialogExchangeUpResShareCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are filled: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogExchangeUpResShareCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, idEtContent is slot
        // 5 but is the second view argument.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Marks the root as belonging to this binding, so a later bind on the same view can find
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks a pending full refresh.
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
        // Returns true for every id and stores nothing, because the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
