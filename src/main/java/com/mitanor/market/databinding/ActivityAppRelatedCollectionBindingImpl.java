/*
 * Implements the binding for the related-collection screen by tracking pending work in the bit
 * mask mDirtyFlags and pushing view models into the two included bindings. Setters and change
 * callbacks set bits under the instance lock. executeBindings takes a snapshot of the mask, clears
 * it, forwards srlCommonVM and baseVM only when their bits are set, and then runs the nested
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each cascade to both includes,
 * so the three bindings stay in step.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppRelatedCollectionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityAppRelatedCollectionBindingImpl extends ActivityAppRelatedCollectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both layouts are included under the view at binding index 0 and are stored in slots 1
        // and 2 of the array that mapBindings returns.
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common", "include_srl_common"}, new int[]{1, 2},
                new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public ActivityAppRelatedCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-slot array: the root at 0, toolbar
        // binding at 1, swipe-refresh binding at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityAppRelatedCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 gives one observable slot to each included binding, matching the two local
        // field ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        );
        // The root's tag is cleared so that setRootTag can claim it for this binding.
        this.clRoot.setTag(null);
        setContainedBinding(this.srlCommonBinding);
        setContainedBinding(this.appToolbarBinding);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes current view models into both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial all-ones mask with only the invalidate-all bit,
                // which both masks in executeBindings test.
                mDirtyFlags = 0x20L;
        }
        appToolbarBinding.invalidateAll();
        srlCommonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with its own dirty state counts as pending even when this mask is zero.
        if (appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that this layout has no such variable.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (46 == variableId) {
            setCollectionVM((com.mitanor.market.viewmodel.activity.appDetail.AppRelatedCollectionVM) variable);
        }
        else if (28 == variableId) {
            setBaseVM((viewmodel.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectionVM(@Nullable AppRelatedCollectionVM CollectionVM) {
        // Only stores the reference; no bit is set and no rebind is requested, and executeBindings
        // never reads it.
        this.collectionVM = CollectionVM;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            // Setting this bit makes mask 0x30 in executeBindings match, so the toolbar receives
            // the new value on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // are merged into one pass.
        super.requestRebind();
    }
    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed inside the includes follows the same lifecycle as this
        // binding.
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbarBinding((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeSrlCommonBinding((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommonBinding(com.mitanor.market.databinding.IncludeSrlCommonBinding IdISrl, int fieldId) {
        // Only field id 0 marks this include as changed; other ids are reported unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppToolbarBinding(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IdITl, int fieldId) {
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
        // Swapping the mask out under the lock means a setter that runs during binding sets fresh
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // srlCommonVM
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        // baseVM
        viewmodel.BaseVM baseVM = this.baseVM;

        // For example, after setSrlCommonVM the mask is 0x4, and 0x4 & 0x24 is nonzero, so only
        // setVm runs here; after invalidateAll, 0x20 matches both tests.
        if ((dirtyFlags & 0x24L) != 0) {
            this.srlCommonBinding.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.appToolbarBinding.setBaseVM(baseVM);
        }
        // Runs regardless of the mask so the includes flush any changes they tracked themselves.
        executeBindingsOn(appToolbarBinding);
        executeBindingsOn(srlCommonBinding);
    }
    //dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appToolbar
        flag 1 (0x2L): srlCommon
        flag 2 (0x4L): srlCommonVM
        flag 4 (0x10L): baseVM
        flag 5 (0x20L): null
    flag mapping end*/
}
