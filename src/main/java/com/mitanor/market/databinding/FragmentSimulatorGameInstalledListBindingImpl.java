/*
 * Concrete binding that passes vm into the included srlCommon binding and keeps the refresh cycles
 * of both bindings in step. It uses three dirty bits: 0x1 when the included binding reports a
 * change, 0x2 when setVm runs, and 0x4 for a full invalidation. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also act on srlCommon. executeBindings pushes vm down and then runs
 * the child's pending bindings, so the child is refreshed within the parent's pass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentSimulatorGameInstalledListBindingImpl extends FragmentSimulatorGameInstalledListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has five slots, matching the mapBindings count. The include sits inside slot 0
        // (the root), is inflated from include_srl_common, and its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"include_srl_common"}
                , new int[] {1}
                , new int[] {R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are plain views found by id, after the root at slot 0 and the include at
        // slot 1.
        sViewsWithIds.put(R.id.idVLineTop, 2);
        sViewsWithIds.put(R.id.idTvGameCount, 3);
        sViewsWithIds.put(R.id.idTvStorage, 4);
    }

    public FragmentSimulatorGameInstalledListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSimulatorGameInstalledListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, and slot 0 of it belongs to the contained srlCommon binding,
        // which is why onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.clRoot.setTag(null);
        // Registers srlCommon as local field 0 so its changes come back through onFieldChange.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-invalidation bit, then invalidates the
                // child too, so both bindings refresh everything on the next pass.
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
        // The parent counts as pending while the child has work, because executeBindings also runs
        // the child's bindings.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the same id that setVm passes to notifyPropertyChanged. Any other id returns
        // false and leaves vm unchanged.
        if (185 == variableId) {
            setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM Vm) {
        // The field is written before the flag is set, so a pass triggered by the flag reads the
        // new value.
        this.vm = Vm;
        synchronized(this) {
            // ORs in bit 0x2, so a pending full invalidation (0x4) is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same lifecycle owner as this
        // one.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludedChange(com.mitanor.market.databinding.IncludeSrlCommonBinding object, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole child as changed. Any other id returns false and sets no
            // flag.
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
            // Copies and clears the flags under the lock, so changes made during the pass start a
            // new round instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = this.vm;
        // 0x6 combines the vm and full-invalidation bits. Right after construction the flags are
        // 0x4, and 0x4 & 0x6 = 4, so setVm runs even when vm is null. A child change alone gives
        // 0x1 & 0x6 = 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                this.srlCommon.setVm(vm);
        }
        // Runs whatever the flags are, so a child change that set only bit 0x1 is still applied.
        executeBindingsOn(srlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): srlCommon
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
