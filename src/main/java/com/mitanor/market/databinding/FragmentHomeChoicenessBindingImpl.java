/*
 * Binds the fragment_home_choiceness layout. Its root, clRoot, holds the include_srl_common
 * include and a check-in ImageView found by id. setViewModel, include change reports and
 * invalidateAll set bits in mDirtyFlags under the object's lock. executeBindings takes those bits,
 * hands the model to the include when needed, and then runs the include's own bindings. Lifecycle
 * owner and invalidation are passed on to the include.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentHomeChoicenessBindingImpl extends FragmentHomeChoicenessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag bits: 0x1 included layout, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    static {
        // Three slots: the root at 0, the include at 1, and the ImageView at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Only the root, slot 0, has an include, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] { 1 },
            new int[] { R.layout.include_srl_common });
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_checkins is the only view found by its id, and it takes slot 2.
        sViewsWithIds.put(R.id.btn_checkins, 2);
    }
    public FragmentHomeChoicenessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentHomeChoicenessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        // This binding has no separate mboundView0 field, so the root's tag is cleared through
        // clRoot. Mapping has already run in the delegating constructor.
        this.clRoot.setTag(null);
        // Without this registration, include changes would never reach onFieldChange under local
        // field 0.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        // This replaces the initial -1 flags with the full-rebind bit alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its own views are refreshed on the next pass.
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
        // hasPendingBindings reports true if either this binding or the include still has work to
        // do.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any include bit (0x1) that is already pending, so both changes are
            // handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        // The same id 185 that setVariable matches is reported to property listeners.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 is the only change that marks this binding dirty. For other ids it returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so bits set later are kept
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModelDm1 = mViewModel;
        // For example, the first pass after construction has the flags at 0x4. 0x4 & 0x6 is 4, so
        // the include gets the current model, even if that model is null.
        if ((dirtyFlags & 0x6L) != 0) {
                this.srlCommon.setVm(viewModelDm1);
        }
        // This always runs, so include-only changes (0x1), which skip setVm, are still bound.
        executeBindingsOn(srlCommon);
    }
}
