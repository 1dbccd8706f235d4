/*
 * Shows one AppDetailCouponsInfo on a card of text views: the required-amount text, the coupon
 * name, an expiry line built from a string resource, and an action label that depends on whether
 * the coupon can be exchanged. setCouponsInfo and invalidateAll only set bits in dirtyFlags and
 * ask the base class for a rebind. The actual view writes happen later in executeBindings. That
 * method takes and clears the bits under the lock and, if either relevant bit is set, reads the
 * entry and writes all four text views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailCouponsInfo;

public class ItemAppDetailCouponsBindingImpl extends ItemAppDetailCouponsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 5 to 8 of the bindings array: the money layout, the money
        // text, the divider and the hint. None of them receives bound data. The root and the
        // data-carrying views occupy slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.money_ly, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.coupons_hint, 8);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bit 0x1 means the coupon entry changed and bit 0x2 means every view must be rewritten. The
     * initial -1 lasts only until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public ItemAppDetailCouponsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array gets 9 slots, one more than the highest slot index used below (8), so every
        // mapped view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAppDetailCouponsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's order: slot 8 is the hint text, 7 the
        // divider image, 0 the card root, 6 the money text, 5 its layout and 4 the action text.
        // The leading 0 says no observable local fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Each mapped view's tag is cleared once the view is held in a field, so the layout's
        // binding tag does not stay on it.
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textAction.setTag(null);
        setRootTag(root);
        // Called last so dirtyFlags is 0x2 and the first executeBindings fills every view, even if
        // setCouponsInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since a full rebind already covers any pending
                // 0x1 bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is handled; any other id returns false so the caller learns the
        // variable does not belong to this layout.
        if (55 == variableId) {
            setCouponsInfo((AppDetailCouponsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponsInfo(@Nullable AppDetailCouponsInfo CouponsInfo) {
        this.mCouponsInfo = CouponsInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 55 are told now, while the views themselves are rewritten later
        // through requestRebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppDetailCouponsInfo couponsInfo = mCouponsInfo;
        java.lang.String couponsInfoEndAt = null;
        java.lang.String couponsInfoRequireAmountText = null;
        boolean couponsInfoCanExchange = false;
        java.lang.String couponsInfoName = null;
        java.lang.String overTimeText = null;
        java.lang.String actionText = null;

        // Mask 0x3 covers both bits; right after construction dirtyFlags is 0x2, and 0x2 & 0x3 =
        // 2, so the views are filled.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entry every local keeps its default (null strings, false), so the views
            // get null texts and the use label.
            if (couponsInfo != null) {
                couponsInfoEndAt = couponsInfo.getEnd_at();
                couponsInfoRequireAmountText = couponsInfo.getRequire_amount_text();
                couponsInfoCanExchange = couponsInfo.isCan_exchange();
                couponsInfoName = couponsInfo.getName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (couponsInfoCanExchange) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // The end date is substituted into the detail_coupons_over_time format string, taken
            // from the view's own resources.
            overTimeText = mboundView3.getResources().getString(R.string.detail_coupons_over_time, couponsInfoEndAt);
            // An exchangeable coupon gets the detail_coupons_receive label; any other coupon,
            // including a null entry, gets detail_coupons_use.
            actionText = textAction.getResources().getString(
                    couponsInfoCanExchange ? R.string.detail_coupons_receive : R.string.detail_coupons_use);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, couponsInfoRequireAmountText);
            TextViewBindingAdapter.setText(this.mboundView2, couponsInfoName);
            TextViewBindingAdapter.setText(this.mboundView3, overTimeText);
            TextViewBindingAdapter.setText(this.textAction, actionText);
        }
    }
}
