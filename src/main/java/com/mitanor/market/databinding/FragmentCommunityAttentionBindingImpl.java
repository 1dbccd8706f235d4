/*
 * Concrete attention binding: a frame layout root containing the normal-content layout with its
 * refresh include, plus two view stubs found by id. It forwards one refresh view model into the
 * include and runs the stubs' own bindings once they have been inflated. Dirty bits in mDirtyFlags
 * record what changed. Setters and invalidateAll set those bits and request a rebind, and
 * executeBindings copies and clears them before pushing values down.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentCommunityAttentionBindingImpl extends FragmentCommunityAttentionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the frame root, 1 the normal layout, 2 the include's binding placed
        // under slot 1, and 3 and 4 the two stubs.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_srl_common"},
            new int[] {2},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // The stubs carry ids, so they are found by id rather than by tag and put in slots 3 and
        // 4.
        sViewsWithIds.put(R.id.idVsNotLogin, 3);
        sViewsWithIds.put(R.id.idVsNotFollow, 4);
    }
    @NonNull
    public final android.widget.FrameLayout flRoot;

    public FragmentCommunityAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, so the not-followed stub comes from
        // slot 4 before the not-login stub from slot 3, the reverse of their slot numbers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.clNormal.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        // Gives each proxy this binding as its container, which it uses when the stub is inflated.
        this.vsNotFollow.setContainingBinding(this);
        this.vsNotLogin.setContainingBinding(this);
        // The root is not passed to the superclass, so it is kept in this subclass's own field.
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Full invalidation cascades into the include, so it also rebinds from scratch.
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
        // A pending pass in the include also counts, so this reports true until both bindings are
        // flushed.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id that setVariable matches, then asks for a rebind
        // that will see bit 1.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it observes follows the same lifecycle.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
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
        // fieldId 0 is the only change recorded; it sets bit 0 and leaves the view model bits
        // alone.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVM = mSrlCommonVM;
        // Example: a fresh setSrlCommonVM leaves 0x2, and 0x2 & 0x6 is non-zero, so the include
        // gets the new model; a lone include change leaves 0x1 and skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeSrlCommon.setVm(srlCommonVM);
        }
        executeBindingsOn(includeSrlCommon);
        // A stub's binding exists only after the stub has been inflated, so each one is checked
        // for null before its bindings run.
        if (vsNotFollow.getBinding() != null) {
            executeBindingsOn(vsNotFollow.getBinding());
        }
        if (vsNotLogin.getBinding() != null) {
            executeBindingsOn(vsNotLogin.getBinding());
        }
    }
    // bit 0: included layout changed, bit 1: view model changed, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
