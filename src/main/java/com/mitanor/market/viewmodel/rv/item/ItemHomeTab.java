/*
 * Binds a home-screen row of five tab shortcuts and sends clicks on them to pages. convert
 * attaches one debounced listener to all ten icon and name views. handleClick finds which of the
 * five slots was hit, reads that slot's name text and Integer tag, and passes both to
 * startActivity, which picks the page by tab type. Every click then sends an analytics event with
 * the tab name, even when no page opens. The tabs list keeps the TabInfo entries added through the
 * constructor or addTabs; the click path reads only the views, never this list.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemHomeTabBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.cloudgame.CloudGameHomeActivity;
import com.mitanor.market.ui.activity.cloudgaming.CloudGamingHomeActivity;
import com.mitanor.market.ui.activity.home.HomeMyFollowClassifyActivity;
import com.mitanor.market.ui.activity.home.HomeRecommendActivity;
import com.mitanor.market.ui.activity.home.NewAppAppointActivity;
import com.mitanor.market.ui.activity.home.WonderfulCollectionActivity;
import com.mitanor.market.ui.activity.minigame.MiniGameHomeActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorHomeActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.widget.CommonDialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import viewmodel.BaseVM;
public class ItemHomeTab extends ItemBase<BaseVM> {

    /**
     * Both the constructor and addTabs append to this list, so repeated calls add to it rather
     * than replace it.
     */
    public ObservableList<TabInfo> tabs = new ObservableArrayList<>();

    public ItemHomeTab(){

    }

    /**
     * Copies the given entries into tabs; a null list fails in addAll.
     */
    public ItemHomeTab(List<TabInfo> tabs){
        this.tabs.addAll(tabs);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_tab;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemHomeTabBinding holderBinding = (ItemHomeTabBinding) holder.getBinding();
        // Single debouncing drops rapid repeat clicks on these views, so a double tap opens one
        // page. The listeners are set again each time a recycled holder is rebound.
        ClickUtils.applySingleDebouncing(new View[]{holderBinding.icon1,holderBinding.name1, holderBinding.icon2,holderBinding.name2, holderBinding.icon3,holderBinding.name3, holderBinding.icon4,holderBinding.name4, holderBinding.icon5,holderBinding.name5}, clickedView -> {
            handleClick(holderBinding,clickedView);
        });
    }

    // Each name view carries its tab type as tag; icon and name of a tab open the same page.
    private void handleClick(ItemHomeTabBinding binding,View clickView) {
        // Stays null when the clicked id matches none of the five slots; then no page opens, but
        // the event below still reports a null tab.
        String tabName = null;
        int vId = clickView.getId();
       if (vId == R.id.idTvName1 || vId == R.id.idIvIcon1) {
            TextView textView = binding.name1;
            tabName = textView.getText().toString();
            // The tag must already be an Integer when clicks arrive; a missing tag fails when it
            // is unboxed to int.
            startActivity((Integer) textView.getTag(), tabName);
        }else if (vId == R.id.idTvName2 || vId == R.id.idIvIcon2) {
            TextView textView = binding.name2;
            tabName = textView.getText().toString();
            startActivity((Integer) textView.getTag(), tabName);
        }else if (vId == R.id.idTvName3 || vId == R.id.idIvIcon3) {
            TextView textView = binding.name3;
            tabName = textView.getText().toString();
            startActivity((Integer) textView.getTag(), tabName);
        }else if (vId == R.id.idTvName4 || vId == R.id.idIvIcon4) {
            TextView textView = binding.name4;
            tabName = textView.getText().toString();
            startActivity((Integer) textView.getTag(), tabName);
        }else if (vId == R.id.idTvName5 || vId == R.id.idIvIcon5) {
            TextView textView = binding.name5;
            tabName = textView.getText().toString();
            startActivity((Integer) textView.getTag(), tabName);
        }

        // Sent after the navigation step for every handled click, whatever startActivity did,
        // keyed by the displayed tab name.
        Map<String, Object> params = new HashMap<>();
        params.put("tab", tabName);
        FeedbackReporter.reportEvent("event_home_choiceness", params);
    }

    /**
     * Maps a tab type to the page it opens. Types with no case do nothing. tabName is the
     * clicked tab's name, the title of the simulator page.
     */
    private void startActivity(final int type, String tabName) {
        // Most cases open a page at once; cases 11, 10 and 9 first check a condition that can
        // block or redirect the navigation.
        switch (type) {
            case 12:
                ActivityNavigator.startActivity(HomeRecommendActivity.class);
                break;
            // 新游预约
            case 8:
                // The booking page gets a fixed child type and a fixed title string, not the
                // clicked tab's name.
                Bundle time = new Bundle();
                time.putInt("home_new_game_child_type", 1010);
                time.putString("label_title", "新游预约");
                ActivityNavigator.startActivity(time, NewAppAppointActivity.class);
                break;
            case 5:
                // The list page is told which list to show through VIEW_TYPE with a fixed value,
                // and gets a fixed title string.
                Bundle bun = new Bundle();
                bun.putInt("VIEW_TYPE", 4);
                bun.putString("VIEW_TITLE", "完美");
                ActivityNavigator.startActivity(bun, AppListAvticity.class);
                break;
            // 精彩合集
            case 7:
                ActivityNavigator.startActivity(WonderfulCollectionActivity.class);
                break;
            // 模拟器
            case 11:
                // The page opens only on devices whose supported ABIs include arm64-v8a; on other
                // devices a warning dialog is shown instead.
                if (java.util.Arrays.asList(android.os.Build.SUPPORTED_ABIS).contains("arm64-v8a")) {
                    Bundle bundle = new Bundle();
                    // The title comes from the name of the clicked tab.
                    bundle.putString("label_title", tabName);
                    ActivityNavigator.startActivity(bundle, SimulatorHomeActivity.class);
                } else {
                    Activity activity = ActivityNavigator.getCurrentActivity();
                    // The dialog appears only over a live activity that is not finishing;
                    // otherwise the click has no visible effect.
                    if (activity != null && !activity.isFinishing()) {
                        CommonDialogs.showSimpleWarning(activity, "该游戏暂时仅支持64位机型获取, 谢谢", () -> doNothing());
                    }
                }
                break;
            // 我关注的
            case 4:
                ActivityNavigator.startActivity(HomeMyFollowClassifyActivity.class);
                break;
            // 小游戏
            case 10:
                Activity currentActivity = ActivityNavigator.getCurrentActivity();
                // When the agreement dialog is shown, the method returns here, so this click opens
                // no page.
                boolean isWarned = CommonDialogs.showUserAgreementIfNeeded(currentActivity);
                if (isWarned) return;
                ActivityNavigator.startActivity(MiniGameHomeActivity.class);
                break;
            // 云游戏
            case 9:
                // Starts as false, so a missing config or a missing nested config opens
                // CloudGameHomeActivity. Only a loaded config with isShowGly true picks
                // CloudGamingHomeActivity.
                boolean isShowGlyMain = false;
                BfConfig config = BfUtils.loadBfConfig();
                if (config != null && config.getGlyConfig() != null) {
                    isShowGlyMain = config.getGlyConfig().isShowGly();
                }
                ActivityNavigator.startActivity(isShowGlyMain ? CloudGamingHomeActivity.class : CloudGameHomeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Empty callback for the simulator warning dialog, so dismissing the dialog runs no action.
     */
    public static void doNothing() {
    }

    public ObservableList<TabInfo> getTabs() {
        return tabs;
    }

    /**
     * Appends to the list and keeps the tabs already in it.
     */
    public void addTabs(List<TabInfo> tabInfos) {
        tabs.addAll(tabInfos);
    }

    @Override
    public BaseVM getItemVM() {
        return super.getItemVM();
    }
}
