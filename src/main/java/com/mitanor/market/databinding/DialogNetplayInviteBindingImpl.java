/*
 * Ties the inflated invite dialog layout to its typed view references; the layout has no data
 * expressions to evaluate. The static table gives each view id a slot in the array that
 * mapBindings fills from the view tree, and the second constructor passes those slots to the
 * superclass. The binding keeps only one dirty bit. Construction ends by marking everything dirty
 * and requesting a rebind, and executeBindings just clears the flags because there is nothing to
 * write to the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogNetplayInviteBindingImpl extends DialogNetplayInviteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to an index in the bindings array. Index 0 holds the root, so these ids use
        // 1 through 9, and the array size passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idLlRoom, 2);
        sViewsWithIds.put(R.id.idIvGameIcon, 3);
        sViewsWithIds.put(R.id.idTvRoomName, 4);
        sViewsWithIds.put(R.id.idTvGameName, 5);
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.idTvCancel, 7);
        sViewsWithIds.put(R.id.idVLine2, 8);
        sViewsWithIds.put(R.id.idTvJoin, 9);
    }
    public long mDirtyFlags = -1L;

    public DialogNetplayInviteBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // mapBindings walks the view tree once and stores each view that has a listed id at its
        // index. For example, idTvJoin ends up in bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogNetplayInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[8]
        );
        // initialize
        rootLayout.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding call for the same view
        // returns this instance.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Runs under the same lock that invalidateAll and hasPendingBindings use for these
            // flags.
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
            // A nonzero value means an invalidation has not yet been applied by executeBindings.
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
        // The superclass was given 0 local observable fields, so this method returns false for
        // every notification.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
