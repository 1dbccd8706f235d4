/*
 * Implements the classify binding by recording what changed as bits in mDirtyFlags and pushing the
 * view model into the included swipe-refresh layout. The constructor maps the four bound views,
 * registers both included bindings and forces a first full pass through invalidateAll. Setters and
 * child notifications set bits under the instance lock. executeBindings takes and clears the mask,
 * calls srlCommon.setVm when the view-model or full-refresh bit is set, then runs both included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to both includes.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivityClassifyBindingImpl extends ActivityClassifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, which holds the two includes at binding slots 1 and
        // 2. The divider takes slot 3 through the id map, giving mapBindings its count of four.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] { com.mitanor.market.R.layout.include_app_toolbar_common,
                com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, appToolbarCommon as local field 0 and srlCommon as 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (IncludeSrlCommonBinding) bindings[2]
            , (IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Marks both included bindings as owned by this one, so their changes report back through
        // onFieldChange.
        setContainedBinding(this.srlCommon);
        setContainedBinding(this.appToolbarCommon);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pushes the view model even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than ORing into it. 0x8 alone is enough because
                // executeBindings tests it together with the view-model bit.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their own views rebind on the same pass.
        appToolbarCommon.invalidateAll();
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts here, since executeBindings runs both of them.
        if (appToolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 131 is the id this binding accepts for its view model; any other id returns false so the
        // caller knows it was ignored. A value that is not an SrlCommonVM throws
        // ClassCastException from the cast.
        if (131 == variableId) {
            setViewModel((SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings reading and clearing the
            // mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on either include is acted on. Other field ids and unknown local fields
        // return false, meaning nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbarCommon((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppToolbarCommon(IncludeAppToolbarCommonBinding AppToolbarCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appToolbarCommon.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a bit set during this pass
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM viewModel = mViewModel;
        // 0xc is the view-model bit 0x4 plus the full-refresh bit 0x8. After setViewModel the mask
        // is 0x4, so 0x4 & 0xc is nonzero and setVm runs. A change that set only the srlCommon bit
        // 0x2 gives zero and skips it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.srlCommon.setVm(viewModel);
        }
        // Both includes are executed on every pass whatever bits were set, so their own pending
        // changes are applied.
        executeBindingsOn(appToolbarCommon);
        executeBindingsOn(srlCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appToolbarCommon
        flag 1 (0x2L): srlCommon
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
