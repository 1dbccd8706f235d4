/*
 * Wires the app-list layout to its views and to two included bindings, and forwards the two view
 * models into those includes. The constructor lets mapBindings resolve seven slots: the root, the
 * two includes declared in sIncludes, and four views listed in sViewsWithIds. A long bitmask,
 * mDirtyFlags, records what changed: 0x1 and 0x2 for the includes, 0x4 and 0x8 for the two view
 * models, and 0x10 for a full invalidation. Setters and invalidateAll set bits and request a
 * rebind. executeBindings then takes and clears the bits under the lock, pushes the affected view
 * models into the includes, and runs the includes' own bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCloudGamingAppListBindingImpl extends ActivityCloudGamingAppListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. Slot 0 is the root, 1 and 2 are the two included layouts, and 3 to
        // 6 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the root (slot 0) holds the toolbar include in slot 1 and the
        // include_srl_common include in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common,
                com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTvDesc, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idClType, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvDefault, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvHot, 6);
    }

    public ActivityCloudGamingAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the seven objects in slot order
        // for the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityCloudGamingAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per include, matching ids 0 and 1 in onFieldChange.
        // Each cast uses the slot number set in the static block, so a slot change must be made in
        // both places.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[6]
            );
        this.clRoot.setTag(null);
        // Links each included binding to this one, which later drives them through
        // executeBindingsOn.
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbarCommon);
        setRootTag(root);
        // The field initializer has already set every bit. invalidateAll narrows that to 0x10,
        // which makes the first bind push both view models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 means rebind everything: it falls inside both masks that executeBindings
                // tests, 0x14 and 0x18.
                mDirtyFlags = 0x10L;
        }
        // The includes keep their own dirty state, so they are invalidated separately.
        includeAppToolbarCommon.invalidateAll();
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either include still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id checked here is the same one setSrlCommonVM passes to notifyPropertyChanged.
        // Unknown ids leave the binding untouched and return false.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (28 == variableId) {
            setBaseVM((viewmodel.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings call includeSrlCommon.setVm with the new
            // value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVM(@Nullable viewmodel.BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized(this) {
            // Bit 0x8 makes the next executeBindings pass the new value to the toolbar include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so they observe on the same lifecycle as this binding.
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 is the other include; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbarCommon((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppToolbarCommon(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding AppToolbarCommon, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit and returns true; any other field id
        // returns false.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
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
            // Copying and clearing under the lock means a setter racing with this pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        viewmodel.BaseVM baseVM = mBaseVM;
        // Example: after setBaseVM alone the flags are 0x8. Since 0x8 & 0x14 is 0, setVm is
        // skipped; since 0x8 & 0x18 is 0x8, only the toolbar receives the new BaseVM. After
        // invalidateAll (0x10), both calls run.
        if ((dirtyFlags & 0x1cL) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                    this.includeSrlCommon.setVm(srlCommonVM);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    this.includeAppToolbarCommon.setBaseVM(baseVM);
            }
        }
        // Runs after the view models are assigned, so the includes bind with the values just
        // passed in.
        executeBindingsOn(includeAppToolbarCommon);
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appToolbarCommon
        flag 1 (0x2L): srlCommon
        flag 2 (0x4L): srlCommonVM
        flag 3 (0x8L): baseVM
        flag 4 (0x10L): null
    flag mapping end*/
}
