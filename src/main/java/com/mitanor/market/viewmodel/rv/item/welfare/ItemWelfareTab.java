/*
 * Shows a row of ten shortcut slots, each an icon and a name, and sends a tap on either view to a
 * screen, deep link or web page. On each bind, convert sets debounced clicks on all twenty views.
 * onTabItemClick maps the clicked view to its slot's name view and reads that view's integer tag.
 * startActivity turns the tag value 1 to 10 into a destination and checks login first for some of
 * them. The optional activity data and tab list are supplied by setters, and the inherited user
 * field is updated from a login bus event.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemWelfareTabBinding;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.trading.DiscountAccountActivity;
import com.mitanor.market.ui.activity.trading.TransactionManagementActivity;
import com.mitanor.market.ui.activity.welfare.WelfareActivity648Activity;
import com.mitanor.market.ui.activity.welfare.WelfareOnlineGameClassifyActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import app.constants.UrlConstants;
import app.util.ToastHelper;

import java.util.List;

import viewmodel.BaseVM;

/**
 * describe:福利活动顶部item
 */
public class ItemWelfareTab extends BaseItemMineMultItem<BaseVM> {
    /**
     * Set through setWelfareActivity and may stay null; startActivity case 3 then shows a toast
     * instead of opening a page.
     */
    public WelfareActivitie welfareActivity;
    /**
     * Only grows here: addTabInfos appends and nothing in this class clears it, so entries added
     * twice appear twice.
     */
    public ObservableList<TabInfo> tabInfos = new ObservableArrayList<>();

    public WelfareActivitie getWelfareActivity() {
        return welfareActivity;
    }

    public ObservableList<TabInfo> getTabInfos() {
        return tabInfos;
    }

    public void setWelfareActivity(WelfareActivitie welfareActivity) {
        this.welfareActivity = welfareActivity;
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemWelfareTabBinding binding = (ItemWelfareTabBinding) helper.getBinding();
        // The icon and name of a slot share one handler, so ten slots make twenty debounced views.
        // The listener is set again on every bind, so the lambda holds the latest binding.
        ClickUtils.applySingleDebouncing(new View[]{binding.icon1, binding.name1, binding.icon2, binding.name2, binding.icon3,
                binding.name3, binding.icon4, binding.name4, binding.icon5, binding.name5, binding.icon6, binding.name6,
                binding.icon7, binding.name7, binding.icon8, binding.name8, binding.icon9, binding.name9, binding.icon10, binding.name10}, v -> {
                    onTabItemClick(binding, v);
                });
    }

    private void onTabItemClick(ItemWelfareTabBinding binding, View view) {
        // Both ids of a slot fall through to one branch, and the destination always comes from
        // that slot's name view tag, never the icon's. The tag must hold an Integer because the
        // cast unboxes it. An id outside these twenty does nothing.
        switch (view.getId()) {
            case R.id.idIvIcon1:
            case R.id.idTvName1:
                startActivity((int) binding.name1.getTag());
                break;
            case R.id.idIvIcon2:
            case R.id.idTvName2:
                startActivity((int) binding.name2.getTag());
                break;
            case R.id.idIvIcon3:
            case R.id.idTvName3:
                startActivity((int) binding.name3.getTag());
                break;
            case R.id.idIvIcon4:
            case R.id.idTvName4:
                startActivity((int) binding.name4.getTag());
                break;
            case R.id.idIvIcon5:
            case R.id.idTvName5:
                startActivity((int) binding.name5.getTag());
                break;
            case R.id.idIvIcon6:
            case R.id.idTvName6:
                startActivity((int) binding.name6.getTag());
                break;
            case R.id.idIvIcon7:
            case R.id.idTvName7:
                startActivity((int) binding.name7.getTag());
                break;
            case R.id.idIvIcon8:
            case R.id.idTvName8:
                startActivity((int) binding.name8.getTag());
                break;
            case R.id.idIvIcon9:
            case R.id.idTvName9:
                startActivity((int) binding.name9.getTag());
                break;
            case R.id.idIvIcon10:
            case R.id.idTvName10:
                startActivity((int) binding.name10.getTag());
                break;
        }
    }

