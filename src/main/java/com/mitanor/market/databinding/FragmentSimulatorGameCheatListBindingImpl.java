/*
 * Concrete binding for the cheat-list layout; its main work is to forward the SrlCommonVM to the
 * included IncludeSrlCommonBinding. All state sits in dirtyFlags: bit 4 marks everything invalid,
 * bit 2 marks a new view model and bit 1 marks a change reported by the include. Setters and
 * callbacks set bits under the lock and request a rebind. executeBindings takes a snapshot of the
 * flags, clears them, passes the view model down when bit 2 or 4 is set, then runs the include's
 * own bindings. Invalidation and the lifecycle owner are passed on to the include as well.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentSimulatorGameCheatListBindingImpl extends FragmentSimulatorGameCheatListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 is the include and 2 is the hint text. The setIncludes
        // call at index 0 records that the root contains one include_srl_common layout, placed in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTopHint, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentSimulatorGameCheatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 matches the slot count declared for the includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentSimulatorGameCheatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 registers srlBinding as observed field 0, which onFieldChange
        // routes to onSrlBindingChange.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (IncludeSrlCommonBinding) bindings[1], (TextView) bindings[2]);

        clRoot.setTag(null);
        // Marks srlBinding as contained in this binding, so the two are rebound together.
        setContainedBinding(srlBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate-all flag; executeBindings also counts it as the view model
            // being stale.
            dirtyFlags = 4L;
        }
        // The include is invalidated too, so it redraws on the next pass even if its own flags
        // were clear.
        srlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding, even when this binding's
        // own flags are zero.
        if (srlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 is the id this binding uses for srlCommonVm, the same id notified in setSrlCommonVm.
        // Any other id returns false.
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized (this) {
            // Bit 2 records a new view model. OR keeps any bits already set, so a pending
            // invalidate-all is not lost.
            dirtyFlags |= 2;
        }
        // Notifies property observers under id 185 before the rebind is scheduled.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so it observes with the same lifecycle as its parent.
        srlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is srlBinding, matching the field count of 1 passed to the base
                // constructor.
                return onSrlBindingChange((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onSrlBindingChange(IncludeSrlCommonBinding SrlBinding, int fieldId) {
        // Only fieldId 0 sets bit 1; other field ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during the pass sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SrlCommonVM srlCommonVm = this.mSrlCommonVm;
        // 6 is 2 or 4. After setSrlCommonVm the flags are 2, and 2 & 6 = 2, so setVm runs. Flags
        // of 1 alone give 1 & 6 = 0, so the view model is not pushed again.
        if ((dirtyFlags & 6) != 0) {
            this.srlBinding.setVm(srlCommonVm);
        }
        // This runs whatever the flags are, so a view model just set on the include is applied in
        // the same pass.
        ViewDataBinding.executeBindingsOn(srlBinding);
    }


}
