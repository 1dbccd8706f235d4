/*
 * A second concrete binding for the same base class, with the same 18 array slots but a different
 * order of ids. Slots 1 to 8 differ: here idTvIsVisiPadBtn sits at 8 and the following ids each
 * move up one. The constructor's casts are reordered to match, so each field still receives the
 * view with its own id. Apart from that, it behaves the same way: no variables, no observed
 * fields, and a single dirty bit cleared by executeBindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutSimulatorGameMenuLandBindingLandImpl extends LayoutSimulatorGameMenuLandBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must agree with the bindings index cast in the constructor below.
        // Changing one without the other hands a field the wrong view, or fails the cast.
        sViewsWithIds.put(R.id.idTvExitGame, 1);
        sViewsWithIds.put(R.id.idTvResetGame, 2);
        sViewsWithIds.put(R.id.idTvAutoHidePad, 3);
        sViewsWithIds.put(R.id.idTvRumble, 4);
        sViewsWithIds.put(R.id.idTvAudio, 5);
        sViewsWithIds.put(R.id.idTvQuickLoadState, 6);
        sViewsWithIds.put(R.id.idTvQuickSaveState, 7);
        sViewsWithIds.put(R.id.idTvIsVisiPadBtn, 8);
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

    public LayoutSimulatorGameMenuLandBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view whose id is in sViewsWithIds
        // into the slot given there, within an array of 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LayoutSimulatorGameMenuLandBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.idTvIsVisiPadBtn maps to 8, so bindings[8] goes to the idTvIsVisiPadBtn
        // parameter. R.id.idTvResetGame maps to 2, so bindings[2] goes to idTvResetGame.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // The root's mapping tag is cleared so that setRootTag can attach this binding to the same
        // view.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once after the latest
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
            // being half-applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
