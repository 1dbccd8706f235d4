/*
 * Binds a coupon's requireAmountText into the giftSummary view; the other four views are only
 * exposed. setCouponsInfo sets bit 0x1 and invalidateAll sets 0x2, and executeBindings acts on
 * either through mask 0x3 after taking and clearing the flags under the lock.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvGameCouponsBindingImpl extends ItemRvGameCouponsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // giftSummary in slot 1 is absent from this table; it is found through its binding tag,
        // which the constructor then clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_bg, 2);
        sViewsWithIds.put(R.id.gift_money, 3);
        sViewsWithIds.put(R.id.gift_type_ll, 4);
        sViewsWithIds.put(R.id.gift_type, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRvGameCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvGameCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as 3 money, 1 summary, 5 type, 4 type row, 2 background.
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.giftSummary.setTag(null);
        // The root sits in slot 0 and is kept here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so the first pass sets the summary even with no
                // coupon.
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
        // Only id 95 is accepted; any other id returns false.
        if (95 == variableId) {
            setCouponsInfo((com.mitanor.market.repository.entry.GameCouponsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponsInfo(@Nullable com.mitanor.market.repository.entry.GameCouponsInfo ItemData) {
        // The field is set before the dirty bit so the scheduled pass reads the new coupon.
        this.mCouponsInfo = ItemData;
        synchronized(this) {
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
            // Clearing under the lock means a setter called mid-pass sets new bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponsInfoRequireAmountTextString = null;
        com.mitanor.market.repository.entry.GameCouponsInfo couponsInfo = mCouponsInfo;

        // A null coupon leaves the text null, and that null is passed on to the summary view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (couponsInfo != null) {
                // read couponsInfo.requireAmountText
                couponsInfoRequireAmountTextString = couponsInfo.getRequireAmountText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftSummary, couponsInfoRequireAmountTextString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
