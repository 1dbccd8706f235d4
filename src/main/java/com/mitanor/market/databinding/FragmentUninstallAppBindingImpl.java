/*
 * Binds the uninstall-app fragment layout, whose root ConstraintLayout holds one included layout
 * with its own binding, srlCommon. Construction maps the view tree into a two-slot array,
 * registers the include as a child binding and marks everything dirty. Setting SrlCommonVM raises
 * a dirty bit and schedules a rebind. executeBindings later takes and clears the flags, passes the
 * view model to the include when needed, and then runs the include's own pending bindings. The
 * dirty flags are read and written only inside synchronized blocks.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentUninstallAppBindingImpl extends FragmentUninstallAppBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: slot 0 is the root, which contains the include, and the include's
        // binding is placed in slot 1 using layout include_srl_common.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes
                .setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUninstallAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentUninstallAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included binding, and it arrives as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        setContainedBinding(this.srlCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the bits rather than adding to them; 0x4 alone stands for a
            // full refresh, and it overwrites the all-ones value the field initializer set just
            // before the constructor body ran.
            mDirtyFlags = 0x4L;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so the pair reports as one unit.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 185 is accepted; any other id returns false and changes nothing.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized (this) {
            // Bit 0x2 marks the view model as changed; the same id 185 is then announced to
            // property observers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeFieldChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeFieldChange(com.mitanor.market.databinding.IncludeSrlCommonBinding IdISrl, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 records a change to the include; on its own it does not make
                    // executeBindings call setVm.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observable data inside the include follows the same lifecycle owner.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change made during
            // the binding pass sets a new bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.mSrlCommonVM;
        // Mask 0x6 covers a changed view model (0x2) or a full invalidation (0x4). After
        // construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so setVm runs even while the model
        // is still null; flags of 0x1 give 0, so setVm is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.srlCommon.setVm(srlCommonVM);
        }
        // Runs whether or not setVm ran, so changes inside the include are still applied.
        executeBindingsOn(srlCommon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): srlCommon
        flag 1 (0x2L): srlCommonVM
        flag 2 (0x4L): null
    flag mapping end*/
}
