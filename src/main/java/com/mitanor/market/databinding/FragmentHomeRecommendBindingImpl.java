/*
 * Binds a layout with a publish button and an included refresh layout, holding two view models and
 * pushing their changes to the views in batches. Each setter stores its model, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, updates only what the bits select, then runs the included binding. The constructor ends in
 * invalidateAll so that the first pass sets everything up. mCallback1 is built with this binding
 * as its callback, and the callback method onItemClick forwards to the current HomeRecommendVM.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.HomeRecommendVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentHomeRecommendBindingImpl extends FragmentHomeRecommendBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final ConstraintLayout mboundView0;
    // 控制属性改变
    public long mDirtyFlags = -1L;

    static {
        // Three view slots: 0 the root, 1 the publish button, 2 the include_srl_common binding
        // found under view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{2}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentHomeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentHomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, id 0, which onFieldChange maps to the included
        // binding.
        super(bindingComponent, root, 1
                , (AppCompatImageButton) bindings[1]
                , (IncludeSrlCommonBinding) bindings[2]
        );
        this.publishButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.commonLayout);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x8 alone satisfies both masks that
            // executeBindings tests (0x8 and 0xc).
            mDirtyFlags = 0x8L;
        }
        commonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from a change in the include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((HomeRecommendVM) variable);
        } else if (185 == variableId) {
            setCommonViewModel((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeRecommendVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 refreshes no view, because onItemClick reads mViewModel only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setCommonViewModel(@Nullable SrlCommonVM CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized (this) {
            // Bit 0x4 lies inside mask 0xc, so the next pass hands the new model, even null, to
            // commonLayout.setVm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner.
        this.commonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommonLayout((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCommonLayout(IncludeSrlCommonBinding CommonLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other id leaves the flags unchanged.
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
        // Reading and clearing under one lock means a setter that runs during this pass keeps its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM commonViewModel = mCommonViewModel;
        // Runs only on a full invalidate, so the listener is not reinstalled on every model
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.publishButton, mCallback1);
        }
        // Example: after setCommonViewModel alone the flags are 0x4, and 0x4 & 0xc = 0x4, so setVm
        // runs. After setViewModel alone the flags are 0x2, and 0x2 & 0xc = 0, so it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.commonLayout.setVm(commonViewModel);
        }
        // Always runs, so the include applies its own pending bindings in the same pass.
        executeBindingsOn(commonLayout);
    }

    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        HomeRecommendVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored. The position and v arguments are not used.
        if (viewModelJavaLangObjectNull) {


            viewModel.openSelectGame();
        }
    }
}
