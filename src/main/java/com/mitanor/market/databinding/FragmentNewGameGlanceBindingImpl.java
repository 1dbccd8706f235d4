/*
 * Concrete binding for fragment_new_game_glance that forwards the SrlCommonVM into the included
 * srlCommon binding. Setting the view model or invalidating sets bits in mDirtyFlags under a lock
 * and schedules a rebind. executeBindings later snapshots and clears those bits, pushes the view
 * model into srlCommon only when the view-model or full-invalidation bit is set, and then runs the
 * included binding's pending work. A change reported by the included binding only marks its own
 * bit.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentNewGameGlanceBindingImpl extends FragmentNewGameGlanceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots, 0 for the root and 1 for the included layout, which
        // setIncludes places under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentNewGameGlanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array that the next constructor casts by position, so
        // the slot order in sIncludes must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentNewGameGlanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        // Clears the mapping tag on the root view. setRootTag then stores this binding on the root
        // so bind can find it later.
        this.rootLayout.setTag(null);
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones start
        // value with the full-invalidation bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits, because a full invalidation covers them
                // and still satisfies the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is routed to setViewModel. Any other id returns false, so the caller can
        // tell the variable was not handled here.
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps bits already pending, such as 0x1 from the included layout, so the next
            // pass sees both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only field id 0 counts as a change. Returning true lets the base class schedule a
        // rebind, while other ids leave the flags untouched.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = mViewModel;
        // 0x6 combines the view-model and full-invalidation bits. After setViewModel the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so setVm runs. If only the included layout changed, 0x1 & 0x6
        // = 0, so setVm is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            srlCommon.setVm(viewModel);
        }
        // This runs whatever the flags are, so the included binding's own pending changes are
        // applied in the same pass.
        executeBindingsOn(srlCommon);
    }
    // bit 0x1: included layout, bit 0x2: view model, bit 0x4: full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
