/*
 * Holds the views of a search toolbar layout (an app bar, a toolbar, a text field, a LinearLayout
 * and two image views) together with a BaseVM reference. Construction maps the layout's views into
 * a six-slot array by id, passes them to the superclass, tags the root and marks everything dirty.
 * No view reads the view model: setViewModel only stores it, and executeBindings only clears the
 * dirty flags, so a binding pass never changes what is shown.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.appbar.AppBarLayout;

import viewmodel.BaseVM;
public class IncludeSearchToolbarBindingImpl extends IncludeSearchToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the array that mapBindings fills. Slot 0 is
        // not listed; the constructor reads it back as the AppBarLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 1);
        sViewsWithIds.put(R.id.app_bar_search, 2);
        sViewsWithIds.put(R.id.btn_menu_left, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.btn_go_search, 5);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass.
     */
    public long mDirtyFlags = -1L;

    public IncludeSearchToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root  , 6, sIncludes, sViewsWithIds));
    }
    public IncludeSearchToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (EditText) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (AppBarLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        // The root's tag is cleared before setRootTag stores this binding on it, so the view maps
        // back to this object.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used here. hasPendingBindings reports true until executeBindings
                // resets the flags to zero.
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
        // Only this one variable id is accepted. Any other id returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (28 == variableId) {
            setViewModel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseVM ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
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
