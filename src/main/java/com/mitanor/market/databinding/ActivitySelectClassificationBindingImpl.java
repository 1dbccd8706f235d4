/*
 * Implements the select-classification binding. It maps the inflated tree into the root
 * ConstraintLayout, the included app-toolbar binding and the RecyclerView, and passes the single
 * BaseVM to the toolbar include. setBaseVm and the include's change callback record bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings takes and clears those
 * bits, passes BaseVM down when its bit or the full-invalidate bit is set, then flushes the
 * include. The RecyclerView is captured but gets no bound value here.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewmodel.BaseVM;
public class ActivitySelectClassificationBindingImpl extends ActivitySelectClassificationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are three slots: 0 is the root, 1 is the toolbar include, and 2 is the
        // RecyclerView found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idRvClassification, 2);
    }

    /**
     * Unlike the other views, the root is held by this subclass, taken from bindings[0] after the
     * super call.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * Bits: 0x1 means the toolbar include changed, 0x2 BaseVm was set, and 0x4 is a full
     * invalidation. The constructor's invalidateAll replaces the starting -1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Instantiates a new Activity select classification binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ActivitySelectClassificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivitySelectClassificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the toolbar include is observed, as local field id 0.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.includeAppToolbarCommon);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone meets the 0x6 mask in executeBindings, so the first pass
                // forwards BaseVm.
                mDirtyFlags = 0x4l;
        }
        includeAppToolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Only id 28 is accepted; it is the id setBaseVm reports. Any other id returns false.
          if (28 == variableId) {
            setBaseVm((viewmodel.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.mBaseVm = BaseVm;
        synchronized(this) {
            // The bit is set before requestRebind so the queued pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbarCommon((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppToolbarCommon(IncludeAppToolbarCommonBinding appToolbarCommon, int fieldId) {
        // Only a BR._all change sets 0x1. That bit keeps hasPendingBindings true but is outside
        // the 0x6 mask.
        if (fieldId == com.mitanor.market.BR._all) {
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
            // The copy and clear happen under one lock, so bits added during the pass survive for
            // the next one.
            mDirtyFlags = 0;
        }
        viewmodel.BaseVM baseVm = mBaseVm;

        // 0x6 is 0x2 | 0x4. After only setBaseVm, flags are 0x2 and 0x2 & 0x6 = 2, so the
        // view-model is forwarded. After only a toolbar change, 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6l) != 0) {
            this.includeAppToolbarCommon.setBaseVM(baseVm);
        }
        // The include is flushed on every pass whatever the flags are.
        executeBindingsOn(includeAppToolbarCommon);
    }

}
