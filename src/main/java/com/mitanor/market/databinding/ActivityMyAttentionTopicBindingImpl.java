/*
 * Concrete binding for activity_my_attention_topic that writes no view of its own and only
 * forwards its two variables into included layouts: srlVm into the srl binding and baseVm into the
 * toolbar binding. Setters and child-change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, pushes whichever variables they select,
 * then runs both includes. Bits: 0x1 toolbar changed, 0x2 srl changed, 0x4 srlVm set, 0x8 baseVm
 * set, 0x10 full invalidation.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMyAttentionTopicBindingImpl extends ActivityMyAttentionTopicBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit under slot 0, the root clRoot, and take slots 1 (toolbar) and 2 (srl);
        // vLine goes into slot 3 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common,
                com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 3);
    }
    // variables
    public long mDirtyFlags = -1L;

    public ActivityMyAttentionTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMyAttentionTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is includeToolbar and 1 is includeSrl, as onFieldChange
        // dispatches them.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.clRoot.setTag(null);
        // Both includes are linked as contained bindings, so their rebind requests go through this
        // binding.
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks in executeBindings, so one invalidation pushes both
                // variables.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated in the same order that executeBindings later runs them.
        includeToolbar.invalidateAll();
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked before srl; the first one with pending work makes the result
        // true.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 and 28 are the ids the two setters pass to notifyPropertyChanged; unknown ids return
        // false.
        if (185 == variableId) {
            setSrlVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (28 == variableId) {
            setBaseVm((viewmodel.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlVm) {
        // Null is accepted and forwarded unchanged to includeSrl on the next pass.
        this.srlVm = SrlVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVm(@Nullable viewmodel.BaseVM BaseVm) {
        this.baseVm = BaseVm;
        synchronized(this) {
            // Kept separate from 0x4 so that setting baseVm alone leaves includeSrl untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            }
            case 1: {
                return onChangeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // Only field id 0 dirties. Bits 0x1 and 0x2 are in neither mask, so they cause no variable
        // push; only the executeBindingsOn calls at the end run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding Srl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so a change arriving during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlVm = this.srlVm;
        viewmodel.BaseVM baseVm = this.baseVm;

        // 0x14 = 0x4|0x10. For example, after setSrlVm alone the flags are 0x4, so includeSrl gets
        // srlVm while 0x4 & 0x18 is 0 and the toolbar keeps its value.
        if ((dirtyFlags & 0x14L) != 0) {

            this.includeSrl.setVm(srlVm);
        }
        // 0x18 = 0x8|0x10, the baseVm counterpart of the mask above.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includeToolbar.setBaseVM(baseVm);
        }
        // The includes run after their variables are set, so this pass already uses the values
        // pushed above.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSrl);
    }
}
