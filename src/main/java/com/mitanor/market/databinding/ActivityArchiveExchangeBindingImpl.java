/*
 * Implements the archive exchange binding by locating its views once and forwarding work to the
 * included common layout binding. It tracks what must be re-applied as bits in mDirtyFlags.
 * Setters and child callbacks set bits while holding the lock on this object. executeBindings
 * takes and clears those bits in one step, then pushes srlViewModel into the included binding when
 * needed. Only srlViewModel reaches the views; viewModel is stored without marking anything dirty.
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
import com.mitanor.market.viewmodel.activity.archive.ArchiveExchangeVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivityArchiveExchangeBindingImpl extends ActivityArchiveExchangeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Ten slots in the bindings array: slot 0 is the root and declares include_srl_common,
        // whose binding goes in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, 
            new String[]{"include_srl_common"}, 
            new int[]{1}, 
            new int[]{R.layout.include_srl_common});
        // Maps the other view ids to slots 2 to 9, which mapBindings uses to fill the array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.idAppBar, 2);
        viewIdMap.put(R.id.idTl, 3);
        viewIdMap.put(R.id.idTvTitle, 4);
        viewIdMap.put(R.id.idArchiveExchage, 5);
        viewIdMap.put(R.id.idExchangerCdKeyCl, 6);
        viewIdMap.put(R.id.idExchangerCdKey, 7);
        viewIdMap.put(R.id.idRemoveCdKey, 8);
        viewIdMap.put(R.id.idExchangerCdKeyBtn, 9);
    }

    public ActivityArchiveExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the ten-element array; each index
        // matches a cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    public ActivityArchiveExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, local id 0, which onFieldChange treats as
        // srlCommon.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        // Makes this the parent of the included binding, so the child's rebinds run through this
        // binding.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        // Ends construction with every state dirty, so the first executeBindings applies the
        // current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. executeBindings tests 0x8 together with 0x2, so
                // srlViewModel is re-applied after a full invalidation even if it never changed.
                mDirtyFlags = 0x8L;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a child change, as does pending
            // work inside srlCommon.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 185 routes to setSrlViewModel and 215 to setViewModel. Any other id changes nothing
        // and returns false. A value of the wrong type throws ClassCastException at the cast.
        if (185 == variableId) {
            setSrlViewModel((SrlCommonVM) variable);
        }
        else if (215 == variableId) {
            setViewModel((ArchiveExchangeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArchiveExchangeVM Viewmodel) {
        // Only stored: no bit is set and no rebind is requested, and executeBindings never reads
        // viewModel.
        this.viewModel = Viewmodel;
    }
    @Override
    public void setSrlViewModel(@Nullable SrlCommonVM SrlViewModel) {
        this.srlViewModel = SrlViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass the new value to srlCommon.setVm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSrlCommonChange(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (_all) sets 0x1 and returns true so a rebind is
            // scheduled; a change to any single field of the child returns false.
            case com.mitanor.market.BR._all: {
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
        // Reads and clears the flags in one locked step, so a bit that a setter sets after this
        // point stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlViewModelVar = this.srlViewModel;
        // 0xa is 0x8 | 0x2, so this runs after invalidateAll or setSrlViewModel. Example: a child
        // change alone gives 0x1 & 0xa = 0, so setVm is skipped, but the child still rebinds
        // below.
        if ((dirtyFlags & 0xaL) != 0) {
            this.srlCommon.setVm(srlViewModelVar);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(srlCommon);
    }
    // dirty flags: 0x1 srlCommon, 0x2 srlViewModel, 0x8 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
