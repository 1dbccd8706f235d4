/*
 * Binds a search layout to two view models. The search EditText stays in two-way sync with the
 * keyword ObservableField of UpResSearchVM, and SrlCommonVM is handed to an included layout
 * binding. Setters and observable callbacks only OR bits into mDirtyFlags under the object lock
 * and request a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose masks match. The included binding is invalidated, given the lifecycle owner and
 * executed together with this one, so both run on the same rebind cycle.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ActivityUpResSearchBindingImpl extends ActivityUpResSearchBinding {

    /**
     * Seven binding slots in all: slot 0 is the root, and the included layout's root is placed in
     * slot 2.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{2}, new int[]{R.layout.include_srl_common});
        // Views that have ids but no bound expressions get fixed slots 3 to 6, so the constructor
        // can cast them out of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 3);
        sViewsWithIds.put(R.id.idIvSearch, 4);
        sViewsWithIds.put(R.id.idVSearch, 5);
        sViewsWithIds.put(R.id.idVLine, 6);
    }

    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchInverseListener = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings installs, each time the EditText text
        // changes; it copies the current text into upResSearchVM.keyword. If the view model or its
        // keyword field is null, the typed text is dropped and nothing else changes.
        @Override
        public void onChange() {
            // Inverse of upResSearchVM.keyword.get()
            //         is upResSearchVM.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // upResSearchVM != null
            boolean upResSearchVMJavaLangObjectNull = false;
            // upResSearchVM
            com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM upResSearchVM = ActivityUpResSearchBindingImpl.this.upResSearchVM;
            // upResSearchVM.keyword != null
            boolean upResSearchVMKeywordJavaLangObjectNull = false;
            // upResSearchVM.keyword
            androidx.databinding.ObservableField<java.lang.String> upResSearchVMKeyword = null;


            upResSearchVMJavaLangObjectNull = (upResSearchVM) != (null);
            if (upResSearchVMJavaLangObjectNull) {


                upResSearchVMKeyword = upResSearchVM.getKeyword();

                upResSearchVMKeywordJavaLangObjectNull = (upResSearchVMKeyword) != (null);
                if (upResSearchVMKeywordJavaLangObjectNull) {




                    // A change notification from the field comes back through
                    // onSearchContentChange (local field 0), which schedules a pass that writes
                    // the text into the EditText again.
                    upResSearchVMKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flags: 0x1 keyword field, 0x2 included srl layout, 0x4 upResSearchVM, 0x8 srlCommonVM, 0x10 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Maps the view tree into a 7-slot array using the two tables above, then delegates to the
     * array constructor.
     */
    public ActivityUpResSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityUpResSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the keyword field and slot 1
        // for the included binding, matching the cases in onFieldChange. Array indices follow the
        // tables; for example, the Toolbar comes from slot 3 and the ImageView from slot 4.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[1]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[5]
        );
        this.clRoot.setTag(null);
        this.etSearch.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        setRootTag(root);
        // Starts with a full rebind, so the first pass sets the text, installs the text watcher
        // and passes the SrlCommonVM.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x10 falls inside every mask tested in
            // executeBindings (0x15, 0x10 and 0x18).
            mDirtyFlags = 0x10L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting for idle covers
        // both.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by numeric variable id to the matching setter; an unknown id returns false and
        // leaves both view model fields unchanged.
        if (206 == variableId) {
            setUpResSearchVM((com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM) variable);
        } else if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUpResSearchVM(@Nullable com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM UpResSearchVM) {
        // The field is assigned before the flag is set, so the rebind reads the new model; 0x4
        // makes the next pass re-read the keyword and re-register on it.
        this.upResSearchVM = UpResSearchVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        // Flag 0x8 only reaches the branch that hands the model to the included layout; the
        // EditText is left alone.
        this.srlCommonVM = SrlCommonVM;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; fieldId 0 means the whole observed
        // object changed, and both handlers ignore any other property id.
        switch (localFieldId) {
            case 0:
                return onSearchContentChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSrlCommonFieldChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Marks the keyword text dirty and returns true so a rebind is scheduled; the argument itself
     * is not read, because executeBindings reads the field again from the view model.
     */
    public final boolean onSearchContentChange(androidx.databinding.ObservableField<java.lang.String> searchContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSrlCommonFieldChange(com.mitanor.market.databinding.IncludeSrlCommonBinding InculdeSrlCommonBinding, int fieldId) {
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
        // Flags are copied and cleared in one locked step, so a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchContentGet = null;
        com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM upResSearchVM = this.upResSearchVM;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        androidx.databinding.ObservableField<java.lang.String> upResSearchVMKeyword = null;

        // 0x15 is 0x1 | 0x4 | 0x10: the keyword value changed, the view model was replaced, or a
        // full rebind is due. For example, setUpResSearchVM leaves 0x4, and 0x4 & 0x15 = 0x4 is
        // nonzero, so the text is re-read.
        if ((dirtyFlags & 0x15L) != 0) {


            if (upResSearchVM != null) {
                // read upResSearchVM.keyword
                upResSearchVMKeyword = upResSearchVM.getKeyword();
            }
            // Points local field 0 at the current keyword field and drops the listener on any
            // earlier one; with a null model, null is passed and nothing stays observed.
            updateRegistration(0, upResSearchVMKeyword);


            if (upResSearchVMKeyword != null) {
                // read upResSearchVM.keyword.get()
                searchContentGet = upResSearchVMKeyword.get();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null model or keyword arrives here as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, searchContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The text watcher is installed only on a full rebind (0x10), so it is attached once
            // rather than on every keyword change; searchInverseListener is its only callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInverseListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // 0x18 is 0x8 | 0x10: a new SrlCommonVM or a full rebind passes the model on to the
            // included binding.
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // Runs the included binding's own pending work after setVm, so its views see the model set
        // just above in the same pass.
        executeBindingsOn(includeSrlCommon);
    }
}
