/*
 * Binds the simulator home screen: it maps the inflated views into fields, forwards a SrlCommonVM
 * into the included srl layout, and shows the title text held by a BaseVM listener. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, updates only the views whose bits are set, and then
 * runs the included binding. invalidateAll runs at the end of construction and forces a full pass.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivitySimulatorHomeBindingImpl extends ActivitySimulatorHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots in all: the root in slot 0 includes the srl_common layout, which
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{2}, new int[]{R.layout.include_srl_common});
        // Views that have ids but no bound values take slots 3 to 6; slot 1, the title view, is
        // not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 3);
        sViewsWithIds.put(R.id.idEtSearch, 4);
        sViewsWithIds.put(R.id.idIvSearch, 5);
        sViewsWithIds.put(R.id.idIvDownloadManager, 6);
    }
    // 计数标志位
    public long mDirtyFlags = -1;

    public ActivitySimulatorHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivitySimulatorHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the listener's title observable
        // and slot 1 the included srl binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        // Clears the binding tags of the root and the title view now that they are mapped.
        this.rootLayout.setTag(null);
        // Makes srlCommon a child of this binding, so its rebind requests go through this binding.
        setContainedBinding(this.srlCommon);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SrlCommonVM viewModel) {
        // Bit 0x4 routes this change to srlCommon.setVm in executeBindings; 185 is the same id
        // that setVariable accepts for the view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id: 185 goes to the SrlCommonVM and 28 to the BaseVM listener. A
        // wrong object type for either id throws ClassCastException, and any other id returns
        // false without storing anything.
        if (185 == variableId) {
            setViewModel((SrlCommonVM) variable);
        } else if (28 == variableId) {
            setListener((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable BaseVM listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 0x8 falls under the 0x19 mask in executeBindings, so a new listener re-reads its
            // title and re-registers the observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title observable registered in executeBindings and 1 is the
        // included srl binding; other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onBaseVMTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onIncludeSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onBaseVMTitleChanged(androidx.databinding.ObservableField<java.lang.String> baseVMTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change, marks bit 0x1; returning true tells the
            // caller a rebind is needed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onIncludeSrlCommonChanged(IncludeSrlCommonBinding includeSrlCommonBinding, int fieldId) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = this.mViewModel;
        BaseVM baseVM = mListener;
        androidx.databinding.ObservableField<java.lang.String> baseVMTitle = null;

        // Example: after setListener alone, dirtyFlags is 0x8. 0x8 & 0x14 is 0, so srlCommon keeps
        // its model, while 0x8 & 0x19 is 0x8, so the title is re-read. After invalidateAll, 0x10
        // passes both masks. Bit 0x2 passes neither mask.
        long viewModelDirtyFlags = dirtyFlags & 0x14L;
        long baseVMDirtyFlags = dirtyFlags & 0x19L;
        if (baseVMDirtyFlags != 0) {


            if (baseVM != null) {
                // read baseVM.title
                baseVMTitle = baseVM.getTitle();
            }
            // Runs even when the listener or its title is null, so the previous observable is
            // dropped and slot 0 follows the current one.
            updateRegistration(0, baseVMTitle);


            if (baseVMTitle != null) {
                // read baseVM.title.get()
                viewModelTitle = baseVMTitle.get();
            }
        }
        if (viewModelDirtyFlags != 0) {

            this.srlCommon.setVm(viewModel);
        }
        if (baseVMDirtyFlags != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        // Runs the included binding on every pass, even when no bit here was set, so changes
        // pending inside srlCommon are applied.
        executeBindingsOn(srlCommon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held by the included binding.
        if (this.srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any other bits are replaced by 0x10, which both masks in
            // executeBindings include. The child is invalidated as well.
            mDirtyFlags = 0x10L;
        }
        this.srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes with the same lifecycle.
        this.srlCommon.setLifecycleOwner(lifecycleOwner);
    }
}
