/*
 * Concrete binding for activity_up_res_review that turns view-model state into view updates
 * through a bit set of dirty flags. The setters, field-change callbacks and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears the flags under the
 * lock and recomputes only the outputs whose mask overlaps them. The title text comes from
 * UpResReviewVM.getTitle(), and SrlCommonVM is passed to the included IncludeSrlCommonBinding,
 * which also receives the lifecycle owner and is flushed at the end of each pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResReviewVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivityUpResReviewBindingImpl extends ActivityUpResReviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four bound views in all. The include_srl_common layout sits under the root (index 0) and
        // is stored at bindings index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {2},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no expressions, so it gets the remaining slot, index 3. The
        // title view is at index 1.
        sViewsWithIds.put(R.id.idTl, 3);
    }

    public ActivityUpResReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-element array indexed as described
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityUpResReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 for vm.title and slot 1 for the included binding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        // Clearing the layout tags that mapBindings used to find these views leaves them free for
        // other use.
        this.clRoot.setTag(null);
        // Registers the include as a child, so its own pending changes are tracked along with this
        // binding's.
        setContainedBinding(this.includeSrlCommon);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set, and it is present in every mask in executeBindings (0x19 and
                // 0x14), so the next pass recomputes every output even when both models are null.
                mDirtyFlags = 0x10L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or the included one still has changes to apply.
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
        // 203 and 185 are the variable ids for the two models. Any other id leaves both untouched
        // and returns false.
        if (203 == variableId) {
            setUpResReviewVM((UpResReviewVM) variable);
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
    public void setUpResReviewVM(@Nullable UpResReviewVM UpResReviewVM) {
        this.upResReviewVM = UpResReviewVM;
        synchronized(this) {
            // Bit 3 feeds the 0x19 mask, so only the title is recomputed when the review model is
            // replaced.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout can observe lifecycle-aware data under the same
        // owner.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration, so 0 is vm.title and 1 is the
        // included binding.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIncludeSrlCommonChange((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChange(ObservableField<java.lang.String> Title, int fieldId) {
        // fieldId 0 means the whole observable changed. The change sets bit 0 (part of 0x19), and
        // returning true tells the caller a rebind is needed.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and is picked up by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        SrlCommonVM vm = srlCommonVM;
        ObservableField<java.lang.String> vmTitle = null;
        UpResReviewVM vm1 = upResReviewVM;

        // 0x19 is bit 0 (title value changed), bit 3 (model replaced) or bit 4 (full refresh).
        if ((dirtyFlags & 0x19L) != 0) {

                if (vm1 != null) {
                    // read vm.title
                    vmTitle = vm1.getTitle();
                }
                // Moves slot 0's listener to the current observable. When the model or its title
                // is null, the old observable is no longer watched and the title stays null.
                updateRegistration(0, vmTitle);

                if (vmTitle != null) {
                    // read vm.title.get()
                    title = vmTitle.get();
                }
        }
        // 0x14 is bit 2 (srlCommonVM replaced) or bit 4. For example, after setSrlCommonVM only
        // setVm runs, not the title text update.
        if ((dirtyFlags & 0x14L) != 0) {

            this.includeSrlCommon.setVm(vm);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Runs the included binding's own pending work after its vm has been set above.
        executeBindingsOn(includeSrlCommon);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): includeSrlCommon
        flag 2 (0x4L): srlCommonVM
        flag 3 (0x8L): upResReviewVM
        flag 4 (0x10L): null
    flag mapping end*/
}
