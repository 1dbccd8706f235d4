/*
 * Binds the message screen: it locates the layout's views, and only the included tab-layout
 * binding has work to run. Invalidation, the pending check, the lifecycle owner and rebinds are
 * all forwarded to that included binding. executeBindings pushes no values into this layout's own
 * views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class ActivityMyMessageBindingImpl extends ActivityMyMessageBinding {

    /**
     * Eight binding slots. The include lives in slot 1 (the content layout) and its binding goes
     * to slot 2. Slots 3 to 7 are filled by resource id for the app bar, toolbar, title and the
     * two buttons.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"part_tablayout_viewpager"}, new int[]{2}, new int[]{R.layout.part_tablayout_viewpager});
        sViewsWithIds.put(R.id.idAbl, 3);
        sViewsWithIds.put(R.id.idTl, 4);
        sViewsWithIds.put(R.id.idTvTitle, 5);
        sViewsWithIds.put(R.id.btn_message_clean, 6);
        sViewsWithIds.put(R.id.btn_message_settings, 7);
    }


    public ActivityMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The coordinator in slot 0 is the root view. The local field count of 1 covers only the
        // included tab-layout binding.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
        );
        this.coordinator.setTag(null);
        // Makes changes in the included binding arrive here as local field 0.
        setContainedBinding(this.tabLayoutViewpager);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the invalidate-all bit and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is enough to make hasPendingBindings report true until the next pass.
            mDirtyFlags = 0x4L;
        }
        tabLayoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while only the included binding has work left, so callers that wait for idle
        // see both bindings.
        if (tabLayoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 214 reaches setViewModel. Other ids return false so the caller knows the
        // variable does not belong here.
        if (214 == variableId) {
            setViewModel((BaseTabVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseTabVM ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included binding's lifecycle-aware values follow the
        // same owner.
        tabLayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTablayout((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTablayout(com.mitanor.market.databinding.PartTablayoutViewpagerBinding Tablayout, int fieldId) {
        // Property id 0 marks the whole included binding as dirty. Other property ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared without being read, since no view of this layout depends on them. The
        // included binding then runs its own pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabLayoutViewpager);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabLayoutViewpager
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
