/*
 * Binding for the other-versions section that maps three child views plus the root and stores the
 * AppDetailInfo passed to setAppDetail. executeBindings evaluates no expressions and only clears
 * mDirtyFlags under the object lock. Setting the detail therefore changes no views through this
 * class.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class LayoutAppDetailSpeedVersionsBindingImpl extends LayoutAppDetailSpeedVersionsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 3; the root ConstraintLayout is slot 0, so the array has 4 entries.
        sViewsWithIds.put(R.id.idTvOtherVersiontitle, 1);
        sViewsWithIds.put(R.id.idTvOtherVersionMore, 2);
        sViewsWithIds.put(R.id.idRvOtherVer, 3);
    }

    public LayoutAppDetailSpeedVersionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailSpeedVersionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: container 0, list 3, more 2, title 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        // The container is the root, so its tag is cleared before setRootTag stores this binding
        // on it.
        this.otherVersionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; any non-zero value keeps hasPendingBindings true until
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
        boolean variableSet = true;
        // Id 15 is routed to setAppDetail; any other id returns false.
        if (15 == variableId) {
            setAppDetail((com.mitanor.market.repository.entry.AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetail(@Nullable com.mitanor.market.repository.entry.AppDetailInfo appDetail) {
        // Stores the value for getAppDetail; this class binds no expression to it.
        this.appDetail = appDetail;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are evaluated, so clearing the flags under the lock is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
