/*
 * Implements ActivityOnlineSpeedBinding in the same way as the app-list binding, with one extra
 * slot for the divider. The constructor maps five slots, adopts the toolbar include as a child and
 * invalidates everything. setViewModel and include changes set bits in mDirtyFlags under this
 * object's lock and request a rebind. executeBindings snapshots and clears the bits and hands the
 * BaseVM to the toolbar include when bit 1 or 2 is set. It then runs the include's own bindings.
 * The indicator, divider and pager receive no bound values here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public class ActivityOnlineSpeedBindingImpl extends ActivityOnlineSpeedBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // bit 0: toolbar include, bit 1: view model, bit 2: invalidate all
    public long mDirtyFlags = -1L;

    static {
        // Five slots: 0 root ConstraintLayout, 1 toolbar include, 2 title indicator, 3 divider, 4
        // view pager. The include lives inside the view at slot 0.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"},
                new int[]{1},
                new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSivTitle, 2);
        sViewsWithIds.put(R.id.idVLine, 3);
        sViewsWithIds.put(R.id.idVpContent, 4);
    }

    public ActivityOnlineSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 passed to mapBindings must match the IncludedLayouts size and the
        // highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityOnlineSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar include, which onFieldChange sees as local field
        // id 0.
        super(bindingComponent, root, 1
                , (IncludeAppToolbarCommonBinding) bindings[1]
                , (ScrollIndicatorView) bindings[2]
                , (View) bindings[3]
                , (ViewPager) bindings[4]
        );
        // Registering the include as contained lets this binding drive its rebinds.
        setContainedBinding(includeAppToolbar);

        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root view after it has been located.
        mboundView0.setTag(null);

        setRootTag(root);
        // The initial full bind replaces the all-ones starting flags with 0x4, the invalidate-all
        // bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // A binding counts as pending while its toolbar include still has work.
        if (includeAppToolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the child, so a full refresh reaches the toolbar's own expressions.
        includeAppToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28: id of the view model variable
        if (28 == variableId) setViewModel((BaseVM) variable);
        else variableSet = false;
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was ignored.
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered for the bindable view model property.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding includeAppToolbar, int fieldId) {
        // 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed inside one lock. Later setter calls raise their bits
            // again and schedule another pass.
            mDirtyFlags = 0;
        }
        BaseVM viewModel = this.viewModel;
        // 0x6 selects bits 1 and 2. A new view model (0x2) or a full invalidate (0x4) each give a
        // non-zero result, so the model is pushed. A toolbar-only change (0x1 & 0x6 = 0) leaves it
        // alone.
        if ((dirtyFlags & 0x6L) != 0) includeAppToolbar.setBaseVM(viewModel);
        // Flushes the include synchronously, so the toolbar reflects the model within this pass.
        ViewDataBinding.executeBindingsOn(includeAppToolbar);
    }
}
