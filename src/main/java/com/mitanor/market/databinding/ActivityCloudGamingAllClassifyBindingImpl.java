/*
 * Binds the all-classify layout and shows the view model's observable title in the title text.
 * executeBindings reads vm.title, registers a listener on that ObservableField in observer slot 0
 * and copies its current string into the text view. When the title value changes, onChangeVmTitle
 * sets a dirty bit so that the next pass repeats this. Setting a new view model moves the
 * registration to that model's title field. The other views are only mapped and exposed as fields;
 * no binding writes to them.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCloudGamingAllClassifyBindingImpl extends ActivityCloudGamingAllClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No includes. Slot 0 is the root and slot 1, the title text, has no entry in this id map;
        // the views with ids fill slots 2 to 8.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvSearch, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idClContent, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvAllClassify, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idSivTitle, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idVpContent, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCloudGamingAllClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the title text and the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCloudGamingAllClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the view model's title field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (View) bindings[4]
            , (com.mitanor.market.widget.viewpager.NoScrollViewPager) bindings[8]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything stale; with 0x1 (title value changed) and 0x2 (vm replaced)
                // it makes up the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Variable id 43 is the only id accepted; any other id returns false.
        if (43 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingAllClassifyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingAllClassifyVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true reports the change as relevant, so the base class schedules a rebind; other
     * field ids are ignored.
     */
    public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        com.mitanor.market.viewmodel.activity.cloudgaming.CloudGamingAllClassifyVM vm = mVm;
        java.lang.String vmTitleGet = null;

        // Any of the three bits causes the whole chain to be read again, because a new vm can
        // bring a different title field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Moves the slot 0 observer to the current title field, or removes it when vm or
                // its title is null, so a replaced model's title no longer triggers rebinds.
                updateRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the title holds "A" and is set to "B". Bit 0x1 is set, 0x1 & 0x7 is
            // nonzero, and the pass shows "B". With vm null, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmTitleGet);
        }
    }

    // bit set of pending rebinds; all bits set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
