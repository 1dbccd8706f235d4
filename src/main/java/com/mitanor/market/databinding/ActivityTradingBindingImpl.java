/*
 * Fills ActivityTradingBinding's fields from an inflated activity_trading tree with a
 * CoordinatorLayout root. It also drives two nested bindings: the common toolbar and the
 * tab/view-pager part. The static tables tell mapBindings that the toolbar sits inside the
 * collapsing toolbar, the tab part sits inside the constraint layout, and the app bar is found by
 * id, giving six slots. Dirty bits in mDirtyFlags, changed while holding the lock on this, track
 * pending work. Invalidation, pending checks, the lifecycle owner and execution are each passed to
 * both nested bindings in the same order.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTradingBindingImpl extends ActivityTradingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots are 0 root, 1 collapsing toolbar, 2 constraint layout, 3 toolbar include, 4 tab
        // part include and 5 app bar, six in all. The first argument of setIncludes is the slot of
        // the view that holds the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_app_toolbar_common"},
            new int[] {3},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
        sIncludes.setIncludes(2, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {4},
            new int[] {com.mitanor.market.R.layout.part_tablayout_viewpager});
        sViewsWithIds = new SparseIntArray();
        // The app bar is the only view located by id. The others are located by their tags, which
        // the constructor clears afterward.
        sViewsWithIds.put(com.mitanor.market.R.id.appbar, 5);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityTradingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityTradingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: field 0 is the toolbar and field 1 the tab
        // part, matching the onFieldChange cases.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[4]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[3]
            );
        // These tags were needed only so mapBindings could place the views, and are cleared once
        // the slots are filled.
        this.collapsingToolbar.setTag(null);
        this.constraintLayout.setTag(null);
        setContainedBinding(this.partTablayoutViewpager);
        setContainedBinding(this.appToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies above the two field bits 0x1 and 0x2, so a full invalidation is
                // recorded separately from a nested change.
                mDirtyFlags = 0x8L;
        }
        appToolbar.invalidateAll();
        partTablayoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are read under the lock, but the nested bindings are checked
        // afterward, outside it.
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        if (partTablayoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 175 is handled. Other ids return false, and a value of another type
        // fails the cast.
        if (175 == variableId) {
            setTradingVM((com.mitanor.market.viewmodel.activity.trading.TradingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradingVM(@Nullable com.mitanor.market.viewmodel.activity.trading.TradingVM TradingVM) {
        // Only stores the view model: it sets no dirty bit and requests no rebind.
        this.mTradingVM = TradingVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                // Case 1 maps to bit 0x2, and any other localFieldId returns false.
                return onChangePartTablayoutViewpager((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding AppToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePartTablayoutViewpager(com.mitanor.market.databinding.PartTablayoutViewpagerBinding PartTablayoutViewpager, int fieldId) {
        // Only fieldId 0 marks the tab part dirty; other ids are ignored.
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
        super.setLifecycleOwner(lifecycleOwner);
        appToolbar.setLifecycleOwner(lifecycleOwner);
        partTablayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a change reported while the nested bindings run sets a fresh
            // bit for the next pass. No view here reads mTradingVM, so the pass only runs the
            // toolbar and the tab part.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appToolbar);
        executeBindingsOn(partTablayoutViewpager);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
