/*
 * Binds the hot game recommendation layout and feeds the SrlCommonVM into its included refresh
 * layout. setSrlCommonVm stores the model, sets bit 0x2 and requests a rebind. executeBindings
 * later takes and clears the bits under the lock. It calls setVm on the include when bit 0x2 or
 * the full-invalidate bit 0x8 is set, then lets the include run its own pass. The constructor ends
 * in invalidateAll, so the first pass always pushes the current model, null or not.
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
import com.mitanor.market.viewmodel.fragment.home.BeforeSpecialVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentHotGameRecommendBindingImpl extends FragmentHotGameRecommendBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 控制属性改变
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Two slots: 0 the root, 1 the include_srl_common binding found under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentHotGameRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentHotGameRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, id 0, which onFieldChange maps to
        // includeSrlCommon.
        super(bindingComponent, root, 1
                , (IncludeSrlCommonBinding) bindings[1]
        );
        setContainedBinding(this.includeSrlCommon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x8 lies inside mask 0xa and alone forces setVm.
            mDirtyFlags = 0x8L;
        }
        // Resets the include too, so its views refresh in the same pass.
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0x1 from a change in the include also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Known ids go to the typed setters. Any other id returns false and stores nothing.
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else if (125 == variableId) {
            setBeforeSpecialVm((BeforeSpecialVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized (this) {
            // Example: the flags become 0x2, and 0x2 & 0xa = 0x2, so the next pass calls setVm
            // with the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setBeforeSpecialVm(@Nullable BeforeSpecialVM BeforeSpecialVm) {
        this.mBeforeSpecialVm = BeforeSpecialVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner.
        this.includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeSrlCommon(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock means a setter racing with this pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local, so setVm sees one value for the whole pass.
        SrlCommonVM srlCommonVm = mSrlCommonVm;
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeSrlCommon.setVm(srlCommonVm);
        }
        executeBindingsOn(includeSrlCommon);
    }
}
