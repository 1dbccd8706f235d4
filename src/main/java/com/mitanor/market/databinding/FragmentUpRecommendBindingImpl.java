/*
 * Concrete recommend binding that maps a seven-slot view array, registers the included layout as a
 * child binding and forwards its SrlCommonVM to that child. setViewModel and the child-change
 * callback set bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears those
 * bits under the lock, calls srlCommon.setVm only when the view-model or rebind-all bit is set,
 * and then runs the child's pending work.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentUpRecommendBindingImpl extends FragmentUpRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which contains the include at slot 1; the ids below fill slots 2 to
        // 6, so there are seven slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvDesc, 2);
        sViewsWithIds.put(R.id.idClType, 3);
        sViewsWithIds.put(R.id.idTvDefault, 4);
        sViewsWithIds.put(R.id.idTvHot, 5);
        sViewsWithIds.put(R.id.idTvLatest, 6);
    }

    public FragmentUpRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentUpRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (IncludeSrlCommonBinding) bindings[1]
            , (CheckedTextView) bindings[4]
            , (TextView) bindings[2]
            , (CheckedTextView) bindings[5]
            , (CheckedTextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        // Registers the child as local field 0, the only one onFieldChange handles.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 test in executeBindings, so the child receives setVm
                // even if no view model was ever set; in that case it gets null.
                mDirtyFlags = 0x4L;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending here, even when this binding's own flags
        // are zero.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the only id accepted; any other id leaves the binding unchanged and returns
        // false.
        if (185 == variableId) {
            setViewModel((SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            // Sets 0x1, which lies outside the 0x6 mask, so the pass this triggers skips setVm and
            // only runs the child's bindings. Returning true tells the base class to schedule that
            // pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setViewModel made during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM viewModel = mViewModel;
        // After setViewModel alone the flags are 0x2, and 0x2 & 0x6 is 2, so setVm runs. After a
        // child change alone they are 0x1, and 0x1 & 0x6 is 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                srlCommon.setVm(viewModel);
        }
        // Runs whatever the flags are, so the child's own pending work always executes in the same
        // pass.
        executeBindingsOn(srlCommon);
    }
    // dirty flags: 0x1L srlCommon, 0x2L viewModel, 0x4L rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings follow one lifecycle.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }
}
