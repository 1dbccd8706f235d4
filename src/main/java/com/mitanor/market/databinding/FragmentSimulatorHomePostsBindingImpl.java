/*
 * Connects the posts layout to a SrlCommonVM by passing it down to the included include_srl_common
 * binding, which does the view updates. The outer binding keeps its own dirty bits and tracks the
 * included binding as local field 0. On each executeBindings it forwards vm when vm or the initial
 * flag changed, then runs the child's pending bindings. Invalidation, pending-binding checks and
 * the lifecycle owner are all passed on to the child.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentSimulatorHomePostsBindingImpl extends FragmentSimulatorHomePostsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for the four binding slots. The include sits inside slot 0, the root, and its
        // binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view and publish button are found by id and go into slots 2 and 3.
        sViewsWithIds.put(R.id.idRv, 2);
        sViewsWithIds.put(R.id.idAibPublish, 3);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSimulatorHomePostsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentSimulatorHomePostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 stands for the included binding, which is watched as local field 0.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatImageButton) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (IncludeSrlCommonBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout.setTag(null);
        // Registers the child with this binding, so the child's rebinds are driven from here.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Initial flag 0x4 lies inside the 0x6 mask in executeBindings, so the first pass
            // pushes vm to the child even when it is null.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its first bind also runs.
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
        // Work still pending in the child counts as pending for this binding too.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 is the vm variable id. It is also the id notified by setVm.
        if (185 == variableId) {
            setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM Vm) {
        this.srlVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only a whole-object change from the child raises flag 0x1.
        if (fieldId == com.mitanor.market.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = srlVm;
        // Mask 0x6 is the vm flag plus the initial flag. If only 0x1 is set because the child
        // changed, vm is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.srlCommon.setVm(vm);
        }
        // Runs the child's pending bindings on every pass, whether or not this binding's own flags
        // were set.
        executeBindingsOn(srlCommon);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-aware bindings follow this
        // fragment.
        this.srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    /* flag mapping
        flag 0 (0x1L): srlCommon
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
