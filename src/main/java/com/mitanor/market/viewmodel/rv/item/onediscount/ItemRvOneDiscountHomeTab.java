/*
 * Renders three tappable shortcut icons, each taking its destination from the numeric tag on that
 * icon. Tags 1 and 2 go through redirectIfNotLogin and then open the card or transaction screen.
 * Tag 4 opens the game classify screen. The bus handler keeps the inherited user field in step
 * with login events.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvOneDiscountHomeTabBinding;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.ui.activity.onediscount.OneDiscountGameClassifyActivity;
import com.mitanor.market.ui.activity.onediscount.UnlimitedCardOrSvipActivity;
import com.mitanor.market.ui.activity.trading.TransactionManagementActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemRvOneDiscountHomeTab extends BaseItemMineMultItem<BaseVM> {

    /**
     * Filled by the constructor and by addTabs. convert does not read it; getTabs exposes it.
     */
    public ObservableList<TabInfo> tabs = new ObservableArrayList<>();

    public ItemRvOneDiscountHomeTab(List<TabInfo> tabInfo) {
        tabs.addAll(tabInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_one_discount_home_tab;
    }

    public ObservableList<TabInfo> getTabs() {
        return tabs;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvOneDiscountHomeTabBinding itemBinding = (ItemRvOneDiscountHomeTabBinding) holder.getBinding();

        // Only the three icons take taps here; no name views are wired.
        View[] views = new View[]{itemBinding.ivIcon1,
                itemBinding.ivIcon2,
                itemBinding.ivIcon3,
        };
        ClickUtils.applySingleDebouncing(views, v -> handleClick(itemBinding, v));
    }

    private void handleClick(ItemRvOneDiscountHomeTabBinding itemBinding, View v) {
        // Each icon reads its own tag. A missing tag fails when the null is unboxed to int.
        switch (v.getId()) {
            case R.id.idIvIcon1:
                startActivity((int) itemBinding.ivIcon1.getTag());
                break;
            case R.id.idIvIcon2:
                startActivity((int) itemBinding.ivIcon2.getTag());
                break;
            case R.id.idIvIcon3:
                startActivity((int) itemBinding.ivIcon3.getTag());
                break;
            default:
                break;
        }
    }

    @Override
    public BaseVM getItemVM() {
        return super.getItemVM();
    }

    private void startActivity(int id) {
        // Only tags 1, 2 and 4 do anything; any other value, including 3 and 5, is silently
        // ignored. Example: a tag of 3 on the second icon makes its tap do nothing.
        switch (id) {
            case 1: //无限卡
                // A true result from redirectIfNotLogin ends the call before any screen opens.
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
            case 4: //分类
                ActivityNavigator.startActivity(OneDiscountGameClassifyActivity.class);
                break;
        }
    }

    /**
     * Appends, so repeated tabs are kept.
     */
    public void addTabs(List<TabInfo> tabInfo) {
        tabs.addAll(tabInfo);
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user1) {
        // A null user or a non-positive id clears the stored user.
        this.user = user1 == null || user1.getUserId() <= 0 ? null : user1;
    }
}
