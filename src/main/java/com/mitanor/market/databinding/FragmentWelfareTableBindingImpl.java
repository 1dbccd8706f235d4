/*
 * Binds a root ConstraintLayout around one included tab layout and view pager layout, and has no
 * bound expressions of its own. Its dirty bits only track a change reported by the child and full
 * invalidation. executeBindings clears them and runs the child's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to the child so both refresh together.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentWelfareTableBindingImpl extends FragmentWelfareTableBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots are used: slot 0 is the root that contains the include, and slot 1 receives
        // the part_tablayout_viewpager binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.part_tablayout_viewpager});
        sViewsWithIds = null;
    }

    public FragmentWelfareTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array: index 0 is the root ConstraintLayout and index 1
        // is the included child binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentWelfareTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the child, is observed as id 0. Slot 0 becomes the constraintLayout
        // field and slot 1 the child.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[1]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass runs the child's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit in this class. It replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        // Full invalidation also refreshes the included layout's own views.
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
        // Pending work in the child counts as pending for this binding as well.
        if (partTablayoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 84 is accepted and reported as set. Any other id returns false.
        if (84 == variableId) {
            setBaseTabVM((com.mitanor.market.viewmodel.part.BaseTabVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseTabVM(@Nullable com.mitanor.market.viewmodel.part.BaseTabVM BaseTabVM) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePartTablayoutViewpager((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePartTablayoutViewpager(com.mitanor.market.databinding.PartTablayoutViewpagerBinding PartTablayoutViewpager, int fieldId) {
        // A fieldId of 0 from the child sets bit 0x1 and returns true. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        partTablayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this class binds no values of its
            // own.
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the child's pending bindings.
        executeBindingsOn(partTablayoutViewpager);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partTablayoutViewpager
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
