/*
 * Binds the game search fragment layout, whose only data is an SrlCommonVM handed to the included
 * include_srl_common binding. The constructor casts slots of a nine-element view array into the
 * superclass fields. setSrlCommonVm and change reports from the included binding set bits in
 * mDirtyFlags. executeBindings reads and clears those bits to decide whether to pass the model on,
 * and all flag access happens under the instance lock.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentNetPlayGameSearchBindingImpl extends FragmentNetPlayGameSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the ConstraintLayout holding the include, 2 the included
        // binding, and 3 to 8 the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_srl_common"},
            new int[] {2},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvBack, 3);
        sViewsWithIds.put(R.id.idEtSearch, 4);
        sViewsWithIds.put(R.id.idIvClear, 5);
        sViewsWithIds.put(R.id.idLlTypeSelector, 6);
        sViewsWithIds.put(R.id.idTvSearchType, 7);
        sViewsWithIds.put(R.id.idIvTypeArrow, 8);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentNetPlayGameSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentNetPlayGameSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; slot 0 is watched, and onFieldChange treats it as the
        // included binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.clResult.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs; any dropped 0x1 or 0x2 bits are still covered because
                // executeBindings tests 0x6.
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
        // The included binding's pending work counts here, since executeBindings always runs it.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the id setSrlCommonVm passes to notifyPropertyChanged; any other id returns false
        // and stores nothing.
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
        this.srlCommonVm = SrlCommonVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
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
        switch (fieldId) {
            // Only field id 0 marks this binding dirty with 0x1; other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags 
                            |= 0x1L;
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
            // Snapshot and reset happen together under the lock, so a bit set during the pass
            // waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = this.srlCommonVm;
        // 0x6 is 0x2 | 0x4, so setVm runs for a new model or a full rebind; with only 0x1 set, 0x1
        // & 0x6 = 0 and setVm is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeSrlCommon.setVm(srlCommonVm);
        }
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flags: 0x1 included layout changed, 0x2 view model set, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
