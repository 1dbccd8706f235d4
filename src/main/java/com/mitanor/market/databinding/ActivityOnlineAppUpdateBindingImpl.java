/*
 * Shows the view model's title in tvTitle and keeps the part_tablayout_viewpager include, which
 * sits inside clContent, in step. setViewModel sets bit 0x4 and requests a rebind, and
 * onFieldChange maps change notices from the include (bit 0x1) and the title ObservableField (bit
 * 0x2) to dirty bits. executeBindings takes and clears the bits under the lock, re-reads and
 * re-registers the title field as observed field 1, sets the text and runs the include's pending
 * bindings. The root ConstraintLayout is held here because the base type has no field for it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeVM;

public class ActivityOnlineAppUpdateBindingImpl extends ActivityOnlineAppUpdateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 root, 1 title, 2 clContent, 3 the include, 4 the Toolbar and 5
        // idTvFiltrate.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include is declared inside the view in slot 2 (clContent), not the root, and its
        // binding goes to slot 3.
        sIncludes.setIncludes(2, new String[]{"part_tablayout_viewpager"}, new int[]{3}, new int[]{R.layout.part_tablayout_viewpager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 4);
        // The Toolbar and idTvFiltrate have no binding expressions, so they are matched by id into
        // slots 4 and 5.
        sViewsWithIds.put(R.id.idTvFiltrate, 5);
    }

    /**
     * Bits: 0x1 include changed, 0x2 title field changed, 0x4 new view model, 0x8 full
     * invalidation; the order is the reverse of the sibling classify binding, where 0x1 is the
     * title.
     */
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOnlineAppUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityOnlineAppUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base type's clContent is slot 2, not slot 0; the root in slot 0 is kept separately
        // in rootLayout.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.clContent.setTag(null);
        setContainedBinding(this.iTab);
        this.tvTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0xe mask, so invalidation always refreshes the title as well as
            // the include.
            mDirtyFlags = 0x8L;
        }
        iTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setViewModel((AppListWithTypeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppListWithTypeVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the include and 1 the title field, matching updateRegistration(1, …) in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeITab((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeITab(com.mitanor.market.databinding.PartTablayoutViewpagerBinding ITab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x2 and returns true; other field ids change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;

        // 0xe is 0x8 | 0x4 | 0x2: a full invalidation, a new view model or a title change. Flags
        // of 0x1 alone (only the include changed) skip to re-executing iTab.
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle1 = viewModel.getTitle();
            }
            // Called even with null so the old field stops being observed; while registered,
            // changes to it return through onChangeViewModelTitle.
            updateRegistration(1, viewModelTitle1);


            // A null view model or title field leaves viewModelTitle null, which clears the title
            // text.
            if (viewModelTitle1 != null) {
                // read viewModel.title.get()
                viewModelTitle = viewModelTitle1.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // The include runs its pending bindings after this binding's own work, in the same pass.
        executeBindingsOn(iTab);
    }
}
