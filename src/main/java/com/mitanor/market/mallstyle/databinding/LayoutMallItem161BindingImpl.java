/*
 * Binds one MallUserCouponJson coupon to a row layout of six text views inside a RelativeLayout.
 * The constructor maps the inflated tree into an eight-slot array, keeps the views the parent
 * class does not expose, and marks everything dirty. setCoupon, or setVariable with the coupon id,
 * stores the coupon, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and writes the coupon's fields into the views. mDirtyFlags is
 * the only state shared between the setters and executeBindings: bit 0x1 means the coupon changed
 * and bit 0x2 means a full refresh.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.mallstyle.BR;
import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallUserCouponJson;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class LayoutMallItem161BindingImpl extends LayoutMallItem161Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts btn_to_use in slot 7, after the tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.btn_to_use, 7);
    }

    public LayoutMallItem161BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slots 0 to 6 hold the bound views and slot 7 holds btn_to_use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutMallItem161BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Slots 7, 2, 3 and 1 go to
        // the parent, which holds the views it exposes publicly.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, since the view is now held
        // directly.
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtInstructions.setTag(null);
        this.txtName.setTag(null);
        this.txtPrice.setTag(null);
        // Ties this binding to the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Makes the first pass fill every view even if no coupon is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so the 0x2 full-refresh bit replaces any earlier value. It
            // falls inside the 0x3 mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means views still differ from the data; there are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the coupon id is handled. Any other id changes nothing and returns false. A value
        // that is not a MallUserCouponJson throws ClassCastException here.
        if (BR.coupon == variableId) {
            setCoupon((MallUserCouponJson) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoupon(@Nullable MallUserCouponJson Coupon) {
        this.mCoupon = Coupon;
        synchronized (this) {
            // Only the flag update is locked; the coupon field is written before the lock is
            // taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setCoupon that arrives
            // during this pass sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCoupon is read once, so all six views are built from the same coupon even if it is
        // replaced mid-pass.
        com.mitanor.market.mallstyle.mall.MallUserCouponJson MallUserCouponJson = mCoupon;
        int surplusDaysTextVisibility = 0;
        java.lang.String javaLangStringEndTimeRequireAmountTextMTxtLifeEmptyRequireUseText = null;
        int MallUserCouponJsonAmount = 0;
        boolean MTxtLifeSurplusDaysTextEmpty = false;
        java.lang.String javaLangStringAmountText = null;
        java.lang.String MallUserCouponJsonName = null;
        java.lang.String MallUserCouponJsonEndTime = null;
        java.lang.String MallUserCouponJsonRequireUseText = null;
        java.lang.String MallUserCouponJsonRequireAmountText = null;
        java.lang.String MallUserCouponJsonSurplusDaysText = null;

        // True when the coupon changed (0x1) or a full refresh was asked for (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null coupon every string stays null and amount stays 0. The views are then
            // cleared, except the price view, which shows "0".
            if (MallUserCouponJson != null) {
                // read MallUserCouponJson.amount
                MallUserCouponJsonAmount = MallUserCouponJson.amount;
                // read MallUserCouponJson.name
                MallUserCouponJsonName = MallUserCouponJson.name;
                // read MallUserCouponJson.requireUseText
                MallUserCouponJsonRequireUseText = MallUserCouponJson.requireUseText;
                // read MallUserCouponJson.endTime
                MallUserCouponJsonEndTime = MallUserCouponJson.endTime;
                // read MallUserCouponJson.requireAmountText
                MallUserCouponJsonRequireAmountText = MallUserCouponJson.requireAmountText;
                // read MallUserCouponJson.surplusDaysText
                MallUserCouponJsonSurplusDaysText = MallUserCouponJson.surplusDaysText;
            }


            // read String.valueOf(MallUserCouponJson.amount)
            javaLangStringAmountText = String.valueOf(MallUserCouponJsonAmount);


            // read mboundView5.getResources().getString(R.string.can_use_in_d, MallUserCouponJson.endTime)
            javaLangStringEndTimeRequireAmountTextMTxtLifeEmptyRequireUseText = mboundView5.getResources().getString(R.string.can_use_in_d, MallUserCouponJsonEndTime);


            // read TextUtils.isEmpty(MallUserCouponJson.surplusDaysText)
            MTxtLifeSurplusDaysTextEmpty = TextUtils.isEmpty(MallUserCouponJsonSurplusDaysText);
            // Bits 0x4 and 0x8 record which way the emptiness test went. They are set only in the
            // local copy, so mDirtyFlags never carries them.
            if ((dirtyFlags & 0x3L) != 0) {
                // TextUtils.isEmpty is true for both null and "": a surplusDaysText of "" hides
                // the view, while "3" shows it.
                if (MTxtLifeSurplusDaysTextEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(MallUserCouponJson.surplusDaysText) ? View.GONE : View.VISIBLE
            surplusDaysTextVisibility = MTxtLifeSurplusDaysTextEmpty ? View.GONE : View.VISIBLE;
        }
        // Same mask as above, so views are written only when the coupon changed or all bindings
        // were invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text of the remaining-days view are both set, so an empty value hides
            // the view and also clears its stale text.
            this.mboundView4.setVisibility(surplusDaysTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, MallUserCouponJsonSurplusDaysText);
            // Formatted from the can_use_in_d string resource with endTime as its argument; with a
            // null coupon the format still runs, with a null argument.
            TextViewBindingAdapter.setText(this.mboundView5, javaLangStringEndTimeRequireAmountTextMTxtLifeEmptyRequireUseText);
            TextViewBindingAdapter.setText(this.mboundView6, MallUserCouponJsonRequireUseText);
            TextViewBindingAdapter.setText(this.txtInstructions, MallUserCouponJsonRequireAmountText);
            TextViewBindingAdapter.setText(this.txtName, MallUserCouponJsonName);
            // The price view shows the amount via String.valueOf: an amount of 1500 becomes
            // "1500".
            TextViewBindingAdapter.setText(this.txtPrice, javaLangStringAmountText);
        }
    }
}
