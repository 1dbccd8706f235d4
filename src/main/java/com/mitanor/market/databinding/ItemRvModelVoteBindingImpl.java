/*
 * Maps the four views of the model-vote layout and keeps its three variables, but writes nothing
 * to those views. setVariable routes ids 95, 96 and 97 to setItem, setItemPosition and
 * setItemPresenter. Each setter only stores its value in a field; none sets a dirty bit or
 * requests a rebind. executeBindings just resets mDirtyFlags to 0.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.LargeItem;

import presenter2.Marker;

public class ItemRvModelVoteBindingImpl extends ItemRvModelVoteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is the root, so
        // mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvState, 1);
        sViewsWithIds.put(R.id.idTvModelName, 2);
        sViewsWithIds.put(R.id.idTvModelVoteNum, 3);
    }
    
    public long mDirtyFlags = -1L;

    public ItemRvModelVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvModelVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]
            );
        // Only the root's tag is cleared, since the three children are located through
        // sViewsWithIds by id.
        this.clRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-invalidation flag. It keeps hasPendingBindings true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 0x8L;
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
        if (95 == variableId) {
            setItem((LargeItem) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LargeItem Item) {
        // Stores the item only: with no dirty bit set and no rebind requested, hasPendingBindings
        // is unaffected by this call.
        this.mItem = Item;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
