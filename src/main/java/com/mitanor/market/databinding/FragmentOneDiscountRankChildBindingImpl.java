/*
 * Keeps two views of the rank child layout in step with an SrlCommonVM: rvRank's visibility
 * follows the model's getHasData() observable, and clNoData's follows its getShowEmpty()
 * observable. Setting the model, or a change in either observable, sets a bit in dirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bits are set. The two observables are watched in local slots 0 and
 * 1, and onFieldChange sends their change callbacks to the matching handler.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * <p>
 * DataBinding实现类
 */
public class FragmentOneDiscountRankChildBindingImpl extends FragmentOneDiscountRankChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots of the array built by mapBindings. Slots 0, 1 and 2 are not
        // listed; they hold the root, rvRank and clNoData, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClTop, 6);
        sViewsWithIds.put(R.id.idVStart, 7);
        sViewsWithIds.put(R.id.idTvTitle, 8);
        sViewsWithIds.put(R.id.idVEnd, 9);
        sViewsWithIds.put(R.id.idIvNoData, 4);
        sViewsWithIds.put(R.id.idTvNoData, 5);
        sViewsWithIds.put(R.id.idSrl, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, the bit
     * that forces every expression on the first pass.
     */
    public long dirtyFlags = -1L;

    public FragmentOneDiscountRankChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots, one for each index from 0 to 9 that the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentOneDiscountRankChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of local observable slots, matching the registrations in
        // executeBindings: 0 for getHasData and 1 for getShowEmpty.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.ImageView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8], (android.view.View) bindings[9], (android.view.View) bindings[7]);

        clNoData.setTag(null);
        rvRank.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both visibilities are applied even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x8 lies in both masks 0xd and 0xe, so
            // the next pass rereads both observables.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new model refreshes both rvRank and clNoData and
            // moves both registrations to the new model's observables.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRvVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onNoDataVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onRvVisibleChange(androidx.databinding.ObservableBoolean SrlCommonVMRvVisi, int fieldId) {
        // Only fieldId 0 is handled; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNoDataVisibleChange(androidx.databinding.ObservableBoolean SrlCommonVMNoDataVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending bits and clears them in one locked step. A change that arrives
            // while views are being updated sets fresh bits for a later pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean rvVisibleGet = false;
        androidx.databinding.ObservableBoolean rvVisible = null;
        boolean noDataVisibleGet = false;
        androidx.databinding.ObservableBoolean noDataVisible = null;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;

        // 0xd covers bits 0x1, 0x4 and 0x8. Example: only getHasData() fired, so the flags are
        // 0x1; 0x1 & 0xd is nonzero and this block runs, while 0x1 & 0xe is zero and clNoData is
        // left alone.
        if ((dirtyFlags & 0xdL) != 0) {


            {
                if (srlCommonVM != null) {
                    rvVisible = srlCommonVM.getHasData();
                }
                // Registers slot 0 even when the observable is null, which drops the listener on a
                // previous model's observable.
                updateRegistration(0, rvVisible);


                if (rvVisible != null) {
                    // With no model or no observable, the value stays false.
                    rvVisibleGet = rvVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {


            {
                if (srlCommonVM != null) {
                    noDataVisible = srlCommonVM.getShowEmpty();
                }
                updateRegistration(1, noDataVisible);


                if (noDataVisible != null) {
                    noDataVisibleGet = noDataVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Uses the same mask as the read above, so noDataVisibleGet here always comes from a
            // read made in this pass.
            CommonBindingAdapter.setVisible(this.clNoData, noDataVisibleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CommonBindingAdapter.setVisible(this.rvRank, rvVisibleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): srlCommonVM.getHasData()
        flag 1 (0x2L): srlCommonVM.getShowEmpty()
        flag 2 (0x4L): srlCommonVM
        flag 3 (0x8L): null
    flag mapping end*/
}
