/*
 * Concrete binding for activity_up_res_rward_list that keeps the title and the praise summary text
 * in step with UpResRwardListVM, and passes SrlCommonVM to the included binding. Setters,
 * observable callbacks and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the flags under the lock and updates only outputs whose masks
 * match. The summary is an ObservableInt formatted into a string resource, and the title is an
 * ObservableField. Each is registered in its own local slot so later changes to it re-dirty only
 * its own output.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResRwardListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivityUpResRwardListBindingImpl extends ActivityUpResRwardListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five bound views. The include_srl_common layout under the root is stored at bindings
        // index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {3},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // Toolbar at index 4. The remaining indexes are 0 for the root, 1 for the title and 2 for
        // the praise summary.
        sViewsWithIds.put(R.id.idTl, 4);
    }

    public ActivityUpResRwardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityUpResRwardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 for the summary, 1 for the included binding, 2 for the
        // title.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        // Clears the tags mapBindings relied on so the views no longer carry layout bookkeeping.
        this.clRoot.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        this.tvPraiseSummary.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone is enough for a full refresh because every mask below (0x31, 0x34,
                // 0x28) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the include counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 205 selects the list model and 185 the common model. Other ids return false without
        // changing anything.
        if (205 == variableId) {
            setUpResRwardListVM((UpResRwardListVM) variable);
        }
        else if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpResRwardListVM(@Nullable UpResRwardListVM UpResRwardListVM) {
        this.upResRwardListVM = UpResRwardListVM;
        synchronized(this) {
            // Bit 4 is in both 0x31 and 0x34, so replacing the list model recomputes both the
            // summary and the title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 3 appears only in 0x28, so this touches just the included binding's vm.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the updateRegistration slots: 0 summary, 1 include, 2 title.
        switch (localFieldId) {
            case 0 :
                return onPraiseSummaryChange((ObservableInt) object, fieldId);
            case 1 :
                return onIncludeSrlCommonChange((IncludeSrlCommonBinding) object, fieldId);
            case 2 :
                return onTitleChange((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPraiseSummaryChange(ObservableInt PraiseSummary, int fieldId) {
        // A whole-object change (fieldId 0) of the summary sets bit 0, so the next pass re-formats
        // only the summary text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeSrlCommonChange(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChange(ObservableField<java.lang.String> Title, int fieldId) {
        // A title change sets bit 2, which only the 0x34 mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock leaves changes that arrive mid-pass for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvPraiseSummaryTvPraiseSummaryResourcesGetString = null;
        UpResRwardListVM vm = upResRwardListVM;
        ObservableInt vmPraiseSummary = null;
        ObservableField<java.lang.String> vmTitle = null;
        int vmPraiseSummaryGet = 0;
        java.lang.String title = null;
        SrlCommonVM vm1 = srlCommonVM;

        // 0x31 is summary changed, list model replaced or full refresh.
        if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.summary
                    vmPraiseSummary = vm.getSummary();
                }
                // Moves slot 0 to the current ObservableInt; with a null model it is unwatched and
                // the count stays 0.
                updateRegistration(0, vmPraiseSummary);

                if (vmPraiseSummary != null) {
                    vmPraiseSummaryGet = vmPraiseSummary.get();
                }

                // The count is always formatted, even when absent. For example, a summary of 12
                // gives getString(str_answer_praise_summary, 12), and a null model formats 0.
                tvPraiseSummaryTvPraiseSummaryResourcesGetString = tvPraiseSummary.getResources().getString(R.string.str_answer_praise_summary, vmPraiseSummaryGet);
        }
        // 0x34 is title changed, list model replaced or full refresh.
        if ((dirtyFlags & 0x34L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Slot 2 watches the title; when the model or title is null, the text is set to
                // null.
                updateRegistration(2, vmTitle);

                if (vmTitle != null) {
                    // read vm.title.get()
                    title = vmTitle.get();
                }
        }
        // 0x28 is srlCommonVM replaced or full refresh.
        if ((dirtyFlags & 0x28L) != 0) {

            this.includeSrlCommon.setVm(vm1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraiseSummary, tvPraiseSummaryTvPraiseSummaryResourcesGetString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Applies the include's own pending work after setVm above.
        executeBindingsOn(includeSrlCommon);
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.summary
        flag 1 (0x2L): includeSrlCommon
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): srlCommonVM
        flag 4 (0x10L): upResRwardListVM
        flag 5 (0x20L): null
    flag mapping end*/
}
