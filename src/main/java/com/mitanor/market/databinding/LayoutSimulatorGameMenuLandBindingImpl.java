/*
 * Locates each view of the menu layout by id and hands it to the base class; there are no
 * variables or expressions to apply. The static table maps view ids to slots of an 18-entry array
 * that mapBindings fills while walking the view tree. The constructor casts each slot to the type
 * the base constructor expects at that position. Rebind state is one flag word guarded by this
 * object's monitor. invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutSimulatorGameMenuLandBindingImpl extends LayoutSimulatorGameMenuLandBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is absent from the table because it is reserved for the root view. The null
        // sIncludes means no included sub-layouts are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvExitGame, 1);
        sViewsWithIds.put(R.id.idTvIsVisiPadBtn, 2);
        sViewsWithIds.put(R.id.idTvResetGame, 3);
        sViewsWithIds.put(R.id.idTvAutoHidePad, 4);
        sViewsWithIds.put(R.id.idTvRumble, 5);
        sViewsWithIds.put(R.id.idTvAudio, 6);
        sViewsWithIds.put(R.id.idTvQuickLoadState, 7);
        sViewsWithIds.put(R.id.idTvQuickSaveState, 8);
        sViewsWithIds.put(R.id.idVBgCollapsed, 9);
        sViewsWithIds.put(R.id.idVBgExpanded, 10);
        sViewsWithIds.put(R.id.idLlMenuSelection, 11);
        sViewsWithIds.put(R.id.idTvPlace, 12);
        sViewsWithIds.put(R.id.idTvBack, 13);
        sViewsWithIds.put(R.id.idRvMenu, 14);
        sViewsWithIds.put(R.id.idFcvContent, 15);
        sViewsWithIds.put(R.id.idFlGeneralSettingLoading, 16);
        sViewsWithIds.put(R.id.idPbGeneralSettingLoading, 17);
    }

    public LayoutSimulatorGameMenuLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 comes from 17 id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LayoutSimulatorGameMenuLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.idTvExitGame maps to 1, so bindings[1] is cast to TextView and lands in
        // the tvExitGame parameter. Index 0, the root, becomes clRoot. The 0 passed as the local
        // field count means no observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Clears the tag on the root view that identified it during mapping, before setRootTag
        // puts this binding there.
        this.clRoot.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, so "pending" here means "has never been executed since
                // the last invalidation".
                mDirtyFlags = 0x1L;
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
        // No variables are declared for this layout, so nothing is stored. The result is true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view properties depend on data, so executing bindings only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
