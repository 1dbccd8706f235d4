/*
 * Concrete binding for the not-logged-in item. It maps three child ids to slots 1 to 3, takes the
 * root from slot 0 and passes all four views up. The single variable, User, arrives through
 * setVariable or setUser and is only stored. Because it sets no dirty bit, executeBindings has
 * nothing to apply and just clears the mDirtyFlags that invalidateAll set to 0x2L.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public class ItemRvMineNotLoginBindingImpl extends ItemRvMineNotLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvUserImg, 1);
        sViewsWithIds.put(R.id.idTvName, 2);
        sViewsWithIds.put(R.id.idTvDesc, 3);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public ItemRvMineNotLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvMineNotLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, so rootLayout and the root view are the same
        // object.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit this class ever sets, and setUser adds none.
                mDirtyFlags = 0x2L;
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
        // Id 211 is the only variable id accepted; any other id returns false and changes nothing.
        // A non-User value makes the cast throw ClassCastException.
        if (211 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Stores the value without requesting a rebind or notifying listeners.
        this.mUser = User;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
