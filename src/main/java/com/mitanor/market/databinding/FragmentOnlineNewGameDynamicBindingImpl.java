/*
 * Binds the fragment_online_new_game_dynamic layout, a root FrameLayout holding the included
 * include_game_dynamic_srl_common layout, and forwards the held SrlCommonVM through the included
 * binding's setViewModel. State lives in mDirtyFlags: bit 0x1 when the included binding reports
 * field 0 changed, 0x2 when setVm stores a vm, and 0x4 on full invalidation. executeBindings
 * snapshots and clears these bits under the object lock, so a bit set during a pass stays for the
 * next one.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentOnlineNewGameDynamicBindingImpl extends FragmentOnlineNewGameDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
                2);
        sIncludes.setIncludes(0, new String[]{"include_game_dynamic_srl_common"}, new int[]{
                        1}, new int[]{R.layout.include_game_dynamic_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    public final FrameLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnlineNewGameDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentOnlineNewGameDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeGameDynamicSrlCommonBinding) bindings[1]
        );
        // Registering srlCommon as contained first lets the invalidateAll below, and later
        // rebinds, cascade into it.
        setContainedBinding(this.srlCommon);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root view's tag is cleared here, and setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; any other value yields false and the variable is ignored.
        if (185 == variableId) {
            setVm((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it observes with the same lifecycle as this
        // one.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChanged((com.mitanor.market.databinding.IncludeGameDynamicSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onSrlCommonChanged(IncludeGameDynamicSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM vm = this.vm;

        // Bit 0x2 or 0x4 pushes the vm, null included, into the included binding's setViewModel.
        // Bit 0x1 alone skips this.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srlCommon.setViewModel(vm);
        }
        executeBindingsOn(srlCommon);
    }

    @Override
    public void setVm(@Nullable SrlCommonVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
}
