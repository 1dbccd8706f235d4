/*
 * Implements the announcement binding for a layout with no variables and no observed fields, so
 * binding only maps views and tracks a single force-rebind bit. The constructor fills a three-slot
 * array, hands the views to the base class and calls invalidateAll, and executeBindings then just
 * clears the flags.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemAnnouncementStyleBindingImpl extends ItemAnnouncementStyleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the icon and the flipper are found by id and go to slots
        // 1 and 2, and the root fills slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIcAnnouncement, 1);
        sViewsWithIds.put(R.id.idAnnouncementFlipper, 2);
    }

    public ItemAnnouncementStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAnnouncementStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, and the casts reorder the slots into the
        // base constructor's order: flipper, icon, root.
        super(bindingComponent, root, 0
            , (ViewFlipper) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root
        // view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every variable id returns true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flags is the whole binding step, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // bit 0 is set by invalidateAll() to force a rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
