/*
 * Fills the birthday-coupon item from a CouponInfo: the amount as text, the requirement text, the
 * name, a count line, and either the HTML-parsed description or, when the description is empty,
 * the plain remark. setCouponInfo sets bit 0x1 and requests a rebind, and invalidateAll sets 0x8.
 * executeBindings snapshots and clears these bits under the object lock. In that local snapshot it
 * adds 0x10 or 0x20 to pick the description branch, then writes all five text views. The presenter
 * and position are only stored.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UserBirthdayWelfare;

import presenter2.Marker;

public class ItemRvUserBirthdayCouponBindingImpl extends ItemRvUserBirthdayCouponBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views are found by id alone and mapped to indices 6 to 11; they get references but
        // no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idSStart, 6);
        sViewsWithIds.put(R.id.idSStartAmount, 7);
        sViewsWithIds.put(R.id.idTvAmountUnit, 8);
        sViewsWithIds.put(R.id.idSEndAmount, 9);
        sViewsWithIds.put(R.id.idIvDivider, 10);
        sViewsWithIds.put(R.id.idSEnd, 11);
    }
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemRvUserBirthdayCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12 covers indices 0 to 5 for the tagged bound views and 6 to 11 for the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemRvUserBirthdayCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to view: 0 root, 1 amount, 2 requirement text, 3 name, 4 remark, 5 count (held
        // below), then the id-only views at 6 to 11 in the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[7]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.clRoot.setTag(null);
        this.tvAmount.setTag(null);
        this.tvAmountDesc.setTag(null);
        this.tvName.setTag(null);
        this.tvRemark.setTag(null);
        // The count TextView at index 5 has no superclass field, so it is held here and written
        // with the count text.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x8, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 95 sets the coupon info, 97 the presenter and 96 the position; any other id returns
        // false.
        if (95 == variableId) {
            setCouponInfo((com.mitanor.market.repository.entry.UserBirthdayWelfare.CouponInfo) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponInfo(@Nullable UserBirthdayWelfare.CouponInfo ItemData) {
        this.couponInfo = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under 95, the same id that setVariable maps to the coupon info.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.itemPresenter = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the setters' lock keeps any change made during binding
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int couponInfoNum = 0;
        java.lang.String couponInfoRemark = null;
        int couponInfoAmount = 0;
        com.mitanor.market.repository.entry.UserBirthdayWelfare.CouponInfo couponInfo = this.couponInfo;
        java.lang.String couponInfoNumTicketText = null;
        java.lang.String couponInfoName = null;
        java.lang.String stringJavaLangStringCouponInfoAmount = null;
        java.lang.String stringJavaLangStringCouponInfoName = null;
        java.lang.String couponInfoRequireAmountText = null;
        java.lang.String couponInfoNumRepresentsLangStringXSpaceCouponInfoNum = null;
        java.lang.String couponInfoDescription = null;
        boolean stringUtilsIsEmptyCouponInfoDescription = false;

        // 0x9 combines bit 0x1 (coupon changed) with bit 0x8 (full rebind).
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null coupon, num and amount stay 0 and the strings stay null, so the
                // count line reads " x0" followed by the suffix.
                if (couponInfo != null) {
                    // read couponInfo.num
                    couponInfoNum = couponInfo.getNum();
                    // read couponInfo.amount
                    couponInfoAmount = couponInfo.getAmount();
                    // read couponInfo.requireAmountText
                    couponInfoRequireAmountText = couponInfo.getRequireAmountText();
                    // read couponInfo.description
                    couponInfoDescription = couponInfo.getDescription();
                    // read couponInfo.name
                    couponInfoName = couponInfo.getName();
                }


                // read (" x") + (couponInfo.num)
                couponInfoNumRepresentsLangStringXSpaceCouponInfoNum = (" x") + (couponInfoNum);


                // read String.valueOf(couponInfo.amount)
                stringJavaLangStringCouponInfoAmount = java.lang.String.valueOf(couponInfoAmount);


                // read TextUtils.isEmpty(couponInfo.description)
                stringUtilsIsEmptyCouponInfoDescription = TextUtils.isEmpty(couponInfoDescription);
            // read "" + (couponInfo.name)
            stringJavaLangStringCouponInfoName = ("") + (couponInfoName);

            // The condition always holds inside this block; the chosen bit is added only to the
            // local copy, never to mDirtyFlags.
            if ((dirtyFlags & 0x9L) != 0) {
                if(stringUtilsIsEmptyCouponInfoDescription) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (" x" + couponInfo.num) + ("张")
                couponInfoNumTicketText = (couponInfoNumRepresentsLangStringXSpaceCouponInfoNum) + ("张");
        }
        android.text.Spanned stringJavaLangStringCouponInfoDescriptionConvertLangStringJavaLangStrng1 = null;
        java.lang.String couponInfoRemark1 = null;

        // The description is parsed as HTML only when it is non-empty.
        if ((dirtyFlags & 0x10L) != 0) {

                // read Html.fromHtml(couponInfo.description)
                stringJavaLangStringCouponInfoDescriptionConvertLangStringJavaLangStrng1 = android.text.Html.fromHtml(couponInfoDescription);
        }

        // getRemark is called only when the description is empty, the only case in which the
        // remark is shown.
        if ((dirtyFlags & 0x20L) != 0) {

                if (couponInfo != null) {
                    // read couponInfo.remark
                    couponInfoRemark = couponInfo.getRemark();
                }
                couponInfoRemark1 = couponInfoRemark;
        }
        // the remark is shown when the description is empty
        java.lang.CharSequence stringUtilsIsEmptyCouponInfoDescriptionRemarkStringJavaLangStringCouponInfoDescription = null;

        if ((dirtyFlags & 0x9L) != 0) {

                // Both choices fit in a CharSequence: the remark is a String, the parsed
                // description a Spanned.
                stringUtilsIsEmptyCouponInfoDescriptionRemarkStringJavaLangStringCouponInfoDescription = (stringUtilsIsEmptyCouponInfoDescription) ? (couponInfoRemark1) : (stringJavaLangStringCouponInfoDescriptionConvertLangStringJavaLangStrng1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // For amount 50 the amount view shows "50".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, stringJavaLangStringCouponInfoAmount);


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountDesc, couponInfoRequireAmountText);


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stringJavaLangStringCouponInfoName);


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, (java.lang.CharSequence) stringUtilsIsEmptyCouponInfoDescriptionRemarkStringJavaLangStringCouponInfoDescription);


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, couponInfoNumTicketText);
        }
    }
    // 0x1L: couponInfo changed, 0x8L: full rebind requested,
    // 0x10L / 0x20L: description not empty / empty during a rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
