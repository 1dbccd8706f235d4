/*
 * Binds a banner row made of three parts. Two fixed images come from the first two tabs, and an
 * auto-playing banner of apps has its own indicator. Taps on the two images are handled here. The
 * binding from the latest bind is kept so setBannerStopped can stop or restart the banner from
 * outside. The welfare activity arrives through a sticky bus event and must be present before the
 * welfare image opens the coupon screen.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvOneDiscountHomeBannerBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.onediscount.UnlimitedCouponActivity;
import com.mitanor.market.ui.adapter.OneDiscountHomeBannerAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import binding.CommonBindingAdapter;

public class ItemRvOneDiscountHomeBanner extends BaseItemMineMultItem {
    public List<AppJsonOfficial> appList;
    public List<TabInfo> tabList;
    /**
     * Holds only the most recently bound binding; it is null until convert first runs.
     */
    public ItemRvOneDiscountHomeBannerBinding bannerBinding;
    /**
     * Set only by receiveActivities. While it is null, a logged-in tap on the welfare image does
     * nothing.
     */
    public WelfareActivitie welfare;

    public ItemRvOneDiscountHomeBanner(List<AppJsonOfficial> appList, List<TabInfo> tabInfoList) {
        this.appList = appList;
        this.tabList = tabInfoList;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_one_discount_home_banner;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void convert(BaseBindingViewHolder holder, int position) {
        bannerBinding = (ItemRvOneDiscountHomeBannerBinding) holder.getBinding();

        {
            //设置福利和开服图
            TabInfo tab = tabList.get(0);
            // tabList needs at least two entries: index 0 feeds the welfare image and index 1 the
            // open-server image. A shorter list throws IndexOutOfBoundsException.
            CommonBindingAdapter.loadImage(bannerBinding.ivWelfare, tab.getLogo(), ContextCompat.getDrawable(bannerBinding.ivWelfare.getContext(), R.drawable.icon_default));
            tab = tabList.get(1);
            CommonBindingAdapter.loadImage(bannerBinding.ivOpenServer, tab.getLogo(), ContextCompat.getDrawable(bannerBinding.ivOpenServer.getContext(), R.drawable.icon_default));
        }

        {
            // A new adapter is built from appList on each bind.
            OneDiscountHomeBannerAdapter adapter = new OneDiscountHomeBannerAdapter(appList);
            bannerBinding.banner.setAdapter(adapter);
            bannerBinding.banner.setIndicator(bannerBinding.rectIndicator, false);
        }

        {
            View[] views = new View[]{bannerBinding.ivWelfare, bannerBinding.ivOpenServer};
            // Single debouncing is per view, so the two images throttle independently.
            ClickUtils.applySingleDebouncing(views, v -> handleClick(v));
        }

    }

    public void setBannerStopped(boolean stopped) {
        // Calls made before any bind are ignored.
        if (bannerBinding == null) {
            return;
        }

        if (stopped) {
            bannerBinding.banner.stop();
        } else {
            bannerBinding.banner.start();
        }
    }

    private void handleClick(View v) {
        // Switching on resource ids needs them to be constants, hence the NonConstantResourceId
        // suppression on convert.
        switch (v.getId()) {
            case R.id.idIvOpenServer:  //开服
                Bundle bundle = new Bundle();
                bundle.putInt("VIEW_TYPE", 19);
                bundle.putString("VIEW_TITLE", "开服表");
                ActivityNavigator.startActivity(bundle, AppListAvticity.class);
                break;
            case R.id.idIvWelfare: //优惠礼包
                // Login is checked before welfare, so a logged-out user is redirected even if no
                // welfare data has arrived.
                if (redirectIfNotLogin()) {
                    return;
                }

                if (welfare == null) {
                    return;
                }

                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("normal_activity", welfare);
                ActivityNavigator.startActivity(bundle1, UnlimitedCouponActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Sticky, so a welfare value posted before this item subscribed can still be delivered. It
     * runs on the main thread.
     */
    @BusUtils.Bus(tag = "one_discount_home_activities_tag_sticky", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void receiveActivities(WelfareActivitie welfare1) {
        this.welfare = welfare1;
    }
}
