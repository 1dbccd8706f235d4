/*
 * Concrete binding for the up-share resource search layout, which nests the include_srl_common
 * binding and forwards one view model into it. Dirty state is a bit set guarded by this object:
 * invalidateAll sets 0x8, setSrlCommonVM sets 0x2 and a change reported by the nested binding sets
 * 0x1. executeBindings takes a copy of the bits and clears them. It pushes mSrlCommonVM into the
 * nested binding when 0x2 or 0x8 is set, then always lets the nested binding run its own pending
 * work.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchUpResBindingImpl extends FragmentSearchUpResBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one include under view index 0, the root; its nested binding lands in slot 1 of
        // the two-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentSearchUpResBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentSearchUpResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the nested binding, which
        // setContainedBinding registers so that its changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.includeSrl);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the nested binding as well makes a forced rebind refresh the included
        // views, not just this layer.
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings
        // drives it through executeBindingsOn.
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 185 and 206 fall through to false, so a caller that sets variables
        // generically can tell this layout does not declare them.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (206 == variableId) {
            setUpResSearchVM((com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpResSearchVM(@Nullable com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM UpResSearchVM) {
        this.mUpResSearchVM = UpResSearchVM;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 185, that setVariable maps to this setter.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeSrlChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeSrlChange(IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        // Only field id 0 from the nested binding marks this one dirty; any other id is reported
        // as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0xa mask, so it keeps hasPendingBindings true
                    // without re-setting the nested view model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVM;
        // Example: after construction the flags are 0x8, and 0x8 & 0xa is non-zero, so the view
        // model is pushed; after only a nested change the flags are 0x1, and the push is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            includeSrl.setVm(srlCommonVm);
        }
        // Runs even when no bit matched, so pending updates inside the included layout still
        // execute.
        executeBindingsOn(includeSrl);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding receives the same owner, so whatever it observes follows the same
        // lifecycle as this binding.
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }
}
