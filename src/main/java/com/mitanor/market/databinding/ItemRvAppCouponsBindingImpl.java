/*
 * Binds one AppCouponsInfo into the coupon card. setCoupons stores the coupon, sets dirty bit 0x1,
 * notifies property 95 and requests a rebind. executeBindings snapshots and clears the bits, reads
 * the coupon's name, amount text, end date and exchange flag, and writes four TextViews. The
 * amount, name and expiry views are held only by this class, not by ItemRvAppCouponsBinding. The
 * constructor calls invalidateAll, so the first pass runs even with no coupon set.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvAppCouponsBindingImpl extends ItemRvAppCouponsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are found by view id and keep their tags; slots 0 to 4 are found through
        // layout tags, which the constructor clears.
        sViewsWithIds.put(R.id.money_ly, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.coupons_hint, 8);
    }
    @NonNull
    public final android.widget.TextView requireAmountView;
    @NonNull
    public final android.widget.TextView couponNameView;
    @NonNull
    public final android.widget.TextView expireTimeView;

    public ItemRvAppCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one per index 0 to 8 read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvAppCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cardView.setTag(null);
        // Slots 1 to 3 are not passed to the parent constructor, so they are cast and stored here.
        this.requireAmountView = (android.widget.TextView) bindings[1];
        this.requireAmountView.setTag(null);
        this.couponNameView = (android.widget.TextView) bindings[2];
        this.couponNameView.setTag(null);
        this.expireTimeView = (android.widget.TextView) bindings[3];
        this.expireTimeView.setTag(null);
        this.receiveBtnView.setTag(null);
        // Tags the root with this binding; the next call sets bit 0x2 so the first pass writes all
        // four texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2; mask 0x3 in executeBindings still catches it.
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
        // Id 95 is also the id setCoupons reports to notifyPropertyChanged; other ids return
        // false.
        if (95 == variableId) {
            setCoupons((com.mitanor.market.repository.entry.AppCouponsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupons(@Nullable com.mitanor.market.repository.entry.AppCouponsInfo ItemData) {
        this.mCoupons = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so changes inside the
        // coupon show only after setCoupons or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null coupon all four inputs keep their defaults: name and amount text are null,
        // the expiry string is still formatted with a null end date, and the exchange flag is
        // false, so the button takes the detail_coupons_use string.
        com.mitanor.market.repository.entry.AppCouponsInfo coupons = mCoupons;
        java.lang.String presenterRequireAmountC = null;
        java.lang.String couponsName = null;
        boolean couponsCanExchange = false;
        java.lang.String presenterExpireTimeC = null;

        java.lang.String presenterDetailCouponsOverTimeC0End_at = null;
        java.lang.String receiveBtnText = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (coupons != null) {
                    // read coupons.end_at
                    presenterDetailCouponsOverTimeC0End_at = coupons.getEnd_at();
                    // read coupons.require_amount_text
                    presenterRequireAmountC = coupons.getRequire_amount_text();
                    // read coupons.can_exchange
                    couponsCanExchange = coupons.isCan_exchange();
                    // read coupons.name
                    couponsName = coupons.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(couponsCanExchange) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // expiry text built from coupons.end_at
                presenterExpireTimeC = expireTimeView.getResources().getString(R.string.detail_coupons_over_time, presenterDetailCouponsOverTimeC0End_at);


                // "receive" when the coupon can still be exchanged, otherwise "use"
                receiveBtnText = receiveBtnView.getResources().getString(couponsCanExchange ? R.string.detail_coupons_receive : R.string.detail_coupons_use);
        }
        // All four texts are rewritten whenever bit 0x1 or 0x2 is set; the card, amount area,
        // divider and hint are not touched here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requireAmountView, presenterRequireAmountC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponNameView, couponsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireTimeView, presenterExpireTimeC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveBtnView, receiveBtnText);
        }
    }
    // 0x1L: coupons changed, 0x2L: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
