/*
 * Binds an activity layout whose root ConstraintLayout holds two included layouts,
 * include_app_toolbar_common and include_srl_common, and passes view models down into them.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock and pushes the stored view models into the
 * includes whose bits are set. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * cascade to both includes, and onFieldChange turns change notices from the includes into dirty
 * bits.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityOfficialTrendBindingImpl extends ActivityOfficialTrendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with
     * 0x20. Bits: 0x1 and 0x2 are change notices from the toolbar and srl includes, 0x4 is a new
     * srlCommonVM, 0x8 a new baseVM and 0x20 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        // Three binding slots: 0 is the root, 1 the toolbar include and 2 the srl include, in the
        // order mapBindings fills them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The view in slot 0 contains both includes, placing include_app_toolbar_common in slot 1
        // and include_srl_common in slot 2; the constructor casts bindings[1] and bindings[2] to
        // match.
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common", "include_srl_common"}, new int[]{1, 2}, new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        // No views are looked up by id alone, so all three slots come from the root and the
        // include table.
        sViewsWithIds = null;
    }

    public ActivityOfficialTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 3-slot array that the three-argument
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityOfficialTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Registering each include lets its change notices reach onFieldChange on this binding.
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeAppToolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so both includes get their view
        // models even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any pending bits with 0x20, which lies in both
            // masks of executeBindings, so both view models are pushed on the next pass.
            mDirtyFlags = 0x20L;
        }
        includeAppToolbar.invalidateAll();
        includeSrl.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either include still has work; the lock is released before the
     * includes are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id routes the untyped value to its typed setter through a cast, so a value of
        // the wrong type throws ClassCastException; an unknown id returns false to show the
        // variable is not part of this layout.
        if (192 == variableId) {
            setOfficialTrendVM((com.mitanor.market.viewmodel.activity.appDetail.OfficialTrendVM) variable);
        } else if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOfficialTrendVM(@Nullable com.mitanor.market.viewmodel.activity.appDetail.OfficialTrendVM ViewModel) {
        this.mOfficialTrendVM = ViewModel;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM) {
        this.mSrlCommonVM = srlCommonVM;
        // Bit 0x4 makes the next executeBindings hand srlCommonVM to the srl include;
        // notifyPropertyChanged then tells listeners, and requestRebind schedules that pass.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setBaseVM(@Nullable BaseVM baseVM) {
        this.mBaseVM = baseVM;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as this binding, so lifecycle-aware observing in them
        // follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar include and 1 the srl include; any other id returns false and
        // requests nothing.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeAppToolbarCommon((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeAppToolbarCommon(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeAppToolbarBinding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which requests a rebind; other field ids
        // are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes made during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        BaseVM baseVM = mBaseVM;
        // 0x24 is 0x20 | 0x4, so the srl include gets its view model after a full invalidation or
        // setSrlCommonVM; with flags 0x8 alone (only baseVM changed) this is skipped.
        if ((dirtyFlags & 0x24L) != 0) {
            includeSrl.setVm(srlCommonVM);
        }
        // 0x28 is 0x20 | 0x8 for baseVM. Bits 0x1 and 0x2 are in neither mask, so an include
        // change notice only causes the includes to be re-executed below.
        if ((dirtyFlags & 0x28L) != 0) {
            includeAppToolbar.setBaseVM(baseVM);
        }
        // Runs the includes' pending bindings after their variables were set, so the new values
        // render in this same pass.
        executeBindingsOn(includeAppToolbar);
        executeBindingsOn(includeSrl);
    }
}
