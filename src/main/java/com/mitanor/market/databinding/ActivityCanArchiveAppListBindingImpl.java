/*
 * Concrete binding for the archive app list screen, fed by two view models. baseVm's observable
 * title fills the title text. A tap on the exchange text goes through a PositionClickListener back
 * to onCallbackClick, which calls vm.openArchiveExchange. Setters and observable changes set bits
 * in mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock,
 * re-registers the title observable, applies only the parts whose bits are set, then runs the
 * included tab binding. invalidateAll and setLifecycleOwner also reach the tab binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import app.callback.PositionClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewmodel.BaseVM;
/**
 * Implements ClickCallback so the listener built in the constructor can call back into this
 * binding with its source id.
 */
public class ActivityCanArchiveAppListBindingImpl extends ActivityCanArchiveAppListBinding implements PositionClickListener.ClickCallback  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback24;

    static {
        // Seven slots: slot 3 (clTab) holds the part_tablayout_viewpager include, stored at 4, and
        // the toolbar and divider are found by id at 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {4},
            new int[] {com.mitanor.market.R.layout.part_tablayout_viewpager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 6);
    }


    public ActivityCanArchiveAppListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-slot array that the next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityCanArchiveAppListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local observable slots are 0 for the tab binding and 1 for baseVm.title.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.clTab.setTag(null);
        this.clTl.setTag(null);
        setContainedBinding(this.tabBinding);
        this.exchangeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new PositionClickListener(this, 1);
        // Runs after the click listener exists, so the first pass, under bit 0x10, can attach it.
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        com.mitanor.market.viewmodel.activity.archive.CanArchiveAppListVM vm = this.vm;
        if (vm != null) {
            vm.openArchiveExchange();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidateAll bit. It is the only bit that attaches the click
                // listener, and it is inside mask 0x16, so the title is rewritten too.
                mDirtyFlags = 0x10L;
        }
        // The included tab views are invalidated along with this binding.
        tabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
            // 28 is baseVm's id and 38 is vm's; any other id returns false.
            if (28 == variableId) {
                setBaseVm((BaseVM) variable);
            }
            else if (38 == variableId) {
                setVm((com.mitanor.market.viewmodel.activity.archive.CanArchiveAppListVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.baseVm = BaseVm;
        synchronized(this) {
            // 0x4 lies inside mask 0x16, so a new baseVm makes the next pass re-read the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.archive.CanArchiveAppListVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x8 is outside both 0x16 and 0x10, so a new vm changes no view; onCallbackClick
            // reads the vm field directly when tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same lifecycle owner as this one.
        tabBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 is the tab binding and 1 is baseVm's
        // title field.
        switch (localFieldId) {
            case 0 :
                return onChangeTab((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1 :
                return onChangeBaseVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTab(com.mitanor.market.databinding.PartTablayoutViewpagerBinding Tab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseVmTitle(androidx.databinding.ObservableField<java.lang.String> BaseVmTitle, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the title bit 0x2.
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
            // Copy and clear happen together under the lock, so a change made during this pass
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVm = this.baseVm;
        java.lang.String vmTitle = null;
        androidx.databinding.ObservableField<java.lang.String> baseVmTitle = null;

        // 0x16 = 0x2 | 0x4 | 0x10. For example, after only setVm the flags are 0x8, and 0x8 & 0x16
        // = 0, so the title is neither read nor written.
        if ((dirtyFlags & 0x16L) != 0) {



                if (baseVm != null) {
                    // read baseVm.title
                    baseVmTitle = baseVm.getTitle();
                }
                // Moves the slot-1 listener to the current title field; when baseVmTitle is null
                // the listener is dropped.
                updateRegistration(1, baseVmTitle);


                if (baseVmTitle != null) {
                    // read baseVm.title.get()
                    vmTitle = baseVmTitle.get();
                }
        }
        // The click listener is attached through CommonBindingAdapter.setDebouncingClickListener
        // only on a full invalidate, which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

            CommonBindingAdapter.setDebouncingClickListener(this.exchangeText, mCallback24);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // vmTitle stays null when baseVm or its title is null, so the title text is cleared in
            // that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmTitle);
        }
        // The included tab binding runs its own pending bindings after this one's.
        executeBindingsOn(tabBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): baseVm.title
        flag 2 (0x4L): baseVm
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
