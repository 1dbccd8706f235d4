/*
 * Concrete all-brand binding with no variables and no observables. It maps nine views into an
 * array, passes eight of them to the parent constructor and keeps the CoordinatorLayout root in
 * its own field. Its dirty flag only records that an initial bind is pending, and executeBindings
 * just clears it, because there are no values to push into the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.widget.viewpager.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class FragmentAllBrandBindingImpl extends FragmentAllBrandBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id, with their array slots: for example idRvBrand maps to 7, which the
        // constructor casts to rvBrand. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 1);
        sViewsWithIds.put(R.id.idCtl, 2);
        sViewsWithIds.put(R.id.idTvDeviceRecordDesc, 3);
        sViewsWithIds.put(R.id.idRvHotBrand, 4);
        sViewsWithIds.put(R.id.idCtvBrandName, 5);
        sViewsWithIds.put(R.id.idSivTitle, 6);
        sViewsWithIds.put(R.id.idRvBrand, 7);
        sViewsWithIds.put(R.id.idVpContent, 8);
    }

    @NonNull
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags = -1L;

    public FragmentAllBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentAllBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the arguments follow the parent's parameter order, not index
        // order.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (MediumBoldTextView) bindings[5], (RecyclerView) bindings[7], (RecyclerView) bindings[4], (ScrollIndicatorView) bindings[6], (MediumBoldTextView) bindings[3], (NoScrollViewPager) bindings[8]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 only marks an initial bind as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
