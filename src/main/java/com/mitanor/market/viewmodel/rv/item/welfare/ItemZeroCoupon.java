/*
 * Shows a zero-coupon card. convert fills the shared title layout from the observable coupon info,
 * hides its more link, and makes the icon open ZeroPlayGameActivity. The coupon info must be set
 * before the item is bound, because convert reads it without a null check.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemWelfareZeroCouponBinding;
import com.mitanor.market.repository.entry.WelfareZeroCouponInfo;
import com.mitanor.market.ui.activity.onlinegame.ZeroPlayGameActivity;
import com.mitanor.market.utils.ActivityNavigator;

public class ItemZeroCoupon extends ItemBase {
    public ObservableField<WelfareZeroCouponInfo> zeroCouponInfo = new ObservableField<>();

    public ObservableField<WelfareZeroCouponInfo> getZeroCouponInfo() {
        return zeroCouponInfo;
    }

    public void setZeroCouponInfo(WelfareZeroCouponInfo zeroCouponInfo) {
        this.zeroCouponInfo.set(zeroCouponInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_zero_coupon;
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemWelfareZeroCouponBinding binding = (ItemWelfareZeroCouponBinding) helper.getBinding();


        binding.titleLayout.titleText.setText(zeroCouponInfo.get().getTitle());
        binding.titleLayout.summaryText.setText(zeroCouponInfo.get().getDesc());
        // The more link is hidden on this card, so the icon is its only tap target.
        binding.titleLayout.moreText.setVisibility(View.GONE);

        ClickUtils.applySingleDebouncing(binding.icon, v -> {
            onCouponClick(v);
        });
    }


    private void onCouponClick(View v) {
        Bundle bundle = new Bundle();
        // Only the cover value is forwarded, under the key cover. It is read at tap time, so a
        // later setZeroCouponInfo call changes what opens.
        bundle.putString("cover", zeroCouponInfo.get().getCover());
        ActivityNavigator.startActivity(bundle, ZeroPlayGameActivity.class);
    }
}
