/*
 * Binds the splash layout to its views. It maps the root RelativeLayout and one FrameLayout by
 * index from the inflated view tree, accepts a SplashVM variable, and keeps a dirty-flag word that
 * invalidateAll sets and executeBindings clears. No view property is read from the view model, so
 * executeBindings only resets the flags.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.SplashVM;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0b10.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array receives the view with id ad_view, which the second
        // constructor casts to FrameLayout for the parent.
        sViewsWithIds.put(R.id.ad_view, 1);
    }

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 2 slots: slot 0 is the root
        // RelativeLayout and slot 1 is the ad_view view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        this.relativeLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to place this view in slot 0.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable SplashVM vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.vm = vm;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 184 is accepted. Any other id returns false, so the caller learns that
        // the variable does not belong to this layout.
        if (184 == variableId) {
            setVm((SplashVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
