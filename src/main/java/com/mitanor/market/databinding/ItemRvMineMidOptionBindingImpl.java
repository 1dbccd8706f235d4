/*
 * Implements the mid-option row binding by tracking which inputs changed in a bit mask and
 * applying them in executeBindings. setItemData sets bit 0x1, and invalidateAll replaces the mask
 * with 0x8. Both then call requestRebind, so the views update on a later binding pass rather than
 * inside the setter. executeBindings takes the mask under the object's lock and clears it. If
 * either bit was set, it copies the LocalOption's image resource and name into the icon and text
 * views. Position and presenter are stored but never read here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRvMineMidOptionBindingImpl extends ItemRvMineMidOptionBinding {

    /**
     * No included layouts and no id-only views, so mapBindings only collects the three views that
     * carry binding expressions.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * The 3 is the size of the view array that mapBindings fills, one slot per bound view, read
     * back as indices 0 to 2 below.
     */
    public ItemRvMineMidOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Index 0 is the root ConstraintLayout, 1 the icon and 2 the name text; changing the layout's
     * bound views changes this mapping.
     */
    public ItemRvMineMidOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing these tags removes the markers mapBindings used to find the views, leaving the
        // tags free for other use.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        // Ties this binding to the root view so that bind and DataBindingUtil lookups on the root
        // return it.
        setRootTag(root);
        // Starts with every bit set so that the first binding pass fills the views even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 stands for all inputs; it replaces rather than ORs into the mask, which is
            // enough because executeBindings treats it like a change of every variable.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is matched to exactly one typed setter; an unknown id returns false so callers
        // can tell the variable does not exist here.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.LocalOption) variable);
        } else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.LocalOption ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            // Bit 0x1 marks itemData as changed; the lock keeps this OR from racing with the
            // snapshot-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the property with id 95 before the rebind is scheduled.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer ItemPosition) {
        this.position = ItemPosition;
    }

    @Override
    public void setPresenter(@Nullable presenter2.Marker ItemPresenter) {
        this.presenter = ItemPresenter;
    }

    /**
     * No observable fields are registered, because the local field count is 0, so there is never a
     * field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and zeroed in one locked step so that a setter running during the
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataName = null;
        int itemDataResId = 0;
        com.mitanor.market.repository.entry.LocalOption itemData = this.itemData;

        // 0x9 combines the itemData bit 0x1 and the invalidate-all bit 0x8; with a mask of 0x1,
        // 0x8 or all ones the views are rewritten.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null item the defaults remain, so setImageRes gets resource 0 and the name
            // view gets null text.
            if (itemData != null) {
                // read itemData.resId
                itemDataResId = itemData.getResId();
                // read itemData.name
                itemDataName = itemData.getName();
            }

            CommonBindingAdapter.setImageRes(this.iconView, itemDataResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemDataName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
