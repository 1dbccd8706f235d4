/*
 * Implements the classify binding by keeping only the title text in sync with the view model;
 * every other view is looked up once and left untouched. Setting the model, or a change to its
 * title observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads
 * vm.getTitle(), re-registers a listener on that observable and writes its value into tvTitle.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewmodel.BaseVM;
public class ActivityMiniGameWxClassifyBindingImpl extends ActivityMiniGameWxClassifyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so every non-tagged view comes from the id map.
        sIncludes = null;
        // Slots 2 to 9 are found by id, and slots 0 (root) and 1 (title) by binding tag, which is
        // why only those two get their tags cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvClassify, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvPlaceHolder, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idRgContent, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbDef, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbNewDown, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbMaxDown, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idFcvContent, 9);
    }

    public ActivityMiniGameWxClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, numbered 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityMiniGameWxClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot: the title field, registered under id 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.fragment.app.FragmentContainerView) bindings[9]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioGroup) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.clRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all flag; the 0x7 mask includes it, so the first pass sets
            // the title even while vm is null.
            mDirtyFlags = 0x4L;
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
        // 108 is the vm variable id; any other id is rejected with false.
        if (108 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.minigame.MiniGameWxClassifyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.minigame.MiniGameWxClassifyVM vm) {
        this.vm = vm;
        synchronized (this) {
            // Bit 1 makes the next pass fetch the new model's title observable and move the
            // listener onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title
            , int fieldId) {
        // Only BR._all counts, which is the notification ObservableField sends when its value is
        // set.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String vmTitleGet = null;
        BaseVM vm = this.vm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;

        // 0x7 covers all three bits, so a title change, a new model or an invalidate each re-read
        // the title; e.g. a title set after binding gives 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.title
                vmTitle = vm.getTitle();
            }
            // Registering null drops the listener on the old title field, so a replaced or cleared
            // model stops driving the title.
            updateRegistration(0, vmTitle);

            if (vmTitle != null) {
                // read vm.title.get()
                vmTitleGet = vmTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When vm or its title is null, tvTitle receives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
