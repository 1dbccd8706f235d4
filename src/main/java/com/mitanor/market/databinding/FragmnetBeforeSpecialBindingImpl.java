/*
 * Forwards the SrlCommonVM of the before-special layout into the included include_srl_common
 * binding. Setting that model marks bit 0x2 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock. When bit 0x2 or 0x8 is set, it passes the model to
 * includeSrlCommon.setVm before running the child's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all cascade to the child, keeping parent and child in
 * step. The HotGameRecommendVM is stored but drives no update.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmnetBeforeSpecialBindingImpl extends FragmnetBeforeSpecialBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root at index 0 and fills bindings slot 1, so mapBindings
        // yields an IncludeSrlCommonBinding there instead of a bare view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmnetBeforeSpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root at 0 and the included binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmnetBeforeSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.includeSrlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. executeBindings tests the mask 0xa (0x8 or 0x2),
                // so a full invalidate reapplies the view model just as a setSrlCommonVM call
                // does.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, because this binding's flags do not cover the child's
        // own expressions.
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
        // The child's pending work counts too, so a caller waiting on this binding also waits for
        // the include.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 185 and 125 go to the two setters; any other id returns false.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (125 == variableId) {
            setHotGameVM((com.mitanor.market.viewmodel.fragment.home.HotGameRecommendVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding under the same id that setVariable maps to this
        // setter.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Because executeBindings tests 0xa, that bit alone triggers
        // no setVm call.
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
            // The flags are copied and cleared inside the lock, so a setter running during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        // For example, after only setSrlCommonVM the flags are 0x2, and 0x2 & 0xa = 0x2, so setVm
        // runs. With only bit 0x1 set, 0x1 & 0xa = 0 and the call is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // Runs the child's pending bindings within this same pass, after it has received the
        // model.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so the include observes under the same lifecycle as this
        // binding.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setHotGameVM(@Nullable com.mitanor.market.viewmodel.fragment.home.HotGameRecommendVM hotGameVM) {
        // Stored only: no dirty bit, notification or rebind follows, and executeBindings never
        // reads it.
        this.hotGameVM = hotGameVM;
    }
}
