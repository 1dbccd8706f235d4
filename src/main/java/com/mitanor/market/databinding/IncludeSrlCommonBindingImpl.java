/*
 * Drives the visibility of a refreshable list and its empty state from an SrlCommonVM. setVm and
 * the two observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads the model's hasData and showEmpty
 * observables, and passes their values to CommonBindingAdapter.setVisible. Bit 0x1 marks a hasData
 * change, 0x2 a showEmpty change, 0x4 a new vm and 0x8 a full invalidation. Each view is updated
 * only when a bit it depends on is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IncludeSrlCommonBindingImpl extends IncludeSrlCommonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id map is needed. The four views are found through their binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public IncludeSrlCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The roots arrive as an array, and root[0] becomes this binding's root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root  , 4, sIncludes, sViewsWithIds));
    }
    public IncludeSrlCommonBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 2
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.ivNoData.setTag(null);
        this.rvList.setTag(null);
        this.srlRefresh.setTag(null);
        this.tvNoData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both executeBindings masks (0xd and 0xe), so the next pass
                // refreshes every view.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the same id that setVm reports through notifyPropertyChanged.
        if (185 == variableId) {
                setVm((SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SrlCommonVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 forces both lookups in executeBindings, because a new model can return
            // different observable objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for hasData and 1 for showEmpty.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRvVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNoDataVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRvVisible(ObservableBoolean RvVisible, int fieldId) {
        // Only field id 0, which an ObservableBoolean reports when its value is set, marks the
        // list dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoDataVisible(ObservableBoolean NoDataVisible, int fieldId) {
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
        boolean rvListVisibleAndroidDatabindingBooleanTrueAndroidDatabindingBooleanFalse = false;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. Changes that arrive during this pass
            // then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean rvVisible = null;
        androidx.databinding.ObservableBoolean noDataVisible = null;
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = this.vm;
        boolean rvListVisible = false;
        boolean noDataVisibleGet = false;

        // Example: if only hasData changed, the flags are 0x1. 0x1 & 0xd is 1 and 0x1 & 0xe is 0,
        // so only the RecyclerView is updated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    rvVisible = vm.getHasData();
                }
                // Registering again on each pass moves the listener to whichever observable the
                // current vm returns. With a null vm, null is registered and the value stays
                // false.
                updateRegistration(0, rvVisible);


                if (rvVisible != null) {
                    // read rvVisible.get()
                    rvListVisible = rvVisible.get();
                }
            rvListVisibleAndroidDatabindingBooleanTrueAndroidDatabindingBooleanFalse = rvListVisible;
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    noDataVisible = vm.getShowEmpty();
                }
                updateRegistration(1, noDataVisible);


                if (noDataVisible != null) {
                    // read noDataVisible.get()
                    noDataVisibleGet = noDataVisible.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The image and the text share one flag, so the empty state shows or hides as a pair.
            CommonBindingAdapter.setVisible(this.ivNoData, noDataVisibleGet);
            CommonBindingAdapter.setVisible(this.tvNoData, noDataVisibleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no vm or no hasData observable, the list is hidden, because the value defaults
            // to false.
            CommonBindingAdapter.setVisible(this.rvList, rvListVisibleAndroidDatabindingBooleanTrueAndroidDatabindingBooleanFalse);
        }
    }
}
