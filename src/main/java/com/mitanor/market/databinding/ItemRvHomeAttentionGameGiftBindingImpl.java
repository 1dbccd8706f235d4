/*
 * Shows a gift's content in a row. setGift or setVariable stores the gift, sets the 0x1 dirty bit
 * and asks for a rebind. executeBindings reads and clears the flags under this object's lock and
 * then sets the gift's content on the giftTime view. The constructor sets the flags so the first
 * pass runs with no gift and sets null text. The root layout and the title receive no values here.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvHomeAttentionGameGiftBindingImpl extends ItemRvHomeAttentionGameGiftBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is registered by id so that mapBindings places it in slot 2, which the
        // constructor passes to super as giftTitle.
        sViewsWithIds.put(com.mitanor.market.R.id.gift_title, 2);
    }

    public ItemRvHomeAttentionGameGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeAttentionGameGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.giftLayout.setTag(null);
        this.giftTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value, leaving only the 0x2 bit, which still
                // passes the 0x3 test.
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
        // 95 is the id of the bound item variable
        if (95 == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setGift((com.mitanor.market.repository.entry.AppGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.mitanor.market.repository.entry.AppGift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so a set that arrives during a pass
            // triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super call passes a local field count of 0, so no observed field can
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here, before the views are written, means each change is applied
            // once.
            mDirtyFlags = 0;
        }
        java.lang.String giftContent = null;
        com.mitanor.market.repository.entry.AppGift gift = mGift;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null gift leaves the content null and does not throw.
                if (gift != null) {
                    // read gift.content
                    giftContent = gift.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The gift's content, not a time value, is what is written to giftTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftTime, giftContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
