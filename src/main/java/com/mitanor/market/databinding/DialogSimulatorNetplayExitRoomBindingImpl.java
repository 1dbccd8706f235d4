/*
 * Binds the netplay exit-room dialog, a layout with no data variables. The constructor maps the
 * root and six ID-listed views into an array, hands them to the base class, and marks the binding
 * dirty so one rebind is scheduled. That rebind only clears the dirty flag, because no view value
 * depends on data.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

/**
 * 离开联机房间弹框
 */
public class DialogSimulatorNetplayExitRoomBindingImpl extends DialogSimulatorNetplayExitRoomBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts; the map gives each view ID its slot in the bindings array, slots 1
        // to 6, while slot 0 holds the root.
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
     * Any nonzero value means a rebind is pending; it starts with every bit set and is replaced by
     * 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DialogSimulatorNetplayExitRoomBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 7 is the array size: the root at slot 0 plus the six IDs mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogSimulatorNetplayExitRoomBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments are positional; their order must match the base constructor's parameters.
        super(bindingComponent, root, 0
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
        );
        rootLayout.setTag(null);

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
     * Returns true for any id without storing anything, since this binding holds no variables.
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
     * There is nothing to write into views, so the pass only clears the flag under the same lock,
     * after which hasPendingBindings reports false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
