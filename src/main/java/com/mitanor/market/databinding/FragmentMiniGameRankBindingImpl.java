/*
 * Binds the mini game rank fragment layout, whose root is a SmartRefreshLayout, to an SrlCommonVM.
 * Two ObservableBoolean values read from the view model drive the visibility of the no-data
 * container and the RecyclerView. executeBindings reads each observable only when its bits are
 * dirty, registers a listener on it through updateRegistration and passes its value to
 * CommonBindingAdapter.setVisible. When an observable later changes, onFieldChange marks the
 * matching bit, and the next pass re-reads only that value.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentMiniGameRankBindingImpl extends FragmentMiniGameRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Only slots 3 to 20 come from ids; slots 0 to 2 (the root, rvContent and clNoData) are
        // found through tags set at inflation, which is why those three tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvNoData, 3);
        sViewsWithIds.put(R.id.idTvNoData, 4);
        sViewsWithIds.put(R.id.idClTop, 5);
        sViewsWithIds.put(R.id.idS01, 6);
        sViewsWithIds.put(R.id.idS02, 7);
        sViewsWithIds.put(R.id.idS03, 8);
        sViewsWithIds.put(R.id.idIvBg02, 9);
        sViewsWithIds.put(R.id.idIvBg01, 10);
        sViewsWithIds.put(R.id.idIvBg03, 11);
        sViewsWithIds.put(R.id.idSivGameIcon01, 12);
        sViewsWithIds.put(R.id.idSivGameIcon02, 13);
        sViewsWithIds.put(R.id.idSivGameIcon03, 14);
        sViewsWithIds.put(R.id.idTvAppName01, 15);
        sViewsWithIds.put(R.id.idTvToPlay01, 16);
        sViewsWithIds.put(R.id.idTvAppName02, 17);
        sViewsWithIds.put(R.id.idTvToPlay02, 18);
        sViewsWithIds.put(R.id.idTvAppName03, 19);
        sViewsWithIds.put(R.id.idTvToPlay03, 20);
    }

    public FragmentMiniGameRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots in all, one per mapped view, unpacked by the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentMiniGameRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the observable behind clNoData and 1 for the one
        // behind rvContent, matching the registrations in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        this.clNoData.setTag(null);
        this.rvContent.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        // Called last so the first pass runs with all fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and 0xe masks, so a full refresh re-reads both
                // observables and sets both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No child bindings here, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 185 returns false, as this binding takes no other variable.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // 0x4 is in both masks too, so a new view model makes executeBindings re-read both
            // observables from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls: slot 0 carries the value from
                // getShowEmpty, slot 1 the value from getHasData.
                return onNoDataVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onRecyclerVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onNoDataVisibleChange(androidx.databinding.ObservableBoolean NoDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is only in the 0xd mask, so a change here updates clNoData alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRecyclerVisibleChange(androidx.databinding.ObservableBoolean RecyclerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is only in the 0xe mask, so a change here updates rvContent alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands mid-pass sets bits that
            // carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean srlCommonVmRecyclerVisibleGet = false;
        boolean srlCommonVmNoDataVisibleGet = false;
        androidx.databinding.ObservableBoolean srlCommonVmNoDataVisible = null;
        androidx.databinding.ObservableBoolean srlCommonVmRecyclerVisible = null;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;

        // 0xf is every bit in use here, so a pass with none of them does nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the no-data observable changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (srlCommonVM != null) {
                        // read srlCommonVm.noDataVisible
                        srlCommonVmNoDataVisible = srlCommonVM.getShowEmpty();
                    }
                    // Moves the slot 0 listener from any previous observable to this one, or drops
                    // it when null, so later changes reach onFieldChange case 0.
                    updateRegistration(0, srlCommonVmNoDataVisible);


                    if (srlCommonVmNoDataVisible != null) {
                        // read srlCommonVm.noDataVisible.get()
                        srlCommonVmNoDataVisibleGet = srlCommonVmNoDataVisible.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8, the same rule for the RecyclerView's observable.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (srlCommonVM != null) {
                        // read srlCommonVm.recyclerVisible
                        srlCommonVmRecyclerVisible = srlCommonVM.getHasData();
                    }
                    // Same for slot 1: the listener follows the observable returned by the current
                    // view model.
                    updateRegistration(1, srlCommonVmRecyclerVisible);


                    if (srlCommonVmRecyclerVisible != null) {
                        // read srlCommonVm.recyclerVisible.get()
                        srlCommonVmRecyclerVisibleGet = srlCommonVmRecyclerVisible.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: after only a no-data change the flags are 0x1, so 0x1 & 0xd is nonzero and
            // clNoData is updated, while 0x1 & 0xe is 0 and rvContent is left as is.
            CommonBindingAdapter.setVisible(this.clNoData, srlCommonVmNoDataVisibleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CommonBindingAdapter.setVisible(this.rvContent, srlCommonVmRecyclerVisibleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
