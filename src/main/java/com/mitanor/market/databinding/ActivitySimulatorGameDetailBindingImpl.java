/*
 * Concrete binding for the game detail layout. Static tables map each view id and the included
 * skeleton layout to a slot in a 17-entry array. mapBindings fills that array from the view tree,
 * and the second constructor casts each slot into the parent's fields. Dirty state lives in
 * mDirtyFlags under this object's lock: invalidateAll and skeleton changes set bits,
 * hasPendingBindings checks them and the skeleton, and executeBindings clears them and rebinds
 * only the skeleton. Setting the view model stores it without scheduling a rebind.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySimulatorGameDetailBindingImpl extends ActivitySimulatorGameDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: the root at 0, the included skeleton at 1, and the fifteen id-bearing views at
        // 2 through 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view at slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_detail_skeleton"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.layout_app_detail_skeleton});
        // Each slot number here must match the index cast in the constructor; for example,
        // idVpContent maps to 12 and is read as a ViewPager from bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idToolbar, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvBack, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvMore, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvCollect, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idSivTitle, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idSkeletonTabs, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idSkTab1, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idSkTab2, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idSkTab3, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idSkTab4, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idVpContent, 12);
        sViewsWithIds.put(com.mitanor.market.R.id.idVBottom, 13);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAddDesktop, 14);
        sViewsWithIds.put(com.mitanor.market.R.id.idDpbGame, 15);
        sViewsWithIds.put(com.mitanor.market.R.id.idAibPublish, 16);
    }

    public ActivitySimulatorGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed to mapBindings must equal the IncludedLayouts size of 17, or slots
        // would be lost.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivitySimulatorGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the skeleton binding as local field 0, which onFieldChange
        // handles in case 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.mitanor.market.databinding.LayoutAppDetailSkeletonBinding) bindings[1]
            , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Clears the layout tag on the root ConstraintLayout before setRootTag stores this binding
        // on the root view, so a later bind() on it finds this instance.
        this.rootLayout.setTag(null);
        // Registers the skeleton as a child binding, so its changes are reported through
        // onFieldChange with local field 0.
        setContainedBinding(this.skeleton);
        setRootTag(root);
        // Called from the constructor so the first frame runs a full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; because the value is nonzero, hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views refresh on the same pass.
        skeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, pending work in the included skeleton
        // still counts as pending.
        if (skeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 178: id of the view model variable
        if (178 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.simulator.SimulatorGameDetailVM) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout, so callers can try another
            // binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.simulator.SimulatorGameDetailVM Vm) {
        // Only stores the value; no dirty bit is set and no rebind is requested, so no view is
        // refreshed by this call.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the skeleton registered in the constructor; any other id falls
                // through to false.
                return onChangeSkeleton((com.mitanor.market.databinding.LayoutAppDetailSkeletonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSkeleton(com.mitanor.market.databinding.LayoutAppDetailSkeletonBinding Skeleton, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the skeleton bit; returning true tells ViewDataBinding to schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property-level changes inside the skeleton are ignored here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so its lifecycle-aware observation
        // follows this screen.
        this.skeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the skeleton runs, so a change that arrives during
            // execution sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(skeleton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
