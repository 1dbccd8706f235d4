/*
 * Binds the recent-played mini-game screen to three view models. A base VM goes to the toolbar
 * include and a swipe-refresh VM goes to the refresh include. The recent-played VM's editing flag,
 * all-selected flag and delete label drive the bottom group and the handle text view. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits and pushes only the affected values into the views. Both
 * includes are invalidated, polled for pending work and executed alongside this binding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;
public class ActivityMiniGameRecentPlayedBindingImpl extends ActivityMiniGameRecentPlayedBinding {

    /**
     * The toolbar layout is included inside view 0 (the root) as slot 4, and the refresh layout
     * inside view 1 as slot 5.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id instead of by binding tag; the two bottom views land in slots 6 and 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root layout from slot 0; it is kept here and is not passed to the superclass constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Eight slots in all: 0 to 3 are tagged views, 4 and 5 are includes, and 6 and 7 are
        // id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"include_app_toolbar_common"}
                , new int[]{4}
                , new int[]{com.mitanor.market.R.layout.include_app_toolbar_common});
        sIncludes.setIncludes(1
                , new String[]{"include_srl_common"}
                , new int[]{5}
                , new int[]{com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idVBottom, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idVBottom02, 7);
    }

    public ActivityMiniGameRecentPlayedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-element array in slot order,
        // which the three-argument constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityMiniGameRecentPlayedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching ids 0 to 4 dispatched in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[5]
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[4]
                , (android.widget.CheckedTextView) bindings[3]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
        );
        // The views have already been located, so the layout tags used to find them are cleared.
        this.clContent.setTag(null);
        this.bottomGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHandle.setTag(null);
        // Links each include to this binding as its container, so their rebinds go through this
        // binding.
        setContainedBinding(this.srlInclude);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // This must come after every field is assigned: it marks bit 8, so the first pass pushes
        // every value, even while all view models are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing: bit 8 alone is enough, because every mask tested in
            // executeBindings contains 0x100.
            mDirtyFlags = 0x100L;
        }
        // The includes keep their own dirty state, so they are invalidated separately.
        toolbarInclude.invalidateAll();
        srlInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding or either include still has unapplied changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (srlInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare.
        boolean variableSet = true;
        // 28, 145 and 185 are the variable ids for baseVM, recentPlayedVM and srlCommonVM; an
        // object of the wrong type throws ClassCastException at the cast.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else if (145 == variableId) {
            setRecentPlayedVM((com.mitanor.market.viewmodel.activity.minigame.MiniGameRecentPlayedVM) variable);
        } else if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM baseVM) {
        // The field is written before the flag is set, so the rebind reads the new value.
        this.baseVM = baseVM;
        synchronized (this) {
            // Bit 5 makes the next pass hand baseVM to the toolbar include (mask 0x120).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setRecentPlayedVM(@Nullable com.mitanor.market.viewmodel.activity.minigame.MiniGameRecentPlayedVM recentPlayedVM) {
        this.recentPlayedVM = recentPlayedVM;
        synchronized (this) {
            // Bit 6 appears in masks 0x142, 0x148 and 0x150, so a new recent-played VM re-reads
            // all three of its observables and moves their listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM) {
        this.srlCommonVM = srlCommonVM;
        synchronized (this) {
            // Bit 7 only triggers the refresh include update (mask 0x180).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; true means a dirty bit was set.
        switch (localFieldId) {
            case 0:
                return onAppToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onMultiEnableChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 3:
                return onShowMultiSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onHandleValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onAppToolbarChanged(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Obj, int fieldId) {
        // Only whole-object notifications (BR._all) mark the slot dirty; a change to a specific
        // property id is ignored and returns false.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMultiEnableChanged(androidx.databinding.ObservableField<java.lang.Boolean> MultiEnable
            , int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                // Bit 1 causes the all-selected value and the handle's checked state to be
                // refreshed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding Obj, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onShowMultiSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ShowMultiSelected
            , int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                // Bit 3 causes the editing value and the bottom group's visibility to be
                // refreshed.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHandleValueChanged(androidx.databinding.ObservableField<java.lang.String> HandleValue
            , int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                // Bit 4 causes the delete label and the handle text to be refreshed.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits for another rebind and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults mean a null view model or field yields null text and false flags.
        java.lang.String recentPlayedVMHandleValueGet = null;
        BaseVM baseVM = this.baseVM;
        androidx.databinding.ObservableField<java.lang.Boolean> recentPlayedVMMultiEnable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> recentPlayedVMShowMultiSelected = null;
        androidx.databinding.ObservableField<java.lang.String> recentPlayedVMHandleValue = null;
        com.mitanor.market.viewmodel.activity.minigame.MiniGameRecentPlayedVM recentPlayedVM = this.recentPlayedVM;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        boolean recentPlayedVMMultiEnableGet = false;
        boolean recentPlayedVMShowMultiSelectedGet = false;

        // 0x15a is the union of the three sub-masks below (bits 1, 3, 4, 6 and 8); all reads are
        // skipped when none of them is set.
        if ((dirtyFlags & 0x15aL) != 0) {

            // Example: after setRecentPlayedVM the flags hold 0x40, and 0x40 & 0x142 is non-zero,
            // so the all-selected field is fetched again.
            if ((dirtyFlags & 0x142L) != 0) {

                if (recentPlayedVM != null) {
                    recentPlayedVMMultiEnable = recentPlayedVM.getAllSelected();
                }
                // This is called even with null, so a listener on the previous field is dropped;
                // changes to the new field arrive as local field 1.
                updateRegistration(1, recentPlayedVMMultiEnable);

                if (recentPlayedVMMultiEnable != null) {
                    // safeUnbox turns a null Boolean into false.
                    recentPlayedVMMultiEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(recentPlayedVMMultiEnable.get());
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (recentPlayedVM != null) {
                    recentPlayedVMShowMultiSelected = recentPlayedVM.getEditing();
                }
                updateRegistration(3, recentPlayedVMShowMultiSelected);

                if (recentPlayedVMShowMultiSelected != null) {
                    recentPlayedVMShowMultiSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(recentPlayedVMShowMultiSelected.get());
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (recentPlayedVM != null) {
                    recentPlayedVMHandleValue = recentPlayedVM.getDeleteLabel();
                }
                updateRegistration(4, recentPlayedVMHandleValue);

                if (recentPlayedVMHandleValue != null) {
                    // A null label stays null and is passed to setText unchanged.
                    recentPlayedVMHandleValueGet = recentPlayedVMHandleValue.get();
                }
            }
        }

        // This uses the same mask as the read above, so the value applied is always one computed
        // in this pass.
        if ((dirtyFlags & 0x148L) != 0) {
            CommonBindingAdapter.setVisible(this.bottomGroup, recentPlayedVMShowMultiSelectedGet);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            srlInclude.setVm(srlCommonVM);
        }

        if ((dirtyFlags & 0x120L) != 0) {
            // The toolbar gets baseVM only when baseVM changed or everything was invalidated.
            toolbarInclude.setBaseVM(baseVM);
        }

        if ((dirtyFlags & 0x142L) != 0) {
            // tvHandle carries two values: the all-selected flag as its checked state and the
            // delete label as its text.
            this.tvHandle.setChecked(recentPlayedVMMultiEnableGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandle, recentPlayedVMHandleValueGet);
        }
        // The includes run after this binding's updates, so they see the view models just assigned
        // to them.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(srlInclude);
    }

    /* dirty flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): recentPlayedVM.getAllSelected()
        flag 2 (0x4L): srlInclude
        flag 3 (0x8L): recentPlayedVM.getEditing()
        flag 4 (0x10L): recentPlayedVM.getDeleteLabel()
        flag 5 (0x20L): baseVM
        flag 6 (0x40L): recentPlayedVM
        flag 7 (0x80L): srlCommonVM
        flag 8 (0x100L): invalidate all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
