/*
 * Keeps a refreshable list and its empty-state views in step with an SrlCommonVM for the
 * include_srl_common_zero layout. Setting the vm and changes to its observables only record bits
 * in mDirtyFlags and schedule a rebind. executeBindings later swaps those bits out under the lock,
 * reads hasData and showEmpty from the current model and applies them through
 * CommonBindingAdapter.setVisible. The bits are: 0x1 hasData changed, 0x2 showEmpty changed, 0x4
 * vm replaced and 0x8 everything invalid. The list follows mask 0xd and the empty-state views
 * follow mask 0xe.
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

public class IncludeSrlCommonZeroBindingImpl extends IncludeSrlCommonZeroBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map. All four views are located by their binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public IncludeSrlCommonZeroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The roots come as an array, and the first one becomes this binding's root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root  , 4, sIncludes, sViewsWithIds));
    }
    public IncludeSrlCommonZeroBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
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
                // Setting 0x8 satisfies both masks in executeBindings, so the first pass sets
                // every view's visibility.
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
        // 185 matches the id that setVm passes to notifyPropertyChanged.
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
            // Bit 0x4 makes executeBindings look up both observables again, because the new model
            // can hold different objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 was registered for hasData and slot 1 for showEmpty. Any other slot returns
        // false, which means there is nothing to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRvVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNoDataVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRvVisible(ObservableBoolean RvVisible, int fieldId) {
        // Field id 0 is what an ObservableBoolean reports when its value is set. Any other id is
        // ignored.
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
            // The flags are taken and reset in one locked step. A change that lands mid-pass sets
            // new bits and triggers another pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean rvVisible = null;
        androidx.databinding.ObservableBoolean noDataVisible = null;
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = this.vm;
        boolean rvListVisible = false;
        boolean noDataVisibleGet = false;

        // Example: a new vm gives flags 0x4. 0x4 & 0xd and 0x4 & 0xe are both 4, so both
        // observables are read and all three views are updated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    rvVisible = vm.getHasData();
                }
                // The registration is replaced on each pass, so slot 0 follows whatever observable
                // the current model returns. A null vm registers null and leaves the value false.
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
            // Both empty-state views take the same value, so they are always shown or hidden
            // together.
            CommonBindingAdapter.setVisible(this.ivNoData, noDataVisibleGet);
            CommonBindingAdapter.setVisible(this.tvNoData, noDataVisibleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If vm or its hasData observable is null, the list is hidden, because the default
            // value is false.
            CommonBindingAdapter.setVisible(this.rvList, rvListVisibleAndroidDatabindingBooleanTrueAndroidDatabindingBooleanFalse);
        }
    }
}
