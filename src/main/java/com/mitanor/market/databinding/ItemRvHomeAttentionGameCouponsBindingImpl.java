/*
 * Shows a coupon's end time in a row. The end time is multiplied by 1000, passed to
 * DateTimeUtils.formatDateTimeMillis, put into a string resource, and set on the time view.
 * setCoupons or setVariable stores the coupon, sets the 0x1 dirty bit and asks for a rebind.
 * executeBindings reads and clears the flags under this object's lock and then writes the view.
 * The constructor leaves the 0x2 bit set so the first pass runs even with no coupon.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage2.DateTimeUtils;

public class ItemRvHomeAttentionGameCouponsBindingImpl extends ItemRvHomeAttentionGameCouponsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is registered by id so that mapBindings places it in slot 2, which the
        // constructor passes to super as itemTitle.
        sViewsWithIds.put(com.mitanor.market.R.id.item_title, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemRvHomeAttentionGameCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeAttentionGameCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the superclass order: slot 0 is the root, kept here as
        // mboundView0, slot 1 is the time and slot 2 is the title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones field initializer, leaving only the 0x2 bit set.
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
            setCoupons((com.mitanor.market.repository.entry.AppCouponsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupons(@Nullable com.mitanor.market.repository.entry.AppCouponsInfo Coupons) {
        this.mCoupons = Coupons;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so an update made during a pass is
            // kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means each change is applied once.
            mDirtyFlags = 0;
        }
        long coupons1Int = 0;
        java.lang.String itemTimeJavaLangObjectNullCoupons1GetStringR2 = null;
        com.mitanor.market.repository.entry.AppCouponsInfo coupons1 = mCoupons;
        java.lang.String couponsGetEndTimeString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read (long) coupons.getEndTime() * 1000
                coupons1Int = coupons1 == null ? 0L : coupons1.getEndTime();
                // Example: an end time of 90 becomes 90000 before formatting. A null coupon gives
                // 0, so formatDateTimeMillis(0) is still called. An end time above Long.MAX_VALUE
                // / 1000 wraps to a negative value.
                coupons1Int = coupons1Int * 1000;
                couponsGetEndTimeString = DateTimeUtils.formatDateTimeMillis(coupons1Int);

                // The formatted end time is the only format argument of the resource string.
                itemTimeJavaLangObjectNullCoupons1GetStringR2 = ((this.itemTime.getResources().getString(com.mitanor.market.R.string.attention_game_coupons_time, couponsGetEndTimeString)));
        }
        // This is the same 0x3 test as the block above, so the text is set only when it was just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTime, itemTimeJavaLangObjectNullCoupons1GetStringR2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupons
        flag 1 (0x2L): null
    flag mapping end*/
}
