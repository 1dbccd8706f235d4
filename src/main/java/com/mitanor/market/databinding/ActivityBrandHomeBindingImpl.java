/*
 * Binds the brand home layout: the root view's children are mapped once into an indexed array,
 * handed to the base class, and an included tab/viewpager binding is kept in step with this one.
 * Setting the vm, or a change in the vm's observable title, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the lock, re-registers the
 * title observable, writes the title text and finally runs the included tab binding's own pending
 * bindings. invalidateAll and setLifecycleOwner are passed on to the tab binding as well.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewmodel.BaseVM;
public class ActivityBrandHomeBindingImpl extends ActivityBrandHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The size 6 matches the 6-slot array given to mapBindings; slot 2, the content layout,
        // holds the include that is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include inside bindings[2] comes from part_tablayout_viewpager and lands at index 3,
        // which the constructor casts to PartTablayoutViewpagerBinding.
        sIncludes.setIncludes(2, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {3},
            new int[] {com.mitanor.market.R.layout.part_tablayout_viewpager});
        // Views that have ids but no expressions get fixed slots: the toolbar at 4 and the search
        // icon at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvSearch, 5);
    }


    public ActivityBrandHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 6-element array that the next
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityBrandHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: slot 0 for the tab binding and slot 1 for
        // vm.title, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        // The binding tags used to find these views are cleared once the views are mapped.
        this.contentLayout.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.tabBinding);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass treat everything as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 is the invalidateAll bit, which lies inside the 0xe
                // mask, so the next pass rewrites the title.
                mDirtyFlags = 0x8L;
        }
        // Without this the included tab views would keep their old values after a full invalidate.
        tabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass is still queued; if none is, the nested tab binding is
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;;
        // 34 is the generated id of the vm variable; any other id returns false, so the caller
        // knows nothing was set.
        if (34 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.model.BrandHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.model.BrandHomeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is the vm bit, inside mask 0xe, so a new vm makes the next pass re-read its
            // title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the tab binding and 1 is the
        // vm's title field.
        switch (localFieldId) {
            case 0 :
                return onChangeTab((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTab(com.mitanor.market.databinding.PartTablayoutViewpagerBinding Tab, int fieldId) {
        // fieldId 0 is the all-properties notification; only that one marks the tab bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        BaseVM vm = this.mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;

        // 0xe = 0x2 | 0x4 | 0x8: a title change, a new vm or invalidateAll. For example, after
        // only setVm the flags are 0x4, and 0x4 & 0xe = 0x4, so the title is read again.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Re-registering slot 1 moves the listener from the previous title field to the
                // current one; when vmTitle is null the listener is dropped.
                updateRegistration(1, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
        }
        // vmTitleGet stays null when vm or its title is null, so the title text is cleared in that
        // case.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmTitleGet);
        }
        // The included tab binding runs its own pending bindings after this one's.
        executeBindingsOn(tabBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
