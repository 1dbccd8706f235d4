/*
 * Concrete binding for the invite-code dialog. It resolves eight id-tagged views plus the
 * ConstraintLayout root from one pass over the view tree. The static table sets the array index of
 * each view. The second constructor reorders those indexes to match the superclass parameters and
 * keeps the root in mboundView0. After that, only a dirty flag changes: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogNetplayInviteCodeBindingImpl extends DialogNetplayInviteCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Index 0 is left for the root view, so the array size passed to mapBindings is 9 (root
        // plus eight ids).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idIvClose, 2);
        sViewsWithIds.put(R.id.idTvCode, 3);
        sViewsWithIds.put(R.id.idTvFlow, 4);
        sViewsWithIds.put(R.id.idTvSteps, 5);
        sViewsWithIds.put(R.id.idVDivider, 6);
        sViewsWithIds.put(R.id.idTvCancel, 7);
        sViewsWithIds.put(R.id.idTvCopyCode, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DialogNetplayInviteCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DialogNetplayInviteCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (close, cancel, code, copy, flow, steps,
        // title, divider), not index order, which is why bindings[2] comes first.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
                , (android.view.View) bindings[6]
        );
        // initialize
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view, which has no typed field in the superclass and is kept
        // here in mboundView0.
        mboundView0.setTag(null);
        // Links this binding to the root, so binding the same view again returns this object.
        setRootTag(root);
        // Sets the dirty flag and requests the first binding pass before the constructor returns.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to write to the views, so applying bindings only resets the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are checked under the lock that invalidateAll uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable change is handled.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
