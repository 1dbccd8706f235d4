/*
 * Connects activity_new_official_game to three variables: a NewOfficialGameVM, a BaseVM passed to
 * the included toolbar and a SrlCommonVM passed to the included srl layout. Each setter stores its
 * model, sets its own dirty bit and requests a rebind. The observable type field and both included
 * bindings report changes through onFieldChange into further bits. executeBindings takes and
 * clears the bits and pushes only the values whose bits are set. The type decides the label views'
 * visibility flag, and the two models go to their includes before each include runs its pending
 * bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewOfficialGameBindingImpl extends ActivityNewOfficialGameBinding  {

    /**
     * Two includes. The srl layout sits inside the view at index 3 and binds into index 5. The
     * toolbar sits in the root at index 0 and binds into index 4.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, 
            new String[] {"include_srl_common"},
            new int[] {5},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {4},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
        // Views found only by id go into indices 6 to 12. Indices 1 and 2 hold the label text and
        // the label list that the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idClContent, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvClassify, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvClassify, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvType, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvType, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineMid, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * clRoot and mboundView3 have no field in the base class, so they are kept here. mboundView3
     * is the view that contains the srl include.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ActivityNewOfficialGameBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Thirteen slots, one for each index from 0 to 12 that the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityNewOfficialGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for vm.type, 1 for the toolbar include and 2 for the srl
        // include, matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[5]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            );
        this.rvLabel.setTag(null);
        this.tvLabel.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Leaves only bit 0x40 set. That bit is in every mask in executeBindings, so the first
        // pass writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x40 is enough for a full pass, since 0x49, 0x50 and
                // 0x60 all contain it.
                mDirtyFlags = 0x40L;
        }
        // Both includes keep their own flags, so each is invalidated separately.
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
        // Pending work in either include counts as pending here, because executeBindings runs
        // both.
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
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id changes
        // nothing and returns false.
        if (123 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.onlinegame.NewOfficialGameVM) variable);
        }
        else if (28 == variableId) {
            setBaseVm((viewmodel.BaseVM) variable);
        }
        else if (185 == variableId) {
            setSrlVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.onlinegame.NewOfficialGameVM Vm) {
        // Each setter owns one bit (vm 0x8, baseVm 0x10, srlVm 0x20), so executeBindings updates
        // only what that model feeds.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setBaseVm(@Nullable viewmodel.BaseVM BaseVm) {
        this.mBaseVm = BaseVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSrlVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlVm) {
        this.mSrlVm = SrlVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their observers follow this binding's lifecycle.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
        this.includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableInt from vm.getType(), and slots 1 and 2 are the included
        // bindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeType((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 2 :
                return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeType(androidx.databinding.ObservableInt Type, int fieldId) {
        // Only fieldId 0 marks the type dirty. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeToolbar, int fieldId) {
        // The toolbar bit 0x2 and the srl bit 0x4 appear in no mask in executeBindings. Those
        // includes do their work through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits that are set while the views are
        // being written for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxTypeGet = 0;
        boolean typeEquals105 = false;
        androidx.databinding.ObservableInt Type = null;
        com.mitanor.market.viewmodel.activity.onlinegame.NewOfficialGameVM vm = mVm;
        viewmodel.BaseVM baseVm = mBaseVm;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlVm = mSrlVm;

        // 0x49 joins type (0x1), vm (0x8) and invalidateAll (0x40). For example, after setVm the
        // flags are 0x8, and 0x8 & 0x49 = 0x8, so visibility is recomputed.
        if ((dirtyFlags & 0x49L) != 0) {



                if (vm != null) {
                    // read vm.type
                    Type = vm.getType();
                }
                // Registering slot 0 on the current type field lets a later change to it reach
                // onChangeType.
                updateRegistration(0, Type);


                // With no model or no field the value stays 0, so typeEquals105 is false.
                if (Type != null) {
                    // read vm.type.get()
                    androidxDatabindingViewDataBindingSafeUnboxTypeGet = Type.get();
                }


                // read vm.type.get() == 105
                typeEquals105 = (androidxDatabindingViewDataBindingSafeUnboxTypeGet) == (105);
        }
        // 0x60 is srlVm (0x20) plus invalidateAll (0x40), so the srl include gets the model only
        // after setSrlVm or on a full pass.
        if ((dirtyFlags & 0x60L) != 0) {

            this.includeSrl.setVm(srlVm);
        }
        // 0x50 is baseVm (0x10) plus invalidateAll. The toolbar include's setter is spelled
        // setBaseVM.
        if ((dirtyFlags & 0x50L) != 0) {

            this.includeToolbar.setBaseVM(baseVm);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Both label views receive the same boolean, so they always agree. A type of 105
            // passes true, and any other value, including the default 0, passes false.
            binding.CommonBindingAdapter.setVisible(this.rvLabel, typeEquals105);
            binding.CommonBindingAdapter.setVisible(this.tvLabel, typeEquals105);
        }
        // The includes run after their models were set above, so a model set on this pass is
        // handled in the same pass.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSrl);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): includeToolbar
        flag 2 (0x4L): includeSrl
        flag 3 (0x8L): vm
        flag 4 (0x10L): baseVm
        flag 5 (0x20L): srlVm
        flag 6 (0x40L): invalidateAll()
    flag mapping end*/
}
