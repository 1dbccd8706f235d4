/*
 * Concrete binding for the room-member dialog. It fills nine id-tagged views and the root from one
 * scan of the view tree. The static table fixes each view's index in that scan's result array. The
 * second constructor rearranges the indexes into the superclass parameter order. Afterwards, only
 * a dirty flag changes: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without updating any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogNetplayRoomMemberBindingImpl extends DialogNetplayRoomMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indexes start at 1 because index 0 is the root, giving an array size of 10 in the
        // mapBindings call below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvAvatar, 1);
        sViewsWithIds.put(R.id.idTvName, 2);
        sViewsWithIds.put(R.id.idTvRole, 3);
        sViewsWithIds.put(R.id.idTvClose, 4);
        sViewsWithIds.put(R.id.idVMemberDivider, 5);
        sViewsWithIds.put(R.id.idTvInvite, 6);
        sViewsWithIds.put(R.id.idTvMute, 7);
        sViewsWithIds.put(R.id.idTvReport, 8);
        sViewsWithIds.put(R.id.idTvKick, 9);
    }
    public long mDirtyFlags = -1L;

    public DialogNetplayRoomMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogNetplayRoomMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. bindings[0], the root, goes to the
        // LinearLayout parameter, so actionsLayout is the root view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
        );
        // initialize
        actionsLayout.setTag(null);
        // The tag is cleared on actionsLayout because it is the root slot. setRootTag then links
        // this binding to the root passed in.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so running bindings only resets the flag.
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
            // Any nonzero flag counts as a pending rebind. The check runs under the lock used by
            // invalidateAll.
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
        // The superclass was given 0 local fields, so every field-change notification returns
        // false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
