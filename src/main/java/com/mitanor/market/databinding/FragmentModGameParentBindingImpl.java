/*
 * Implements the parent fragment binding. The root ConstraintLayout and the included
 * PartTablayoutViewpagerBinding are unpacked from the mapped array. Invalidation, pending checks,
 * the lifecycle owner and each binding pass are passed on to the include. executeBindings binds no
 * views of its own: it clears the pending bits and runs the include's pending work.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentModGameParentBindingImpl extends FragmentModGameParentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Two slots: the root at slot 0 contains part_tablayout_viewpager, whose binding goes into
        // slot 1. No views are mapped by id alone.
        sIncludes.setIncludes(0, new String[] {"part_tablayout_viewpager"}, new int[] {1}, new int[] {R.layout.part_tablayout_viewpager});
        sViewsWithIds = null;
    }

    public FragmentModGameParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 2-slot array that the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentModGameParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, used for the include.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[1]
            );
        // tabLayout is the root view itself, taken from slot 0.
        this.tabLayout.setTag(null);
        setContainedBinding(this.partTablayoutViewpager);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The pass below tests no bits, so setting 0x4 only makes hasPendingBindings
                // report work until the next pass.
                mDirtyFlags = 0x4L;
        }
        partTablayoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partTablayoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 214 is the only one handled, and it goes to setBaseTabVM; any other id returns false.
        if (214 == variableId) {
            setBaseTabVM((com.mitanor.market.viewmodel.part.BaseTabVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseTabVM(@Nullable com.mitanor.market.viewmodel.part.BaseTabVM baseTabVM) {
        this.baseTabVM = baseTabVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner.
        partTablayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPartTablayoutChange((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onPartTablayoutChange(com.mitanor.market.databinding.PartTablayoutViewpagerBinding PartTablayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // fieldId 0 from the include sets bit 0x1; any other id returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Every bit is cleared without being read, because this layout has no views of its own
            // to update.
            mDirtyFlags = 0;
        }
        // All view work for this layout happens in the included binding.
        executeBindingsOn(partTablayoutViewpager);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
