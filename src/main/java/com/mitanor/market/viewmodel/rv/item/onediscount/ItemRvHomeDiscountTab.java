/*
 * Renders a strip of five shortcut entries, each an icon plus a name, and routes taps by the
 * numeric tag stored on the name view. Tags 1, 2 and 5 first go through redirectIfNotLogin. Tag 3
 * opens an app list with a fixed view type and title, and tag 4 opens the game classify screen.
 * The welfare activity given to setWelfare is passed to the coupon screen, and the bus handler
 * keeps the inherited user field in step with login events.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOneDiscountTabBinding;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.onediscount.OneDiscountGameClassifyActivity;
import com.mitanor.market.ui.activity.onediscount.UnlimitedCardOrSvipActivity;
import com.mitanor.market.ui.activity.onediscount.UnlimitedCouponActivity;
import com.mitanor.market.ui.activity.trading.TransactionManagementActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemRvHomeDiscountTab extends BaseItemMineMultItem<BaseVM> {

    /**
     * Filled by the constructor and by addTabs. convert itself does not read this list; getTabs
     * exposes it.
     */
    public ObservableList<TabInfo> tabs = new ObservableArrayList<>();
    /**
     * Stays null until setWelfare is called; tag 5 puts it into the Bundle as it is.
     */
    public WelfareActivitie welfare;

    public ItemRvHomeDiscountTab(List<TabInfo> tabInfo) {
        tabs.addAll(tabInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_one_discount_tab;
    }

    public WelfareActivitie getWelfare() {
        return welfare;
    }

    public ObservableList<TabInfo> getTabs() {
        return tabs;
    }

    public void setWelfare(WelfareActivitie welfareDailyActivity) {
        this.welfare = welfareDailyActivity;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOneDiscountTabBinding itemBinding = (ItemOneDiscountTabBinding) holder.getBinding();

        // Icons and names are listed in pairs, so tapping either half of an entry takes the same
        // path.
        View[] views = new View[]{itemBinding.ivIcon1, itemBinding.tvName1,
                itemBinding.ivIcon2, itemBinding.tvName2,
                itemBinding.ivIcon3, itemBinding.tvName3,
                itemBinding.ivIcon4, itemBinding.tvName4,
                itemBinding.ivIcon5, itemBinding.tvName5
        };
        // Single debouncing throttles each view on its own, so quick repeat taps on one entry
        // start one screen.
        ClickUtils.applySingleDebouncing(views, v -> handleClick(itemBinding, v));
    }

    private void handleClick(ItemOneDiscountTabBinding itemBinding, View v) {
        int vId = v.getId();
        // The icon and the name of an entry both read the tag from the name view, so that view's
        // tag must hold the destination id. A missing tag fails when the null is unboxed to int.
        if (vId == R.id.idIvIcon1 || vId == R.id.idTvName1) {
            startActivity((int) itemBinding.tvName1.getTag());
        } else if (vId == R.id.idIvIcon2 || vId == R.id.idTvName2) {
            startActivity((int) itemBinding.tvName2.getTag());
        } else if (vId == R.id.idIvIcon3 || vId == R.id.idTvName3) {
            startActivity((int) itemBinding.tvName3.getTag());
        } else if (vId == R.id.idIvIcon4 || vId == R.id.idTvName4) {
            startActivity((int) itemBinding.tvName4.getTag());
        } else if (vId == R.id.idIvIcon5 || vId == R.id.idTvName5) {
            startActivity((int) itemBinding.tvName5.getTag());
        }
    }

    @Override
    public BaseVM getItemVM() {
        return super.getItemVM();
    }

    /**
     * Ids outside 1 to 5 match no case and do nothing.
     */
    private void startActivity(int id) {
        switch (id) {
            case 1: //无限卡
                // When redirectIfNotLogin returns true, the method returns before any screen
                // opens.
                if (redirectIfNotLogin()) {
                    return;
                }
                ActivityNavigator.startActivity(UnlimitedCardOrSvipActivity.class);
                break;
            case 2: //交易
                if (redirectIfNotLogin()) {
                    return;
                }
                ActivityNavigator.startActivity(TransactionManagementActivity.class);
                break;
            case 3: //开服
                Bundle bundle = new Bundle();
                // View type 19 and the title string tell the app list what to show.
                bundle.putInt("VIEW_TYPE", 19);
                bundle.putString("VIEW_TITLE", "开服表");
                ActivityNavigator.startActivity(bundle, AppListAvticity.class);
                break;
            case 4: //分类
                ActivityNavigator.startActivity(OneDiscountGameClassifyActivity.class);
                break;
            case 5: //优惠礼包
                if (redirectIfNotLogin()) {
                    return;
                }

                Bundle bundle1 = new Bundle();
                // welfare goes under the key normal_activity for the coupon screen to read.
                bundle1.putParcelable("normal_activity", welfare);
                ActivityNavigator.startActivity(bundle1, UnlimitedCouponActivity.class);
                break;
        }
    }

    /**
     * Appends, so the same tabs added twice appear twice.
     */
    public void addTabs(List<TabInfo> tabInfo) {
        tabs.addAll(tabInfo);
    }

    /**
     * Receives events tagged userIsLoginTag on the main thread.
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user1) {
        // A null user, or one whose id is 0 or below, is stored as null, so only a positive id
        // counts as logged in here.
        this.user = user1 == null || user1.getUserId() <= 0 ? null : user1;
    }
}
