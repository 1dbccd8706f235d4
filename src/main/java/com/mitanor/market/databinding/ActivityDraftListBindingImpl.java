/*
 * Connects the draft-list screen's views to a DraftListVM. The title TextView shows the view
 * model's observable title, and tapping the remove-all text calls deleteAll through a debounced
 * listener. The included refresh layout gets the same view model. Setters and change callbacks
 * only OR bits into mDirtyFlags under the object lock; executeBindings later takes and clears
 * those bits, applies just the updates they select, then runs the included binding. Bit 1 marks a
 * title change, 2 a change in the include, 4 a new view model and 8 a full invalidation.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ActivityDraftListBindingImpl extends ActivityDraftListBinding implements PositionClickListener.ClickCallback {

    /**
     * Slot 0 (the root) includes include_srl_common, whose binding is placed in slot 3 of the
     * six-slot array that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with these ids are stored in slots 4 and 5 and handed to the base constructor, though
     * executeBindings never updates them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"},
                new int[]{3}, new int[]{com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8 alone.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityDraftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityDraftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the view model's title and 1 for the
        // included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0], (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[4], (TextView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (View) bindings[5]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.includeSrl);
        this.tvRemoveAll.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Runs after mCallback1 is assigned, because the pass it schedules (bit 8) attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, android.view.View clickView) {
        com.mitanor.market.viewmodel.activity.other.DraftListVM vm1 = draftVM;
        if (
                vm1 != null
        ) {
            vm1.deleteAll();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by 8, which every mask in
            // executeBindings includes.
            mDirtyFlags = 8L;
        }
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 65 is accepted; any other id changes nothing and returns false.
        if (65 == variableId) {
            setDraftVM((com.mitanor.market.viewmodel.activity.other.DraftListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 4, which matches masks 0xd and 0xc but not 8: the title is re-read and the include
     * gets the model, while the click listener is left as it is.
     */
    @Override
    public void setDraftVM(@Nullable com.mitanor.market.viewmodel.activity.other.DraftListVM Vm) {
        this.draftVM = Vm;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 matches none of the masks in executeBindings; it only schedules a pass, and the
     * include's own work is done by executeBindingsOn at the end.
     */
    public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.activity.other.DraftListVM vm = draftVM;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;

        // Mask 0xd is bits 1, 4 and 8: the title is re-read when it changed, when the view model
        // was replaced, or on full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.remarkDraftList
                    vmTitle = vm.getTitle();
                }
                // Moves observation of local field 0 to the current title field; with a null view
                // model or title the old listener is dropped and the text ends up null.
                updateRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.remarkDraftList.get()
                    vmTitleGet = vmTitle.get();
                }
        }
        // Mask 0xc: the include gets the view model only when it was replaced or on full
        // invalidation, so a title change alone skips this.
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeSrl.setVm(vm);
        }
        // Bit 8 comes only from invalidateAll, so the listener is attached on passes that follow
        // it, such as the first one from the constructor, not on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            CommonBindingAdapter.setDebouncingClickListener(this.tvRemoveAll, mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        // Runs last so the include applies the view model set just above in this same pass.
        executeBindingsOn(includeSrl);
    }
}
