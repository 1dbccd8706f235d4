/*
 * Binds this screen's views to a ZeroPlayGameVM and an SrlCommonVM, and owns a nested
 * IncludeSrlCommonBinding for the included layout. Each setter stores its view model, sets one bit
 * in mDirtyFlags and requests a rebind. Observed fields set bits through onFieldChange.
 * executeBindings then takes and clears the bits and updates only the views those bits cover: it
 * reads the cover string from the game VM into ivCover through CommonBindingAdapter.loadImage, and
 * it passes srlVm on to the nested binding. The nested binding is invalidated, checked and
 * executed together with this one.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityZeroPlayGameBindingImpl extends ActivityZeroPlayGameBinding {

    /**
     * Describes the one included layout: the view at slot 2 holds an include_srl_common layout,
     * and its binding lands at slot 3 of the 8-slot array, the same 8 passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2
                , new String[]{"include_srl_common"}
                , new int[]{3}
                , new int[]{com.mitanor.market.R.layout.include_srl_common});
        // Maps view ids to the fixed slots 4 to 7, which the constructor casts to the app bar,
        // collapsing toolbar, toolbar and title view; slots 0 to 3 are filled outside this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idAbl, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idCtl, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvTitle, 7);
    }

    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ActivityZeroPlayGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once and fills an array of 8 views and nested bindings, laid out as
        // sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityZeroPlayGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange;
        // every cast depends on the slot numbers above, so a slot changed in the static maps must
        // change here as well.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
        );
        // Clears the tag that mapBindings used to find ivCover.
        this.ivCover.setTag(null);
        // Registers the include's binding as a child of this one, so that it takes part in this
        // binding's rebinds.
        setContainedBinding(this.includeSrl);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Sets the starting flags so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: the single 0x10 bit matches every mask tested in
            // executeBindings (0x1b, 0x19 and 0x14), so earlier bits add nothing.
            mDirtyFlags = 0x10L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so callers need to ask only the
        // outer binding.
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 and 217 are the same ids that the two setters announce through
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (185 == variableId) {
            setSrlVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (217 == variableId) {
            setZeroPlayGameVm((com.mitanor.market.viewmodel.activity.onlinegame.ZeroPlayGameVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlVm) {
        this.mSrlVm = SrlVm;
        synchronized (this) {
            // Bit 0x4 matches only the 0x14 mask, so this re-passes srlVm to the include without
            // rereading the cover.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setZeroPlayGameVm(@Nullable com.mitanor.market.viewmodel.activity.onlinegame.ZeroPlayGameVM ZeroPlayGameVm) {
        this.mZeroPlayGameVm = ZeroPlayGameVm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes under the same lifecycle as this binding.
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under: 0 is the cover field
        // registered in executeBindings and 1 is the nested include binding; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmCover(androidx.databinding.ObservableField<java.lang.String> VmCover, int fieldId) {
        // Only BR._all sets the bit; any other fieldId returns false and marks nothing dirty.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        // A change in the include sets 0x2, which passes the outer 0x1b test but neither inner
        // mask, so only executeBindingsOn(includeSrl) acts on it.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs while views are
        // updating sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlVm = this.mSrlVm;
        com.mitanor.market.viewmodel.activity.onlinegame.ZeroPlayGameVM zeroPlayGameVm = this.mZeroPlayGameVm;
        // Stays null when the game VM or its cover field is null, and loadImage then receives that
        // null.
        java.lang.String vmCoverGet = null;

        // Example: after setZeroPlayGameVm the flags are 0x8, so 0x8 & 0x1b and 0x8 & 0x19 are
        // nonzero and the cover is read, while 0x8 & 0x14 is 0 and the include keeps its VM.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> zeroPlayGameVmCover = null;
                if (zeroPlayGameVm != null) {
                    // read zeroPlayGameVm.cover
                    zeroPlayGameVmCover = zeroPlayGameVm.getCover();
                }
                // Ties slot 0 to whatever cover field the current VM returns, null included,
                // before its value is read.
                updateRegistration(0, zeroPlayGameVmCover);
                if (zeroPlayGameVmCover != null) {
                    vmCoverGet = zeroPlayGameVmCover.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeSrl.setVm(srlVm);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same 0x19 mask as the read above, so vmCoverGet has been filled whenever
            // this line runs.
            binding.CommonBindingAdapter.loadImage(this.ivCover, vmCoverGet, null);
        }
        // Runs on every pass, so the nested binding applies its own pending changes, including a
        // VM just handed to it, in the same pass.
        executeBindingsOn(includeSrl);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zeroPlayGameVm.cover
        flag 1 (0x2L): includeSrl
        flag 2 (0x4L): srlVm
        flag 3 (0x8L): zeroPlayGameVm
        flag 4 (0x10L): null
    flag mapping end*/
}