    @Override
    public BaseVM getItemVM() {
        return super.getItemVM();
    }

    /**
     * Appends to the existing list, which notifies its observers; a null argument makes addAll
     * throw.
     */
    public void addTabInfos(List<TabInfo> tabInfos) {
        this.tabInfos.addAll(tabInfos);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_tab;
    }

    /**
     * 跳转对应Activity
     */
    private void startActivity(int postion) {

        // Only the cases that pass extras create a bundle; the others navigate without one.
        Bundle bundle = null;

        // Each value from 1 to 10 picks one destination, and any other value leaves the switch
        // without navigating. Cases 2, 4, 7 and 8 return early when redirectIfNotLogin returns
        // true.
        switch (postion) {
            case 1:
                //648元福利
                ActivityNavigator.startActivity(WelfareActivity648Activity.class);
                break;
            case 2:
                if (redirectIfNotLogin()) return;
                //会员卡
                Uri webviewUri = Uri.parse(UrlConstants.welfareRecordsDeepLink);
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        webviewUri);
                // The intent is started from the application context rather than from an Activity,
                // and Android allows that only with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
                break;
            case 3:
                if (welfareActivity == null) {
                    ToastHelper.showToast("亲,该活动暂未开启,请耐心等待！");
                } else {
                    String h5Url = welfareActivity.getH5Url();
                    // A null or empty h5Url falls back to a fixed page. The current time in
                    // milliseconds is appended as t, so each tap builds a different URL.
                    if (TextUtils.isEmpty(h5Url)) {
                        h5Url = "https://h5.market.example/apps/welfare/task?type=2&title=1&go=free&t=" + System.currentTimeMillis();
                    }
                    ActivityNavigator.openUrlInCurrentActivity(h5Url);
                }
                break;
            case 4:
                if (redirectIfNotLogin()) return;
                ActivityNavigator.startActivity(TransactionManagementActivity.class);
                //交易管理
                break;
            case 5:
                //开服表
                bundle = new Bundle();
                bundle.putInt("VIEW_TYPE", 19);
                bundle.putString("VIEW_TITLE", "开服表");
                ActivityNavigator.startActivity(bundle, AppListAvticity.class);
                break;
            case 6:
                //分类
                bundle = new Bundle();
                bundle.putString("label_title", "分类");
                ActivityNavigator.startActivity(bundle, WelfareOnlineGameClassifyActivity.class);
                break;
            case 7:
                if (redirectIfNotLogin()) return;
                //折扣号
                ActivityNavigator.startActivity(DiscountAccountActivity.class);
                break;
            case 8:
                if (redirectIfNotLogin()) return;
                ActivityNavigator.openUrlInCurrentActivity("https://h5.market.example/apps/svip/center/?noTitle=1&t=" + System.currentTimeMillis());
                break;
            case 9:
                //加速版
                bundle = new Bundle();
                // Cases 6, 9 and 10 all open WelfareOnlineGameClassifyActivity. Case 6 passes only
                // a title, while 9 and 10 also pass a list type id and differ only in that id and
                // the title.
                bundle.putInt("online_app_list_type_id", 133);
                bundle.putString("label_title", "加速版");
                ActivityNavigator.startActivity(bundle, WelfareOnlineGameClassifyActivity.class);

                break;
            case 10:
                //0.1折
                bundle = new Bundle();
                bundle.putInt("online_app_list_type_id", 219);
                bundle.putString("label_title", "0.1折");
                ActivityNavigator.startActivity(bundle, WelfareOnlineGameClassifyActivity.class);
                break;
        }
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        // Keeps the user only when its id is positive. For example, a null event or userId 0
        // stores null, and userId 42 keeps the object. The annotation delivers the userIsLoginTag
        // event on the main thread.
        this.user = (user == null ? null : ((user.getUserId() <= 0) ? null : user));
    }
}
