/*
 * Shows one AccountRecycleInfo in a row. Logo, money, child time and order money come from the
 * account; remark, size, score and name come from its nested AppJson. Numbers are turned into
 * display strings and written into six text views, and the logo into the image. setAccountInfo
 * stores the object, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask under the instance lock and runs its whole update only
 * when one of those two bits is set. This class never sets the content of the game title or
 * snap-up views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvDiscountAccountBindingImpl extends ItemRvDiscountAccountBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 hold the two views found by id. Slots 0 to 7 come from binding tags, which
        // is why only those eight views get setTag(null) in the constructor.
        sViewsWithIds.put(R.id.idTvGameTitle, 8);
        sViewsWithIds.put(R.id.idTvSnapUp, 9);
    }

    /**
     * All bits set at start, so the first executeBindings passes the 0x3 test even if
     * setAccountInfo was never called.
     */
    public long mDirtyFlags = -1L;

    public ItemRvDiscountAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvDiscountAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        this.clView.setTag(null);
        this.ivLogo.setTag(null);
        this.tvGameAccount.setTag(null);
        this.tvGameNum.setTag(null);
        this.tvGameScore.setTag(null);
        this.tvGameName.setTag(null);
        this.tvMoney.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the only variable id this layout accepts; any other id returns false, and a value
        // under 95 that is not an AccountRecycleInfo fails the cast.
        if (95 == variableId) {
            setAccountInfo((com.mitanor.market.repository.entry.AccountRecycleInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccountInfo(@Nullable com.mitanor.market.repository.entry.AccountRecycleInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
        synchronized (this) {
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
        synchronized (this) {
            // Taking and zeroing the mask together under the lock keeps a concurrent
            // setAccountInfo from having its bit wiped without a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int accountMoney = 0;
        java.lang.String appRemark = null;
        java.lang.String moneyStr = null;
        int accountOrderMoney = 0;
        float appScore = 0f;
        java.lang.String appName = null;
        java.lang.String accountLogo = null;
        long appBytes = 0;
        com.mitanor.market.repository.entry.AccountRecycleInfo accountInfo = mAccountInfo;
        java.lang.String appSize = null;
        java.lang.String stringValueOfAppScore = null;
        java.lang.String accountCreateTime = null;
        long accountChildAt = 0;
        com.mitanor.market.repository.entry.AppJson app = null;

        // 0x3 covers the account bit 0x1 and the invalidate bit 0x2. With a null account every
        // local keeps its default, so money shows "0元", score shows "0.0", size is
        // formatFileSize(0), and the null remark and name clear their views. An account with money
        // 25 gives "25元".
        if ((dirtyFlags & 0x3L) != 0) {


                if (accountInfo != null) {
                    // read accountInfo.logo
                    accountLogo = accountInfo.getLogo();
                    // read accountInfo.money
                    accountMoney = accountInfo.getMoney();
                    // read accountInfo.app
                    app = accountInfo.getApp();
                    // read accountInfo.childAt
                    accountChildAt = accountInfo.getChildAt();
                    // read accountInfo.orderMoney
                    accountOrderMoney = accountInfo.getOrderMoney();
                }


                // read "元"
                moneyStr = accountMoney + "元";


                // When the account is non-null but its app is null, bytes stay 0, score stays 0f
                // and remark and name stay null, while money, logo and time still come from the
                // account.
                if (app != null) {
                    // read app.bytes
                    appBytes = app.getBytes();
                    // read app.remark
                    appRemark = app.getRemark();
                    // read app.score
                    appScore = app.getScore();
                    // read app.name
                    appName = app.getName();
                }


                // accountChildAt is a long, so the product by 1000 is computed in long arithmetic:
                // 86,400 becomes 86,400,000 before dayDiff. The boxed Long result becomes the
                // first format argument of account_create_time, with orderMoney as the second.
                java.lang.Long dayDiffAccountChildAt = DateTimeUtils.dayDiff(accountChildAt*1000);


                // read AppHelper.formatFileSize(appBytes)
                appSize = com.mitanor.market.utils.AppHelper.formatFileSize(appBytes);
                // read String.valueOf(appScore)
                stringValueOfAppScore = java.lang.String.valueOf(appScore);


                // read tvTime.getResources().getString(R.string.account_create_time, dayDiffAccountChildAt, accountOrderMoney)
                accountCreateTime = tvTime.getResources().getString(R.string.account_create_time, dayDiffAccountChildAt, accountOrderMoney);
        }
        // The same 0x3 test guards the writes, so a pass with neither bit set leaves every view
        // untouched. A score of 4.5f is shown as "4.5". loadImage receives the logo string and
        // icon_default, resolved through AppCompatResources from the image view's context.
        if ((dirtyFlags & 0x3L) != 0) {

            binding.CommonBindingAdapter.loadImage(this.ivLogo, accountLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameAccount, appRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameNum, appSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameScore, stringValueOfAppScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, appName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, moneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, accountCreateTime);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2 instead of OR-ing into it; that bit alone passes the
            // 0x3 test, so the entire row is recomputed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
