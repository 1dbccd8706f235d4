/*
 * Binds the recycle-record activity layout: a coordinator root, an app bar, a collapsing toolbar
 * that hosts an included toolbar layout, and a container that hosts an included tab/view-pager
 * layout. The static tables tell mapBindings where each included layout and id-only view goes in
 * the bindings array, and the constructor casts those slots into the superclass fields. The two
 * included bindings are the only observed fields; their changes come back through onFieldChange
 * and set dirty bits. executeBindings has no expressions of its own and only clears the bits and
 * runs both child bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ActivityRecycleRecordBindingImpl extends ActivityRecycleRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the six slots mapBindings fills: 0 root, 1 and 2 the tagged
        // containers, 3 and 4 the included layouts, 5 the app bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The toolbar layout included inside slot 1 (the collapsing toolbar) gets its binding in
        // slot 3; the tab layout included inside slot 2 gets slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"include_app_toolbar_common"},
            new int[] {3},
            new int[] {R.layout.include_app_toolbar_common});
        sIncludes.setIncludes(2, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {4},
            new int[] {R.layout.part_tablayout_viewpager});
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar has an id but no binding expression, so it is reached only through this
        // id-to-slot entry.
        sViewsWithIds.put(R.id.appbar, 5);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ActivityRecycleRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-element array using the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityRecycleRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observed slot per included binding, 0 for the toolbar and
        // 1 for the tab layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[4]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[3]
            );
        // Clearing the tags removes the binding markers left by inflation, so these views can
        // carry ordinary tags.
        this.collapsingToolbar.setTag(null);
        this.tabContainer.setTag(null);
        // Registering the children as contained bindings routes their changes back here as field
        // changes.
        setContainedBinding(this.tabViewpagerBinding);
        setContainedBinding(this.toolbarBinding);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so a later lookup of the root view's binding
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; assigning it replaces the all-ones initial value.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so the first pass rebinds them completely.
        toolbarBinding.invalidateAll();
        tabViewpagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each child; a pending child alone makes this binding
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (tabViewpagerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 151 returns false so the caller knows the variable does not belong to
        // this layout.
        if (151 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.trading.RecycleRecordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.trading.RecycleRecordVM ViewModel) {
        // Only stores the reference, without setting a dirty bit or requesting a rebind;
        // executeBindings reads no value from the view model.
        viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the local field ids given in the constructor's field count; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onTabLayoutChanged((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // fieldId 0 is the data binding library's whole-object change id; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTabLayoutChanged(com.mitanor.market.databinding.PartTablayoutViewpagerBinding TabLayout, int fieldId) {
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
        // The same lifecycle owner is passed down so both included bindings observe under the same
        // lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        tabViewpagerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read because both children are executed
            // unconditionally.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's bindings only if it has pending work.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(tabViewpagerBinding);
    }
    // Bit set of pending re-bindings; all bits set until the first invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
