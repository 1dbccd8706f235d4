/*
 * Fills a row from one AccountRecycleInfo and its nested AppJson: the logo goes into the image,
 * money gets a unit suffix, the score and byte size become text, and a day difference plus order
 * money are formatted into the time line. setAccountInfo raises dirty bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings copies and clears the mask under the instance lock, then
 * recomputes and writes all six text views and the image only if either bit is set. Nothing here
 * writes the game title or snap-up views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvDiscountBindingImpl extends ItemRvDiscountBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views placed in slots 8 and 9 are found by id. The other eight slots come from
        // tags, and the constructor clears the tags of exactly those eight views.
        sViewsWithIds.put(R.id.idTvGameTitle, 8);
        sViewsWithIds.put(R.id.idTvSnapUp, 9);
    }

    /**
     * Starting at all ones forces a full first bind, since any mask test passes.
     */
    public long mDirtyFlags = -1L;

    public ItemRvDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Only id 95 is recognised; other ids return false, and a value of the wrong type under 95
        // throws at the cast.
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
            // Reading and resetting under one lock means a bit set by a setter during this pass
            // survives and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfAppScore = null;
        long accountChildAt = 0;
        com.mitanor.market.repository.entry.AccountRecycleInfo accountInfo = mAccountInfo;
        java.lang.String accountCreateTime = null;
        java.lang.String moneyStr = null;
        int accountMoney = 0;
        float appScore = 0f;
        com.mitanor.market.repository.entry.AppJson app = null;
        java.lang.String appSize = null;
        java.lang.String accountLogo = null;
        long appBytes = 0;
        java.lang.String appRemark = null;
        java.lang.String appName = null;
        int accountOrderMoney = 0;

        // 0x3 combines the account bit and the invalidate bit. A null account leaves all locals at
        // their defaults, so the row shows "0元", "0.0" and formatFileSize(0), and clears remark
        // and name. Money 12 would show "12元".
        if ((dirtyFlags & 0x3L) != 0) {


                if (accountInfo != null) {
                    // read accountInfo.childAt
                    accountChildAt = accountInfo.getChildAt();
                    // read accountInfo.logo
                    accountLogo = accountInfo.getLogo();
                    // read accountInfo.money
                    accountMoney = accountInfo.getMoney();
                    // read accountInfo.app
                    app = accountInfo.getApp();
                    // read accountInfo.orderMoney
                    accountOrderMoney = accountInfo.getOrderMoney();
                }


                // accountChildAt is already a long, so multiplying by 1000 does not wrap at int
                // range; 3,600 becomes 3,600,000. The boxed Long from dayDiff is later the first
                // format argument of account_create_time, followed by orderMoney.
                java.lang.Long dayDiffAccountChildAt = DateTimeUtils.dayDiff(accountChildAt*1000);


                // read "元"
                moneyStr = accountMoney + "元";


                // With a non-null account but a null app, score stays 0f, bytes 0 and remark and
                // name null, while money, logo and time still use the account's values.
                if (app != null) {
                    // read app.score
                    appScore = app.getScore();
                    // read app.bytes
                    appBytes = app.getBytes();
                    // read app.remark
                    appRemark = app.getRemark();
                    // read app.name
                    appName = app.getName();
                }


                // read String.valueOf(appScore)
                stringValueOfAppScore = java.lang.String.valueOf(appScore);


                // read AppHelper.formatFileSize(appBytes)
                appSize = com.mitanor.market.utils.AppHelper.formatFileSize(appBytes);


                // read tvTime.getResources().getString(R.string.account_create_time, dayDiffAccountChildAt, accountOrderMoney)
                accountCreateTime = tvTime.getResources().getString(R.string.account_create_time, dayDiffAccountChildAt, accountOrderMoney);
        }
        // A pass with neither bit set skips every write. A score of 3.5f is shown as "3.5".
        // loadImage is given the logo string and icon_default, resolved through AppCompatResources
        // from the image view's context.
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
            // Sets the mask to 0x2 rather than OR-ing; that bit alone satisfies the 0x3 test, so
            // everything is recomputed on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
