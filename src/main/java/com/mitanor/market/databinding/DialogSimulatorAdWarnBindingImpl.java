/*
 * Connects the views of one dialog layout to the typed fields of its parent binding. The static
 * table gives each of 22 view ids a slot in an object array, and mapBindings fills that array from
 * the inflated root. The constructor then casts those slots into the parent's fields. No variables
 * or observed fields are bound, so the invalidateAll, requestRebind and executeBindings cycle only
 * sets and clears a single dirty bit.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogSimulatorAdWarnBindingImpl extends DialogSimulatorAdWarnBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's value is its index in the bindings array. Index 0 is left for the root, so the
        // highest index, 22, needs an array of 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvClose, 1);
        sViewsWithIds.put(R.id.idSStart, 2);
        sViewsWithIds.put(R.id.idMtvTitleStart, 3);
        sViewsWithIds.put(R.id.idMtvTitle, 4);
        sViewsWithIds.put(R.id.idMtvTitleEnd, 5);
        sViewsWithIds.put(R.id.idSEnd, 6);
        sViewsWithIds.put(R.id.idSContentStart, 7);
        sViewsWithIds.put(R.id.idSContentStartTop, 8);
        sViewsWithIds.put(R.id.idSContentEnd, 9);
        sViewsWithIds.put(R.id.idSContentEndTop, 10);
        sViewsWithIds.put(R.id.idLlContentStart, 11);
        sViewsWithIds.put(R.id.idMtvContentTitleStart, 12);
        sViewsWithIds.put(R.id.idTvContentDescStart, 13);
        sViewsWithIds.put(R.id.idTvContentDescStart01, 14);
        sViewsWithIds.put(R.id.idTvContentDescStart02, 15);
        sViewsWithIds.put(R.id.idLlContentEnd, 16);
        sViewsWithIds.put(R.id.idMtvContentTitleEnd, 17);
        sViewsWithIds.put(R.id.idTvContentDescEnd, 18);
        sViewsWithIds.put(R.id.idTvContentDescEnd01, 19);
        sViewsWithIds.put(R.id.idTvContentDescEnd02, 20);
        sViewsWithIds.put(R.id.idTvCancel, 21);
        sViewsWithIds.put(R.id.idTvSure, 22);
    }

    // pending rebind flags
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Finds every listed view under root in one pass, then delegates. The size 23 must stay one
     * more than the highest index in sViewsWithIds, or that slot falls outside the array.
     */
    public DialogSimulatorAdWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public DialogSimulatorAdWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, not by name, so each index must line up with the
        // parent constructor's parameter order. For example, bindings[1] fills the first view
        // parameter and bindings[22] the last. A view whose real type differs from its cast throws
        // ClassCastException here. The 0 means no local fields are observed, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[17]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[12]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[22]
            );
        // The root sits at index 0. Clearing its tag removes the marker mapBindings used to find
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial -1 flags with a single dirty bit and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings each read or write mDirtyFlags
        // under this object's lock, so their views of the flag agree.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1 before the
            // constructor calls invalidateAll.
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
        // With zero local fields registered, no id is handled, and false reports that nothing
        // needs rebinding.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
