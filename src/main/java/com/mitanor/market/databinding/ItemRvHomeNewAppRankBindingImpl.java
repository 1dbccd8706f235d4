/*
 * Implements the RecyclerView row binding with three mapped views: the root LinearLayout in slot
 * 0, a Space in slot 1 and the RecyclerView with id idRv in slot 2. Setting the type, either
 * directly or through setVariable with id 194, ORs dirty bit 1 into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears the flags, then passes setVisible whether the
 * unboxed type equals 1008 for the Space. mDirtyFlags is shared between the setters and the
 * binding pass, and every read or write of it happens under synchronized(this).
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public class ItemRvHomeNewAppRankBindingImpl extends ItemRvHomeNewAppRankBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Space mboundView1;
    public long mDirtyFlags;

    static {
        // Puts the idRv view in slot 2, which is where the second constructor casts it to
        // RecyclerView.
        ItemRvHomeNewAppRankBindingImpl.sViewsWithIds.put(R.id.idRv, 2);
    }

    public ItemRvHomeNewAppRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy into an array of 3 slots, then hands that array to the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ItemRvHomeNewAppRankBindingImpl.sIncludes, ItemRvHomeNewAppRankBindingImpl.sViewsWithIds));
    }

    public ItemRvHomeNewAppRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (RecyclerView)bindings[2]);
        // All bits are set at first; invalidateAll below immediately replaces this with the
        // full-invalidation bit 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Space)bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending bit 1, but executeBindings tests the
            // mask 3 and so still rebinds.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this binding has no such variable; a
        // non-Integer value for 194 fails with ClassCastException.
        if(194 == variableId) {
            this.setType(((Integer)variable));
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers with the same id 194 that setVariable accepts.
        this.notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean visibilityGone;
        synchronized(this) {
            // Copying and clearing under the lock means a setType arriving during this pass sets
            // fresh bits that the next pass picks up.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer type = this.mType;
        visibilityGone = false;
        int androidDatatypesDynamicComputedTypeType = 0;
        // bit 0: type changed, bit 1: full invalidation
        if((dirtyFlags & 3L) != 0L) {
            // safeUnbox maps null to 0, so a null type gives false; for example type 1008 gives
            // true and type 5 gives false.
            androidDatatypesDynamicComputedTypeType = ViewDataBinding.safeUnbox(type);
            visibilityGone = androidDatatypesDynamicComputedTypeType == 1008;
        }

        // Uses the same mask as above, so the value is only pushed when it was recomputed.
        if((dirtyFlags & 3L) != 0L) {
            CommonBindingAdapter.setVisible(this.mboundView1, visibilityGone);
        }
    }
}
