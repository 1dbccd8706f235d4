/*
 * Wires activity_off_app_list: the root sits in slot 0, the toolbar include in 1, the srl include
 * in 2 and the line view in 3. Only SrlCommonVM reaches the views, through includeSrl.setVm.
 * Off10AppListVM is stored but sets no dirty bit and requests no rebind. Bits: 0x1 toolbar
 * changed, 0x2 srl include changed, 0x4 SrlCommonVM set, 0x10 full invalidate. Each
 * executeBindings pass ends by running both includes' pending bindings.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.home.Off10AppListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivityOffAppListBindingImpl extends ActivityOffAppListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside root slot 0, at indices 1 and 2.
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common", "include_srl_common"}, new int[]{1, 2}, new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // The line view is mapped only so it can be handed to the superclass.
        sViewsWithIds.put(R.id.idVLine, 3);
    }

    public ActivityOffAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityOffAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the toolbar include and 1 the srl include, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[2]
                , (IncludeAppToolbarCommonBinding) bindings[1]
                , (View) bindings[3]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeAppToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 is the id setSrlCommonVM notifies with; 124 goes to setOff10AppListVM; any other id
        // returns false.
        if (124 == variableId) {
            setOff10AppListVM((Off10AppListVM) variable);
        } else if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOff10AppListVM(@Nullable Off10AppListVM Off10AppListVM) {
        // Stores the field only: no dirty bit, no notification and no rebind follow.
        this.mOff10AppListVM = Off10AppListVM;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized (this) {
            // 0x4 is covered by the 0x14 mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the owner explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeAppToolbar.setLifecycleOwner(lifecycleOwner);
        this.includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if a local bit is set or either include has work of its own.
        if (includeAppToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment overwrites earlier bits; 0x10 is in the 0x14 mask, so the vm is
            // re-pushed.
            mDirtyFlags = 0x10L;
        }
        includeAppToolbar.invalidateAll();
        includeSrl.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeAppToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onChangeIncludeSrl((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeAppToolbar(IncludeAppToolbarCommonBinding IdITl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeSrl(IncludeSrlCommonBinding IdISrl, int fieldId) {
        // Only field id 0 marks the include as changed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so changes made during the
            // pass schedule another one.
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVM = mSrlCommonVM;
        // 0x14 = 0x10 | 0x4. For example, after setSrlCommonVM the flags are 0x4, so setVm runs;
        // after an srl include change the flags are 0x2, 0x2 & 0x14 is zero, and setVm is skipped
        // while the include still executes below.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeSrl.setVm(srlCommonVM);
        }
        // The toolbar runs first, then the srl include, on every pass, whatever the dirty bits.
        executeBindingsOn(includeAppToolbar);
        executeBindingsOn(includeSrl);
    }
}
