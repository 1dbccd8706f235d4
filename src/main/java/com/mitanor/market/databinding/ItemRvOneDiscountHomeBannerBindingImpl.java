/*
 * Concrete banner-row binding that maps the layout's views and keeps its two variables, but writes
 * nothing to the views. Its dirty bits only report pending work: invalidateAll sets 0x4 and
 * executeBindings clears them. The setters store values without setting any bit or requesting a
 * rebind.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.mitanor.market.R;

import presenter2.Marker;

public class ItemRvOneDiscountHomeBannerBindingImpl extends ItemRvOneDiscountHomeBannerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout is kept here, since the base type has no named field for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        // There are no included layouts. Five views are found by id into slots 1 to 5, with slot 0
        // being the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idBanner, 1);
        sViewsWithIds.put(R.id.idRectIndicator, 2);
        sViewsWithIds.put(R.id.idSEnd, 3);
        sViewsWithIds.put(R.id.idIvWelfare, 4);
        sViewsWithIds.put(R.id.idIvOpenServer, 5);
    }

    public ItemRvOneDiscountHomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvOneDiscountHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds: 1 banner, 2 indicator, 3 spacer, 4 welfare image, 5
        // open-server image. There are no observed fields, so the count is 0.
        super(bindingComponent, root, 0, (com.youth.banner.Banner) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[4], (com.youth.banner.indicator.RectangleIndicator) bindings[2], (Space) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Position and presenter are the only accepted ids. Any other id returns false.
        if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stored. No bit is set and no rebind follows.
        this.mPosition = Position;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change is never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Clearing the bits ends the pending state
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
