/*
 * Turns view-model changes into view updates through a dirty-flag scheme. Each setter or
 * included-binding change ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock and pushes only the affected values into the
 * button and the two included bindings. The publish button's click goes through a
 * PositionClickListener with source id 1 back to onItemClick, which calls openSelectGame on the
 * current HomeRecommendVM when one is set. The included bindings are invalidated, queried for
 * pending work and given the lifecycle owner together with this binding.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityHomeRecommendBindingImpl extends ActivityHomeRecommendBinding implements PositionClickListener.ClickCallback  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound views in all. The root at index 0 contains the toolbar include in slot 2 and
        // the refresh-list include in slot 3, which is why the constructor casts bindings[2] and
        // bindings[3] to those binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {2, 3},
            new int[] {R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        // No view here is looked up by id alone, so there is no id map.
        sViewsWithIds = null;
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityHomeRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a four-element array from sIncludes
        // and the view tags; the three-argument constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityHomeRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observer slots: slot 0 is the toolbar include and slot 1 the refresh-list
        // include, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[2]
            );
        this.publishButton.setTag(null);
        this.rootLayout.setTag(null);
        // Links each included binding to this one, so their changes arrive in onFieldChange and
        // mark this binding dirty.
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbarCommon);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the invalidateAll bit 0x20. Every mask in
                // executeBindings (0x20, 0x28, 0x30) includes it, so the next pass runs all three
                // branches.
                mDirtyFlags = 0x20L;
        }
        includeAppToolbarCommon.invalidateAll();
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then asks each included
            // binding in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by property id: 88 goes to homeRecommendVM, 185 to srlCommonVM and 28 to baseVM,
        // the same ids each setter passes to notifyPropertyChanged. Any other id returns false and
        // changes nothing, and a value of the wrong type fails the cast.
        if (88 == variableId) {
            setHomeRecommendVM((com.mitanor.market.viewmodel.fragment.home.HomeRecommendVM) variable);
        }
        else if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeRecommendVM(@Nullable com.mitanor.market.viewmodel.fragment.home.HomeRecommendVM HomeRecommendVM) {
        this.homeRecommendVM = HomeRecommendVM;
        synchronized(this) {
            // No view reads homeRecommendVM, so bit 0x4 only marks pending work; onItemClick reads
            // the field itself on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            // Bit 0x10, combined with invalidateAll in mask 0x30, makes the next pass hand baseVM
            // to the toolbar include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x8, combined with invalidateAll in mask 0x28, makes the next pass hand
            // srlCommonVM to the refresh-list include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means the change dirtied this binding; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppToolbarCommon((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeAppToolbarCommon(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeAppToolbarCommon, int fieldId) {
        // Only field id 0 dirties this binding; any other field id of the toolbar include returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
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
        // Passes the same owner down, so observers inside the included bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a setter that runs on another thread
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        BaseVM baseVM = this.baseVM;
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation.
            CommonBindingAdapter.setDebouncingClickListener(this.publishButton, mCallback1);
        }
        // Worked case: after only setSrlCommonVM the flags are 0x8. 0x8 & 0x28 is nonzero, so this
        // branch runs, while 0x8 & 0x30 is 0, so the toolbar is left alone.
        if ((dirtyFlags & 0x28L) != 0) {

            this.includeSrlCommon.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.includeAppToolbarCommon.setBaseVM(baseVM);
        }
        // Runs after the new view-models are handed down, so each include binds against them in
        // the same pass.
        executeBindingsOn(includeAppToolbarCommon);
        executeBindingsOn(includeSrlCommon);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homeRecommendVM != null
        boolean homeRecommendVMJavaLangObjectNull = false;
        // homeRecommendVM
        com.mitanor.market.viewmodel.fragment.home.HomeRecommendVM homeRecommendVM = this.homeRecommendVM;



        // A click that comes before any HomeRecommendVM is set does nothing.
        homeRecommendVMJavaLangObjectNull = (homeRecommendVM) != (null);
        if (homeRecommendVMJavaLangObjectNull) {

            homeRecommendVM.openSelectGame();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppToolbarCommon
        flag 1 (0x2L): includeSrlCommon
        flag 2 (0x4L): homeRecommendVM
        flag 3 (0x8L): srlCommonVM
        flag 4 (0x10L): baseVM
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
