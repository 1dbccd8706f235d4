/*
 * Shows two tappable images for a bargain entry and a privilege entry, each backed by an optional
 * info object with a web page URL. A tap is routed by view id: the bargain image opens its URL
 * only when one is set, while the privilege image falls back to a fixed page when its URL is
 * missing. Nothing opens when the chosen URL ends up empty.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemWelfareSvipBinding;
import com.mitanor.market.repository.entry.WelfareZeroCouponInfo;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

/**
 * <p>
 * 功能描述：特权专区
 */
public class ItemSvip extends BaseItemMineMultItem {
    public ObservableField<WelfareZeroCouponInfo> bargainInfo = new ObservableField<>();// 砍价
    public ObservableField<WelfareZeroCouponInfo> sVipInfo = new ObservableField<>();// svip


    public ObservableField<WelfareZeroCouponInfo> getSVipInfo() {
        return sVipInfo;
    }

    public ObservableField<WelfareZeroCouponInfo> getBargainInfo() {
        return bargainInfo;
    }

    /**
     * Creates the field when it is null and otherwise sets its value, so observers of an existing
     * field keep getting updates.
     */
    public void setSVipInfo(WelfareZeroCouponInfo SVipInfo) {
        if (this.sVipInfo == null) {
            this.sVipInfo = new ObservableField<>(SVipInfo);
        } else {
            this.sVipInfo.set(SVipInfo);
        }
    }

    public ItemSvip() {

    }

    public void setBargainInfo(WelfareZeroCouponInfo bargainInfo) {
        if (this.bargainInfo == null) {
            this.bargainInfo = new ObservableField<>(bargainInfo);
        } else {
            this.bargainInfo.set(bargainInfo);
        }
    }

    public ItemSvip(WelfareZeroCouponInfo bargainInfo, WelfareZeroCouponInfo sVipInfo) {
        this.bargainInfo = new ObservableField<>(bargainInfo);
        this.sVipInfo = new ObservableField<>(sVipInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_svip;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareSvipBinding binding = ((ItemWelfareSvipBinding) holder.getBinding());
        // Both images share one debounced handler, which tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.bargainImage, binding.svipImage}, this::onClick);
    }

    private void onClick(View v) {
        String url = "";
        switch (v.getId()) {
            case R.id.idSivBargain:
                // Leaves url empty when no bargain info is set, so the tap does nothing.
                if (bargainInfo != null&&bargainInfo.get()!=null) {
                    url = bargainInfo.get().getH5Url();
                }
                break;
            case R.id.idSivSVip:
                if (sVipInfo != null&&sVipInfo.get()!=null) {
                    url = sVipInfo.get().getH5Url();
                }
                if (TextUtils.isEmpty(url)) {
                    // Appends the current time in milliseconds, so each fallback URL differs from
                    // the last.
                    url = "https://h5.appstore.example/apps/svip/center/?noTitle=1&t=" + System.currentTimeMillis();
                }
                break;
            default:
        }
        // Also covers an id that matches neither case, where url stays empty.
        if (TextUtils.isEmpty(url)) return;
        ActivityNavigator.openUrlInCurrentActivity(url);
    }
}
