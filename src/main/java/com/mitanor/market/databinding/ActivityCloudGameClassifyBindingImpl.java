/*
 * Binds a layout whose root ConstraintLayout holds an included toolbar binding and six views found
 * by id, and passes the base view model into that toolbar. Setters record changes as bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes those bits
 * and pushes the base view model into the toolbar only when its bit or the full-invalidate bit is
 * set. It then runs the toolbar's own pending bindings. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the toolbar, so the two bindings stay in step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.BaseVM;
public class ActivityCloudGameClassifyBindingImpl extends ActivityCloudGameClassifyBinding {

    /**
     * Include table with eight slots: slot 0, the root, contains the include_app_toolbar_common
     * layout, whose binding lands in slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"include_app_toolbar_common"},
                new int[]{1},
                new int[]{com.mitanor.market.R.layout.include_app_toolbar_common});
        // Maps each view id to its slot in the bindings array, slots 2 to 7; these slots must
        // match the casts in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idRvClassify, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idRgContent, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbDef, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbNewDown, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbMaxDown, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idFcvContent, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCloudGameClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill an eight-slot array (root, toolbar include, six views
        // with ids) and hands it to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCloudGameClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the toolbar binding, which is the
        // only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so its changes reach onFieldChange;
        // invalidateAll then schedules the first bind.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks everything stale; the 0xc mask in executeBindings includes it, so
                // the first pass always pushes the base view model.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 185 and 28 are accepted; any other id is ignored and reported as false.
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (28 == variableId) {
            setBaseViewModel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read this field.
        this.viewModel = ViewModel;
    }

    @Override
    public void setBaseViewModel(@Nullable BaseVM baseViewModel) {
        this.baseViewModel = baseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0xc mask, so a toolbar change only reruns the
                    // toolbar's bindings and does not push the base view model again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // pass sets fresh bits for another pass, and those bits are not lost. Example: after
            // setBaseViewModel, dirtyFlags is 0x4, and 0x4 & 0xc is nonzero, so the toolbar
            // receives the new value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseViewModel = this.baseViewModel;
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setBaseVM(baseViewModel);
        }
        executeBindingsOn(toolbar);
    }

    // bit set of pending rebinds; all bits set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
