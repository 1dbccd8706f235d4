/*
 * Binds a layout whose root RelativeLayout holds an included title layout and a RecyclerView, and
 * wires the title binding in as a child so its changes and rebinds pass through this object.
 * mDirtyFlags records pending work under the object's lock. invalidateAll and child changes set
 * bits in it, and hasPendingBindings reads it together with the child's state. executeBindings
 * clears it and then runs the child's bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ItemDiscountDot1BindingImpl extends ItemDiscountDot1Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The bindings array has three slots: the root at 0 includes one layout whose binding
        // lands in slot 1, and the RecyclerView is found by id into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_welfare_title"}, new int[]{1}, new int[]{R.layout.item_welfare_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // holder for dirty flag
    public long mDirtyFlags = -1L;

    public ItemDiscountDot1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once to fill the three-slot array, and the second constructor
        // casts slots 2 and 1 for the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemDiscountDot1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, which setContainedBinding below
        // gives to the title binding so its events reach onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.mitanor.market.databinding.ItemWelfareTitleBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // Replaces the initial -1 value, where every bit is set, with the invalidate-all bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation, and the child is invalidated too so both rebind on
            // the next pass.
            mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; any other id returns false, which tells the caller this
        // binding ignored it.
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.welfare.ItemDiscountDot1) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.welfare.ItemDiscountDot1 ItemData) {
        this.itemData = ItemData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((com.mitanor.market.databinding.ItemWelfareTitleBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitleLayout(com.mitanor.market.databinding.ItemWelfareTitleBinding TitleLayout, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records that the included title binding changed, and any nonzero flag
                // makes hasPendingBindings return true.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title layout observes the same lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every pending bit, then runs the title binding's pending work, because this
            // layout binds no values of its own.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBinding);
    }
}
