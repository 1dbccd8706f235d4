/*
 * Concrete game grid binding that forwards its one variable into the included refresh layout. Its
 * dirty bits are 0x1 when the included binding reports a change, 0x2 when the view model is set,
 * and 0x4 for full invalidation. executeBindings copies and clears the bits under lock, calls
 * setVm on the child when 0x2 or 0x4 is set, and then runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the child.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentNetplayGameGridBindingImpl extends FragmentNetplayGameGridBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 2 matches the bindings array. setIncludes(0, ...) places the include under root
        // slot 0 and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        // No views are looked up by id; only the include is mapped.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNetplayGameGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentNetplayGameGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the included binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        // Links the child to this binding so that the child's rebind requests go through this one
        // and run from executeBindingsOn.
        setContainedBinding(this.includeSrlCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x4 alone, which the 0x6 mask in executeBindings includes, so the next pass
                // pushes the current view model even when it is null.
                mDirtyFlags = 0x4L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the same id the setter passes to notifyPropertyChanged. Any other id is reported
        // as not set and leaves state unchanged.
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
        // Null is accepted and is handed to the included binding on the next pass.
        this.mSrlCommonVm = SrlCommonVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner so that its LiveData expressions observe under the
        // same lifecycle.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            // A field id of 0 means the whole object changed, so bit 0x1 is set and the change is
            // reported.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;
        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is non-zero, so setVm
        // runs. After only a child change the flags are 0x1, and 0x1 & 0x6 is 0, so setVm is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                includeSrlCommon.setVm(srlCommonVm);
        }
        // Runs on every pass regardless of the flags, so the child's own pending bindings are
        // flushed.
        executeBindingsOn(includeSrlCommon);
    }
}
