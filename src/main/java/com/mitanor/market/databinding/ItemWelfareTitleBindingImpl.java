/*
 * Concrete binding for the welfare title row, whose layout binds no expressions. It unpacks the
 * root and the three text views, stores a BaseVM when given one, and has nothing to write on a
 * rebind. executeBindings only clears the dirty bits, and no field is observed.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWelfareTitleBindingImpl extends ItemWelfareTitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are listed here so mapBindings still
        // places them: title at 1, summary at 2, more at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.title, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.summary, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.more, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public ItemWelfareTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four entries: the root at index 0 and the three text views at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemWelfareTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding sets; the pass it triggers just clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28: id of the view model variable
        if (28 == variableId) {
            setBaseVM((viewmodel.BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable viewmodel.BaseVM BaseVM) {
        // Only stores the model: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.baseVM = BaseVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the bits is the whole pass, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
}
