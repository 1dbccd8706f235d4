/*
 * Implements ActivityOnlineReommendAppListBinding. The constructor maps the inflated tree into a
 * four-slot array, registers the toolbar include as a contained binding and marks everything
 * dirty. Setters and include changes OR bits into mDirtyFlags under this object's lock, then
 * request a rebind. executeBindings later snapshots and clears those bits and pushes the BaseVM
 * into the toolbar include when the view-model or invalidate-all bit is set. It then flushes the
 * include's own pending work. hasPendingBindings and invalidateAll also reach into the include, so
 * both bindings move together.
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
public class ActivityOnlineReommendAppListBindingImpl extends ActivityOnlineReommendAppListBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Four slots: 0 is the root ConstraintLayout, 1 the toolbar include, 2 the title indicator
        // and 3 the view pager. The include is declared inside the view at slot 0.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"},
                new int[]{1},
                new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSivTitle, 2);
        sViewsWithIds.put(R.id.idVpContent, 3);
    }

    // variables
    // bit 0: toolbar include, bit 1: view model, bit 2: invalidate all
    public long mDirtyFlags = -1L;

    public ActivityOnlineReommendAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the slot array using sIncludes and sViewsWithIds. The
        // count 4 has to agree with the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityOnlineReommendAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar include, which onFieldChange receives as local field id 0.
        super(bindingComponent, root, 1
                , (IncludeAppToolbarCommonBinding) bindings[1]
                , (ScrollIndicatorView) bindings[2]
                , (ViewPager) bindings[3]
        );

        // Makes the include a child of this binding, so its rebinds are driven from here.
        setContainedBinding(includeAppToolbar);

        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view, now that the view is held in
        // mboundView0.
        mboundView0.setTag(null);

        setRootTag(root);
        // Forces a first full bind. It replaces the all-ones starting value of mDirtyFlags with
        // the invalidate-all bit alone.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar include also counts as pending for this binding.
        if (includeAppToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the next pass rebinds both.
        includeAppToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28: id of the view model variable
        if (28 == variableId) {
            setViewModel((BaseVM) variable);
        } else {
            // Any id other than the view model leaves variableSet false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
            // Snapshot and clear happen under the lock. A setter that runs afterwards sets its bit
            // again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM viewModel = this.viewModel;
        // Mask 0x6 covers bits 1 and 2. After setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2,
        // so the model is pushed. After invalidateAll, 0x4 & 0x6 = 0x4 pushes it too, even when it
        // is null. A lone toolbar bit, 0x1, gives 0 and skips the push.
        if ((dirtyFlags & 0x6L) != 0) {
            includeAppToolbar.setBaseVM(viewModel);
        }
        // Runs the include's pending bindings in this same pass rather than on its own scheduled
        // frame.
        ViewDataBinding.executeBindingsOn(includeAppToolbar);
    }
}
