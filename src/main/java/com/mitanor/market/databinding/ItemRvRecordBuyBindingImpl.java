/*
 * Fills a buy-record row from an AccountBuyRecordInfo: the logo image, the game name, the target
 * account, the password line, the purchase time and two formatted money strings. Bit 0x1 marks a
 * new record and 0x2 a full refresh. executeBindings takes and clears both bits under the lock,
 * derives every text when either is set, and writes them to eight views. The game title, buy state
 * and delete views are found by id but never bound here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountBuyRecordInfo;

import app.storage2.DateTimeUtils;

public class ItemRvRecordBuyBindingImpl extends ItemRvRecordBuyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The three views without binding expressions are found by
        // id in slots 8 to 10, and the other eight slots are found by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvGameTitle, 8);
        sViewsWithIds.put(R.id.idIvBuyState, 9);
        sViewsWithIds.put(R.id.idTvDelRecord, 10);
    }

    public ItemRvRecordBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvRecordBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 7 hold the root, logo, game name, time, account, hit text, money and order
        // money. The arguments follow the base constructor's order, not the slot order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Tags are cleared only on the eight tag-mapped views.
        this.clView.setTag(null);
        this.ivLogo.setTag(null);
        this.tvBuyAccount.setTag(null);
        this.tvBuyHit.setTag(null);
        this.tvBuyTime.setTag(null);
        this.tvGameName.setTag(null);
        this.tvMoney.setTag(null);
        this.tvOrderMoney.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the row is filled even before a record is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits. The mask 0x3 covers it, so every bound view
            // is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted; any other id returns false.
        if (95 == variableId) {
            setRecord((AccountBuyRecordInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecord(@Nullable AccountBuyRecordInfo ItemData) {
        this.mRecord = ItemData;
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setRecord made during the bind schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String buyPasswordText = null;
        java.lang.String accountBuyRecordInfoGetPassword = null;
        long accountBuyRecordInfoGetPayAt = 0;
        int mMoneyGetMoney = 0;
        int mOrderMoneyGetOrderMo = 0;
        java.lang.String orderMoneyText = null;
        int accountBuyRecordInfoGetSdkU = 0;
        java.lang.String buyTimeText = null;
        com.mitanor.market.repository.entry.AccountBuyRecordInfo record = mRecord;
        java.lang.String moneyText = null;
        java.lang.String accountBuyRecordInfoGetGameName = null;
        java.lang.String buyAccountText = null;
        java.lang.String recordGetLogo = null;
        boolean passwordEmpty = false;

        // Every derived string depends only on the record, so one mask covers them all. Example:
        // payAt 60 becomes 60000 milliseconds before DateTimeUtils formats it.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record the numbers stay 0, so the account line ends in "0" and both
            // money strings are formatted with 0.
            if (record != null) {
                // read record.gameName
                accountBuyRecordInfoGetGameName = record.getGameName();
                // read record.payAt
                accountBuyRecordInfoGetPayAt = record.getPayAt();
                // read record.password
                accountBuyRecordInfoGetPassword = record.getPassword();
                // read record.sdkUserId
                accountBuyRecordInfoGetSdkU = record.getSdkUserId();
                // read record.logo
                recordGetLogo = record.getLogo();
                // read record.money
                mMoneyGetMoney = record.getMoney();
                // read record.orderMoney
                mOrderMoneyGetOrderMo = record.getOrderMoney();
            }


            // read android.text.TextUtils.isEmpty(record.password)
            passwordEmpty = android.text.TextUtils.isEmpty(accountBuyRecordInfoGetPassword);
            // The password line is built even when the password is empty; whether it shows depends
            // on the visibility set below.
            buyPasswordText = "\u4e8c\u7ea7\u5bc6\u7801\uff1a" + accountBuyRecordInfoGetPassword;
            // Each label is a fixed prefix joined to the field value. Example: sdkUserId 1234
            // gives the account prefix followed by "1234".
            buyAccountText = "\u8f6c\u5165\u8d26\u53f7\uff1a" + accountBuyRecordInfoGetSdkU;
            // read tvOrderMoney.getResources().getString(R.string.trding_amount, record.money)
            orderMoneyText = tvOrderMoney.getResources().getString(R.string.trding_amount, mMoneyGetMoney);
            // read tvMoney.getResources().getString(R.string.trding_recharge, record.orderMoney)
            moneyText = tvMoney.getResources().getString(R.string.trding_recharge, mOrderMoneyGetOrderMo);
            // payAt is in seconds
            buyTimeText = "\u6210\u4ea4\u65f6\u95f4\uff1a" + DateTimeUtils.formatDateTimeMillis(accountBuyRecordInfoGetPayAt * 1000L);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The logo load passes R.drawable.icon_default as its third argument.
            binding.CommonBindingAdapter.loadImage(this.ivLogo, recordGetLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyAccount, buyAccountText);
            // Visibility comes from TextUtils.isEmpty, so the hit text is visible when the
            // password is null or "" and hidden otherwise.
            binding.CommonBindingAdapter.setVisible(this.tvBuyHit, passwordEmpty);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyHit, buyPasswordText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyTime, buyTimeText);
            // The game name is set exactly as read, with no prefix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, accountBuyRecordInfoGetGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, moneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderMoney, orderMoneyText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
}
