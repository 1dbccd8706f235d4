/*
 * Binds the cloud gaming home fragment layout by mapping the inflated view tree into fixed slots,
 * handing the views to the superclass, and forwarding a SrlCommonVM view model into the included
 * refresh layout's binding. Setters and change callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits and pushes the view model down. The
 * included binding is kept in step by relaying invalidateAll, hasPendingBindings and the lifecycle
 * owner to it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentCloudGamingHomeBindingImpl extends FragmentCloudGamingHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Six slots: index 0 is the root, index 1 is the included layout placed inside the root
        // (setIncludes(0, ...)), and indexes 2 to 5 are the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"include_srl_common"}
                , new int[]{1}
                , new int[]{R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idClActivity, 2);
        sViewsWithIds.put(R.id.idIvImage, 3);
        sViewsWithIds.put(R.id.idIvClose, 4);
        sViewsWithIds.put(R.id.idIvActivityBox, 5);
    }

    // 0x1: included layout changed, 0x2: view model set, 0x4: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Walks the root once to fill the six-slot array, then delegates to the array constructor.
     */
    public FragmentCloudGamingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentCloudGamingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable slots; slot 0 is the only one onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
        );
        this.setContainedBinding(this.srlCommonBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once its slot has been filled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a full rebind pending, so the first executeBindings pass pushes
        // the view model even if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits, because a full rebind covers any earlier partial
            // change; it is set before requestRebind so the scheduled pass sees it.
            mDirtyFlags = 0x4L;
        }
        srlCommonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The included binding is asked too, because its pending work runs inside this
            // binding's executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 is accepted; any other id returns false so the caller can tell the variable
        // is not part of this layout.
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Uses the same lock as executeBindings, which reads and clears the flags in one step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only fieldId 0 marks this binding dirty and returns true; other field ids are ignored.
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
            // Takes a snapshot and clears under one lock, so a bit set by another thread after
            // this point survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = this.viewModel;
        // Mask 0x6 picks view-model-set or full-rebind. After setViewModel the flags are 0x2, and
        // 0x2 & 0x6 = 2, so setVm runs. If only the include changed (0x1), 0x1 & 0x6 = 0 and the
        // view model is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            srlCommonBinding.setVm(viewModel);
        }
        // Runs the included binding's own pending work after its view model is in place.
        executeBindingsOn(srlCommonBinding);
    }
}
