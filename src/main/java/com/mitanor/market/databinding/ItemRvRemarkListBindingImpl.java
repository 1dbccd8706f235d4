/*
 * Binds a list row whose only content is an included part_remark layout. Construction maps the
 * root and the include into slots, registers the include as a contained binding and invalidates
 * both. After that, invalidate, pending-check, lifecycle-owner and executeBindings calls are all
 * forwarded to the child, while the item and position setters store nothing.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.BR;

public class ItemRvRemarkListBindingImpl extends ItemRvRemarkListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: slot 0 is the root layout and slot 1 receives the part_remark include
        // declared under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
                , new String[]{"part_remark"}
                , new int[]{1}
                , new int[]{2131493559});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemRvRemarkListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemRvRemarkListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (PartRemarkBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Registering the include as a contained binding lets its change notifications arrive
        // through onFieldChange with local field id 0.
        setContainedBinding(this.partRemark);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so hasPendingBindings stays true until both this binding
        // and the child have executed.
        partRemark.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partRemark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 41 or 42 returns false, telling the caller that this layout has no
        // such variable.
        if (41 == variableId) {
            setItem((adapter.item.ItemBase) variable);
        } else if (42 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable adapter.item.ItemBase Item) {

    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partRemark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePartRemark((PartRemarkBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePartRemark(PartRemarkBinding PartRemark, int fieldId) {
        // Only a whole-object change (BR._all) from the child sets bit 0x1; other field ids return
        // false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being tested, because the child's pending work runs
            // through executeBindingsOn on every pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(partRemark);
    }

    public void setPosition(@Nullable java.lang.Integer Position) {

    }
}
