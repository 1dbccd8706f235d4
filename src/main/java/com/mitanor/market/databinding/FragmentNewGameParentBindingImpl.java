/*
 * Concrete binding for fragment_new_game_parent that hosts the included tab binding and tracks
 * work in mDirtyFlags under a lock. invalidateAll resets the flags and invalidates the included
 * binding. A change reported by the included binding sets a bit. executeBindings clears the flags
 * and then runs the included binding's pending work.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentNewGameParentBindingImpl extends FragmentNewGameParentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are two slots: the root at 0, and the included part_tablayout_viewpager binding at
        // 1, placed under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {1},
            new int[] {R.layout.part_tablayout_viewpager});
        sViewsWithIds = null;
    }

    public FragmentNewGameParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array to match sIncludes, and the delegate constructor
        // casts its entries by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentNewGameParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[1]
            );
        // Clears the root's mapping tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setContainedBinding(this.tabBinding);
        setRootTag(root);
        // Field initializers have already run, so this swaps the all-ones start value for the
        // full-invalidation bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any earlier bits, since a full invalidation covers
                // them.
                mDirtyFlags = 0x4L;
        }
        tabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, so a caller waiting on
        // this binding also waits on the tab binding.
        if (tabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled. Others return false, so the caller knows the variable was not
        // set here.
        if (214 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.BaseTabVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.BaseTabVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner as this one.
        tabBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTab((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTab(com.mitanor.market.databinding.PartTablayoutViewpagerBinding Tab, int fieldId) {
        // Only field id 0 sets the included-layout bit and returns true, which lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit in one locked step. This binding sets no expressions of its own, so
            // the only remaining work is the included binding's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabBinding);
    }
    // bit 0x1: included layout, bit 0x2: view model, bit 0x4: full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
