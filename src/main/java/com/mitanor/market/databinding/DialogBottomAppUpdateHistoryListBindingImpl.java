/*
 * Wires the update history dialog to its included list layout and passes the dialog's view model
 * down to it. Three dirty bits drive the work: 0x1 for a change reported by the included binding,
 * 0x2 for a new view model, and 0x4 for a full invalidation. executeBindings hands the view model
 * on only when bit 0x2 or 0x4 is set, then always runs the included binding's own pass. The
 * lifecycle owner and invalidation are passed on to the included binding as well.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class DialogBottomAppUpdateHistoryListBindingImpl extends DialogBottomAppUpdateHistoryListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Sized to the 6 binding slots, setIncludes says that the view in slot 1 holds
        // include_srl_common, and that its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                , new String[]{"include_srl_common"}
                , new int[]{2}
                , new int[]{R.layout.include_srl_common});
        // The ids map to slots 3 to 5, while slot 0 is the root LinearLayout and slot 1 is the
        // ConstraintLayout without an id that wraps the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 3);
        sViewsWithIds.put(R.id.idIvClose, 4);
        sViewsWithIds.put(R.id.idTvToUpdate, 5);
    }

    public DialogBottomAppUpdateHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogBottomAppUpdateHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 matches the one observed field, id 0, which is the included binding handled
        // in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.clRoot.setTag(null);
        // Registering the included binding as a child sends its rebind requests through this
        // binding.
        setContainedBinding(this.srlCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies above both mapped bits and stands for everything, and the included binding
            // is invalidated too, so both refresh on the next pass.
            mDirtyFlags = 0x4L;
        }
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
        // A pending change inside the included layout also counts as pending for this dialog.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 is the id that setVm itself notifies with, and any other id returns false, so the
        // caller learns that this layout lacks that variable.
        if (185 == variableId) {
            setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SrlCommonVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // OR-ing in 0x2 keeps any bits already set, and the rebind request then schedules
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets observable data bound in the included layout follow the same
        // lifecycle.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Field id 0 means the whole included binding changed, and only then is bit 0x1 set and
        // the change reported as handled.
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
        // Flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM vm = mVm;
        // For example, after the constructor the flags are 0x4, and 0x4 & 0x6 is not 0, so the
        // view model (even null) is passed on, but flags of only 0x1 give 0 and skip this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srlCommon.setVm(vm);
        }
        // Runs at the end of every pass, whichever bits were set.
        executeBindingsOn(srlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): srlCommon
        flag 1 (0x2L): vm
    flag mapping end*/
}
