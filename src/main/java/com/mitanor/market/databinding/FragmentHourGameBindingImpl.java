/*
 * Binds the fragment_hour_game layout: a root ConstraintLayout holds one included refresh-list
 * layout, and that included binding receives the SrlCommonVM set here. setSrlCommonVM raises a
 * dirty bit under this object's lock and requests a rebind. executeBindings swaps the bits out,
 * forwards the model when its bit or the full-rebind bit is set, then runs the included binding's
 * own pending work. Pending state and the lifecycle owner are shared with the included binding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentHourGameBindingImpl extends FragmentHourGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root in slot 0 includes include_srl_common, and that layout's binding
        // fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 means the included binding reported a change, 0x2 means a new SrlCommonVM, 0x4
     * means a full rebind. -1 holds every bit until invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentHourGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentHourGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes clRoot and slot 1 becomes srlCommon; the 1 is the count of observed local
        // fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[1]);
        this.clRoot.setTag(null);
        // Links the included binding to this one so that it takes part in this binding's rebinds.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        // Called last because it uses srlCommon, which the super call has only just assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When no own bits are set, a dirty included binding still counts as pending.
        return srlCommon.hasPendingBindings();
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM) {
        this.mSrlCommonVM = srlCommonVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 185 is the id that setVariable routes to this setter.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else {
            // Any id other than 185 is reported back as unknown to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only field id 0 marks bit 0x1; other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x4 and also invalidates the included binding before it
            // schedules a pass.
            mDirtyFlags = 0x4L;
        }
        srlCommon.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together under the lock lets setters running during the
            // pass queue bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVM = mSrlCommonVM;

        // 0x6 is 0x2 | 0x4. Example: after only a child change the flags are 0x1, and 0x1 & 0x6 =
        // 0, so setVm is skipped while the child still rebinds on the next line.
        if ((dirtyFlags & 0x6L) != 0) {
            srlCommon.setVm(srlCommonVM);
        }
        executeBindingsOn(srlCommon);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

}
