/*
 * Maps nine views of activity_mini_game_home into the binding's fields and keeps a dirty-flag
 * word, but binds no expressions: executeBindings only clears the flags. A view model given
 * through setVariable or setViewModel is just stored for getViewModel. Nothing is observed, so
 * onFieldChange always returns false.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.mitanor.market.viewmodel.activity.minigame.MiniGameHomeVM;

public class ActivityMiniGameHomeBindingImpl extends ActivityMiniGameHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so only id lookups are needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 8 are the id-bearing views; the constructor casts by
        // these same indices.
        sViewsWithIds.put(R.id.idTl, 1);
        sViewsWithIds.put(R.id.app_bar_search, 2);
        sViewsWithIds.put(R.id.btn_menu_left, 3);
        sViewsWithIds.put(R.id.idRlSearch, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.btn_go_search, 6);
        sViewsWithIds.put(R.id.idTvSearch, 7);
        sViewsWithIds.put(R.id.idFcvWv, 8);
    }

    public ActivityMiniGameHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMiniGameHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching the onFieldChange that handles none.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (FragmentContainerView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[7]
            );
        // The root is idRlRoot in slot 0, so its tag is cleared before setRootTag links the root
        // to this binding.
        this.idRlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // Any other id returns false.
        if (212 == variableId) {
            setViewModel((MiniGameHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MiniGameHomeVM ViewModel) {
        // Only stores the reference: no bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
