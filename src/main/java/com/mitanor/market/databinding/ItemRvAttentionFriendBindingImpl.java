/*
 * Binds a User into a row that has no views of its own to fill, passing the user down to an
 * included user-layout binding. Setters and the included binding's change callback only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears the flags under the
 * lock and applies whatever they select. The included binding's type is written only on a full
 * rebind, and the included binding is always asked afterwards to flush its own pending work.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public class ItemRvAttentionFriendBindingImpl extends ItemRvAttentionFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root layout, holds one include that fills binding index 1 from
        // include_common_user_more; the size 2 matches the two mapped objects.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
                0, new String[]{"include_common_user_more"}, new int[]{1}, new int[]{R.layout.include_common_user_more});
        sViewsWithIds = null;
    }

    // bit 0: included binding changed, bit 1: user changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ItemRvAttentionFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemRvAttentionFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (IncludeCommonUserMoreBinding) bindings[1]
        );
        this.userContentLayout.setTag(null);
        setContainedBinding(this.userIncludeBinding);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone, so the first pass sets both the
        // type and the user.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedBindingChanged((IncludeCommonUserMoreBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = this.user;

        // Only a full rebind sets the fixed type 0; after setUser alone the flags are 2, and 2 & 4
        // is 0, so this is skipped.
        if ((dirtyFlags & 4) != 0) {
            this.userIncludeBinding.setType(0);
        }
        // Mask 6 covers a user change and a full rebind, so flags of 1 (included binding changed)
        // skip this and only reach executeBindingsOn.
        if ((dirtyFlags & 6) != 0) {
            this.userIncludeBinding.setUser(user);
        }
        executeBindingsOn(userIncludeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding counts as pending for this row.
        if (userIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        userIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95: id of the bound item variable
        if (95 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userIncludeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 sets bit 0 and reports the change as handled; other ids return false and
     * leave the flags as they are.
     */
    public final boolean onIncludedBindingChanged(IncludeCommonUserMoreBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

}
