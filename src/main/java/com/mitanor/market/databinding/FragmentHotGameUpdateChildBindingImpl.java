/*
 * Binds a layout whose root ConstraintLayout holds one included refresh-list layout, and passes a
 * SrlCommonVM down to that included binding. Setters store a view model, raise bits in mDirtyFlags
 * under this object's lock and request a rebind. executeBindings then takes and clears those bits
 * in one locked step and forwards the model only when its bit or the full-rebind bit is set.
 * Change reports from the included binding, pending state and the lifecycle owner all go through
 * this binding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.HotGameUpdateChildVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentHotGameUpdateChildBindingImpl extends FragmentHotGameUpdateChildBinding {

    /**
     * The view in slot 0 includes the include_srl_common layout, whose binding goes into slot 1 of
     * the two-slot array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        // No view is looked up by id, so mapBindings gets null for the id table.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 means the included binding reported a change, 0x2 means a new SrlCommonVM, 0x8
     * means rebind everything. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentHotGameUpdateChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into two slots: the root layout in slot 0 and the included
        // binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentHotGameUpdateChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single case (id 0, the
        // included binding) in onFieldChange.
        super(bindingComponent, root, 1, (IncludeSrlCommonBinding) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(includeSrlCommon);
        setRootTag(root);
        // Must stay last: it calls includeSrlCommon.invalidateAll and requests the first bind, so
        // every field has to be assigned before it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits decide first; if none are set, a dirty included binding still makes the whole
        // layout count as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includeSrlCommon.hasPendingBindings();
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm) {
        this.mSrlCommonVm = srlCommonVm;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings pass the new model to the included binding;
            // 185 is the same id that setVariable routes here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 185 and 125 go to the two setters; any other id returns false so the caller knows
        // this layout has no such variable.
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else if (125 == variableId) {
            setHotGameUpdateChildVm((HotGameUpdateChildVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHotGameUpdateChildVm(@Nullable HotGameUpdateChildVM HotGameUpdateChildVm) {
        this.mHotGameUpdateChildVm = HotGameUpdateChildVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true; any other id leaves the flags untouched.
     */
    public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, so after a full invalidate only 0x8
            // is set, which the 0xa mask below still matches.
            mDirtyFlags = 0x8L;
        }
        includeSrlCommon.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVm = this.mSrlCommonVm;

        // 0xa is 0x2 | 0x8. Example: if only a child change is pending, the flags are 0x1, and 0x1
        // & 0xa = 0, so setVm is skipped while the child still rebinds on the next line.
        if ((dirtyFlags & 0xaL) != 0) {
            includeSrlCommon.setVm(srlCommonVm);
        }
        // Runs the included binding's own pending work in every pass, whether or not the model
        // changed.
        executeBindingsOn(includeSrlCommon);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding observes with this binding's
        // lifecycle.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

}
