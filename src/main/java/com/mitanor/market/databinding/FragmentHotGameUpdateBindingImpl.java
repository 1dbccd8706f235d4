/*
 * Binds the hot game update layout, whose root ConstraintLayout is exposed as tabRootLayout and
 * holds the included tab layout with view pager. Its own pass sets nothing on a view:
 * executeBindings clears the dirty bits and then runs the included binding. The bits still drive
 * hasPendingBindings: invalidateAll sets 0x4, and a change in the include sets 0x1.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class FragmentHotGameUpdateBindingImpl extends FragmentHotGameUpdateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 控制属性改变
    public long mDirtyFlags = -1L;

    static {
        // Two slots: 0 the root, 1 the part_tablayout_viewpager binding found under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"part_tablayout_viewpager"}, new int[]{1}, new int[]{R.layout.part_tablayout_viewpager});
        sViewsWithIds = null;
    }

    public FragmentHotGameUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentHotGameUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 serves as tabRootLayout. The 1 reserves one observed field slot for
        // the include.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (PartTablayoutViewpagerBinding) bindings[1]
        );
        this.tabRootLayout.setTag(null);
        setContainedBinding(this.tabViewpagerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x4L;
        }
        // Resets the include too, so its views refresh in the same pass.
        tabViewpagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabViewpagerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted. Any other id returns false and stores nothing.
        if (214 == variableId) {
            setBaseTabVm((BaseTabVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseTabVm(@Nullable BaseTabVM BaseTabVm) {
        this.mBaseTabVm = BaseTabVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner.
        this.tabViewpagerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabViewpager((PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTabViewpager(PartTablayoutViewpagerBinding TabViewpager, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true.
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
        synchronized (this) {
            // No view here depends on a bit, so clearing the flags only ends the pending state.
            mDirtyFlags = 0;
        }
        // The include applies its own pending bindings.
        executeBindingsOn(tabViewpagerBinding);
    }
}
