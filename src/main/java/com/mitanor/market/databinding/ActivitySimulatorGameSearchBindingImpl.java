/*
 * Concrete binding for the simulator game search layout: it finds its eight views by root tag and
 * resource id and passes them to the abstract base. It observes nothing, and executeBindings only
 * clears the dirty bits. The SearchVM is just stored, so setting it never changes any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.SearchVM;

public class ActivitySimulatorGameSearchBindingImpl extends ActivitySimulatorGameSearchBinding {

    /**
     * Set to null in the static block because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Fills an 8-slot array: the root goes in slot 0, and the rest are found through
     * sViewsWithIds.
     */
    public ActivitySimulatorGameSearchBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySimulatorGameSearchBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The local field count is 0, so no observable is ever registered and onFieldChange is
        // never reached.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[2],
                (EditText) bindings[5],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (FragmentContainerView) bindings[7],
                (RelativeLayout) bindings[0],
                (Toolbar) bindings[1],
                (TextView) bindings[6]
        );
        // Clears the tag on the root view before setRootTag sets it again.
        this.idRlRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Bit 0x2 is the only flag set here; it just makes hasPendingBindings true until
     * executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 212 is the variable id for the search view model. Any other id returns false.
        if (212 == variableId) {
            setSearchVm((SearchVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, because no view reads searchVm.
     */
    @Override
    public void setSearchVm(@Nullable SearchVM searchVm) {
        this.searchVm = searchVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable fields are registered.
        return false;
    }

    /**
     * Pushes nothing to the views; it only resets the flags, which ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }

    }
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // No included layouts exist, so mapBindings gets null here.
        sIncludes = null;

        // Slots 1 to 7 are looked up by resource id; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 1);
        sViewsWithIds.put(R.id.app_bar_search, 2);
        sViewsWithIds.put(R.id.btn_menu_left, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.btn_go_search, 5);
        sViewsWithIds.put(R.id.idTvSearch, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

}
