/*
 * Builds the share dialog binding. The first constructor has mapBindings collect eight slots from
 * the view tree under root: slot 0 for the root LinearLayout and slots 1 to 7 for the ids in
 * sViewsWithIds. The second constructor casts those slots into the parent's fields. A single dirty
 * flag, guarded by the instance lock, tracks whether a rebind is pending; since no variable or
 * field drives any view, executeBindings only clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogGuidelineDetailShareBindingImpl extends DialogGuidelineDetailShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a distinct slot from 1 to 7, and the 8 passed to mapBindings covers these
        // plus slot 0.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.share_qq, 2);
        sViewsWithIds.put(R.id.share_wx, 3);
        sViewsWithIds.put(R.id.share_wx_zone, 4);
        sViewsWithIds.put(R.id.share_qq_zone, 5);
        sViewsWithIds.put(R.id.share_more, 6);
        sViewsWithIds.put(R.id.idTvCancel, 7);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogGuidelineDetailShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogGuidelineDetailShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in numeric order. idTvCancel is
        // slot 7 but the second argument, and share_more is slot 6 but the third.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Nothing is observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all a rebind does here, which makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
