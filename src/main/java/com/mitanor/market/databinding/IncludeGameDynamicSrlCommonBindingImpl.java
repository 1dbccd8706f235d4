/*
 * Drives the visibility of a list and of its empty-state image and text from two ObservableBoolean
 * values on an SrlCommonVM. executeBindings reads the view model, registers each observable under
 * local field 0 or 1, and then shows the list when getHasData is true and the empty-state views
 * when getShowEmpty is true. When an observable changes, onFieldChange routes it to a handler that
 * sets bit 0x1 or 0x2, so only the affected views refresh. Bit 0x4 marks a new view model and 0x8
 * a full refresh.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class IncludeGameDynamicSrlCommonBindingImpl extends IncludeGameDynamicSrlCommonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the constraint layout has an id without a binding expression, so it is mapped to
        // slot 4, after the four tagged views.
        sViewsWithIds.put(R.id.idCl, 4);
    }

    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public IncludeGameDynamicSrlCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IncludeGameDynamicSrlCommonBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // A local field count of 2 reserves the two observable slots used by updateRegistration;
        // slot 0 of the array is the refresh layout root.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        this.noDataImage.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.noDataText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in both the 0xd and 0xe masks, so this bit alone refreshes every
            // view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls in both masks 0xd and 0xe, so a new view model re-reads and re-registers
            // both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rvVisibleValue = false;
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = mViewModel;
        boolean noDataVisible = false;
        androidx.databinding.ObservableBoolean rvVisibleViewModel = null;
        androidx.databinding.ObservableBoolean viewModelNoDataVisi = null;

        // 0xf covers all four bits, and the inner masks split them: 0xd is list observable, view
        // model and full refresh; 0xe is empty-state observable, view model and full refresh.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rvVisi
                        rvVisibleViewModel = viewModel.getHasData();
                    }
                    // Runs even when the view model is null, so an old observable in slot 0 is
                    // unregistered; passing the same instance again keeps its listener.
                    updateRegistration(0, rvVisibleViewModel);


                // Without a view model or observable the value stays false, which hides the list.
                if (rvVisibleViewModel != null) {
                    // read viewModel.rvVisi.get()
                    rvVisibleValue = rvVisibleViewModel.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataVisi
                        viewModelNoDataVisi = viewModel.getShowEmpty();
                    }
                    updateRegistration(1, viewModelNoDataVisi);


                if (viewModelNoDataVisi != null) {
                    // read viewModel.noDataVisi.get()
                    noDataVisible = viewModelNoDataVisi.get();
                }
            }
        }
        // The image and the text share one flag, so they always appear and disappear together.
        if ((dirtyFlags & 0xeL) != 0) {
            binding.CommonBindingAdapter.setVisible(this.noDataImage, noDataVisible);
            binding.CommonBindingAdapter.setVisible(this.noDataText, noDataVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            binding.CommonBindingAdapter.setVisible(this.recyclerView, rvVisibleValue);
        }
    }

    /**
     * fieldId 0 is the whole-object change that ObservableBoolean reports on set; returning true
     * lets the framework schedule a rebind.
     */
    public final boolean onRvVisibleChanged(androidx.databinding.ObservableBoolean SrlCommonVMRvVisi, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as the list handler, but it sets 0x2 so only the empty-state views are rebound.
     */
    public final boolean onNoDataVisibleChanged(androidx.databinding.ObservableBoolean SrlCommonVMNoDataVisi, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the list flag, 1 for the
        // empty-state flag.
        switch (localFieldId) {
            case 0: {
                return onRvVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onNoDataVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
}
