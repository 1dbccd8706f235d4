/*
 * Resolves the home layout's views and keeps a SearchVM reference without binding any expression
 * to the views. mapBindings fills eleven slots: the root in slot 0 and ten views by id in slots 1
 * to 10. There are no includes and no observed fields. invalidateAll sets a single dirty bit,
 * hasPendingBindings reports it, and executeBindings only clears it. Setting SearchVM stores the
 * value and nothing else, so no view reacts to it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCloudGamingHomeBindingImpl extends ActivityCloudGamingHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the root and the ten ids, eleven slots
        // in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.app_bar_search, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.btn_menu_left, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvGly, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.icIvSwitch, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvJymy, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idRlSearch, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.btn_search, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.btn_go_search, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.container, 10);
    }

    public ActivityCloudGamingHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityCloudGamingHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
            );
        this.idRlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; hasPendingBindings stays true until executeBindings
                // clears it.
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
        // The variable id for SearchVM; any other id returns false and leaves the binding
        // unchanged.
        if (212 == variableId) {
            setSearchVM((com.mitanor.market.viewmodel.activity.SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchVM(@Nullable com.mitanor.market.viewmodel.activity.SearchVM VidModel) {
        // Only stores the reference. There is no dirty bit, no notifyPropertyChanged and no
        // requestRebind, so getSearchVM returns this value but the views are never touched.
        this.mSearchVM = VidModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a bind pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchVM
        flag 1 (0x2L): null
    flag mapping end*/
}
