/*
 * Binds an AccountRecycleInfo to a select-account row: a logo, the app name, zone and account text
 * with fixed prefixes, a jindou count shown only when positive, and a line built from the
 * creation-time day difference and the money value. setAccountInfo sets bit 0x1 and invalidateAll
 * sets bit 0x2 under the instance lock, then each requests a rebind. executeBindings snapshots and
 * clears the bits, and when either is set it derives every string and writes all six bound views.
 * DateTimeUtils.dayDiff and the account_create_time format resource supply the time line.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

public class ItemRvSelectAccountBindingImpl extends ItemRvSelectAccountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title view is mapped by id into slot 7 and only handed to the base constructor; no
        // value is bound to it.
        sViewsWithIds.put(R.id.idTvGameTitle, 7);
    }

    public ItemRvSelectAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvSelectAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are paired with parameters by index: account 4, zone 3, name 2, title 7, jindou 5,
        // time 6.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.clView.setTag(null);
        this.ivLogo.setTag(null);
        this.mtvGameAccount.setTag(null);
        this.mtvGameZone.setTag(null);
        this.tvGameName.setTag(null);
        this.tvJidou.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Ensures the first pass fills the views even if no account is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x2, which the 0x3 mask in executeBindings accepts
                // just like the account bit.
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
        // Id 95 is the only accepted variable; any other id returns false.
        if (95 == variableId) {
            setAccountInfo((com.mitanor.market.repository.entry.AccountRecycleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountInfo(@Nullable com.mitanor.market.repository.entry.AccountRecycleInfo ItemData) {
        this.mAccountInfo = ItemData;
        synchronized(this) {
            // ORs in bit 0x1, so a pending full-refresh bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once per pass keeps every view consistent with a single object.
        AccountRecycleInfo accountInfo = mAccountInfo;
        java.lang.String accountInfoLogo = null;
        java.lang.String stringValueOfAccountInfoJindou = null;
        java.lang.String stringGameZoneAccountInfoGameZone = null;
        java.lang.String stringGameAccountAccountInfoChildName = null;
        java.lang.String stringIntValueOfIntCreatedAtAccountInfoCreatedAtPAccountInfoMoney = null;
        java.lang.String accountInfoAppName = null;
        boolean accountInfoJindouInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                int accountInfoJindou0 = 0;
                java.lang.String accountInfoGameZone = null;
                java.lang.String accountInfoChildName = null;
                long accountInfoCreatedAt = 0L;
                int accountInfoMoney = 0;
                AppJson accountInfoApp = null;

                // A null account leaves jindou, createdAt and money at 0 and every string null.
                if (accountInfo != null) {
                    // read accountInfo.jindou
                    accountInfoJindou0 = accountInfo.getJindou();
                    // read accountInfo.gameZone
                    accountInfoGameZone = accountInfo.getGameZone();
                    // read accountInfo.childName
                    accountInfoChildName = accountInfo.getChildName();
                    // read accountInfo.logo
                    accountInfoLogo = accountInfo.getLogo();
                    // read accountInfo.createdAt
                    accountInfoCreatedAt = accountInfo.getCreatedAt();
                    // read accountInfo.money
                    accountInfoMoney = accountInfo.getMoney();
                    // read accountInfo.app
                    accountInfoApp = accountInfo.getApp();
                }

                // read accountInfo.jindou > 0
                accountInfoJindouInt0 = accountInfoJindou0 > 0;
                // read String.valueOf(accountInfo.jindou)
                stringValueOfAccountInfoJindou = java.lang.String.valueOf(accountInfoJindou0);
                // String concatenation turns a null zone or child name into the text "null" after
                // the fixed prefix, so a null account still shows both prefixes followed by
                // "null".
                stringGameZoneAccountInfoGameZone = ("游戏区服：") + (accountInfoGameZone);
                stringGameAccountAccountInfoChildName = ("游戏账号：") + (accountInfoChildName);
                // read accountInfo.createdAt * 1000
                long accountInfoCreatedAt1000 = accountInfoCreatedAt * 1000L;
                // The app can be null on its own; the name view then gets null while the other
                // fields still show.
                if (accountInfoApp != null) {
                    // read accountInfo.app.name
                    accountInfoAppName = accountInfoApp.getName();
                }

                // createdAt is multiplied by 1000 before dayDiff (for example, 5 becomes 5000),
                // and a null account passes 0. The Long result and money, boxed as an Integer,
                // fill the account_create_time format arguments in that order, resolved through
                // tvTime's resources.
                java.lang.Long accountInfoCreatedDayDiff = DateTimeUtils.dayDiff(accountInfoCreatedAt1000);
                // read @string/account_create_time
                stringIntValueOfIntCreatedAtAccountInfoCreatedAtPAccountInfoMoney = tvTime.getResources().getString(R.string.account_create_time, accountInfoCreatedDayDiff, Integer.valueOf(accountInfoMoney));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The logo load passes icon_default, resolved from the logo view's context, as a third
            // argument.
            CommonBindingAdapter.loadImage(this.ivLogo, accountInfoLogo, AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.mtvGameAccount, stringGameAccountAccountInfoChildName);
            TextViewBindingAdapter.setText(this.mtvGameZone, stringGameZoneAccountInfoGameZone);
            TextViewBindingAdapter.setText(this.tvGameName, accountInfoAppName);
            // Visibility depends on jindou > 0, so a count of 0 or a negative count hides the view
            // while its text is still set, for example to "0".
            CommonBindingAdapter.setVisible(this.tvJidou, accountInfoJindouInt0);
            TextViewBindingAdapter.setText(this.tvJidou, stringValueOfAccountInfoJindou);
            TextViewBindingAdapter.setText(this.tvTime, stringIntValueOfIntCreatedAtAccountInfoCreatedAtPAccountInfoMoney);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
