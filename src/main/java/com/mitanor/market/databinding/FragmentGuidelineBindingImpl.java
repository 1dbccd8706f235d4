/*
 * Binds a layout whose root is a NestedScrollView holding one WebView, and accepts a GuidelineVM
 * through setVariable or setGuidelineVm. The constructor maps the views, passes the WebView to the
 * parent class and starts the first pass. executeBindings only clears the dirty state, because no
 * view here reads from the model.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentGuidelineBindingImpl extends FragmentGuidelineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag bits; 0 means everything is bound
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView is the only view looked up by id, and it goes to slot 1 of the bindings
        // array. Slot 0 holds the root.
        sViewsWithIds.put(R.id.idWebview, 1);
    }
    public FragmentGuidelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the array that mapBindings fills, with one slot for each mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which fits onFieldChange returning false for any call.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. hasPendingBindings just tests for a nonzero value, so this
                // keeps the binding pending until executeBindings clears it.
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
        boolean variableSet = true;
        // For any id other than 82, nothing is stored and the method returns false, so the caller
        // can tell that the variable was not taken.
        if (82 == variableId) {
            setGuidelineVm((com.mitanor.market.viewmodel.fragment.guide.GuidelineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuidelineVm(@Nullable com.mitanor.market.viewmodel.fragment.guide.GuidelineVM GuideVM) {
        this.guidelineVm = GuideVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
