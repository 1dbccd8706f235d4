/*
 * Shows the view model's title in tvTitle and keeps the included part_tablayout_viewpager binding
 * in step. setViewModel sets bit 0x4 and requests a rebind, while onFieldChange turns change
 * notices from the title ObservableField (bit 0x1) and the include (bit 0x2) into dirty bits.
 * executeBindings takes and clears those bits under the lock, reads viewModel.getTitle() again and
 * registers it as observed field 0. It then writes the title text and finally runs the include's
 * pending bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.onediscount.OneDiscountGameVM;

public class ActivityOneDiscountGameClassifyBindingImpl extends ActivityOneDiscountGameClassifyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the title text view, 2 the include and 3 the Toolbar found
        // by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"part_tablayout_viewpager"}, new int[]{2}, new int[]{R.layout.part_tablayout_viewpager});
        sViewsWithIds = new android.util.SparseIntArray();
        // The Toolbar has no binding expression, so it is matched by R.id.idTl into slot 3.
        sViewsWithIds.put(R.id.idTl, 3);
    }

    /**
     * Bits: 0x1 title field changed, 0x2 include changed, 0x4 new view model, 0x8 full
     * invalidation; -1 sets all of them until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityOneDiscountGameClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityOneDiscountGameClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        // setTag(null) removes the tag that was used to find the view while mapping bindings.
        this.clRoot.setTag(null);
        setContainedBinding(this.iTab);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0xd mask of executeBindings, so a full invalidation always
            // reads the title and sets the text again.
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
        // Only id 126 is accepted; any other id returns false and leaves the model unchanged.
        if (126 == variableId) {
            setViewModel((OneDiscountGameVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OneDiscountGameVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the title field that executeBindings registers with
                // updateRegistration(0, …); slot 1 is the include.
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeITab((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // A fieldId other than 0 is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeITab(com.mitanor.market.databinding.PartTablayoutViewpagerBinding ITab, int fieldId) {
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
        // Defaults stay null when the view model or its title field is missing, so the text view
        // is cleared rather than keeping old text.
        java.lang.String viewModelTitle = null;
        com.mitanor.market.viewmodel.activity.onediscount.OneDiscountGameVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;

        // 0xd is 0x8 | 0x4 | 0x1: a full invalidation, a new view model or a title change. Flags
        // of 0x2 alone (only the include changed) skip the title and only re-execute iTab.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle1 = viewModel.getTitle();
            }
            // Called even with null so a previously observed field is dropped; while registered,
            // its changes come back through onChangeViewModelTitle as bit 0x1.
            updateRegistration(0, viewModelTitle1);


            if (viewModelTitle1 != null) {
                // read viewModel.title.get()
                viewModelTitle = viewModelTitle1.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // The include's pending bindings run after this binding's own, in the same pass.
        executeBindingsOn(iTab);
    }
}
