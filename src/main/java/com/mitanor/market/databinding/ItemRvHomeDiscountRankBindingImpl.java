/*
 * Shows a Space only when type equals 1008 and leaves the RecyclerView to the caller. setType sets
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes a snapshot of
 * both bits, unboxes type, and toggles the Space through CommonBindingAdapter.setVisible.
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

public class ItemRvHomeDiscountRankBindingImpl extends ItemRvHomeDiscountRankBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit until invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Space mboundView1;

    static {
        sViewsWithIds.put(R.id.idRv, 2);
    }

    public ItemRvHomeDiscountRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeDiscountRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the RecyclerView goes to the base class, while the root and the
        // Space stay here.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Space) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 194 exists here; any other id returns false.
        if (194 != variableId) {
            return false;
        }
        setType((Integer) variable);
        return true;
    }

    @Override // com.mitanor.market.databinding.ItemRvHomeDiscountRankBinding
    public void setType(@Nullable Integer type) {
        this.type = type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer type = this.type;
        int typeValue = 0;
        boolean virtualVisible = false;
        if ((3 & dirtyFlags) != 0) {
            // safeUnbox turns a null type into 0, so a row with no type hides the Space.
            typeValue = ViewDataBinding.safeUnbox(type);
        }
        boolean spaceVisible = false;
        if ((3 & dirtyFlags) != 0) {
            // Example: type 1008 shows the Space, while 1007 or null hides it.
            if (typeValue == 1008) {
                virtualVisible = true;
            } else {
                virtualVisible = false;
            }
            spaceVisible = virtualVisible;
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs on every pass that saw bit 1 or bit 2, so the Space is hidden again when type
            // moves away from 1008.
            CommonBindingAdapter.setVisible(this.mboundView1, spaceVisible);
        }
    }
}
