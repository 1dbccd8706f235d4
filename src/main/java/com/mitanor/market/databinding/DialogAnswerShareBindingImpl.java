/*
 * Fills DialogAnswerShareBinding's nine view fields from an inflated dialog_answer_share tree and
 * keeps a single dirty bit. There are no variables or observed fields, so a rebind only clears
 * that bit. The constructor maps the views, clears the root LinearLayout's tag, records itself on
 * the root and calls invalidateAll. That sets 0x1 and requests a rebind, and executeBindings then
 * resets the bit to 0.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogAnswerShareBindingImpl extends DialogAnswerShareBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 take the id'd views and slot 0 the outer LinearLayout, which gives the
        // count of 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTvShareQQ, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvShareWx, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvShareWxZone, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvShareQQZone, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvShareMore, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idLlCopy, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvResQuote, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idVQuote, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvCopyLink, 9);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public DialogAnswerShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogAnswerShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the argument order follows the superclass constructor, not the
        // slot numbers, so copyLayout comes from slot 6 (idLlCopy) and copyLink from slot 9
        // (idTvCopyLink).
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[8]
        );
        // Slot 0 is a second LinearLayout, separate from copyLayout at slot 6.
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the only flag makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is the whole pass; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
