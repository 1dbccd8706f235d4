/*
 * Concrete classify binding that maps a seven-slot view array, with the root in slot 0 and the
 * content container in slot 1 holding the included layout. It tracks the included binding as local
 * field 0 and a SrlCommonVM as a bindable variable. A change to either sets bits in mDirtyFlags
 * and schedules executeBindings, which passes the view model on through setVm when needed and then
 * runs the child.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentUpResClassifyBindingImpl extends FragmentUpResClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Index 1 names the content container as the include's parent, so the included layout
        // lands in slot 2; the ids below take slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_srl_common"},
            new int[] {2},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idRvClassify, 3);
        sViewsWithIds.put(R.id.idClSort, 4);
        sViewsWithIds.put(R.id.idTvHot, 5);
        sViewsWithIds.put(R.id.idTvLatest, 6);
    }
    /**
     * Root view from slot 0. The parent class has no field for it, so it is kept here.
     */
    @NonNull
    public final ConstraintLayout mboundView1;

    public FragmentUpResClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentUpResClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (IncludeSrlCommonBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (CheckedTextView) bindings[5]
            , (CheckedTextView) bindings[6]
            );
        this.contentLayout.setTag(null);
        // Makes srlCommon local field 0, the only id that onFieldChange routes.
        setContainedBinding(this.srlCommon);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its next pass also rebinds everything.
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
        // Either this binding's flags or the child's pending work makes the answer true.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x2 is ORed in, leaving any 0x1 or 0x4 from earlier intact until the next pass
            // clears them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        // Observers hear of the change at once, while setVm on the child waits for the scheduled
        // pass.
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
            case 0: {
                synchronized(this) {
                        // 0x1 alone fails the 0x6 test, so a pass caused only by the child skips
                        // setVm; returning true makes the base class schedule that pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM viewModel = mViewModel;
        // Either 0x2 (new view model) or 0x4 (rebind all) qualifies. Right after construction the
        // flags are 0x4, so setVm runs with whatever mViewModel holds, possibly null.
        if ((dirtyFlags & 0x6L) != 0) {
                srlCommon.setVm(viewModel);
        }
        // Always runs, so the child's pending bindings execute even when setVm was skipped.
        executeBindingsOn(srlCommon);
    }
    // dirty flags: 0x1L srlCommon, 0x2L viewModel, 0x4L rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same owner, keeping both bindings under one lifecycle.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }
}
