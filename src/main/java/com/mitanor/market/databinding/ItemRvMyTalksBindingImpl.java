/*
 * Implements the talk row binding. The constructor maps six views, five of them found by id
 * through sViewsWithIds, and invalidateAll sets bit 0x8. No setter records a dirty bit, and
 * executeBindings only clears the flags, so setting a message list, position or user never changes
 * a view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import presenter2.Marker;

public class ItemRvMyTalksBindingImpl extends ItemRvMyTalksBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to a slot in the bindings array. The constructor then casts
        // slots 1 to 5, so a slot changed here must be matched there.
        sViewsWithIds.put(2131297142, 1);
        sViewsWithIds.put(2131296873, 2);
        sViewsWithIds.put(2131297141, 3);
        sViewsWithIds.put(2131297017, 4);
        sViewsWithIds.put(2131297139, 5);
    }

    public ItemRvMyTalksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, all of which the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvMyTalksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.mitanor.common.widget.ShapedImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (48 == variableId) {
            setMsgList((com.mitanor.market.repository.entry.MsgList) variable);
        }
        else if (49 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (50 == variableId) {
            // Id 48 goes to setMsgList, 49 to setPosition and 50 to setUser; other ids return
            // false.
            setUser((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMsgList(@Nullable com.mitanor.market.repository.entry.MsgList msgList) {
    }
    public void setPosition(@Nullable java.lang.Integer position) {
    }
    /**
     * Stores the user without setting a dirty bit or requesting a rebind, so this call refreshes
     * no view.
     */
    public void setUser(@Nullable Marker user) {
        this.mUser = user;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, because no view depends on the bound values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
