/*
 * Keeps the account reclamation screen's two option rows in step with the view-model's type value
 * and drives the included toolbar binding. Setting vm, or a change in its observable type, raises
 * a bit in mDirtyFlags. requestRebind later runs executeBindings, which snapshots and clears the
 * flags, re-registers on the current type observable and picks colors and icons for both rows from
 * whether type is 1. The toolbar binding then runs its own pass. Invalidation, pending checks and
 * the lifecycle owner are all passed on to the toolbar, so the nested binding stays in step with
 * this one.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.trading.AccountReclamationVM;

public class ActivityAccountRecycleBindingImpl extends ActivityAccountRecycleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (index 0) and is stored in slot 7 of the 14-slot
        // bindings array; slots 1 to 6 hold the bound row views and slots 8 to 13 the id-only
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {7},
            new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClTop, 8);
        sViewsWithIds.put(R.id.idReclamationTop, 9);
        sViewsWithIds.put(R.id.idReclamationBottom, 10);
        sViewsWithIds.put(R.id.idRansomTop, 11);
        sViewsWithIds.put(R.id.idRansomBottom, 12);
        sViewsWithIds.put(R.id.idFcvContent, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public ActivityAccountRecycleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityAccountRecycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for vm.type and 1 for the toolbar binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[7]
            , (ImageView) bindings[4]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Space) bindings[11]
            , (ImageView) bindings[1]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[9]
            );
        // Links the toolbar binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeToolbar);
        this.ivRansom.setTag(null);
        this.tvRansomHit.setTag(null);
        this.tvRansomName.setTag(null);
        this.ivReclamation.setTag(null);
        this.tvReclamationHit.setTag(null);
        this.tvReclamationName.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means everything is stale; together with 0x1 and 0x4 it forms the 0xd
                // mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of vm
        if (2 == variableId) {
            setVm((AccountReclamationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AccountReclamationVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks a replaced view-model, including a change to null.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 2, vm, changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes under the same owner as this one.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 only ever being registered with vm.type.
                return onVmTypeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole ObservableInt changed; bit 0x1 makes the next pass re-read its
     * value.
     */
    public final boolean onVmTypeChanged(androidx.databinding.ObservableInt VmType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies outside the 0xd mask, so a toolbar change updates none of this layout's views;
     * the toolbar refreshes in its own pass.
     */
    public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountReclamationVM vm = mVm;
        Drawable ransomDrawable = null;
        boolean vmTypeIntEqualsOne = false;
        int vmTypeGet = 0;
        int reclamationNameColor = 0;
        androidx.databinding.ObservableInt vmType = null;
        Drawable reclamationDrawable = null;
        int ransomHitColor = 0;
        int ransomNameColor = 0;
        int reclamationHitColor = 0;

        // Runs when vm.type changed, vm was replaced, or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                    // read vm.type
                    vmType = vm != null ? vm.getType() : null;
                    // Moves the slot-0 listener to the current type observable, or drops it when
                    // vm or its type is null, so later set calls on it reach onVmTypeChanged.
                    updateRegistration(0, vmType);


                    // A null vm or type reads as 0, which selects the not-1 branch.
                    vmTypeGet = vmType != null ? vmType.get() : 0;

                    if (vmTypeGet == 1) {
                        vmTypeIntEqualsOne = true;
                    }
            // Example: type 1 gives white text on the reclamation row, black_3 text on the ransom
            // row, the selected recycle icon and the plain ransom icon; any other value, such as 0
            // or 2, swaps every choice.
            if ((dirtyFlags & 0xdL) != 0) {
                if(vmTypeIntEqualsOne) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
                        // read vm.type == 1 ? R.color.white_fixed : R.color.black_3_fixed
                        reclamationNameColor = vmTypeIntEqualsOne ? getColorFromResource(tvReclamationName, R.color.white_fixed) : getColorFromResource(tvReclamationName, R.color.black_3_fixed);
                        // read vm.type == 1 ? R.drawable.ic_account_ransom : R.drawable.ic_account_ransom_selected
                        ransomDrawable = vmTypeIntEqualsOne ? AppCompatResources.getDrawable(ivRansom.getContext(), R.drawable.ic_account_ransom): AppCompatResources.getDrawable(ivRansom.getContext(), R.drawable.ic_account_ransom_selected);
                        // read vm.type == 1 ? R.color.white_fixed : R.color.black_3_fixed
                        reclamationHitColor = vmTypeIntEqualsOne ? getColorFromResource(tvReclamationHit, R.color.white_fixed) : getColorFromResource(tvReclamationHit, R.color.black_3_fixed);
                        // read vm.type == 1 ? R.color.black_3_fixed : R.color.white_fixed
                        ransomNameColor = vmTypeIntEqualsOne ? getColorFromResource(tvRansomName, R.color.black_3_fixed) : getColorFromResource(tvRansomName, R.color.white_fixed);
                        // read vm.type == 1 ? R.color.black_3_fixed : R.color.white_fixed
                        ransomHitColor = vmTypeIntEqualsOne ? getColorFromResource(tvRansomHit, R.color.black_3_fixed) : getColorFromResource(tvRansomHit, R.color.white_fixed);
                        // read vm.type == 1 ? R.drawable.ic_account_recycle_selected : R.drawable.ic_account_recycle
                        reclamationDrawable = vmTypeIntEqualsOne ? AppCompatResources.getDrawable(ivReclamation.getContext(), R.drawable.ic_account_recycle_selected): AppCompatResources.getDrawable(ivReclamation.getContext(), R.drawable.ic_account_recycle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applied under the same mask, so the views keep their last values when only the
            // toolbar changed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRansom, ransomDrawable);
            this.tvRansomHit.setTextColor(ransomHitColor);
            this.tvRansomName.setTextColor(ransomNameColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivReclamation, reclamationDrawable);
            this.tvReclamationHit.setTextColor(reclamationHitColor);
            this.tvReclamationName.setTextColor(reclamationNameColor);
        }
        // Runs the toolbar's own pending bindings after this layout's views are set.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
