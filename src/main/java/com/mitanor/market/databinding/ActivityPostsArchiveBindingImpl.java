/*
 * Binds the posts archive screen layout. The static tables tell mapBindings where each view and
 * the one included pull-to-refresh layout sit in the bindings array, and the constructor hands
 * those views to the base class. Setters record each changed input as a bit in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, pushes the SrlCommonVM into the
 * included binding and then runs that binding. Invalidation, pending checks and the lifecycle
 * owner all pass through to the included binding as well.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityPostsArchiveBindingImpl extends ActivityPostsArchiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 is the included layout, and 2 to 5 are the views with ids
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1},
                new int[]{R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 2);
        sViewsWithIds.put(R.id.idEtSearch, 3);
        sViewsWithIds.put(R.id.idIvSearch, 4);
        sViewsWithIds.put(R.id.idVSearch, 5);
    }

    public ActivityPostsArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityPostsArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, field 0, which is the included binding registered below;
        // its changes arrive in onFieldChange with that id.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[3]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.view.View) bindings[5]
        );
        this.rootLayout.setTag(null);
        // Registering the include is what routes its changes into onFieldChange, which marks bit
        // 0x1 here.
        setContainedBinding(this.includeSrl);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 stands for a full rebind. It replaces the all-ones start value, so the next
            // executeBindings pushes the view model whatever else changed.
            mDirtyFlags = 0x8L;
        }
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 185 and 28 are accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (28 == variableId) {
            setSrlHandler((viewmodel.BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setSrlHandler(@Nullable viewmodel.BaseVM SrlHandler) {
        // Only stores the handler: no dirty bit is set and no rebind is requested.
        this.srlHandler = SrlHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onIncludeSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        // Only field id 0 marks the include as changed (bit 0x1); other ids are ignored and return
        // false.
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
        // Flags are copied and cleared under the lock, so a setter that runs while bindings
        // execute sets fresh bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;

        // Mask 0xa is 0x8 | 0x2. After construction the flags are 0x8, 0x8 & 0xa is nonzero, and
        // the view model is pushed. If only the include changed, 0x1 & 0xa is 0 and this step is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeSrl.setVm(srlCommonVM);
        }
        // Runs the included binding's pending work on every pass, even when its view model was not
        // reassigned.
        executeBindingsOn(includeSrl);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
