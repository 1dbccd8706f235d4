/*
 * Concrete binding for the bug feedback screen, whose layout has no binding expressions. It maps
 * the nine views once and passes them to the abstract parent. It keeps a dirty-flag word only so
 * the usual rebind cycle can run. setVm stores the vm without requesting a rebind, and
 * executeBindings only clears the flags, because no view depends on vm.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBugFeedbackBindingImpl extends ActivityBugFeedbackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        // There are no included layouts; every view except the root is found by id and placed in
        // slots 1 through 8.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.toolbar, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.app_toolbar_title, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvSubmit, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.problem_type_rv, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineMid, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.problem_content, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.etContacts, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.pictures_choose_rv, 8);
    }


    public ActivityBugFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root LinearLayout, and 1 to 8 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityBugFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local observable slots, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used here; it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;;
        // 37 is vm's generated id in this binding; any other id returns false.
        if (37 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.personalcenter.BugFeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.BugFeedbackVM Vm) {
        // No flag and no notifyPropertyChanged are set here, so assigning vm causes no rebind; no
        // view reads it.
        this.vm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
