/*
 * Concrete binding for fragment_up_attention that finds eleven views by id, plus the coordinator
 * root, and passes them to the base class. It accepts one variable, the UpAttentionVM under id
 * 199, and keeps it in the inherited field. executeBindings reads no variable and updates no view;
 * it only clears the dirty flags that invalidateAll sets.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentUpAttentionBindingImpl extends FragmentUpAttentionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 11 come from these ids, and slot 0 is the root CoordinatorLayout, so twelve
        // slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 1);
        sViewsWithIds.put(R.id.idCtl, 2);
        sViewsWithIds.put(R.id.idClContent, 3);
        sViewsWithIds.put(R.id.idTvUpRecommendDesc, 4);
        sViewsWithIds.put(R.id.idTvRecommendMore, 5);
        sViewsWithIds.put(R.id.idRvUpRecommend, 6);
        sViewsWithIds.put(R.id.idTvUpFollowedDesc, 7);
        sViewsWithIds.put(R.id.idTvRes, 8);
        sViewsWithIds.put(R.id.idTvUploader, 9);
        sViewsWithIds.put(R.id.idNsvContent, 10);
        sViewsWithIds.put(R.id.idFcvContent, 11);
    }

    public FragmentUpAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentUpAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, and each cast has to match the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (androidx.fragment.app.FragmentContainerView) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.CheckedTextView) bindings[8]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.CheckedTextView) bindings[9]
        );
        // Slot 0 was stored as coordinatorRoot, so the root's lookup tag is cleared through that
        // field; setRootTag then links this binding to the root view.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the viewModel bit in the flag mapping; this assignment replaces the all-ones
            // starting value.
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
        // Only id 199 is recognised; any other id returns false and leaves viewModel as it was.
        if (199 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.fragment.upShare.UpAttentionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.fragment.upShare.UpAttentionVM viewModel) {
        // Stores the reference only: no dirty bit is set, no change is announced and no rebind is
        // requested.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
