/*
 * Concrete binding for the transit-game layout that only locates its views: eight slots hold the
 * root plus seven id-mapped views, and there are no variables or observed fields. Its dirty flag
 * only reports pending work between invalidateAll and the next executeBindings, which updates no
 * view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivitySimulatorTransitGameBindingImpl extends ActivitySimulatorTransitGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // The ids map to slots 1 to 7; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvIcon, 1);
        sViewsWithIds.put(R.id.idTvGameName, 2);
        sViewsWithIds.put(R.id.ad_view, 3);
        sViewsWithIds.put(R.id.idSymbianLaunchLoading, 4);
        sViewsWithIds.put(R.id.idIvSymbianLoadingCover, 5);
        sViewsWithIds.put(R.id.idSblvSymbianLoadingBrand, 6);
        sViewsWithIds.put(R.id.idSymbianLoadingText, 7);
    }
    /**
     * The root layout is kept here rather than in the base class, so only this subclass exposes
     * it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    // 计数标志位
    public long mDirtyFlags = -1;

    public ActivitySimulatorTransitGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySimulatorTransitGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no field-change callback has anything to report.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (com.mitanor.market.widget.SimulatorBrandLoadingView) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
                , (com.mitanor.market.widget.DotsProgress) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
