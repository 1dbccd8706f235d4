/*
 * Binds a quest list screen's layout to an SrlCommonVM view model, switching the visibility of the
 * scroll view and the recycler view from two observable booleans the model exposes. Setting the
 * model raises dirty bit 0x4 and requests a rebind. A change in either observed boolean raises its
 * own bit (0x1 or 0x2) through onFieldChange. executeBindings later snapshots and clears the bits,
 * re-reads only the values whose bits are set and pushes them to the views. Bit 0x8 comes from
 * invalidateAll and forces every value to be re-read.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.mitanor.market.R;


public class FragmentQuestListBindingImpl extends FragmentQuestListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions; each number is that view's slot in the
        // bindings array the constructor indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idSrl, 3);
        sViewsWithIds.put(R.id.idCl, 4);
        sViewsWithIds.put(R.id.idIvNoData, 5);
        sViewsWithIds.put(R.id.idTvNoData, 6);
    }

    public FragmentQuestListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array: slots 0 to 2 come from
        // views carrying binding tags, and slots 3 to 6 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentQuestListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 holds the first boolean and slot 1
        // the second, matching the ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags data binding placed on views that have expressions, now that those views
        // have been located.
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views reflect a null model even before setSrlCommonVM
        // runs; with no model both booleans read false and both views get setVisible(false).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 on its own matches both the 0xd and 0xe masks in
                // executeBindings, so every value is re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a field change since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 146 is the generated id for the SrlCommonVM variable; any other id returns false so the
        // caller knows the value was not consumed.
        if (146 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new model re-reads both booleans and moves the
            // listeners onto the new model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed; only then is the bit raised and true returned,
     * which makes the framework schedule a rebind.
     */
    public final boolean onChangeRefreshing(androidx.databinding.ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeRefreshing, but raises bit 0x2 for the observable held in local slot 1.
     */
    public final boolean onChangeEmpty(androidx.databinding.ObservableBoolean Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during the bind set fresh bits
        // and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean srlCommonVMEmptyGet = false;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        boolean srlCommonVMRefreshingGet = false;
        ObservableBoolean srlCommonVMRefreshing = null;
        ObservableBoolean srlCommonVMEmpty = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (srlCommonVM != null) {
                    // read srlCommonVM.refreshing
                    srlCommonVMRefreshing = srlCommonVM.getHasData();
                }
                // Points local slot 0 at the current observable and drops the listener on the
                // previous one; passing null just unregisters the slot.
                updateRegistration(0, srlCommonVMRefreshing);

                // With no model or a null observable the value stays false, so the recycler view
                // is hidden.
                if (srlCommonVMRefreshing != null) {
                    // read srlCommonVM.refreshing.get()
                    srlCommonVMRefreshingGet = srlCommonVMRefreshing.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (srlCommonVM != null) {
                    // read srlCommonVM.empty
                    srlCommonVMEmpty = srlCommonVM.getShowEmpty();
                }
                updateRegistration(1, srlCommonVMEmpty);

                if (srlCommonVMEmpty != null) {
                    // read srlCommonVM.empty.get()
                    srlCommonVMEmptyGet = srlCommonVMEmpty.get();
                }
            }
        }
        // Mask 0xe covers bits 0x2, 0x4 and 0x8; for example, a model whose second boolean is true
        // makes the scroll view visible.
        if ((dirtyFlags & 0xeL) != 0) {
            CommonBindingAdapter.setVisible(this.scrollView, srlCommonVMEmptyGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CommonBindingAdapter.setVisible(this.recyclerView, srlCommonVMRefreshingGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
