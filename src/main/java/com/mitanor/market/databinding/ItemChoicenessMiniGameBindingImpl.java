/*
 * Fills ItemChoicenessMiniGameBinding for the mini-game row. The static table places title,
 * sub_title, more and idRvMiniGameList in slots 1 to 4, and the root LinearLayout takes slot 0.
 * The constructor casts each slot to the field type the superclass expects. Having no variables or
 * observed fields, it keeps only a dirty flag that invalidateAll sets, hasPendingBindings tests
 * and executeBindings resets.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemChoicenessMiniGameBindingImpl extends ItemChoicenessMiniGameBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.idRvMiniGameList, 4);
    }
    public long mDirtyFlags = -1L;

    public ItemChoicenessMiniGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // The 5 is the slot count: four ids from sViewsWithIds plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
}
public ItemChoicenessMiniGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass fields, so idRvMiniGameList comes from slot 4 before
    // more from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
    this.idLlMiniGame.setTag(null);
    setRootTag(root);
    invalidateAll();
}

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here; setting it and calling requestRebind makes
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored; true is returned for whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
