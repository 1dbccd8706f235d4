/*
 * Fills ItemClassifyBinding for the classify item. The static table puts idVLineTop, title and
 * idRv in slots 1 to 3, and mapBindings adds the root ConstraintLayout at slot 0. The constructor
 * passes the three views up while keeping the root in mboundView0. An ItemClassify can be supplied
 * either through setItemData or through setVariable with its variable id, and a dirty flag tracks
 * whether a rebind is pending.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.classify.ItemClassify;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemClassifyBindingImpl extends ItemClassifyBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLineTop, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.idRv, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // 4 is the slot count: three ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
}
public ItemClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[1]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
}

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads itemData here, so executing bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, value 2; hasPendingBindings only tests for nonzero, so any set bit
                // counts as pending.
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
        // 95 is the binding variable id of itemData
        if (95 == variableId) {
            // The cast throws ClassCastException if the value is not an ItemClassify; null passes
            // through and clears the item.
            setItemData((com.mitanor.market.viewmodel.rv.item.classify.ItemClassify) variable);
        }
        else {
            // Any other id reports false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.classify.ItemClassify ItemData) {
        this.mItemData = ItemData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
