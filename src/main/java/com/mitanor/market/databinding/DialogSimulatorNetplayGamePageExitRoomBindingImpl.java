/*
 * Binds the exit-room dialog of the netplay game page, which has no data variables. The
 * constructor maps the root and six ID-listed views into an array and passes them to the base
 * class, then marks the binding dirty. The single scheduled pass only clears that flag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogSimulatorNetplayGamePageExitRoomBindingImpl extends DialogSimulatorNetplayGamePageExitRoomBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts; the map gives the six view IDs slots 1 to 6, and slot 0 holds the
        // root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idTvContent, 2);
        sViewsWithIds.put(R.id.idVLine, 3);
        sViewsWithIds.put(R.id.idCancelbtn, 4);
        sViewsWithIds.put(R.id.idVLine2, 5);
        sViewsWithIds.put(R.id.idConfirmbtn, 6);
    }

    /**
     * Nonzero means a rebind is pending. The value starts with every bit set, and the
     * constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public DialogSimulatorNetplayGamePageExitRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root plus the six mapped IDs.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogSimulatorNetplayGamePageExitRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
        );
        // The root's tag served only to map it and is cleared here.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports any id as set while storing nothing, since no variables exist.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    /**
     * No view depends on data, so the pass only clears the flag; hasPendingBindings then returns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
